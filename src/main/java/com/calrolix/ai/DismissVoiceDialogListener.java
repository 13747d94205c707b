/*
 * Click listener that dismisses the Dialog passed to its constructor. The chat screen attaches it
 * to the voice permission dialog's finish button.
 */
package com.calrolix.ai;

import android.app.Dialog;
import android.view.View;

public final class DismissVoiceDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissVoiceDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
