/*
 * Runnable for a finished subscription that saves the Purchased flag, shows a toast and restarts
 * the app from the splash screen.
 */
package app.billing;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.calrolix.ai.ararar_Activity_Upgrade;
import com.calrolix.ai.ararar_SplashActivity;

public final class SubscribeSuccessTask implements Runnable {
    public final ararar_Activity_Upgrade activity;

    public SubscribeSuccessTask(ararar_Activity_Upgrade activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // apply() updates the in-memory preferences immediately and writes to disk in the
        // background, so the splash started next already reads Purchased as true.
        PreferenceManager.getDefaultSharedPreferences(this.activity.activity).edit().putBoolean("Purchased", true).apply();
        Toast.makeText(this.activity.activity, "Subscribed Successfully", Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(this.activity.activity, ararar_SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        this.activity.finishAffinity();
    }
}
