/*
 * Click listener that calls Activity_Base_Main.onPositiveClick. Only when that returns true does
 * it dismiss the dialog and resume through continueAfterDialog, using the static pendingTarget and
 * pendingCallback. A false result leaves the dialog open.
 */
package com.zentevia.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class PositiveDialogClickListener implements View.OnClickListener
{
    public final Activity_Base_Main mainActivity;
    public final Dialog dialog;
    public final Activity activity;

    public PositiveDialogClickListener(Activity_Base_Main mainActivity, Dialog dialog, Activity activity)
    {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {

        if(mainActivity.onPositiveClick())
        {
            dialog.dismiss();
            mainActivity.continueAfterDialog(activity, Activity_Base_Main.pendingTarget, Activity_Base_Main.pendingCallback);
        }
    }
}
