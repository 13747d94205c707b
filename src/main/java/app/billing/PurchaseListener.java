/*
 * Starts a Play Billing purchase for the first element of the list passed to a(). The element is
 * wrapped in params with an offer token, validated, and packed into flow settings. Those settings
 * become a buy-intent request on the activity's billing client. Client flags are checked before
 * the request, and unmet capabilities or error response codes are passed to billingClient.N with a
 * result instead of being thrown. The request runs through billingClient.Q and is awaited for at
 * most 5000 ms. On success the returned BUY_INTENT is handed to ProxyBillingActivity, which the
 * upgrade activity starts.
 */
package app.billing;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.calrolix.ai.ararar_Activity_Upgrade;

import o2.e_2;
import o2.f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class PurchaseListener implements o2.g_2 {

    public final ararar_Activity_Upgrade activity;

    public PurchaseListener(ararar_Activity_Upgrade activity) {
        this.activity = activity;
    }

    @Override
    public final void a(List productDetailsList) {
        ararar_Activity_Upgrade activity = this.activity;
        f productDetails = (f) ((ArrayList) productDetailsList).get(0);
        ArrayList arrayList = new ArrayList();
        o2.d_2.a_2.a_3 builder = new o2.d_2.a_2.a_3();
        builder.a = productDetails;
        if (productDetails.a() != null) {
            Objects.requireNonNull(productDetails.a());
            builder.b = productDetails.a().a;
        }
        // This assignment replaces any value taken from productDetails.a(), so the offer token
        // always comes from the first entry of productDetails.i.
        builder.b = ((f.d_2) productDetails.i.get(0)).a;
        // Each check carries the message naming the value it guards.
        x4.c_2.x(builder.a, "ProductDetails is required for constructing ProductDetailsParams.");
        x4.c_2.x(builder.b, "offerToken is required for constructing ProductDetailsParams.");
        arrayList.add(new o2.d_2.a_2(builder));
        ArrayList arrayList2 = new ArrayList(arrayList);
        // arrayList2 holds only the one params object added above, so hasProducts is true here and
        // the loops below check that element against itself.
        boolean hasProducts = !arrayList2.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        o2.d_2.a_2 firstParams = (o2.d_2.a_2) arrayList2.get(0);
        for (int i = 0; i < arrayList2.size(); i++) {
            o2.d_2.a_2 params = (o2.d_2.a_2) arrayList2.get(i);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            // Products after the first must share its type field d, unless the type is
            // "play_pass_subs".
            if (i != 0 && !params.a.d.equals(firstParams.a.d) && !params.a.d.equals("play_pass_subs")) {
                throw new IllegalArgumentException("All products should have same ProductType.");
            }
        }
        String packageName = firstParams.a.b();
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            o2.d_2.a_2 otherParams = (o2.d_2.a_2) it.next();
            // Package names from b() must match the first product's, unless either side has type
            // "play_pass_subs".
            if (!firstParams.a.d.equals("play_pass_subs") && !otherParams.a.d.equals("play_pass_subs") && !packageName.equals(otherParams.a.b())) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        o2.d_2 activity2 = new o2.d_2();
        // True when the first product's b() is non-empty; this alone makes the extra-params check
        // below require billingClient.x.
        activity2.a = hasProducts && !((o2.d_2.a_2) arrayList2.get(0)).a.b().isEmpty();
        activity2.b = null;
        activity2.c = null;
        // TextUtils.isEmpty(null) is true, so hasOldPurchase is 0 and hasOriginalTransaction is
        // false; with only literal nulls the exception below is not reached.
        int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean hasOriginalTransaction = !TextUtils.isEmpty(null);
        if (hasOldPurchase != 0 && hasOriginalTransaction) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        o2.d_2.b_2 activity1 = new o2.d_2.b_2();
        activity1.a = null;
        // A zero b keeps prorationMode out of the bundle and out of the extra-params condition.
        activity1.b = 0;
        activity2.d = activity1;
        activity2.f = new ArrayList();
        activity2.g = false;
        activity2.e = g5.s_2.p(arrayList2);
        o2.b_2 billingClient = activity.billingClient;
        // When I() returns false, N receives o2.v_2.j and nothing else is attempted.
        if (!billingClient.I()) {
            billingClient.N(o2.v_2.j);
            return;
        }
        ArrayList arrayList3 = new ArrayList();
        // activity2.f was just set to an empty list, so arrayList3 is empty, skuDetails is null
        // and every branch that reads it is skipped; the branch that reads productParamsList is
        // the one taken.
        arrayList3.addAll(activity2.f);
        g5.s_2 productParamsList = activity2.e;
        Iterator it2 = arrayList3.iterator();
        SkuDetails skuDetails = (SkuDetails) (it2.hasNext() ? it2.next() : null);
        g5.q_2 it3 = (g5.q_2) productParamsList.listIterator(0);
        o2.d_2.a_2 firstFlowParams = (o2.d_2.a_2) (it3.hasNext() ? it3.next() : null);
        if (skuDetails != null) {
            throw null;
        }
        // activity2.e must yield a first element; its fields c and d become str and str2, which
        // both callables receive.
        f firstDetails = firstFlowParams.a;
        String str = firstDetails.c;
        String str2 = firstDetails.d;
        // Example: for a product whose d is "subs", v must be true or the flow stops with
        // o2.v_2.l.
        if (str2.equals("subs") && !billingClient.v) {
            g5.i_2.f("BillingClient", "Current client doesn't support subscriptions.");
            billingClient.N(o2.v_2.l);
            return;
        }
        // The condition holds when b, c or d.b is set, or a or g is true; here it holds exactly
        // when a is true.
        if (((activity2.b == null && activity2.c == null && activity2.d.b == 0 && !activity2.a && !activity2.g) ? false : true) && !billingClient.x) {
            g5.i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
            billingClient.N(o2.v_2.f);
            return;
        }
        if (arrayList3.size() > 1 && !billingClient.B) {
            g5.i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
            billingClient.N(o2.v_2.m);
            return;
        }
        if (!productParamsList.isEmpty() && !billingClient.C) {
            g5.i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
            billingClient.N(o2.v_2.o);
            return;
        }
        Callable callable;
        // With x false no bundle is built, and m_2 receives only str and str2.
        if (billingClient.x) {
            boolean z2 = billingClient.y;
            boolean z3 = billingClient.D;
            boolean z4 = billingClient.E;
            String str3 = billingClient.p;
            int loggerValue = g5.i_2.a;
            Bundle bundle = new Bundle();
            // Each optional key below is added only when its value is set, so the checks on
            // literal null never add theirs.
            bundle.putString("playBillingLibraryVersion", str3);
            int i5 = activity2.d.b;
            if (i5 != 0) {
                bundle.putInt("prorationMode", i5);
            }
            if (!TextUtils.isEmpty(activity2.b)) {
                bundle.putString("accountId", activity2.b);
            }
            if (!TextUtils.isEmpty(activity2.c)) {
                bundle.putString("obfuscatedProfileId", activity2.c);
            }
            if (activity2.g) {
                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
            }
            if (!TextUtils.isEmpty(activity2.d.a)) {
                bundle.putString("oldSkuPurchaseToken", activity2.d.a);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("oldSkuPurchaseId", null);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("originalExternalTransactionId", null);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("paymentsPurchaseParams", null);
            }
            // enablePendingPurchases is added only when both y and D are true.
            if (z2 && z3) {
                bundle.putBoolean("enablePendingPurchases", true);
            }
            if (z4) {
                bundle.putBoolean("enableAlternativeBilling", true);
            }
            if (!arrayList3.isEmpty()) {
                ArrayList<String> arrayList4 = new ArrayList<>();
                ArrayList<String> arrayList5 = new ArrayList<>();
                ArrayList<String> arrayList6 = new ArrayList<>();
                ArrayList<String> arrayList7 = new ArrayList<>();
                ArrayList<String> arrayList8 = new ArrayList<>();
                Iterator it4 = arrayList3.iterator();
                if (it4.hasNext()) {
                    Objects.requireNonNull((SkuDetails) it4.next());
                    throw null;
                }
                if (!arrayList4.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", arrayList4);
                }
                if (arrayList3.size() > 1) {
                    ArrayList arrayList9 = new ArrayList(arrayList3.size() - 1);
                    ArrayList arrayList10 = new ArrayList(arrayList3.size() - 1);
                    int size = arrayList3.size();
                    for (int i7 = 1; i7 < size; i7++) {
                        Objects.requireNonNull((SkuDetails) arrayList3.get(i7));
                        throw null;
                    }
                    bundle.putStringArrayList("additionalSkus", arrayList9);
                    bundle.putStringArrayList("additionalSkuTypes", arrayList10);
                }
            } else {
                // Capacity is size minus one because only entries after the first become
                // additional SKUs; a single product leaves both lists empty.
                ArrayList arrayList11 = new ArrayList(productParamsList.size() - 1);
                ArrayList arrayList12 = new ArrayList(productParamsList.size() - 1);
                ArrayList<String> arrayList13 = new ArrayList<>();
                ArrayList<String> arrayList14 = new ArrayList<>();
                ArrayList<String> arrayList15 = new ArrayList<>();
                // Example: for two params P and Q, SKU_OFFER_ID_TOKEN_LIST gets both offer tokens
                // in order, while additionalSkus and additionalSkuTypes get only Q's c and d.
                for (int i8 = 0; i8 < productParamsList.size(); i8++) {
                    o2.d_2.a_2 product = (o2.d_2.a_2) productParamsList.get(i8);
                    f activity3 = product.a;
                    if (!activity3.g.isEmpty()) {
                        arrayList13.add(activity3.g);
                    }
                    arrayList14.add(product.b);
                    if (!TextUtils.isEmpty(activity3.h)) {
                        arrayList15.add(activity3.h);
                    }
                    if (i8 > 0) {
                        arrayList11.add(((o2.d_2.a_2) productParamsList.get(i8)).a.c);
                        arrayList12.add(((o2.d_2.a_2) productParamsList.get(i8)).a.d);
                    }
                }
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", arrayList14);
                if (!arrayList13.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", arrayList13);
                }
                if (!arrayList15.isEmpty()) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", arrayList15);
                }
                if (!arrayList11.isEmpty()) {
                    bundle.putStringArrayList("additionalSkus", arrayList11);
                    bundle.putStringArrayList("additionalSkuTypes", arrayList12);
                }
            }
            // This branch always adds SKU_OFFER_ID_TOKEN_LIST when arrayList3 is empty, so z must
            // be true for a purchase built from params to continue.
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.z) {
                billingClient.N(o2.v_2.n);
                return;
            }
            if (skuDetails != null) {
                throw null;
            }
            int hasPackageName;
            // hasPackageName records whether skuPackageName was added; it decides whether API
            // version 15 can be chosen.
            if (!TextUtils.isEmpty(firstFlowParams.a.b())) {
                bundle.putString("skuPackageName", firstFlowParams.a.b());
                hasPackageName = 1;
            } else {
                hasPackageName = 0;
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null);
            }
            // PROXY_PACKAGE is read from the upgrade activity's own intent; a null intent is only
            // logged and the purchase continues.
            Intent activityIntent = activity.getIntent();
            if (activityIntent == null) {
                g5.i_2.f("BillingClient", "Activity's intent is null.");
            } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                String stringExtra = activityIntent.getStringExtra("PROXY_PACKAGE");
                bundle.putString("proxyPackage", stringExtra);
                try {
                    // The proxy package's versionName is looked up through the PackageManager of
                    // s; an uninstalled package records "package not found" instead of failing.
                    bundle.putString("proxyPackageVersion", billingClient.s.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    bundle.putString("proxyPackageVersion", "package not found");
                }
            }
            // Buy intent API version depends on what the connected client supports.
            int apiVersion = billingClient.C && !productParamsList.isEmpty() ? 17 : billingClient.A && hasPackageName != 0 ? 15 : billingClient.y ? 9 : 6;
            // Example: with C true and a non-empty params list the version is 17; with C false, A
            // true and skuPackageName set it is 15; with only y true it is 9; otherwise it is 6.
            callable = new o2.l_2(billingClient, apiVersion, str, str2, activity2, bundle);
        } else {
            callable = new o2.m_2(billingClient, str, str2);
        }
        // The future is awaited for at most 5000 ms; a timeout or cancellation is reported as
        // o2.v_2.k, and any other exception as o2.v_2.j.
        Future future = billingClient.Q(callable, 5000L, null, billingClient.q);
        try {
            Bundle bundle2 = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
            int responseCode = g5.i_2.a(bundle2, "BillingClient");
            String debugMessage = g5.i_2.d(bundle2, "BillingClient");
            // A non-zero code is passed to N together with the debug message, and no activity is
            // started.
            if (responseCode != 0) {
                g5.i_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                e_2 result = new e_2();
                result.a = responseCode;
                result.b = debugMessage;
                billingClient.N(result);
                return;
            }
            // On code 0 the BUY_INTENT PendingIntent from the bundle is forwarded as an extra to
            // ProxyBillingActivity.
            Intent intent = new Intent(activity, ProxyBillingActivity.class);
            intent.putExtra("BUY_INTENT", (PendingIntent) bundle2.getParcelable("BUY_INTENT"));
            activity.startActivity(intent);
        } catch (TimeoutException | CancellationException e) {
            g5.i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
            billingClient.N(o2.v_2.k);
            return;
        } catch (Exception e) {
            g5.i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
            billingClient.N(o2.v_2.j);
            return;
        }
        e_2 okResult = o2.v_2.i;
    }
}
