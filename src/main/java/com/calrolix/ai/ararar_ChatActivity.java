/*
 * Runs the chat screen. The user types or dictates a question, trySendMessage applies the
 * free-message and ad quota kept in SharedPreferences, and sendMessage posts the AnalysisData
 * profile plus the whole conversation as JSON through a ChatRequest on the shared request queue.
 * The request's success and error listeners are built around this activity, and chat bubbles are
 * added by posting runnables to the main looper. The canSend flag gates sending between these
 * steps. A separate path checks storage permissions, runs an ad step and then saves
 * AnalysisData.resultBitmap as a PNG in Downloads on a background task.
 */
package com.calrolix.ai;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zentevia.helper.AdHelper;
import analysis.AnalysisData;
import app.billing.ChatErrorListener;
import app.billing.ChatSuccessListener;
import chat.ChatRequest;
import chat.SavedMessageCallback;
import chat.ShowErrorRunnable;
import chat.ShowMessageRunnable;
import network.RequestQueueProvider;

public class ararar_ChatActivity extends AppCompatActivity {

    /**
     * Self-reference so that anonymous listeners and the inner SaveImageTask can pass the activity
     * as a Context without qualifying this.
     */
    public ararar_ChatActivity activity;

    public EditText messageInput;
    public MessageAdapter messageAdapter;
    public RecyclerView messagesView, staMessagesView;
    public LinearLayout sendButton;
    public LinearLayout loadingLayout;

    /**
     * Running conversation. Each sendMessage appends the user's turn and posts the whole array, so
     * the server receives every earlier turn from this screen's lifetime. It is reset in onCreate.
     */
    public JSONArray messagesArray = new JSONArray();
    /**
     * Raw list handed to messageAdapter as its data. It is reset in onCreate before the adapter is
     * built, so the adapter holds the fresh list.
     */
    public ArrayList messageList = new ArrayList();
    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static ararar_ChatActivity instance;

