/*
 * Stores the load result in InterstitialAdHelper's static fields: s() sets adState to 2, while w()
 * sets adState to 1 and stores the ad.
 */
package com.zentevia.helper;

public final class InterstitialLoadCallback extends v3.b_2 {
    @Override
    public final void s(l3.j_2 adError) {
        InterstitialAdHelper.adState = 2;
    }

    @Override
    public final void w(Object ad) {
        InterstitialAdHelper.adState = 1;
        InterstitialAdHelper.interstitialAd = (c4.b_2) ad;
    }
}
