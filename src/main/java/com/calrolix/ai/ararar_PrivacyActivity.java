/*
 * Shows the privacy layout; its back button closes the screen.
 */
package com.calrolix.ai;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The privacy text. */
public class ararar_PrivacyActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ararar_activity_privacy);
        // finish() removes this screen, returning to the one that opened it.
        findViewById(R.id.btn_back).setOnClickListener(view -> finish());
    }
}
