/*
 * Lists HealthMoreBean titles in a RecyclerView, one item_search row per entry. Each holder's row
 * is inflated once and reused. The click listener on each row asks recyclerView for the row's
 * current adapter position and passes it to ItemSearchListener. The data list is kept by
 * reference, so any change the caller makes to it must be followed by RecyclerView's notify calls.
 */
package com.velvinix.healthproject1_2022_3_31.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinix.healthproject1_2022_3_31.R;
import com.velvinix.healthproject1_2022_3_31.bean.HealthMoreBean;

import java.util.List;

/** One row per item showing its title; a tap reports the row's position in recyclerView. */
public class VideoMoreRecycleAdapter extends RecyclerView.Adapter<VideoMoreRecycleAdapter.ViewHolder> {

    private final Context context;
    private final List<HealthMoreBean> data;
    private final ItemSearchListener listener;
    /**
     * This must be the RecyclerView the adapter is attached to, because clicks are resolved
     * through it.
     */
    private final RecyclerView recyclerView;

    public interface ItemSearchListener {
        void onItemClick(int position);
    }

    public VideoMoreRecycleAdapter(Context context, List<HealthMoreBean> data, ItemSearchListener listener, RecyclerView recyclerView) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
        // The position is read at click time, not at bind time, so it stays right after rows move.
        // If the view is no longer attached to the adapter, the listener receives
        // RecyclerView.NO_POSITION (-1) as it is.
        view.setOnClickListener(v -> listener.onItemClick(recyclerView.getChildAdapterPosition(v)));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null title shows as empty text.
        holder.title.setText(data.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            // The lookup happens once per holder, so binding does not search the view tree each
            // time.
            title = itemView.findViewById(R.id.item_title);
        }
    }
}
