/*
 * Shows the disclaimer screen full screen. The on-screen back button and the system back key both
 * just finish it, with no ad step.
 */
package com.calrolix.ai;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class ararar_DisclaimerActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ararar_activity_disclaimer);

        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );


        this.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    /**
     * Overridden so that system back finishes the activity directly. The back button reaches the
     * same path by calling this method.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }
}
