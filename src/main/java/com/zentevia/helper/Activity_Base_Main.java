package com.zentevia.helper;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base that can put a two-button dialog before an ad. Either button resumes the flow
 * unless the activity takes the click over (onPositiveClick false, onNegativeClick true).
 */
public class Activity_Base_Main extends AppCompatActivity {
  /** What the dialog resumes with: the showAd flag and the callback. */
  public static Boolean pendingTarget;
  /**
   * These are static, so a second showAdDialog before a button is pressed replaces the first
   * dialog's target and callback.
   */
  public static AdHelper.AdCallback pendingCallback;

  /** With withAd true an interstitial comes first; the callback then runs once it closes. */
  public static void showAd(Activity activity, Boolean withAd, AdHelper.AdCallback callback) {
    // A null withAd throws here when it is unboxed.
    if (withAd) {
      new AdHelper().showInterstitial(activity, callback);
    } else {
      callback.onClosed();
    }
  }

  /**
   * By default the positive click returns true and the negative false, so both resume the flow;
   * override one to take its click over.
   */
  public boolean onPositiveClick() {
    return true;
  }

  public boolean onNegativeClick() {
    return false;
  }

  public void continueAfterDialog(Activity activity, Boolean target, AdHelper.AdCallback callback) {
    showAd(activity, target, callback);
  }

  /** Asks first; a button then resumes with showAd(activity, target, callback). */
  public final void showAdDialog(Activity activity, Boolean target, AdHelper.AdCallback callback) {
    pendingTarget = target;
    pendingCallback = callback;
    Dialog dialog = new Dialog(activity);
    Button negative = new Button(activity);
    negative.setText(android.R.string.cancel);
    negative.setOnClickListener(new NegativeDialogClickListener(this, dialog, activity));
    Button positive = new Button(activity);
    positive.setText(android.R.string.ok);
    positive.setOnClickListener(new PositiveDialogClickListener(this, dialog, activity));
    LinearLayout buttons = new LinearLayout(activity);
    buttons.addView(negative);
    buttons.addView(positive);
    dialog.setContentView(buttons);
    dialog.show();
  }
}
