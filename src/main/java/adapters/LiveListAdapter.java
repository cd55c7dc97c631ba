/*
 * Binds a list of Channel objects to rows of channel_listitem, with a logo and a name in each row.
 * Each bind marks the row matching selectedPosition and attaches a click handler. That handler
 * reports the row's current adapter position to the listener.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.dispatch.ActivityEventListener;
import android.view.LayoutInflater;
import garrilor.app.R;
import garrilor.app.activity.player.PlayerLiveActivity;
import model.Channel;

/**
 * The live player's channel list: logo and name per row, the row at selectedPosition marked as
 * selected; a tapped row goes to the listener.
 */
public final class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.ViewHolder> {
    public final ArrayList<Channel> channels;
    public final ActivityEventListener listener;
    /**
     * -1 matches no position, so no row starts marked. After changing this value, the old and new
     * rows must be bound again for the marks to update.
     */
    public int selectedPosition = -1;

    public LiveListAdapter(PlayerLiveActivity activity, ArrayList<Channel> channels, ActivityEventListener listener) {
        this.channels = channels;
        this.listener = listener;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final View row;
        public final ImageView logo;
        public final TextView name;

        public ViewHolder(View view) {
            super(view);
            row = view.findViewById(R.id.item_layout);
            logo = view.findViewById(R.id.logo);
            name = view.findViewById(R.id.category_name);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_listitem, parent, false));
    }

    @Override
    public final void onBindViewHolder(final ViewHolder holder, int position) {
        Channel channel = channels.get(position);
        holder.name.setText(channel.name);
        try {
            // A null or empty icon is replaced by the text "null" because Picasso rejects an empty
            // path. The placeholder is shown while the image loads.
            Picasso.get().load(channel.streamIcon == null || channel.streamIcon.isEmpty() ? "null" : channel.streamIcon)
                    .placeholder(R.drawable.placeholder).into(holder.logo, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is set on every bind, including to false, because holders are recycled; otherwise a
        // reused row could keep an old mark.
        holder.row.setSelected(position == selectedPosition);
        // The position is read when the click happens, not captured at bind time, so it stays
        // right after rows shift. It is NO_POSITION (-1) while the row is being removed.
        holder.row.setOnClickListener(v -> listener.onEvent(holder.getBindingAdapterPosition()));
    }

    @Override
    public final int getItemCount() {
        return channels.size();
    }
}
