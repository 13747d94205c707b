/*
 * Collects name, birth date, time and place, stores them in AnalysisData, posts them to the chart
 * endpoint and opens the analysing screen with the returned array. Date and time come from picker
 * dialogs; the place comes from the map screen, which writes latitude and longitude into
 * AnalysisData before returning RESULT_OK. The loading view shows while the request runs and every
 * outcome hides it; failures show the no_found message.
 */
package com.calrolix.ai;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zentevia.helper.AdHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import analysis.AnalysisData;
import chat.ChatRequest;
import network.RequestQueueProvider;

/** The birth-details form: name, birth date, birth time and birth place, then the chart. */
public class ararar_MainActivity2 extends AppCompatActivity {
    /**
     * Request code that tells the map screen's result apart in onActivityResult.
     */
    public static final int PICK_PLACE = 7;

    public EditText nameInput;
    public TextView dobText, timeText, placeText;
    public View loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ararar_activity_main2);
        nameInput = findViewById(R.id.edt_name);
        dobText = findViewById(R.id.txt_dob);
        timeText = findViewById(R.id.txt_time);
        placeText = findViewById(R.id.txt_place);
        loadingView = findViewById(R.id.lay_loading);
        // The picker opens on 1 January 2000 with a 0-based month, so month + 1 is needed: picking
        // 5 March 1990 gives "05/03/1990".
        dobText.setOnClickListener(view -> new DatePickerDialog(this, (picker, year, month, day) ->
                dobText.setText(String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year)), 2000, 0, 1).show());
        // A 24-hour picker starting at 12:00; 9:05 in the evening gives "21:05".
        timeText.setOnClickListener(view -> new TimePickerDialog(this, (picker, hour, minute) ->
                timeText.setText(String.format(Locale.US, "%02d:%02d", hour, minute)), 12, 0, true).show());
        placeText.setOnClickListener(view -> startActivityForResult(new Intent(this, ararar_MapActivity.class), PICK_PLACE));
        findViewById(R.id.btn_submit).setOnClickListener(view -> submit());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map screen has put the chosen position into AnalysisData.
        if (requestCode == PICK_PLACE && resultCode == RESULT_OK) {
            // Four decimals, e.g. 28.61394 and 77.20902 become "28.6139, 77.2090"; Locale.US keeps
            // a dot as the decimal mark so the comma only separates the two values.
            placeText.setText(String.format(Locale.US, "%.4f, %.4f", AnalysisData.latitude, AnalysisData.longitude));
        }
    }

    public void submit() {
        String name = nameInput.getText().toString().trim();
        // The name is trimmed before the check, so a name of only spaces counts as empty; the
        // other fields only need some text.
        if (name.isEmpty() || dobText.getText().length() == 0 || timeText.getText().length() == 0 || placeText.getText().length() == 0) {
            Toast.makeText(this, R.string.fill_details, Toast.LENGTH_SHORT).show();
            return;
        }
        AnalysisData.name = name;
        AnalysisData.dob = dobText.getText().toString();
        AnalysisData.birthTime = timeText.getText().toString();
        AnalysisData.place = placeText.getText().toString();
        // Today's date in the same dd/MM/yyyy form as the birth date.
        AnalysisData.today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        try {
            // The body carries the coordinates as strings, not the place text shown on the form.
            JSONObject birth = new JSONObject().put("name", name).put("dob", AnalysisData.dob).put("time", AnalysisData.birthTime)
                    .put("lat", String.valueOf(AnalysisData.latitude)).put("lon", String.valueOf(AnalysisData.longitude));
            loadingView.setVisibility(View.VISIBLE);
            RequestQueueProvider.getInstance(this).add(new ChatRequest(AdHelper.apiUrl + "chart", response -> {
                loadingView.setVisibility(View.GONE);
                try {
                    // The reply must be JSON array text; anything else throws JSONException, shows
                    // no_found and opens no screen.
                    AnalysisData.data = new JSONArray((String) response);
                    // AnalysisData.data is set before the next screen starts.
                    startActivity(new Intent(this, ararar_AnalzingActivity.class));
                } catch (JSONException e) {
                    Toast.makeText(this, R.string.no_found, Toast.LENGTH_SHORT).show();
                }
            }, error -> {
                loadingView.setVisibility(View.GONE);
                Toast.makeText(this, R.string.no_found, Toast.LENGTH_SHORT).show();
            }, birth));
        } catch (JSONException e) {
            // Reached only while building the body, before the loading view was shown, so there is
            // nothing to hide.
            Toast.makeText(this, R.string.no_found, Toast.LENGTH_SHORT).show();
        }
    }
}