    /**
     * Send gate: trySendMessage does nothing while it is false. sendMessage sets it false before
     * posting, and this class sets it back to true on a JSON failure and on the upgrade redirect.
     */
    public Boolean canSend=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ararar_activity_chat);

        // The fullscreen flag hides the status bar for this screen.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // Both references are set before any listener or message is created, because those use
        // activity. canSend starts true so the first send is allowed.
        this.activity=this;
        instance=this;
        this.canSend=true;

        // A fresh history and bubble list on each creation, so a recreated activity starts with an
        // empty conversation.
        messagesArray = new JSONArray();

        messageList = new ArrayList();

        ImageView rotate = findViewById(R.id.rotate_img);

        this.staMessagesView = this.findViewById(R.id.sta_messages);
        this.messagesView = this.findViewById(R.id.messages);
        this.messageInput = this.findViewById(R.id.message_input);

        this.sendButton = this.findViewById(R.id.send_button);
        this.loadingLayout= this.findViewById(R.id.lay_loading_user);

        TextView txtUsername = this.findViewById(R.id.txt_username);

        // Shows the profile name held in AnalysisData. The same value is later sent as
        // user_data.name.
        txtUsername.setText(AnalysisData.name);

        LinearLayoutManager messagesLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps the newest bubbles anchored at the bottom of the list.
        messagesLayout.setStackFromEnd(true);
        messagesView.setLayoutManager(messagesLayout);

        // The adapter shares messageList with this activity, so that list is what it renders. The
        // listener adds no overrides.
        this.messageAdapter = new MessageAdapter(this, messageList, new MessageAdapter.MessageItemListener() {

        });

        this.messagesView.setAdapter(this.messageAdapter);

        this.findViewById(R.id.btn_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings opens only from the callback's onClosed, so navigation waits until
                // AdHelper reports the ad step finished.
                new AdHelper().showInterstitialFallback(activity, new AdHelper.AdCallback(){
                    @Override
                    public void onClosed(){
                        Intent intent = new Intent(activity, ararar_SettingActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        this.findViewById(R.id.click_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same ad-then-open pattern as the settings button, leading to the user screen.
                new AdHelper().showInterstitialFallback(activity, new AdHelper.AdCallback(){
                    @Override
                    public void onClosed(){
                        Intent intent = new Intent(activity, ararar_UserActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        ImageView btnPremium = this.findViewById(R.id.btn_premium);

        // The upgrade button is hidden for premium users and when the ad status is off.
        if(ararar_SplashActivity.isPremiumUser || AdHelper.adStatus.equals("off")){
            btnPremium.setVisibility(View.GONE);
        }

        btnPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity,ararar_Activity_Upgrade.class);
                // Same extra as the quota redirect in trySendMessage.
                intent.putExtra("issplash", false);
                startActivity(intent);
            }
        });


        StaMessageAdapter staMessageAdapter= new StaMessageAdapter(this, new StaMessageAdapter.StaMessageListener() {

        });

        // Horizontal strip with its own adapter; the listener adds no overrides.
        staMessagesView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        staMessagesView.setAdapter(staMessageAdapter);

        // The button and the Enter key both go through trySendMessage, so the quota and the gate
        // apply to both.
        this.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ararar_ChatActivity.trySendMessage(ararar_ChatActivity.this);
            }
        });

        this.messageInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN counts, so one Enter press sends once instead of on both down
                // and up. Returning true consumes the key event.
                if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    trySendMessage(ararar_ChatActivity.this);
                    return true;
                }
                return false;
            }
        });

        // The Calrolix bubble is added only when an image exists; the greeting always follows it.
        if(AnalysisData.resultBitmap!=null){
            this.addBotMessage("Your Calrolix...",true);
        }

        this.addBotMessage("Ask you questions now.",false);


        findViewById(R.id.send_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 102 is the code matched in onRequestPermissionsResult.
                Boolean show =  ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED;
                // Without RECORD_AUDIO, the permission is requested and the recognizer starts from
                // onRequestPermissionsResult once it is granted. Otherwise it starts now.
                if(show){
                    String[] permissions={Manifest.permission.RECORD_AUDIO};
                    ActivityCompat.requestPermissions(activity,permissions,102);
                }else{
                    startVoiceInput();
                }
            }
        });
    }


    // Non-premium users get a free message count; past it an ad is shown first, past the premium limit the upgrade screen opens.
    public static void trySendMessage(ararar_ChatActivity chatActivity){
        // The text is read before the gate check. The input is cleared only by sendMessage or the
        // bubble helpers, so a blocked or redirected send keeps what was typed.
        String messageText = chatActivity.messageInput.getText().toString();

        // While a previous send has not reopened canSend, the call does nothing and shows no
        // message.
        if(chatActivity.canSend) {
            if (messageText.isEmpty()) {
                Toast.makeText(chatActivity.activity, "Please Type Message", Toast.LENGTH_LONG).show();
            } else {

                SharedPreferences sharedPreferences = chatActivity.getSharedPreferences("appchat", MODE_PRIVATE);

                // count tracks messages toward the ad limit and defaults to 0. totalcount defaults
                // to 1, so a new user starts one step closer to premiumCountLimit. Example: with
                // nothing saved and a quick send, count goes 0 to 1 and totalcount goes 1 to 2.
                int count = sharedPreferences.getInt("appchatcount", 0);
                int totalcount = sharedPreferences.getInt("appchatpremium", 1);

                // Premium users skip all counting and go straight to sendMessage.
                if(!ararar_SplashActivity.isPremiumUser) {

                    // This check runs before any counting. Once totalcount reaches
                    // premiumCountLimit with ads on, every attempt opens the upgrade screen and
                    // nothing is sent or counted. Example: a limit of 10 and a saved totalcount of
                    // 10 redirects.
                    if(AdHelper.adStatus.equals("on") && totalcount>=AdHelper.premiumCountLimit){
                        chatActivity.canSend = true;
                        Intent intent = new Intent(chatActivity.activity,ararar_Activity_Upgrade.class);
                        intent.putExtra("issplash",false);
                        chatActivity.startActivity(intent);
                        return;
                    }

                    // Under the ad limit, both counters rise and the message is sent at once.
                    // commit writes synchronously, so the next tap reads the new values. Example:
                    // count 2 with a limit of 3 stores 3, and the next send takes the ad branch.
                    if (count < AdHelper.adCountLimit) {
                        SharedPreferences.Editor sharedPreferencesEdit = sharedPreferences.edit();
                        sharedPreferencesEdit.putInt("appchatcount", count+1);
                        sharedPreferencesEdit.putInt("appchatpremium", totalcount+1);
                        sharedPreferencesEdit.commit();
                    } else {
                        // At or past the ad limit, only totalcount rises and this method leaves
                        // count unchanged. The send is handed to SavedMessageCallback, which
                        // receives the activity, the preferences and the text, instead of being
                        // sent here.
                        SharedPreferences.Editor sharedPreferencesEdit = sharedPreferences.edit();
                        sharedPreferencesEdit.putInt("appchatpremium", totalcount+1);
                        sharedPreferencesEdit.commit();

                        new AdHelper().showLoadingAd(chatActivity.activity,   new SavedMessageCallback(chatActivity, sharedPreferences,messageText));
                        // Returning here keeps sendMessage from running before the ad flow, and
                        // the typed text stays in the input.
                        return;
                    }
                }

                chatActivity.sendMessage(messageText);
            }
        }
    }

    public void sendMessage(String messageText) {
        // The gate closes first, so another tap cannot post while this request is pending.
        canSend = false;
        try {
            JSONObject userData = new JSONObject();

            // Location.convert with format 0 (FORMAT_DEGREES) renders each coordinate as a
            // decimal-degrees string rather than degrees, minutes and seconds.
            String lat= Location.convert(AnalysisData.latitude,0);
            String lon= Location.convert(AnalysisData.longitude,0);

            userData.put("name",AnalysisData.name);
            userData.put("dob",AnalysisData.dob);
            userData.put("time",AnalysisData.birthTime);
            userData.put("lat",lat);
            userData.put("lon",lon);
            userData.put("country",AnalysisData.country);
            userData.put("place",AnalysisData.place);
            userData.put("today",AnalysisData.today);

            JSONObject userMessage = new JSONObject();
            userMessage.put("role","user");
            userMessage.put("content",messageText);

            // The user's turn is appended before the body is built, so the posted messages array
            // ends with this question and keeps all earlier turns.
            messagesArray.put(userMessage);

            JSONObject postBody = new JSONObject();

            // Body shape: user_data holds the profile fields, and messages holds the role/content
            // list.
            postBody.put("user_data",userData);
            postBody.put("messages",messagesArray);

            // The loading indicator is shown before queuing; this method never hides it.
            loadingLayout.setVisibility(View.VISIBLE);

            // The request goes to AdHelper.apiUrl, and both listeners are built around this
            // activity.
            ChatRequest chatRequest = new ChatRequest(AdHelper.apiUrl,
                    new ChatSuccessListener(this),
                    new ChatErrorListener(this),
                    postBody);
            // Adding the request to the shared queue from RequestQueueProvider makes the call
            // asynchronous, so this method returns at once.
            RequestQueueProvider.getInstance(this).add(chatRequest);

        } catch (JSONException e) {
            // If building the JSON fails, the gate reopens and a no_found bubble with id 2 is
            // shown; nothing is queued.
            this.canSend=true;
            this.addMessage("2", getResources().getString(R.string.no_found));
        }

        // The user's bubble (id 1) and the input clearing run after the try in both outcomes.
        this.addMessage("1",messageText);
        this.messageInput.setText("");
    }


    /**
     * Clears the input and posts a ShowErrorRunnable to the main looper, so a caller on any thread
     * can add a bubble. The id marks the sender: 1 for the user's text and 2 for the no_found
     * error here. Exceptions are swallowed.
     */
    public void addMessage(String id, String message){
        try {
            this.messageInput.setText("");
            new Handler(getMainLooper()).post(new ShowErrorRunnable(this, id, message));
        } catch (Exception e) {

        }
    }

    /**
     * Bot-side counterpart of addMessage: it also clears the input, then posts a
     * ShowMessageRunnable with the text and the multiline flag. onCreate uses it for the opening
     * bubbles.
     */
    public void addBotMessage(String message,Boolean multiline){
        try {
            this.messageInput.setText("");
            new Handler(getMainLooper()).post(new ShowMessageRunnable(this, message,multiline));
        } catch (Exception e) {

        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1234 is the request code used by startVoiceInput; the first match becomes the input
        // text and is not sent.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            // EXTRA_RESULTS lists the candidate transcriptions with the best match first.
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!results.isEmpty()) {
                try {
                    this.messageInput.setText("");
                    this.messageInput.setText(results.get(0));
                } catch (Exception e) {}
            }
        }
    }

    @Override
    public  void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 101 is the storage request; here needsStoragePermission returning false means all is
        // granted, so the ad then save flow starts.
        if (requestCode == 101) {

            if (!this.needsStoragePermission()){
                this.requestDownloadImage();
                return;
            }

            // Because && binds before ||, the media rationale checks apply only on API 33 and up,
            // while the WRITE_EXTERNAL_STORAGE rationale check runs on every level. A true
            // rationale means the user denied once and may be asked again, so only a toast is
            // shown.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, Manifest.permission.READ_MEDIA_VIDEO) || ActivityCompat.shouldShowRequestPermissionRationale(this.activity, Manifest.permission.READ_MEDIA_IMAGES)) || ActivityCompat.shouldShowRequestPermissionRationale(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this.activity,"Permission Denied",Toast.LENGTH_SHORT).show();
            } else {

                // Otherwise the permission is denied with no rationale to show, so a dialog offers
                // the app's settings page instead of asking again.
                Dialog permissionDialog = new Dialog(this.activity);
                permissionDialog.setContentView(R.layout.ararar_permission_dialog);
                permissionDialog.setCancelable(true);
                // A full-width window with a transparent background, so the dialog layout's own
                // shape is what shows.
                permissionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ((TextView) permissionDialog.findViewById(R.id.txt_des)).setText("Storage permissions are needed for Download File");

                permissionDialog.findViewById(R.id.btn_finish).setOnClickListener(new DismissStorageDialogListener(permissionDialog));

                permissionDialog.findViewById(R.id.btn_grant).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismisses first, then opens this app's details page in system settings
                        // through a package URI. A failure to start it is ignored.
                        permissionDialog.dismiss();
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                });
                permissionDialog.show();
            }
        }else if (requestCode == 102) {
            // The permission is checked again rather than read from grantResults. If it is
            // granted, dictation starts straight away.
            Boolean show =  ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED;
            if (!show) {
                this.startVoiceInput();
            }else{
                // Same rule as the storage branch: a toast if asking again is allowed, otherwise
                // the settings dialog with voice wording.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, Manifest.permission.RECORD_AUDIO)) {
                    Toast.makeText(this.activity,"Permission Denied",Toast.LENGTH_SHORT).show();
                } else {
                    Dialog voiceDialog = new Dialog(this.activity);
                    voiceDialog.setContentView(R.layout.ararar_permission_dialog);
                    voiceDialog.setCancelable(true);
                    voiceDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    voiceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ((TextView) voiceDialog.findViewById(R.id.txt_des)).setText("Voice permissions are needed for Start Voice");

                    voiceDialog.findViewById(R.id.btn_finish).setOnClickListener(new DismissVoiceDialogListener(voiceDialog));

                    voiceDialog.findViewById(R.id.btn_grant).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            voiceDialog.dismiss();
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                        }
                    });
                    voiceDialog.show();
                }
            }

        }
    }


    // Returns true while a needed storage permission is still not granted.
    public Boolean needsStoragePermission(){
        // API 33 and up need both READ_MEDIA_VIDEO and READ_MEDIA_IMAGES, and either one missing
        // returns true. Below that level only WRITE_EXTERNAL_STORAGE is checked.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Boolean show = ContextCompat.checkSelfPermission(this.activity, Manifest.permission.READ_MEDIA_VIDEO)!= PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this.activity, Manifest.permission.READ_MEDIA_IMAGES)!= PackageManager.PERMISSION_GRANTED;
            if (!show) {
               return false;
            }
        }else{
            Boolean show = ContextCompat.checkSelfPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED;
            if (!show){
                return false;
            }
        }

        return true;
    }

    public void requestDownloadImage() {
        try{
            // The save runs only from the callback's onClosed, so the file is written after the ad
            // step ends. An exception while starting it shows a retry toast and nothing is saved.
            new AdHelper().showLoadingAd(this.activity,   new AdHelper.AdCallback(){
                @Override
                public void onClosed(){
                    new SaveImageTask().execute(new Void[0]);
                }
            });
        } catch (Exception e) {
            Toast.makeText(this.activity,"SomeThing Wrong Try Again..",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Raw AsyncTask. onPreExecute shows a blocking dialog on the UI thread, doInBackground writes
     * the PNG and returns its path or null, and onPostExecute closes the dialog and reports the
     * result.
     */
    public final class SaveImageTask extends AsyncTask {

        /**
         * Created in onPreExecute and dismissed in onPostExecute. It is not cancelable, so the
         * user waits for the save.
         */
        public Dialog progressDialog;

        public SaveImageTask() {
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            String path = null;
            try {
                // Works on a mutable copy of AnalysisData.resultBitmap. If that bitmap is null,
                // the call throws, the outer catch logs it and the result stays null.
                Bitmap bitmap = AnalysisData.resultBitmap.copy(AnalysisData.resultBitmap.getConfig(),true);
                // The target folder is a subfolder of Downloads named by the app_name string,
                // created on first use with mkdirs.
                File savedImageDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), ararar_ChatActivity.this.activity.getResources().getString(R.string.app_name));
                if (!savedImageDirectory.exists()) {
                    savedImageDirectory.mkdirs();
                }
                // The current time in milliseconds names the file, so successive saves get
                // distinct names.
                File savedImage = new File(savedImageDirectory, System.currentTimeMillis() + ".png");
                FileOutputStream out = new FileOutputStream(savedImage);
                // PNG is lossless, so compress ignores the quality value 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                try {
                    // The media scan makes the new file visible to other apps. path is set only
                    // after scanFile returns, so a scan exception reports failure even though the
                    // file was written.
                    MediaScannerConnection.scanFile(ararar_ChatActivity.this.getApplicationContext(),new String[]{savedImage.getAbsolutePath()},null,new MediaScanListener());
                    path = savedImage.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                Log.e("mysaveimage", e2.toString());
            }
            // null signals failure to onPostExecute.
            return path;
        }

        @Override
        public void onPostExecute(Object obj) {
            String path = (String) obj;
            // Guards against a dialog that was never created or is already closed.
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            // A null path gives the failure toast and any path gives the success toast; both use
            // the application context.
            if (path == null) {
                Toast.makeText(ararar_ChatActivity.this.getApplicationContext(), "Oop! Something went wrong", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ararar_ChatActivity.this.getApplicationContext(), "Download successful", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onPreExecute() {
            // Built on the activity context because a dialog needs a window. FEATURE_NO_TITLE must
            // be requested before setContentView.
            this.progressDialog = new Dialog(ararar_ChatActivity.this.activity);
            this.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.progressDialog.setCancelable(false);
            this.progressDialog.setContentView(R.layout.ararar_download_dialog);
            this.progressDialog.show();
        }

    }

    public void startVoiceInput() {
        // The recognition language comes from AnalysisData, falling back to en when the stored
        // value is empty.
        String language=AnalysisData.getLanguage(this.activity);
        if(language.isEmpty()){
            language="en";
        }
        // The free-form model suits open questions. The result returns to onActivityResult under
        // request code 1234.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
        startActivityForResult(intent, 1234);
    }


    @Override
    public void onBackPressed() {
        // Back finishes the screen only from the interstitial callback's onClosed, so pressing
        // back does not close it until AdHelper reports the ad step finished. super.onBackPressed
        // is not called.
        new AdHelper().showInterstitial(this,   new AdHelper.AdCallback(){
            @Override
            public void onClosed(){
                finish();
            }
        });
    }



}
