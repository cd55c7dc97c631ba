/*
 * Binds storage path items into rows showing a short name, the full display path and an icon. When
 * rawPath contains the emulated storage prefix, the short name is displayPath with that prefix
 * removed; otherwise it is rawPath. The DispatchCallback given at construction is stored in
 * listener, and each bind creates a new click listener for its row.
 */
package app.adapter;

import app.dispatch.DispatchCallback;

import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.StoragePathItem;

import listener.ItemClickListener;

/**
 * Lists storage paths. Each row's click goes to a listener.ItemClickListener bound to that row's item.
 */
public final class StoragePathAdapter extends RecyclerView.Adapter {
    public final ArrayList<StoragePathItem> items;
    public final DispatchCallback listener;

    public StoragePathAdapter(ArrayList<StoragePathItem> arrayList, DispatchCallback exoPlayerActivity) {
        this.items = arrayList;
        this.listener = exoPlayerActivity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StoragePathViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558640, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StoragePathViewHolder viewHolder = (StoragePathViewHolder) holder;
        StoragePathItem item = this.items.get(i);

        // The test is on rawPath but the replacement is on displayPath. For example, when both are
        // /storage/emulated/0/Movies, the name shown is Movies.
        if (item.rawPath.contains("/storage/emulated/0/")) {
            viewHolder.nameText.setText(item.displayPath.replace("/storage/emulated/0/", ""));
        } else {
            viewHolder.nameText.setText(item.rawPath);
        }
        viewHolder.pathText.setText(item.displayPath);
        // Cycles through seven icons by position.
        int i2 = 1;
        // The loop adds one per position and wraps past 7 back to 1, leaving i2 equal to i % 7 +
        // 1. Position 0 gives 1, position 6 gives 7, and position 7 gives 1 again. The loop runs i
        // times on each bind.
        for (int i3 = 1; i3 < i + 1; i3++) {
            if (++i2 > 7) {
                i2 = 1;
            }
        }
        ImageView imageView = viewHolder.iconView;
        // Values 2 to 7 each pick their own resource, while 1 falls to the default. The first row
        // of each run of seven therefore gets the default resource.
        switch (i2) {
            case 2:
                imageView.setImageResource(2131099709);
                break;
            case 3:
                imageView.setImageResource(2131099710);
                break;
            case 4:
                imageView.setImageResource(2131099711);
                break;
            case 5:
                imageView.setImageResource(2131099712);
                break;
            case 6:
                imageView.setImageResource(2131099713);
                break;
            case 7:
                imageView.setImageResource(2131099714);
                break;
            default:
                imageView.setImageResource(2131099708);
                break;
        }
        viewHolder.container.setOnClickListener(new ItemClickListener(this, item, viewHolder));
    }

    public static final class StoragePathViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final TextView pathText;
        public final TextView nameText;
        public final ImageView iconView;

        public StoragePathViewHolder(View view) {
            super(view);
            this.container = (LinearLayout) view.findViewById(2131362305);
            this.pathText = (TextView) view.findViewById(2131362682);
            this.nameText = (TextView) view.findViewById(2131362780);
            this.iconView = (ImageView) view.findViewById(2131362187);
        }
    }
}
