/*
 * Subscription upgrade screen. onCreate splits AdHelper.subscriptionIds into four SKUs, binds the
 * plan rows and buttons, and creates billingClient with a PurchaseUpdateHandler. The callback
 * given to L calls querySkuDetails when its result code a is 0. That method passes all IDs to J
 * with an UpgradeActivityRef, whose a() posts a SubscriptionPriceUpdater to the main thread to
 * fill the rows. Tapping a row stores its index in selectedPlan and moves the check mark; the
 * subscribe button maps that index back to an SKU for launchPurchase, which queries only that one
 * ID with a PurchaseListener.
 */
package com.calrolix.ai;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import billing.PurchaseUpdateHandler;

import com.zentevia.helper.Activity_Base_Main2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.billing.ContinueClickListener;
import app.billing.GetPurchaseClickListener;
import app.billing.PurchaseListener;

/**
 * SubscriptionPriceUpdater reads these public fields directly, so renaming one means changing that
 * class too.
 */
public class ararar_Activity_Upgrade extends Activity_Base_Main2 {

    /**
     * Set to this in onCreate; the anonymous listeners use it as the Context for the back dialog
     * and for the privacy Intent.
     */
    public ararar_Activity_Upgrade activity;

    /**
     * Index of the chosen row: 0 one month, 1 three months, 2 six months, 3 one year. Starting at
     * 0 means subscribe uses oneMonthSku if no row was tapped.
     */
    public int selectedPlan = 0;
    public static final int DEFAULT_PLAN_INDEX = 0;

    /**
     * Filled in onCreate by position from the comma-separated AdHelper.subscriptionIds: first ID
     * one month, second three months, third six months, fourth one year.
     */
    public String oneMonthSku, threeMonthSku, sixMonthSku, oneYearSku;

    public o2.b_2 billingClient;

    public Dialog loadingDialog;
    public LinearLayout subscribeButton;
    /**
     * querySkuDetails appends to this list and nothing here clears it, so a second call would add
     * every ID again after the first set.
     */
    public ArrayList<String> skuList = new ArrayList<>();
    public LinearLayout plan1Layout;
    public LinearLayout plan3Layout;
    public LinearLayout plan6Layout;
    public LinearLayout planYearLayout;
    public ImageView check1Image;
    public ImageView check2Image;
    public ImageView check3Image;
    public ImageView check4Image;
    /**
     * Read from the issplash extra, false when the extra is absent; it decides what the back icon
     * does.
     */
    public Boolean fromSplash;
    public TextView plan1LimitText;
    public TextView plan3LimitText;
    public TextView plan6LimitText;
    public TextView planYearLimitText;
    public TextView plan1Title;
    public TextView plan3Title;
    public TextView plan6Title;
    public TextView planYearTitle;
    public TextView plan1SaveText;
    public TextView plan3SaveText;
    public TextView plan6SaveText;
    public TextView planYearSaveText;

    /**
     * Builds a query for the single ID subscriptionId with type string "subs" and passes it to the
     * billing client's J; what follows depends on what PurchaseListener does with the result.
     */
    public static void launchPurchase(final ararar_Activity_Upgrade upgradeActivity, final String subscriptionId) {
        {
            ArrayList arrayList = new ArrayList();
            o2.i_2.b_2.a_2 productBuilder = new o2.i_2.b_2.a_2();
            productBuilder.a = subscriptionId;
            productBuilder.b = "subs";
            arrayList.add(productBuilder.a());
            o2.i_2.a_2 queryParamsBuilder = new o2.i_2.a_2();
            queryParamsBuilder.a(arrayList);
            o2.i_2 queryProductDetailsParams = new o2.i_2(queryParamsBuilder);
            upgradeActivity.billingClient.J(queryProductDetailsParams, new PurchaseListener(upgradeActivity));
        }
    }

