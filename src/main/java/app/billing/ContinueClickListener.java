/*
 * Click handler on the upgrade screen that closes a dialog and shows an ad. Once the ad is closed,
 * it opens ararar_MainActivity2 and finishes the upgrade activity.
 */
package app.billing;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zentevia.helper.Activity_Base_Main;
import com.zentevia.helper.AdHelper;
import com.calrolix.ai.ararar_Activity_Upgrade;
import com.calrolix.ai.ararar_MainActivity2;

public final class ContinueClickListener implements View.OnClickListener {

    public final ararar_Activity_Upgrade activity;
    public final Dialog dialog;
    public final Boolean flag;

    public ContinueClickListener(ararar_Activity_Upgrade activity, Dialog dialog) {
        // Always true, and passed unchanged to showAd.
        this.flag = true;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        Activity_Base_Main.showAd(this.activity.activity, this.flag, new AdHelper.AdCallback() {
            @Override
            public final void onClosed() {
                // The language is set to "en" only when none is stored yet, before the next
                // activity starts.
                if (LocaleHelper.getLanguage(activity.activity).isEmpty())
                    LocaleHelper.setLanguage(activity.activity, "en");
                Intent intent = new Intent(activity.activity, ararar_MainActivity2.class);
                activity.startActivity(intent);
                // Finishing takes the upgrade screen off the back stack, so Back does not return
                // to it.
                activity.finish();
            }
        });
    }

}
