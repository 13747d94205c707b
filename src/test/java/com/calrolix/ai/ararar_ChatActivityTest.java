/*
 * Exercises the chat screen with AnalysisData filled in and the StandInServer answering chat
 * requests. The list holds String[] bubbles whose element 0 is a type and element 1 the text.
 * Tests send by setting messageInput and clicking sendButton, then poll until replies arrive from
 * the network thread. Counters in the appchat preferences, ad state and isPremiumUser decide
 * whether a send goes out, waits for an ad or opens the upgrade screen; other tests cover voice
 * input and saving the chart image.
 */
package com.calrolix.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.TextView;

import com.zentevia.helper.AdHelper;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import analysis.AnalysisData;
import app.billing.LocaleHelper;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ararar_ChatActivityTest {
    StandInServer server;
    ararar_ChatActivity chat;
    SharedPreferences counters;

    @Before
    public void open() throws Exception {
        server = AppTestSupport.startServer();
        AnalysisData.name = "Asha";
        AnalysisData.dob = "21/03/1990";
        AnalysisData.birthTime = "08:10";
        AnalysisData.longitude = 77.2;
        AnalysisData.resultBitmap = null;
        counters = RuntimeEnvironment.getApplication().getSharedPreferences("appchat", 0);
        chat = Robolectric.buildActivity(ararar_ChatActivity.class).setup().get();
        // An always-true condition idles the main looper once, running work posted during setup.
        AppTestSupport.waitFor(() -> true);
    }

    @After
    public void stop() {
        server.stop();
    }

    String[] bubble(int index) {
        return (String[]) chat.messageList.get(index);
    }

    void send(String text) {
        chat.messageInput.setText(text);
        chat.sendButton.performClick();
    }

    @Test
    public void greetsAndAnswersWithHistory() throws Exception {
        assertEquals(1, chat.messageList.size());
        assertEquals(MessageAdapter.GREETING, bubble(0)[0]);
        assertEquals("Asha", ((TextView) chat.findViewById(R.id.txt_username)).getText().toString());

        send("Will I travel?");
        // Sent while the first question is in flight, so it is dropped: the list grows only to
        // three and the server sees one request.
        send("dropped while in flight");
        AppTestSupport.waitFor(() -> chat.messageList.size() == 3);
        // The user's question is bubble 1 with type "1"; the reply at 2 opens with the name and
        // the rising sign and echoes the question.
        assertEquals("1", bubble(1)[0]);
        assertTrue(bubble(2)[1], bubble(2)[1].startsWith("Asha, with Taurus rising") && bubble(2)[1].contains("Will I travel?"));
        assertEquals(1, server.chatRequests.size());

        send("And money?");
        AppTestSupport.waitFor(() -> chat.messageList.size() == 5);
        // The second request's history is the question, the previous reply as role assistant, then
        // the new question: three messages.
        JSONArray history = server.chatRequests.get(1).getJSONArray("messages");
        assertEquals(3, history.length());
        assertEquals("assistant", history.getJSONObject(1).getString("role"));
        assertEquals(bubble(2)[1], history.getJSONObject(1).getString("content"));
        // Two answered questions leave appchatcount at 2.
        assertEquals(2, counters.getInt("appchatcount", 0));
    }

    @Test
    public void chartBubbleErrorsAndEmptyText() throws Exception {
        // A result bitmap makes the screen open with two bubbles, the chart one first.
        AnalysisData.resultBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        chat = Robolectric.buildActivity(ararar_ChatActivity.class).setup().get();
        AppTestSupport.waitFor(() -> chat.messageList.size() == 2);
        assertEquals(MessageAdapter.CHART, bubble(0)[0]);

        send("");
        assertEquals("Please Type Message", ShadowToast.getTextOfLatestToast());
        // An empty birth date makes the request fail: bubble 3 carries the no_found text and
        // canSend comes back true for the next message.
        AnalysisData.dob = "";
        send("When?");
        AppTestSupport.waitFor(() -> chat.messageList.size() == 4);
        assertEquals(chat.getString(R.string.no_found), bubble(3)[1]);
        assertTrue(chat.canSend);
    }

    @Test
    public void freeCountersThenAdThenUpgradeButPremiumIsUntouched() throws Exception {
        // With appchatcount already at adCountLimit, the next send waits behind an interstitial.
        counters.edit().putInt("appchatcount", AdHelper.adCountLimit).putInt("appchatpremium", 2).commit();
        AdHelper.adsEnabled = "on";
        ararar_SplashActivity.preloadAds(chat);
        AppTestSupport.waitFor(() -> com.zentevia.helper.InterstitialAdHelper.adState == 1);
        send("Past the free ones");
        assertTrue(chat.canSend); // not sent yet: the loading ad first
        AppTestSupport.waitFor(() -> server.chatRequests.size() == 1);
        // The send after the ad leaves appchatcount at its limit and counts against appchatpremium
        // instead, 2 to 3.
        assertEquals(AdHelper.adCountLimit, counters.getInt("appchatcount", 0));
        assertEquals(3, counters.getInt("appchatpremium", 0));

        AppTestSupport.waitFor(() -> chat.canSend);
        // With appchatpremium at premiumCountLimit the next send opens the upgrade screen and no
        // request goes out.
        counters.edit().putInt("appchatpremium", AdHelper.premiumCountLimit).commit();
        send("Gated");
        Intent upgrade = shadowOf(chat).getNextStartedActivity();
        assertEquals(ararar_Activity_Upgrade.class.getName(), upgrade.getComponent().getClassName());
        assertEquals(1, server.chatRequests.size());

        // For a premium user the same counter no longer gates the send and stays at
        // premiumCountLimit.
        ararar_SplashActivity.isPremiumUser = true;
        send("Premium");
        AppTestSupport.waitFor(() -> server.chatRequests.size() == 2);
        assertEquals(AdHelper.premiumCountLimit, counters.getInt("appchatpremium", 0));
    }

    @Test
    public void voiceInputInTheStoredLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        LocaleHelper.setLanguage(app, "hi");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.findViewById(R.id.send_voice).performClick();
        // The stored language, hi here, is passed as the recognizer's language extra, and the
        // first result alternative fills the input.
        Intent speech = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", speech.getAction());
        assertEquals("hi", speech.getStringExtra("android.speech.extra.LANGUAGE"));
        shadowOf(chat).receiveResult(speech, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("android.speech.extra.RESULTS", new ArrayList<>(Arrays.asList("spoken", "other"))));
        assertEquals("spoken", chat.messageInput.getText().toString());

        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // A denied result for request code 102 shows a dialog explaining that recording permission
        // is needed.
        chat.onRequestPermissionsResult(102, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        assertEquals("Voice permissions are needed for Start Voice",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_des)).getText().toString());
    }

    @Test
    public void savesTheChartAsPngAfterThePermission() throws Exception {
        AnalysisData.resultBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        chat = Robolectric.buildActivity(ararar_ChatActivity.class).setup().get();
        AppTestSupport.waitFor(() -> chat.messageList.size() == 2);
        // Measuring and laying out the RecyclerView makes it bind rows; without that no view
        // holder exists for position 0.
        chat.messagesView.measure(0, 0);
        chat.messagesView.layout(0, 0, 1000, 2000);
        chat.messagesView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_download).performClick();
        assertEquals(101, shadowOf(chat).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Both media permissions are granted before the result for 101 is delivered, here with
        // empty arrays; the save then runs and its toast is awaited.
        chat.onRequestPermissionsResult(101, new String[0], new int[0]);
        AppTestSupport.waitFor(() -> "Download successful".equals(ShadowToast.getTextOfLatestToast()));
        // The image is written under Downloads in a folder named after the app, with a .png name.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), chat.getString(R.string.app_name));
        assertTrue(folder.listFiles()[0].getName().endsWith(".png"));
    }
}
