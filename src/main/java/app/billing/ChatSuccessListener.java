package app.billing;

import android.view.View;

import com.android.volley.Response;

import com.zentevia.helper.CryptClass;
import com.calrolix.ai.R;
import com.calrolix.ai.ararar_ChatActivity;

import org.json.JSONObject;

public final class ChatSuccessListener implements Response.Listener {
    public final ararar_ChatActivity activity;

    public ChatSuccessListener(ararar_ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        activity.canSend = true;
        activity.loadingLayout.setVisibility(View.GONE);
        try {
            String localObject = response.toString();
            if (localObject.isEmpty()) {
                activity.addMessage("2", activity.getResources().getString(R.string.no_found));
                return;
            }
            CryptClass localCryptClass = new CryptClass(11);
            byte[] s = localCryptClass.decrypt(localObject);
            String mes = (new String(s)).trim();
            JSONObject mes1 = new JSONObject();
            mes1.put("role", "assistant");
            mes1.put("content", mes.toString());
            activity.messagesArray.put(mes1);
            activity.addMessage("2", mes);
        } catch (Exception e) {
            activity.addMessage("2", activity.getResources().getString(R.string.no_found));
        }

    }
}
