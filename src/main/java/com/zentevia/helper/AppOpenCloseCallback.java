/*
 * Handles events from the app-open ad held by MyApplication.AppOpenManager. v and r both clear the
 * stored ad and the showing flag, tell the manager the ad closed, then load the next one; x does
 * nothing.
 */
package com.zentevia.helper;

import android.app.Activity;

import androidx.activity.result.c_2;

public final class AppOpenCloseCallback extends c_2
{
    public final Activity activity;
    public final MyApplication.AppOpenManager manager;

    public AppOpenCloseCallback(MyApplication.AppOpenManager manager, Activity activity)
    {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void v()
    {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        manager.notifyAdClosed();
        manager.loadAd(activity);
    }

    @Override
    public final void r()
    {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        manager.notifyAdClosed();
        manager.loadAd(activity);
    }

    @Override
    public final void x() {}
}
