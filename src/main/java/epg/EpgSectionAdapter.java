package epg;

import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.loader.ShortEpgLoader;
import app.model.EpgItem;
import android.view.LayoutInflater;
import garrilor.app.R;
import garrilor.app.activity.epg.EPGOneActivity;
import model.Channel;

/**
 * EPGOneActivity's guide: a "logo" section shows the picked channel (its logo only when showIcon
 * is TRUE), a "listings" section its programmes, titles decoded from Base64.
 */
public final class EpgSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Boolean showIcon;
    public final ArrayList<EpgSection> sections;

    public EpgSectionAdapter(EPGOneActivity activity, Boolean showIcon, ArrayList<EpgSection> sections) {
        this.showIcon = showIcon;
        this.sections = sections;
    }

    @Override
    public final int getItemViewType(int position) {
        return sections.get(position).type.equals("logo") ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_listitem, parent, false);
        } else {
            LinearLayout list = new LinearLayout(parent.getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            list.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            view = list;
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpgSection section = sections.get(position);
        if (section.type.equals("logo")) {
            Channel channel = section.channels.get(0);
            ((TextView) holder.itemView.findViewById(R.id.category_name)).setText(channel.name);
            ImageView logo = holder.itemView.findViewById(R.id.logo);
            logo.setVisibility(Boolean.TRUE.equals(showIcon) ? View.VISIBLE : View.GONE);
            if (Boolean.TRUE.equals(showIcon) && channel.streamIcon != null && !channel.streamIcon.isEmpty()) {
                Picasso.get().load(channel.streamIcon).placeholder(R.drawable.placeholder).into(logo, null);
            }
            return;
        }
        LinearLayout list = (LinearLayout) holder.itemView;
        list.removeAllViews();
        for (EpgItem program : section.programs) {
            View row = LayoutInflater.from(list.getContext()).inflate(R.layout.date_item, list, false);
            ((TextView) row.findViewById(R.id.title)).setText(new String(Base64.decode(program.title, Base64.DEFAULT)));
            ((TextView) row.findViewById(R.id.date_range)).setText(program.start.isEmpty() ? ""
                    : ShortEpgLoader.clock(program.start) + " - " + ShortEpgLoader.clock(program.end));
            row.findViewById(R.id.live_badge).setVisibility(View.GONE);
            row.findViewById(R.id.vod_badge).setVisibility(View.GONE);
            list.addView(row);
        }
    }

    @Override
    public final int getItemCount() {
        return sections.size();
    }
}
