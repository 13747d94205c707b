/*
 * Checks how the analysing screen lays AnalysisData.data out over its twelve chart slots and when
 * it moves on to the chat screen. chart builds entries whose ids and English names carry their
 * index, so each slot's text shows which entry landed there. The tests then advance main-looper
 * time to see the delayed move, its cancellation on back and its behaviour across recreation.
 */
package com.calrolix.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.zentevia.helper.AdHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import analysis.AnalysisData;

@RunWith(RobolectricTestRunner.class)
public class ararar_AnalzingActivityTest {
    /** The slots in the order of AnalysisData.data: down the left, across the bottom, up the right. */
    static final int[] IDS = {R.id.centerTop, R.id.topleftup, R.id.topleftdown, R.id.centerleft, R.id.bottomleftup, R.id.bottomleftdown,
            R.id.centerBottom, R.id.bottomrightdown, R.id.bottomrightup, R.id.centerRight, R.id.toprightdown, R.id.toprightup};
    static final int[] NAMES = {R.id.centerTop_txt, R.id.topleftup_txt, R.id.topleftdown_txt, R.id.centerleft_txt, R.id.bottomleftup_txt, R.id.bottomleftdown_txt,
            R.id.centerBottom_txt, R.id.bottomrightdown_txt, R.id.bottomrightup_txt, R.id.centerRight_txt, R.id.toprightdown_txt, R.id.toprightup_txt};

    /**
     * Entry i becomes {id: "#i", name: [{language: "en", text: "housei"}]}; chart(3) yields ids #0
     * to #2.
     */
    static JSONArray chart(int entries) throws Exception {
        JSONArray data = new JSONArray();
        for (int i = 0; i < entries; i++) {
            data.put(new JSONObject().put("id", "#" + i).put("name", new JSONArray()
                    .put(new JSONObject().put("language", "en").put("text", "house" + i))));
        }
        return data;
    }

    static String text(ararar_AnalzingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Ads are turned off so none delays the move, and resultBitmap is cleared so the non-null
     * check after the move proves this screen set it.
     */
    @Before
    public void adsOff() {
        AdHelper.adsEnabled = "off";
        AdHelper.adShowing = false;
        AnalysisData.resultBitmap = null;
    }

    @Test
    public void showsTwelveSlotsThenSnapshotsAndMovesToChat() throws Exception {
        AnalysisData.data = chart(12);
        ararar_AnalzingActivity activity = Robolectric.buildActivity(ararar_AnalzingActivity.class).setup().get();
        for (int i = 0; i < 12; i++) {
            assertEquals("#" + i, text(activity, IDS[i]));
            assertEquals("house" + i, text(activity, NAMES[i]));
        }
        // At 4 s the move hasn't happened and by 5.5 s it has, so the delay falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(ararar_ChatActivity.class.getName(), AppTestSupport.next(activity));
        assertNotNull(AnalysisData.resultBitmap);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fewerEntriesLeaveBlanksAndAMalformedOneSetsNothing() throws Exception {
        AnalysisData.data = chart(5);
        ararar_AnalzingActivity activity = Robolectric.buildActivity(ararar_AnalzingActivity.class).setup().get();
        assertEquals("#4", text(activity, IDS[4]));
        // With five entries only slots 0 to 4 get text; slot 5 and the name at slot 11 stay empty.
        assertEquals("", text(activity, IDS[5]));
        assertEquals("", text(activity, NAMES[11]));

        // Three good entries are followed by one without a name array: the first id is still read
        // into centerTopId, yet slot 0's view stays empty.
        AnalysisData.data = chart(3).put(new JSONObject().put("id", "#3"));
        activity = Robolectric.buildActivity(ararar_AnalzingActivity.class).setup().get();
        assertEquals("#0", activity.centerTopId);
        assertEquals("", text(activity, IDS[0]));
    }

    @Test
    public void backCancelsTheMoveToChat() throws Exception {
        AnalysisData.data = chart(12);
        ararar_AnalzingActivity activity = Robolectric.buildActivity(ararar_AnalzingActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Six seconds is past the move's delay, so nothing starting shows that back cancelled it,
        // and isActive ended false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isActive);
    }

    @Test
    public void recreatingWithinTheDelayOpensChatOnce() throws Exception {
        AnalysisData.data = chart(12);
        ararar_AnalzingActivity activity = Robolectric.buildActivity(ararar_AnalzingActivity.class).setup().recreate().get();
        // The recreate happens before the delay ends; reading the started-activity queue twice
        // finds one chat start and then nothing, so only one move fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(ararar_ChatActivity.class.getName(), AppTestSupport.next(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
