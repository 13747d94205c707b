/*
 * Settings screen whose back button closes it and whose other two buttons open the disclaimer and
 * privacy screens on top of it, so pressing back from either returns here.
 */
package com.calrolix.ai;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Settings: links to the disclaimer and the privacy text. */
public class ararar_SettingActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ararar_activity_setting);
        findViewById(R.id.btn_back).setOnClickListener(view -> finish());
        // Each click starts a new activity instance, so repeated taps can stack several copies.
        findViewById(R.id.btn_disclaimer).setOnClickListener(view -> startActivity(new Intent(this, ararar_DisclaimerActivity.class)));
        findViewById(R.id.btn_privacy).setOnClickListener(view -> startActivity(new Intent(this, ararar_PrivacyActivity.class)));
    }
}
