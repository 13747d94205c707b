/*
 * Runnable that fills the four plan rows of the upgrade screen from the list returned by the
 * product query. run() first swaps the nodata view for layMain. It then compares each entry's c
 * string, ignoring case, with the activity's four SKU fields. For a match it writes that plan's
 * title, optional Save label and limit text, then makes that plan's layout VISIBLE; a plan with no
 * matching entry keeps whatever visibility it already had. All views and SKU strings are reached
 * through upgradeRef, so the activity's onCreate must have run before this executes.
 */
package com.calrolix.ai;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionPriceUpdater implements Runnable {
    /**
     * Gives access to the activity whose views and SKU strings run() reads and writes.
     */
    public final ararar_Activity_Upgrade.UpgradeActivityRef upgradeRef;
    /**
     * Raw list as delivered to UpgradeActivityRef.a(); run() casts every element to o2.f, so any
     * other element type throws ClassCastException.
     */
    public final List productDetails;

    public SubscriptionPriceUpdater(ararar_Activity_Upgrade.UpgradeActivityRef ref, List productDetails) {
        this.upgradeRef = ref;
        this.productDetails = productDetails;
    }

    @Override
    public final void run() {
        // The placeholder is swapped for the main layout before the loop, so an empty list still
        // shows layMain, with no plan row made visible here.
        upgradeRef.upgradeActivity.findViewById(R.id.nodata).setVisibility(View.GONE);
        upgradeRef.upgradeActivity.findViewById(R.id.layMain).setVisibility(View.VISIBLE);

        // The four checks below are separate ifs, not else-if, so if two SKU fields held the same
        // string, one entry would fill both rows.
        for (Object obj : productDetails) {
            o2.f details = (o2.f) obj;

            // The null test skips null entries, and equalsIgnoreCase lets an entry match its SKU
            // even when the letter case differs.
            if (details != null && details.c.equalsIgnoreCase(upgradeRef.upgradeActivity.oneMonthSku)) {
                // Logs at error level under the InAppBilling tag, including the entry's f value
                // and its toString() text.
                Log.e("InAppBilling", "Billinglog1" + details.f + "  " + details.toString());
                // When the first element of i holds more than one b.a entry, the title takes its
                // suffix from the second element of i, so i must then have at least two elements
                // or get(1) throws IndexOutOfBoundsException.
                if (((o2.f.d_2) details.i.get(0)).b.a.size() > 1) {
                    upgradeRef.upgradeActivity.plan1Title.setText("1 Month subscription - " + ((o2.f.b_2) ((o2.f.d_2) details.i.get(1)).b.a.get(0)).a);
                    ArrayList arrayList = ((o2.f.d_2) details.i.get(0)).c;
                    if (!arrayList.isEmpty()) {
                        String discount = ((String) arrayList.get(0)).toString();
                        // Only the first string in c is used, and "off" is stripped from it, so
                        // "20off" becomes "Save 20 %"; the element must be a String or the cast
                        // throws.
                        String saveText = "Save " + discount.replace("off", "") + " %";
                        upgradeRef.upgradeActivity.plan1SaveText.setText(saveText);
                        upgradeRef.upgradeActivity.plan1SaveText.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the label's space in the row, so the
                        // row keeps its layout when c is empty.
                        upgradeRef.upgradeActivity.plan1SaveText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // With one or no b.a entry the title has no suffix, and the Save label's text
                    // and visibility are left as they were.
                    upgradeRef.upgradeActivity.plan1Title.setText("1 Month subscription");
                }
                // The limit text reads the first b.a entry of the first element of i in both
                // branches, so that list must be non-empty for any matching entry.
                upgradeRef.upgradeActivity.plan1LimitText.setText(((o2.f.b_2) ((o2.f.d_2) details.i.get(0)).b.a.get(0)).a + "  / 1 Month ");
                upgradeRef.upgradeActivity.plan1Layout.setVisibility(View.VISIBLE);
            }
            // Same steps as the one-month block, without a log line, writing to the plan3 views
            // and the "3 Month" labels.
            if (details != null && details.c.equalsIgnoreCase(upgradeRef.upgradeActivity.threeMonthSku)) {
                if (((o2.f.d_2) details.i.get(0)).b.a.size() > 1) {
                    upgradeRef.upgradeActivity.plan3Title.setText("3 Month subscription - " + ((o2.f.b_2) ((o2.f.d_2) details.i.get(1)).b.a.get(0)).a);
                    ArrayList arrayList = ((o2.f.d_2) details.i.get(0)).c;
                    if (!arrayList.isEmpty()) {
                        String discount = ((String) arrayList.get(0)).toString();
                        String saveText = "Save " + discount.replace("off", "") + " %";
                        upgradeRef.upgradeActivity.plan3SaveText.setText(saveText);
                        upgradeRef.upgradeActivity.plan3SaveText.setVisibility(View.VISIBLE);
                    } else {
                        upgradeRef.upgradeActivity.plan3SaveText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    upgradeRef.upgradeActivity.plan3Title.setText("3 Month subscription");
                }
                upgradeRef.upgradeActivity.plan3LimitText.setText(((o2.f.b_2) ((o2.f.d_2) details.i.get(0)).b.a.get(0)).a + "  / 3 Month ");
                upgradeRef.upgradeActivity.plan3Layout.setVisibility(View.VISIBLE);
            }
            // Same steps for the six-month SKU, writing to the plan6 views and the "6 Month"
            // labels.
            if (details != null && details.c.equalsIgnoreCase(upgradeRef.upgradeActivity.sixMonthSku)) {
                Log.e("InAppBilling", "Billinglog3" + details.f + "  " + details.toString());
                if (((o2.f.d_2) details.i.get(0)).b.a.size() > 1) {
                    upgradeRef.upgradeActivity.plan6Title.setText("6 Month subscription - " + ((o2.f.b_2) ((o2.f.d_2) details.i.get(1)).b.a.get(0)).a);
                    ArrayList arrayList = ((o2.f.d_2) details.i.get(0)).c;
                    if (!arrayList.isEmpty()) {
                        String discount = ((String) arrayList.get(0)).toString();
                        String saveText = "Save " + discount.replace("off", "") + " %";
                        upgradeRef.upgradeActivity.plan6SaveText.setText(saveText);
                        upgradeRef.upgradeActivity.plan6SaveText.setVisibility(View.VISIBLE);
                    } else {
                        upgradeRef.upgradeActivity.plan6SaveText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    upgradeRef.upgradeActivity.plan6Title.setText("6 Month subscription");
                }
                upgradeRef.upgradeActivity.plan6LimitText.setText(((o2.f.b_2) ((o2.f.d_2) details.i.get(0)).b.a.get(0)).a + "  / 6 Month ");
                upgradeRef.upgradeActivity.plan6Layout.setVisibility(View.VISIBLE);
            }
            // Same steps for the one-year SKU, writing to the planYear views and the "1 Year"
            // labels.
            if (details != null && details.c.equalsIgnoreCase(upgradeRef.upgradeActivity.oneYearSku)) {
                Log.e("InAppBilling", "Billinglog4" + details.f + "  " + details.toString());
                if (((o2.f.d_2) details.i.get(0)).b.a.size() > 1) {
                    upgradeRef.upgradeActivity.planYearTitle.setText("1 Year subscription - " + ((o2.f.b_2) ((o2.f.d_2) details.i.get(1)).b.a.get(0)).a);
                    ArrayList arrayList = ((o2.f.d_2) details.i.get(0)).c;
                    if (!arrayList.isEmpty()) {
                        String discount = ((String) arrayList.get(0)).toString();
                        String saveText = "Save " + discount.replace("off", "") + " %";
                        upgradeRef.upgradeActivity.planYearSaveText.setText(saveText);
                        upgradeRef.upgradeActivity.planYearSaveText.setVisibility(View.VISIBLE);
                    } else {
                        upgradeRef.upgradeActivity.planYearSaveText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    upgradeRef.upgradeActivity.planYearTitle.setText("1 Year subscription");
                }
                upgradeRef.upgradeActivity.planYearLimitText.setText(((o2.f.b_2) ((o2.f.d_2) details.i.get(0)).b.a.get(0)).a + "  / 1 Year ");
                upgradeRef.upgradeActivity.planYearLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
