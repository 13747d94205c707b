/*
 * Launch screen that runs once and then hands off. It copies resource settings into static fields
 * of AdHelper and CryptClass, starts the ad preloads, and reads the stored purchase flag. It then
 * opens either the form screen or the upgrade offer, and finishes itself. loadSettings has to run
 * before preloadAds, because preloadAds branches on AdHelper.adNetwork and adStatus, which
 * loadSettings fills. isPremiumUser is public and static, so the value read here stays in place
 * for the rest of the process.
 */
package com.calrolix.ai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zentevia.helper.AdHelper;
import com.zentevia.helper.AltInterstitialManager;
import com.zentevia.helper.CryptClass;
import com.zentevia.helper.InterstitialAdHelper;
import com.zentevia.helper.InterstitialManager;
import com.zentevia.helper.MyApplication;

import ads.AdmobNativeHelper;

/** The launcher: loads the settings and the purchase state, then opens the upgrade screen or the form. */
public class ararar_SplashActivity extends AppCompatActivity {
    /**
     * Starts false and is overwritten from default shared preferences each time the splash is
     * created.
     */
    public static boolean isPremiumUser = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ararar_activity_splash);
        // Comes first because preloadAds branches on adNetwork and adStatus, and both are filled
        // in here.
        loadSettings(this);
        // Runs before the purchase flag is read, so the loads start whatever the premium state
        // turns out to be.
        preloadAds(this);
        // Premium only through what SubscribeSuccessTask stores after a purchase.
        isPremiumUser = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("Purchased", false);
        // The subscription removes the ads as well as the message limits.
        if (isPremiumUser) AdHelper.adsEnabled = "off";
        // "apppremium" is set once the premium offer from the splash has been declined.
        boolean offerSeen = getSharedPreferences("app_privacy", 0).getBoolean("apppremium", false);
        // Premium users and users who already declined the offer skip the upgrade screen. For
        // example, Purchased false with apppremium true goes straight to the form; both false
        // opens the upgrade screen.
        if (isPremiumUser || offerSeen) {
            startActivity(new Intent(this, ararar_MainActivity2.class));
        } else {
            startActivity(new Intent(this, ararar_Activity_Upgrade.class).putExtra("issplash", true));
        }
        // Removes the splash from the back stack, so pressing back on the next screen does not
        // return here.
        finish();
    }

    /** Copies the settings (res/values/settings.xml) into the ad and server config. */
    public static void loadSettings(Context context) {
        // Every line overwrites a static field, including adsEnabled. For that reason onCreate
        // switches ads off for premium users only after this call, not before it.
        Resources res = context.getResources();
        AdHelper.apiUrl = res.getString(R.string.api_url);
        AdHelper.purchaseUrl = res.getString(R.string.purchase_url);
        AdHelper.subscriptionIds = res.getString(R.string.subscription_ids);
        AdHelper.adStatus = res.getString(R.string.ad_status);
        // An integer resource: preloadAds treats 1 as one interstitial manager and any other value
        // as the alternative.
        AdHelper.adNetwork = res.getInteger(R.integer.ad_network);
        AdHelper.premiumCountLimit = res.getInteger(R.integer.premium_count_limit);
        AdHelper.adCountLimit = res.getInteger(R.integer.ad_count_limit);
        // The key that CryptClass hashes when it decrypts server replies is taken from resources
        // here.
        CryptClass.key = res.getString(R.string.crypt_key);
        AdHelper.adsEnabled = res.getString(R.string.ads_enabled);
        AdHelper.interstitialId = res.getString(R.string.admob_interstitial_id);
        AdHelper.facebookInterstitialId = res.getString(R.string.facebook_interstitial_id);
        AdHelper.admobNativeId = res.getString(R.string.admob_native_id);
        AdHelper.facebookNativeId = res.getString(R.string.facebook_native_id);
        AdHelper.admobAppOpenId = res.getString(R.string.admob_app_open_id);
        AdHelper.loaderEnabled = res.getString(R.string.loader_ad_id);
        AdHelper.appOpenOnOff = res.getString(R.string.app_open_on_off);
        AdHelper.nativeFallbackText = res.getString(R.string.native_fallback_text);
        AdHelper.nativeBackgroundColor = res.getString(R.string.native_background_color);
        AdHelper.nativeTextColor = res.getString(R.string.native_text_color);
        AdHelper.buttonColorStart = res.getString(R.string.button_color_start);
        AdHelper.buttonColorEnd = res.getString(R.string.button_color_end);
        AdHelper.buttonTextColor = res.getString(R.string.button_text_color);
    }

    /** Starts the ad loads that the later screens show from. */
    public static void preloadAds(Activity activity) {
        // A value of 1 picks InterstitialManager; any other value, 0 included, picks
        // AltInterstitialManager. Both are driven with the same two calls, an AdMob preload and a
        // Facebook load.
        if (AdHelper.adNetwork == 1) {
            InterstitialManager interstitials = new InterstitialManager();
            interstitials.preloadAdmobInterstitial(activity);
            interstitials.loadFacebookInterstitial(activity);
        } else {
            AltInterstitialManager interstitials = new AltInterstitialManager();
            interstitials.preloadAdmobInterstitial(activity);
            interstitials.loadFacebookInterstitial(activity);
        }
        // The extra interstitial helper loads only when adStatus is exactly "on", which is
        // case-sensitive. loadSettings must have set adStatus first for equals to have a value to
        // test.
        if (AdHelper.adStatus.equals("on")) new InterstitialAdHelper().loadAd(activity);
        ((MyApplication) activity.getApplication()).appOpenManager.loadAd(activity);
        // The native ad is preloaded on every launch, whichever interstitial network was chosen.
        new AdmobNativeHelper().preloadNativeAd(activity);
    }
}
