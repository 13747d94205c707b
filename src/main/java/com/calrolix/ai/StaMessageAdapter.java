/*
 * Shows the suggested_messages string array as tappable rows. A tap copies the suggestion into the
 * chat screen's input and then calls trySendMessage with that screen, so suggestions go through
 * the same static send entry the screen exposes.
 */
package com.calrolix.ai;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The suggested questions: a tap puts one in the input and sends it. */
public final class StaMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface StaMessageListener {
    }

    public final ararar_ChatActivity activity;
    public final String[] messages;
    public final StaMessageListener listener;

    public StaMessageAdapter(ararar_ChatActivity activity, StaMessageListener listener) {
        this.activity = activity;
        // Read once when the adapter is built; a later language change doesn't refresh these texts
        // until a new adapter is made.
        this.messages = activity.getResources().getStringArray(R.array.suggested_messages);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty subclass; the row layout's root must be a
        // TextView because onBindViewHolder casts itemView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ararar_item_suggestion, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(messages[position]);
        // The lambda captures position at bind time; the array never changes size, so that index
        // stays valid.
        text.setOnClickListener(view -> {
            // The suggestion is placed in the input before trySendMessage runs.
            activity.messageInput.setText(messages[position]);
            ararar_ChatActivity.trySendMessage(activity);
        });
    }

    @Override
    public int getItemCount() {
        return messages.length;
    }
}
