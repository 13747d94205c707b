/*
 * Click handler that only dismisses the dialog given at construction; a null dialog makes the
 * click throw.
 */
package app.billing;

import android.app.Dialog;
import android.view.View;

public final class GetPurchaseClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public GetPurchaseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

}
