package app.billing;

import android.view.View;

import com.calrolix.ai.R;
import com.calrolix.ai.ararar_ChatActivity;

public final class ChatErrorListener implements q2.p_2.a_2 {

    public final ararar_ChatActivity activity;

    public ChatErrorListener(ararar_ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(q2.t_2 error) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.responseReceived = true;
        activity.addMessage("2", activity.getResources().getString(R.string.no_found));
    }
}
