/*
 * Shows EpgDay names as rows for DetailsSeriesActivity, with the row at selectedIndex drawn in a
 * highlight colour and, on a TV, given focus. Each row's click goes to an OptionClickListener
 * given this adapter, the value 1 and the holder. selectedIndex is public and can be changed from
 * outside, and the colours only move after the affected rows are rebound.
 */
package app.adapter;

import app.dispatch.CallbackHolder;
import app.model.EpgDay;
import app.platform.AppUtils;
import android.view.LayoutInflater;
import listener.OptionClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import garrilor.app.activity.DetailsSeriesActivity;

public final class EpisodeAdapter2 extends RecyclerView.Adapter<EpisodeAdapter2.EpisodeViewHolder> {

    public final ArrayList<EpgDay> items;
    /**
     * Starts at 0, so the first row is highlighted; any negative value leaves every row in the
     * normal colour.
     */
    public int selectedIndex = 0;
    public final DetailsSeriesActivity activity;
    public final CallbackHolder listener;
    public final Boolean isLargeScreen;

    public static final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final RelativeLayout itemLayout;

        public EpisodeViewHolder(View view) {
            super(view);
            // The title and row layout are looked up once, when the holder is created.
            titleView = view.findViewById(2131362753);
            itemLayout = view.findViewById(2131362529);
        }
    }

    public EpisodeAdapter2(DetailsSeriesActivity activity, @NonNull ArrayList<EpgDay> items, CallbackHolder listener) {
        super();
        this.items = items;
        this.activity = activity;
        this.listener = listener;
        isLargeScreen = AppUtils.isTv(activity);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).name);

        // A new click listener is attached on every bind.
        holder.itemLayout.setOnClickListener(new OptionClickListener(this, 1, holder));

        // For example, with selectedIndex 2, row 2 gets the highlight colour and every other row
        // gets the normal one; with -1, every row gets the normal colour.
        if (selectedIndex > -1) {
            if (selectedIndex == position) {
                if (Boolean.TRUE.equals(isLargeScreen)) {
                    // Focus is requested only when the device counts as a TV.
                    holder.itemLayout.requestFocus();
                }
                // A colour is set in every branch because recycled holders keep the colour of
                // their last item.
                holder.titleView.setTextColor(androidx.core.content.ContextCompat.getColor(activity, 2131099707));
            } else {
                holder.titleView.setTextColor(androidx.core.content.ContextCompat.getColor(activity, 2131100760));
            }
        } else {
            holder.titleView.setTextColor(androidx.core.content.ContextCompat.getColor(activity, 2131100760));
        }
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558635, parent, false);
        return new EpisodeViewHolder(itemView);
    }
}
