/*
 * Shows a twelve-slot chart of analysis results for five seconds, then captures the chart as a
 * bitmap and opens the chat screen. onCreate binds each slot's pair of views and fills each slot
 * by position from the static AnalysisData.data array. It then posts a delayed runnable on a
 * Handler. The isActive flag and that handler are shared with onBackPressed and onDestroy, which
 * clear the flag and drop pending callbacks so the runnable does nothing once the user leaves. The
 * captured image is handed to the next screen through the static AnalysisData.resultBitmap field
 * rather than through the Intent.
 */
package com.calrolix.ai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import com.zentevia.helper.AdHelper;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseActivity;
import analysis.AnalysisData;

/**
 * The layout gives each slot two views: a plain TextView for the entry's id and a gradient view
 * for its localized name.
 */
public class ararar_AnalzingActivity extends BaseActivity {

    /**
     * Holds this activity so the anonymous Runnable in onCreate can build its Intent, since inside
     * the Runnable this refers to the Runnable itself.
     */
    public ararar_AnalzingActivity activity;
    public Handler handler;
    /**
     * Gates the delayed navigation: onCreate sets it to true, and onBackPressed and onDestroy set
     * it to false, which is checked again when the runnable fires.
     */
    public Boolean isActive = true;

    @Override
    public final void onBackPressed() {
        isActive = false;
        try{
            // removeCallbacksAndMessages(null) drops every pending runnable on this handler,
            // including the five-second move to the chat screen; any exception here is swallowed.
            handler.removeCallbacksAndMessages(null);
        }catch (Exception e){}
        // The activity finishes only inside onClosed, so leaving this screen by back press depends
        // on AdHelper invoking that callback.
        new AdHelper().showInterstitial(this, new AdHelper.AdCallback() {
            @Override
            public void onClosed() {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // A destroyed instance (e.g. on rotation) must not open the chat screen; the new instance
        // posts its own delayed run.
        isActive = false;
        // The handler is assigned only at the end of onCreate, so it can still be null if creation
        // stopped earlier.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public RelativeLayout formLayout;
    public LottieAnimationView loader;

    public TextView topLeftUpText, topLeftDownText;
    public TextView topRightUpText, topRightDownText;
    public TextView bottomLeftDownText, bottomLeftUpText;
    public TextView bottomRightDownText, bottomRightUpText;

    public TextView centerLeftText, centerRightText;
    public TextView centerTopText, centerBottomText;

    public ararar_GradientTextView
            topLeftUpGradient, topLeftDownGradient,
            topRightUpGradient, topRightDownGradient,
            bottomLeftDownGradient, bottomLeftUpGradient,
            bottomRightDownGradient, bottomRightUpGradient,
            centerLeftGradient, centerRightGradient,
            centerTopGradient, centerBottomGradient;

    /**
     * Entry ids, one per slot, filled in the same index order as the names below.
     */
    public String
            centerTopId, topLeftUpId, topLeftDownId
            , centerLeftId, bottomLeftUpId, bottomLeftDownId
            , centerBottomId, bottomRightDownId, bottomRightUpId
            , centerRightId, topRightDownId, topRightUpId;

    /**
     * Localized entry names; indices 0 to 11 go around the chart from the top, down the left side,
     * across the bottom and back up the right side.
     */
    public String
            centerTopName, topLeftUpName, topLeftDownName
            , centerLeftName, bottomLeftUpName, bottomLeftDownName
            , centerBottomName, bottomRightDownName, bottomRightUpName
            , centerRightName, topRightDownName, topRightUpName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ararar_activity_analyzing);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;
        // Loads a native ad into the placeholder view, independent of the chart content.
        new AdHelper().showNativeAd(this,findViewById(R.id.fl_adplaceholder2),5);

        loader = findViewById(R.id.loader);

        formLayout = findViewById(R.id.lay_form);

        topLeftUpText = findViewById(R.id.topleftup);
        topLeftDownText = findViewById(R.id.topleftdown);

        topRightUpText = findViewById(R.id.toprightup);
        topRightDownText = findViewById(R.id.toprightdown);

        bottomLeftDownText = findViewById(R.id.bottomleftdown);
        bottomLeftUpText = findViewById(R.id.bottomleftup);

        bottomRightDownText = findViewById(R.id.bottomrightdown);
        bottomRightUpText = findViewById(R.id.bottomrightup);

        centerLeftText = findViewById(R.id.centerleft);
        centerRightText = findViewById(R.id.centerRight);

        centerTopText = findViewById(R.id.centerTop);
        centerBottomText = findViewById(R.id.centerBottom);


        topLeftUpGradient = findViewById(R.id.topleftup_txt);
        topLeftDownGradient = findViewById(R.id.topleftdown_txt);

        topRightUpGradient = findViewById(R.id.toprightup_txt);
        topRightDownGradient = findViewById(R.id.toprightdown_txt);

        bottomLeftDownGradient = findViewById(R.id.bottomleftdown_txt);
        bottomLeftUpGradient = findViewById(R.id.bottomleftup_txt);

        bottomRightDownGradient = findViewById(R.id.bottomrightdown_txt);
        bottomRightUpGradient = findViewById(R.id.bottomrightup_txt);

        centerLeftGradient = findViewById(R.id.centerleft_txt);
        centerRightGradient = findViewById(R.id.centerRight_txt);

        centerTopGradient = findViewById(R.id.centerTop_txt);
        centerBottomGradient = findViewById(R.id.centerBottom_txt);

        try {
            // When AnalysisData.data is null, no field is reset and no text is set, so the layout
            // defaults stay on screen.
            if(AnalysisData.data != null) {
                // Every slot starts as an empty string so that slots beyond the array's length
                // display blank text rather than null. For example, with a three-element array
                // only centerTop, topLeftUp and topLeftDown get values and the other nine stay
                // empty.
                centerTopId = "";
                topLeftUpId = "";
                topLeftDownId = "";
                centerLeftId = "";
                bottomLeftUpId = "";
                bottomLeftDownId = "";
                centerBottomId = "";
                bottomRightDownId = "";
                bottomRightUpId = "";
                centerRightId = "";
                topRightDownId = "";
                topRightUpId = "";

                centerTopName = "";
                topLeftUpName = "";
                topLeftDownName = "";
                centerLeftName = "";
                bottomLeftUpName = "";
                bottomLeftDownName = "";
                centerBottomName = "";
                bottomRightDownName = "";
                bottomRightUpName = "";
                centerRightName = "";
                topRightDownName = "";
                topRightUpName = "";

                // 0 - centerTop
                if(AnalysisData.data.length() > 0) {
                    // Each slot is filled only when the array is long enough to reach its index;
                    // getJSONObject throws if the element is not an object.
                    JSONObject data = AnalysisData.data.getJSONObject(0);
                    // A missing "name" array or "id" key throws JSONException. That jumps straight
                    // to the catch, skipping every setText call below, so even slots parsed before
                    // the failure are never shown.
                    centerTopName = AnalysisData.localizedName(data.getJSONArray("name"));
                    centerTopId = data.getString("id");
                }

                // 1 - topLeft up
                if(AnalysisData.data.length() > 1) {
                    JSONObject data = AnalysisData.data.getJSONObject(1);
                    topLeftUpName = AnalysisData.localizedName(data.getJSONArray("name"));
                    topLeftUpId = data.getString("id");
                }

                // 2 - topLeft down
                if(AnalysisData.data.length() > 2) {
                    JSONObject data = AnalysisData.data.getJSONObject(2);
                    topLeftDownName = AnalysisData.localizedName(data.getJSONArray("name"));
                    topLeftDownId = data.getString("id");
                }

                // 3 - centerLeft
                if(AnalysisData.data.length() > 3) {
                    JSONObject data = AnalysisData.data.getJSONObject(3);
                    centerLeftName = AnalysisData.localizedName(data.getJSONArray("name"));
                    centerLeftId = data.getString("id");
                }

                // 4 - bottomLeft up
                if(AnalysisData.data.length() > 4) {
                    JSONObject data = AnalysisData.data.getJSONObject(4);
                    bottomLeftUpName = AnalysisData.localizedName(data.getJSONArray("name"));
                    bottomLeftUpId = data.getString("id");
                }

                // 5 - bottomLeft down
                if(AnalysisData.data.length() > 5) {
                    JSONObject data = AnalysisData.data.getJSONObject(5);
                    bottomLeftDownName = AnalysisData.localizedName(data.getJSONArray("name"));
                    bottomLeftDownId = data.getString("id");
                }

                // 6 - centerBottom
                if(AnalysisData.data.length() > 6) {
                    JSONObject data = AnalysisData.data.getJSONObject(6);
                    centerBottomName = AnalysisData.localizedName(data.getJSONArray("name"));
                    centerBottomId = data.getString("id");
                }

                // 7 - bottomRight down
                if(AnalysisData.data.length() > 7) {
                    JSONObject data = AnalysisData.data.getJSONObject(7);
                    bottomRightDownName = AnalysisData.localizedName(data.getJSONArray("name"));
                    bottomRightDownId = data.getString("id");
                }

                // 8 - bottomRight up
                if(AnalysisData.data.length() > 8) {
                    JSONObject data = AnalysisData.data.getJSONObject(8);
                    bottomRightUpName = AnalysisData.localizedName(data.getJSONArray("name"));
                    bottomRightUpId = data.getString("id");
                }

                // 9 - centerRight
                if(AnalysisData.data.length() > 9) {
                    JSONObject data = AnalysisData.data.getJSONObject(9);
                    centerRightName = AnalysisData.localizedName(data.getJSONArray("name"));
                    centerRightId = data.getString("id");
                }

                // 10 - topRight down
                if(AnalysisData.data.length() > 10) {
                    JSONObject data = AnalysisData.data.getJSONObject(10);
                    topRightDownName = AnalysisData.localizedName(data.getJSONArray("name"));
                    topRightDownId = data.getString("id");
                }

                // 11 - topRight up
                if(AnalysisData.data.length() > 11) {
                    JSONObject data = AnalysisData.data.getJSONObject(11);
                    topRightUpName = AnalysisData.localizedName(data.getJSONArray("name"));
                    topRightUpId = data.getString("id");
                }

                // Views are updated only after all twelve slots have been parsed, so the chart is
                // either fully written or not written at all.
                centerTopText.setText(centerTopId);
                centerTopGradient.setText(centerTopName);

                topLeftUpText.setText(topLeftUpId);
                topLeftUpGradient.setText(topLeftUpName);

                topLeftDownText.setText(topLeftDownId);
                topLeftDownGradient.setText(topLeftDownName);

                centerLeftText.setText(centerLeftId);
                centerLeftGradient.setText(centerLeftName);

                bottomLeftUpText.setText(bottomLeftUpId);
                bottomLeftUpGradient.setText(bottomLeftUpName);

                bottomLeftDownText.setText(bottomLeftDownId);
                bottomLeftDownGradient.setText(bottomLeftDownName);

                centerBottomText.setText(centerBottomId);
                centerBottomGradient.setText(centerBottomName);

                bottomRightDownText.setText(bottomRightDownId);
                bottomRightDownGradient.setText(bottomRightDownName);

                bottomRightUpText.setText(bottomRightUpId);
                bottomRightUpGradient.setText(bottomRightUpName);

                centerRightText.setText(centerRightId);
                centerRightGradient.setText(centerRightName);

                topRightDownText.setText(topRightDownId);
                topRightDownGradient.setText(topRightDownName);

                topRightUpText.setText(topRightUpId);
                topRightUpGradient.setText(topRightUpName);

            }
        } catch (JSONException e) {
            // Only JSONException is caught here; the failure is logged and the screen still goes
            // on to schedule navigation.
            e.printStackTrace();
            Log.e("myres5error",e.toString());
        }

        // Re-armed here so a fresh instance always navigates, even if the flag was cleared
        // earlier.
        isActive = true;
        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // in onCreate. This lets the runnable touch views directly.
        handler = new Handler();
        // Runs once after 5000 milliseconds, giving the chart five seconds on screen before moving
        // on.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips everything if the user pressed back or the activity was destroyed during
                // the wait. This guards against a callback that was already dispatched.
                if(isActive) {
                    // The loader is hidden before the layout is captured.
                    loader.setVisibility(View.GONE);
                    // Snapshot the chart layout so the next screen can show it
                    try {
                        // The drawing cache renders formLayout's current contents into a bitmap
                        // owned by the view.
                        formLayout.setDrawingCacheEnabled(true);
                        formLayout.buildDrawingCache();
                        Bitmap bitmap = formLayout.getDrawingCache();
                        // The cached bitmap belongs to the view, so a mutable copy is stored for
                        // the next screen. If the layout has no size, getDrawingCache can return
                        // null. The catch then clears resultBitmap so no earlier analysis's image
                        // is shown.
                        AnalysisData.resultBitmap = bitmap.copy(bitmap.getConfig(), true);
                    } catch (Exception exception) {
                        AnalysisData.resultBitmap = null;
                    }
                    // Built with the activity field because the Runnable cannot use this as a
                    // Context.
                    Intent intent = new Intent(activity, ararar_ChatActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so pressing back on the
                    // chat screen does not return to the analysis view.
                    finish();
                }
            }
        }, 5000);
    }
}
