/*
 * Click listener that calls Activity_Base_Main.onNegativeClick. Only when that returns false does
 * it dismiss the dialog and resume through continueAfterDialog, using the static pendingTarget and
 * pendingCallback. A true result leaves the dialog open.
 */
package com.zentevia.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class NegativeDialogClickListener implements View.OnClickListener
{
    public final Activity_Base_Main mainActivity;
    public final Dialog dialog;
    public final Activity activity;

    public NegativeDialogClickListener(Activity_Base_Main mainActivity, Dialog dialog, Activity activity)
    {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        if(!mainActivity.onNegativeClick())
        {
            dialog.dismiss();
            mainActivity.continueAfterDialog(activity, Activity_Base_Main.pendingTarget, Activity_Base_Main.pendingCallback);
        }
    }
}