    /**
     * The system back press does nothing, so the screen can only be left through the iv_back
     * handler below.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ararar_activity_upgrade);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.activity = this;
        this.fromSplash = getIntent().getBooleanExtra("issplash", false);
        // Needs at least four comma-separated IDs, since fewer make the index reads below throw
        // ArrayIndexOutOfBoundsException. Extra IDs are ignored here, though querySkuDetails still
        // queries them.
        String[] subscriptionIds = com.zentevia.helper.AdHelper.subscriptionIds.split(",");
        this.oneMonthSku = subscriptionIds[0];
        this.threeMonthSku = subscriptionIds[1];
        this.sixMonthSku = subscriptionIds[2];
        this.oneYearSku = subscriptionIds[3];
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // When opened from the splash screen, back shows a dialog that cannot be cancelled
                // instead of closing the activity; otherwise the activity simply finishes.
                if (ararar_Activity_Upgrade.this.fromSplash.booleanValue()) {
                    Dialog dialog = new Dialog(ararar_Activity_Upgrade.this.activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.setContentView(R.layout.ararar_premium_dialog);
                    dialog.findViewById(R.id.btn_continue).setOnClickListener(new ContinueClickListener(ararar_Activity_Upgrade.this, dialog));
                    dialog.findViewById(R.id.btn_getpurchase).setOnClickListener(new GetPurchaseClickListener(dialog));
                    // apppremium is written as true in the app_privacy preferences before the
                    // dialog appears, whatever button is pressed afterwards.
                    SharedPreferences.Editor edit = ararar_Activity_Upgrade.this.getSharedPreferences("app_privacy", 0).edit();
                    edit.putBoolean("apppremium", true);
                    edit.apply();
                    dialog.show();
                    return;
                }
                ararar_Activity_Upgrade.this.finish();
            }
        });
        // Views numbered 1 to 4 in the layout map to the one-month, three-month, six-month and
        // one-year plans, in that order.
        this.plan1Title = findViewById(R.id.txt1);
        this.plan3Title = findViewById(R.id.txt2);
        this.plan6Title = findViewById(R.id.txt3);
        this.planYearTitle = findViewById(R.id.txt4);
        this.plan1SaveText = findViewById(R.id.txt_save_1);
        this.plan3SaveText = findViewById(R.id.txt_save_2);
        this.plan6SaveText = findViewById(R.id.txt_save_3);
        this.planYearSaveText = findViewById(R.id.txt_save_4);
        this.check1Image = findViewById(R.id.img_check_1);
        this.check2Image = findViewById(R.id.img_check_2);
        this.check3Image = findViewById(R.id.img_check_3);
        this.check4Image = findViewById(R.id.img_check_4);
        this.plan1Layout = findViewById(R.id.img_sub1);
        this.plan3Layout = findViewById(R.id.img_sub2);
        this.plan6Layout = findViewById(R.id.img_sub3);
        this.planYearLayout = findViewById(R.id.img_sub4);
        this.plan1LimitText = findViewById(R.id.txt_plan_limit_1);
        this.plan3LimitText = findViewById(R.id.txt_plan_limit_three);
        this.plan6LimitText = findViewById(R.id.txt_plan_limit_six);
        this.planYearLimitText = findViewById(R.id.txt_plan_limit_year);
        this.subscribeButton = findViewById(R.id.img_subscribe);
        TextView privacyLink = findViewById(R.id.lay_privacy);
        // OR-ing in UNDERLINE_TEXT_FLAG underlines the link text while keeping the paint flags
        // already set.
        privacyLink.setPaintFlags(privacyLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ararar_Activity_Upgrade.this.startActivity(new Intent(ararar_Activity_Upgrade.this.activity, ararar_PrivacyActivity.class));
            }
        });
        // One listener serves all four plan rows and the subscribe button, and dispatches on the
        // clicked view's id.
        View.OnClickListener planClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String subscriptionId;
                switch (view.getId()) {
                    case R.id.img_sub1:
                        selectedPlan = 0;
                        // resetPlanChecks runs after the index is stored and before the tapped
                        // check is drawn, so exactly one row shows the checked image.
                        resetPlanChecks(ararar_Activity_Upgrade.this);
                        check1Image.setImageResource(R.drawable.ararar_ic_btn_check);
                        break;
                    case R.id.img_sub2:
                        selectedPlan = 1;
                        resetPlanChecks(ararar_Activity_Upgrade.this);
                        check2Image.setImageResource(R.drawable.ararar_ic_btn_check);
                        return;
                    case R.id.img_sub3:
                        selectedPlan = 2;
                        resetPlanChecks(ararar_Activity_Upgrade.this);
                        check3Image.setImageResource(R.drawable.ararar_ic_btn_check);
                        return;
                    case R.id.img_sub4:
                        selectedPlan = 3;
                        resetPlanChecks(ararar_Activity_Upgrade.this);
                        check4Image.setImageResource(R.drawable.ararar_ic_btn_check);
                        return;
                    case R.id.img_subscribe:
                        // Maps the stored index to its SKU; for example, selectedPlan 2 picks
                        // sixMonthSku. Any index outside 0 to 3 returns without a query.
                        int selectedPlanIndex = ararar_Activity_Upgrade.this.selectedPlan;
                        if (selectedPlanIndex == 0) {
                            subscriptionId = ararar_Activity_Upgrade.this.oneMonthSku;
                        } else if (selectedPlanIndex == 1) {
                            subscriptionId = ararar_Activity_Upgrade.this.threeMonthSku;
                        } else if (selectedPlanIndex == 2) {
                            subscriptionId = ararar_Activity_Upgrade.this.sixMonthSku;
                        } else if (selectedPlanIndex == 3) {
                            subscriptionId = ararar_Activity_Upgrade.this.oneYearSku;
                        } else {
                           return;
                        }
                        // There is no break after this call, so control falls into default, which
                        // only breaks.
                        ararar_Activity_Upgrade.launchPurchase(ararar_Activity_Upgrade.this, subscriptionId);
                    default:
                        break;
                }
            }
        };
        this.plan1Layout.setOnClickListener(planClickListener);
        this.plan3Layout.setOnClickListener(planClickListener);
        this.plan6Layout.setOnClickListener(planClickListener);
        this.planYearLayout.setOnClickListener(planClickListener);
        this.subscribeButton.setOnClickListener(planClickListener);
        // The loading dialog is built with no title and a transparent background, and it cannot be
        // dismissed by back or an outside touch.
        this.loadingDialog = new Dialog(this);
        this.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setContentView(R.layout.ararar_upgrade_dailog);
        // billingClient is created before L is called; querySkuDetails and launchPurchase both use
        // it.
        this.billingClient = new o2.b_2(true, this, new PurchaseUpdateHandler(this));
        this.billingClient.L(new o2.c_2() {
            @Override
            public final void a(o2.e_2 billingResult) {
                try {
                    // Only result code 0 starts the product query; any other code does nothing in
                    // this callback.
                    if (billingResult.a == 0) {
                        ararar_Activity_Upgrade.this.querySkuDetails();
                        Log.i("InAppBilling", "onBillingSetupFinished: BILLING_SETUP_FINISHED");
                    }
                } catch (Exception e) {
                    // Exceptions from querySkuDetails are caught and logged here instead of
                    // escaping the callback.
                    e.printStackTrace();
                    Log.e("InAppBilling", "onBillingSetupFinished: BILLING_SETUP_INCOMPLETE", e);
                }
            }

            // This second callback is empty, so nothing in this class reacts to it.
            @Override
            public final void b() {
            }
        });
    }

    /**
     * Turns every ID in skuList into a "subs" product entry and sends them all in one J call; the
     * results come back through UpgradeActivityRef.a().
     */
    public final void querySkuDetails() {
        ArrayList productList = new ArrayList();
        this.skuList.addAll(Arrays.asList(com.zentevia.helper.AdHelper.subscriptionIds.split(",")));
        for (String skuId : this.skuList) {
            o2.i_2.b_2.a_2 productBuilder = new o2.i_2.b_2.a_2();
            productBuilder.a = skuId;
            productBuilder.b = "subs";
            productList.add(productBuilder.a());
        }
        o2.i_2.a_2 queryParamsBuilder = new o2.i_2.a_2();
        queryParamsBuilder.a(productList);
        o2.i_2 queryProductDetailsParams = new o2.i_2(queryParamsBuilder);
        this.billingClient.J(queryProductDetailsParams, new UpgradeActivityRef());
    }

