/*
 * Shows saved single-stream entries, with a title and a URL in each row. Each bind attaches a new
 * click listener and a new long-click listener, both built with this adapter and the row's holder.
 * DatabaseHelper.loadStreams reads entries of this type from tbl_single_url.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.dispatch.DispatchingAction;
import app.model.SingleUrlEntry;
import android.view.LayoutInflater;
import garrilor.app.R;

/**
 * The saved stream addresses of SingleStreamActivity (callback's target). A tap plays the stream,
 * a long press offers to delete it.
 */
public final class ChannelAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * The constructor stores the caller's list itself, so changes the caller makes appear here
     * after a notify call.
     */
    public final ArrayList<SingleUrlEntry> channels;
    public final DispatchingAction callback;

    public ChannelAdapter(Context context, ArrayList<SingleUrlEntry> channels, DispatchingAction callback) {
        this.context = context;
        this.channels = channels;
        this.callback = callback;
    }

    /**
     * The three views are looked up once per inflated row, so binding a recycled row does not
     * search the view tree again.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout row;
        public final TextView titleView;
        public final TextView urlView;

        public ViewHolder(View view) {
            super(view);
            row = view.findViewById(R.id.rl_info_item);
            titleView = view.findViewById(R.id.tv_info_title);
            urlView = view.findViewById(R.id.tv_info_detail);
        }
    }

    @Override
    public final int getItemCount() {
        return channels.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed to supply layout params, but attachToRoot is false because
        // RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_info, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.titleView.setText(channels.get(position).title);
        holder.urlView.setText(channels.get(position).url);
        // The click listener gets the bind-time position along with the holder. That position is
        // only current until rows shift without being bound again.
        holder.row.setOnClickListener(new ItemClickListener2(this, holder, position, 2));
        holder.row.setOnLongClickListener(new ItemLongClickListener2(this, holder, 1));
    }
}
