/*
 * Binds EPG items into rows that show a Base64-decoded title, a start-to-end time range and one of
 * two badges chosen by the archive value. Both times are formatted by AppUtils.formatTime with the
 * showTime flag given at construction. Each row's click goes to OptionClickListener with type 2
 * and the holder.
 */
package app.ui;

import app.dispatch.DispatchingAction;

import app.platform.AppUtils;

import android.view.LayoutInflater;

import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.EpgItem;

import listener.OptionClickListener;

import garrilor.app.R;

public final class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder> {
    public final ArrayList<EpgItem> items;
    public final DispatchingAction callback;

    public final Boolean showTime;


    public ScheduleAdapter(Boolean showTime,ArrayList<EpgItem> items, DispatchingAction callback) {
        this.items = items;
        this.callback = callback;
        this.showTime = showTime;
    }

    @NonNull
    @Override
    public final ScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_item,parent,false);
        return new ScheduleViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull ScheduleViewHolder holder, int position) {
        // The two badges are exclusive: archive 1 shows the live badge, and any other value shows
        // the vod badge.
        holder.liveBadge.setVisibility(items.get(position).archive == 1 ? View.VISIBLE : View.GONE);
        holder.vodBadge.setVisibility(items.get(position).archive != 1 ? View.VISIBLE : View.GONE);
        // Titles are stored Base64-encoded. Decoding uses the DEFAULT flags, and the String is
        // built with the platform default charset. A malformed value makes Base64.decode throw
        // IllegalArgumentException, which this method does not catch.
        final String title = new String(Base64.decode(items.get(position).title, Base64.DEFAULT));
        holder.title.setText(title);
        // Both ends go through the same formatter and are joined with " - ", for example "20:00 -
        // 21:30".
        holder.dateRange.setText(AppUtils.formatTime(items.get(position).startTime, showTime)+ " - " + AppUtils.formatTime(items.get(position).endTime, showTime));

        holder.row.setOnClickListener(new OptionClickListener(this,2,holder));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
    public static final class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public final TextView title,dateRange,liveBadge,vodBadge;

        public final LinearLayout row;

        public ScheduleViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            dateRange = itemView.findViewById(R.id.date_range);
            row = itemView.findViewById(R.id.row);
            liveBadge = itemView.findViewById(R.id.live_badge);
            vodBadge = itemView.findViewById(R.id.vod_badge);

        }
    }
}
