package com.calrolix.ai;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zentevia.helper.AdHelper;
import com.zentevia.helper.CryptClass;

/** The launcher: loads the settings and the purchase state, then opens the upgrade screen or the form. */
public class ararar_SplashActivity extends AppCompatActivity {
    public static boolean isPremiumUser = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ararar_activity_splash);
        loadSettings(this);
        // Premium only through what SubscribeSuccessTask stores after a purchase.
        isPremiumUser = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("Purchased", false);
        // "apppremium" is set once the premium offer from the splash has been declined.
        boolean offerSeen = getSharedPreferences("app_privacy", 0).getBoolean("apppremium", false);
        if (isPremiumUser || offerSeen) {
            startActivity(new Intent(this, ararar_MainActivity2.class));
        } else {
            startActivity(new Intent(this, ararar_Activity_Upgrade.class).putExtra("issplash", true));
        }
        finish();
    }

    /** Copies the settings (res/values/settings.xml) into the ad and server config. */
    public static void loadSettings(Context context) {
        Resources res = context.getResources();
        AdHelper.apiUrl = res.getString(R.string.api_url);
        AdHelper.purchaseUrl = res.getString(R.string.purchase_url);
        AdHelper.subscriptionIds = res.getString(R.string.subscription_ids);
        AdHelper.adStatus = res.getString(R.string.ad_status);
        AdHelper.premiumCountLimit = res.getInteger(R.integer.premium_count_limit);
        AdHelper.adCountLimit = res.getInteger(R.integer.ad_count_limit);
        CryptClass.key = res.getString(R.string.crypt_key);
    }
}
