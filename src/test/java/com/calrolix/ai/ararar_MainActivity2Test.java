/*
 * Tests the birth-details form: a place picked on the map screen is shown as coordinates, and
 * submitting complete details fetches a twelve-house chart from the StandInServer into
 * AnalysisData before the analysing screen opens. Incomplete details stop at a toast, and a server
 * error leaves data null and the form open.
 */
package com.calrolix.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import analysis.AnalysisData;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ararar_MainActivity2Test {
    StandInServer server;
    ararar_MainActivity2 form;

    @Before
    public void open() throws Exception {
        server = AppTestSupport.startServer();
        // data is cleared so the non-null wait below can only be met by this submit.
        AnalysisData.data = null;
        form = Robolectric.buildActivity(ararar_MainActivity2.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void detailsAndMapPlaceGiveTheServersChart() throws Exception {
        form.nameInput.setText("Asha");
        form.dobText.setText("21/03/1990");
        form.timeText.setText("08:10");
        form.placeText.performClick();
        Intent map = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ararar_MapActivity.class.getName(), map.getComponent().getClassName());
        AnalysisData.latitude = 28.6;
        AnalysisData.longitude = 77.2;
        // The map screen's place comes back through AnalysisData, since the result intent is empty
        // here; the form prints both values to four decimals.
        shadowOf(form).receiveResult(map, Activity.RESULT_OK, new Intent());
        assertEquals("28.6000, 77.2000", form.placeText.getText().toString());

        form.findViewById(R.id.btn_submit).performClick();
        // The chart request runs off the main thread, so the test polls for data.
        AppTestSupport.waitFor(() -> AnalysisData.data != null);
        assertEquals(ararar_AnalzingActivity.class.getName(), AppTestSupport.next(form));
        assertEquals("Asha", AnalysisData.name);
        assertEquals(12, AnalysisData.data.length());
        // Aries sun, two hours past six (local mean time): Taurus rising, so house 1 is sign 2.
        JSONObject first = AnalysisData.data.getJSONObject(0);
        assertEquals("2", first.getString("id"));
        assertEquals("Taurus", AnalysisData.localizedName(first.getJSONArray("name")));
        // Houses go on round the signs from the rising one, so house 12 after sign 2 is sign 1.
        assertEquals("1", AnalysisData.data.getJSONObject(11).getString("id"));
    }

    @Test
    public void missingDetailOrServerErrorStaysOnTheForm() throws Exception {
        form.nameInput.setText("Asha");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(form.getString(R.string.fill_details), ShadowToast.getTextOfLatestToast());

        // The fields are complete now but the date is malformed, so the submit gets past the local
        // check and ends in the no_found toast.
        form.dobText.setText("not a date");
        form.timeText.setText("08:10");
        form.placeText.setText("0, 0");
        form.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.waitFor(() -> form.getString(R.string.no_found).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AnalysisData.data);
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
