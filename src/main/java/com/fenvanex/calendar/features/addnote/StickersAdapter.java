/*
 * Binds a list of sticker asset paths to image rows. The current choice is kept as a path string
 * rather than a position, so each row is marked by comparing its own path with selectedStatus. A
 * tap stores the new path, redraws every row so the old choice fades, and only then calls the
 * listener with the adapter position and path.
 */
package com.fenvanex.calendar.features.addnote;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvanex.calendar.R;

import java.util.ArrayList;

/**
 * One row of stickers (asset paths "folder/name"). The selected sticker is drawn opaque and the
 * others faded; a tap selects that sticker (one at a time) and reports its path.
 */
public class StickersAdapter extends RecyclerView.Adapter<StickersAdapter.StickerHolder> {

    public interface OnItemClickListener {
        void onItemCheck(View view, int position, String status);
    }

    private Context context;
    private ArrayList<String> listSticker;
    /**
     * May be null or match no path in the list, and then every row starts faded.
     */
    private String selectedStatus;
    private OnItemClickListener onItemClickListener;

    public StickersAdapter(Context context, ArrayList<String> listSticker, String selectedStatus, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.listSticker = listSticker;
        this.selectedStatus = selectedStatus;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public StickerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
        return new StickerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerHolder holder, int position) {
        String path = listSticker.get(position);
        Glide.with(context).load(Uri.parse("file:///android_asset/" + path)).into(holder.imgSticker);
        holder.imgSticker.setAlpha(path.equals(selectedStatus) ? 1f : 0.4f);
        holder.itemView.setOnClickListener(view -> {
            // The position is read when the tap happens, not captured at bind time, because rows
            // can move after binding. NO_POSITION means the holder no longer stands for any item,
            // so the tap is dropped.
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) return;
            selectedStatus = listSticker.get(current);
            // A full refresh is used because the previously selected position is not stored, so
            // that row cannot be updated on its own.
            notifyDataSetChanged();
            onItemClickListener.onItemCheck(view, current, selectedStatus);
        });
    }

    @Override
    public int getItemCount() {
        return listSticker.size();
    }

    static class StickerHolder extends RecyclerView.ViewHolder {
        ImageView imgSticker;

        StickerHolder(View itemView) {
            super(itemView);
            imgSticker = itemView.findViewById(R.id.img_sticker);
        }
    }
}
