/*
 * Binds the chat screen's message list to RecyclerView rows. Each row is an array {kind, text}:
 * the kind picks the side and colour (USER at the end in the user colour, anything else at the
 * start in the bot colour) and whether the chart image and download control show. Chart rows all
 * show the one shared AnalysisData.resultBitmap. The download control either asks for storage
 * permission or asks the activity to save the image.
 */
package com.calrolix.ai;

import android.Manifest;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import analysis.AnalysisData;

/**
 * The chat bubbles. Each item is {kind, text}: "1" the user, "2" the assistant or an error, the
 * greeting, and the chart bubble that shows the chart image with its download control.
 */
public final class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
    /**
     * Compared against item[0]; any other kind, such as "2" or GREETING, gets the assistant style
     * with no image.
     */
    public static final String USER = "1", GREETING = "greeting", CHART = "chart";

    public interface MessageItemListener {
    }

    public final ararar_ChatActivity activity;
    /**
     * Raw list whose elements must be String arrays of at least two entries; onBindViewHolder
     * casts each one and reads indexes 0 and 1.
     */
    public final ArrayList messageList;
    public final MessageItemListener listener;

    public MessageAdapter(ararar_ChatActivity activity, ArrayList messageList, MessageItemListener listener) {
        this.activity = activity;
        this.messageList = messageList;
        this.listener = listener;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final LinearLayout bubble;
        public final TextView text;
        public final ImageView image;
        public final View download;

        public Holder(View view) {
            super(view);
            bubble = view.findViewById(R.id.bubble);
            text = view.findViewById(R.id.message_text);
            image = view.findViewById(R.id.chart_image);
            download = view.findViewById(R.id.btn_download);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ararar_item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String[] item = (String[]) messageList.get(position);
        boolean user = USER.equals(item[0]);
        boolean chart = CHART.equals(item[0]);
        holder.text.setText(item[1]);
        ((LinearLayout) holder.itemView).setGravity(user ? Gravity.END : Gravity.START);
        holder.bubble.setBackgroundResource(user ? R.color.bubble_user : R.color.bubble_bot);
        // Visibility is set in both branches because rows are recycled: a holder that showed a
        // chart may be reused for a text row.
        holder.image.setVisibility(chart ? View.VISIBLE : View.GONE);
        holder.download.setVisibility(chart ? View.VISIBLE : View.GONE);
        if (chart) {
            holder.image.setImageBitmap(AnalysisData.resultBitmap);
            // Set only on chart rows; a recycled text row may keep an old listener, but its
            // download control is GONE and can't be tapped.
            holder.download.setOnClickListener(view -> {
                // The one way in to the storage request (code 101, answered in onRequestPermissionsResult).
                if (activity.needsStoragePermission()) {
                    // On Android 13 (TIRAMISU) and later the media read permissions are asked for;
                    // earlier versions ask for write access to external storage.
                    String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                            : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(activity, permissions, 101);
                } else {
                    activity.requestDownloadImage();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }
}
