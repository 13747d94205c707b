/*
 * Click listener that dismisses the Dialog passed to its constructor. The chat screen uses it for
 * the storage permission dialog's finish button.
 */
package com.calrolix.ai;

import android.app.Dialog;
import android.view.View;

public final class DismissStorageDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissStorageDialogListener(Dialog dialog) {
          this.dialog = dialog;
      }
}
