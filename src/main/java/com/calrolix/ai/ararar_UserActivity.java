/*
 * Read-only screen that shows the name, birth date, birth time and place stored in AnalysisData's
 * static fields. It reads them once in onCreate, so a later change appears only when the screen is
 * reopened.
 */
package com.calrolix.ai;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import analysis.AnalysisData;

/** The birth details the user entered. */
public class ararar_UserActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ararar_activity_user);
        findViewById(R.id.btn_back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.txt_name)).setText(AnalysisData.name);
        ((TextView) findViewById(R.id.txt_dob)).setText(AnalysisData.dob);
        ((TextView) findViewById(R.id.txt_time)).setText(AnalysisData.birthTime);
        ((TextView) findViewById(R.id.txt_place)).setText(AnalysisData.place);
    }
}