    // Receives the queried product details and applies them to the screen on the main thread.
    public final class UpgradeActivityRef implements o2.g_2 {
        /**
         * Captures the outer activity so SubscriptionPriceUpdater can reach its views and SKU
         * fields through upgradeRef.upgradeActivity.
         */
        public final ararar_Activity_Upgrade upgradeActivity = ararar_Activity_Upgrade.this;

        @Override
        public final void a(List list) {
            // A Handler on the main Looper runs the view updates on the UI thread, whichever
            // thread called a(), after a 100 ms delay.
            new Handler(Looper.getMainLooper()).postDelayed(new SubscriptionPriceUpdater(this, list), 100);
        }
    }

    /**
     * Sets all four check images to the unchecked drawable; callers then mark the chosen row.
     */
    public static void resetPlanChecks(ararar_Activity_Upgrade upgradeActivity) {
        upgradeActivity.check1Image.setImageResource(R.drawable.ararar_ic_btn_uncheck);
        upgradeActivity.check2Image.setImageResource(R.drawable.ararar_ic_btn_uncheck);
        upgradeActivity.check3Image.setImageResource(R.drawable.ararar_ic_btn_uncheck);
        upgradeActivity.check4Image.setImageResource(R.drawable.ararar_ic_btn_uncheck);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        o2.b_2 playBillingClient = this.billingClient;
        // Any exception in the teardown steps below is caught and logged, so this part of
        // onDestroy does not throw.
        try {
            playBillingClient.r.b();
            if (playBillingClient.u != null) {
                o2.u_2 serviceConnection = playBillingClient.u;
                // q and p are written inside synchronized on o, so other code that locks the same
                // object sees both changes together.
                synchronized (serviceConnection.o) {
                    serviceConnection.q = null;
                    serviceConnection.p = true;
                }
            }
            // unbindService needs the connection object u; nulling u afterwards makes a repeated
            // teardown skip both blocks above.
            if (playBillingClient.u != null && playBillingClient.t != null) {
                g5.i_2.e("BillingClient", "Unbinding from service.");
                playBillingClient.s.unbindService(playBillingClient.u);
                playBillingClient.u = null;
            }
            playBillingClient.t = null;
            ExecutorService executorService = playBillingClient.F;
            if (executorService != null) {
                // shutdownNow interrupts running tasks and drops queued ones; nulling F makes a
                // later teardown skip this step.
                executorService.shutdownNow();
                playBillingClient.F = null;
            }
        } catch (Exception e) {
            g5.i_2.g("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            // finally sets o to 3 whether or not the teardown threw.
            playBillingClient.o = 3;
        }
    }
}
