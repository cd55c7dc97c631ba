/*
 * Binds a list of Channel entries into square grid cells, each with an optional title and a logo
 * loaded through Picasso. The cell edge is computed once in the constructor from the screen's
 * column width and applied to both the image and the row on every bind. Each bind also attaches a
 * fresh ItemClickListener built from this adapter, 1 and the holder.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.handlers.ItemClickListener;
import model.Channel;
import app.platform.AppUtils;
import garrilor.app.R;

public final class CategoryAdapter extends RecyclerView.Adapter {

    public final List<Channel> items;
    public final OnItemClickListener listener;
    /**
     * Edge length in pixels of every cell, shared by the image and the row and fixed for the
     * adapter's lifetime.
     */
    public final int itemSize;

    public CategoryAdapter(Context context,
                           List<Channel> items,
                           OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;

        Boolean isTablet = AppUtils.isTablet(context);
        // Boolean.TRUE.equals treats a null result like a phone, so null gives 7 columns and only
        // a definite tablet gives 8.
        int columns = Boolean.TRUE.equals(isTablet) ? 8 : 7;
        this.itemSize = AppUtils.getColumnWidth(context, columns);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {

        ViewHolder holder = (ViewHolder) vh;
        Channel item = items.get(position);
        TextView titleView = holder.titleView;

        // Both branches set visibility because holders are recycled, so a title hidden for an
        // unnamed channel does not stay hidden on the next row. The name must not be null.
        if (item.name.isEmpty()) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(item.name);
        }

        LinearLayout container = holder.container;
        // The container is hidden on every bind, whatever the item.
        container.setVisibility(View.GONE);
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Width and height are both itemSize, so the poster and its row are square, for example
        // 150 by 150 when the column width is 150.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                itemSize,
                itemSize
        );

        holder.imageView.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                itemSize,
                itemSize
        );
        holder.row.setLayoutParams(params2);

        try {
                String logoUrl = item.streamIcon;
                // Picasso throws on an empty path, so an empty icon URL becomes the literal
                // "null", which fails to load and leaves the placeholder in place.
                if (logoUrl.isEmpty()) {
                        logoUrl = "null";
                }

                com.squareup.picasso.RequestCreator request2 = com.squareup.picasso.Picasso
                        .get()
                        .load(logoUrl);

                int fallbackRes = R.drawable.default_banner; // default/fallback image
                request2.placeholder(fallbackRes);
                // No callback is passed, so a failed load is not retried. The catch below only
                // sees errors thrown while building the request, not load failures, which Picasso
                // reports later.
                request2.into(holder.imageView, null);
        } catch (Exception e) {
                e.printStackTrace();
        }

        // A new listener is made on every bind and replaces the previous one on the recycled row.
        ItemClickListener listener2 = new ItemClickListener(this, 1, holder);

        holder.row.setOnClickListener(listener2);
    }

    /**
     * Inflates the layout for each grid item and returns a ViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_grid_category, parent, false);
        return new CategoryAdapter.ViewHolder(view);
    }

    /**
     * Callback interface for item selection.
     */
    public interface OnItemClickListener {
        void onItemSelected(int selectedId);
    }

    /**
     * ViewHolder for a grid item.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

            public final LinearLayout container;
            public final View row;
            public final ImageView imageView;
            public final TextView titleView;

            public ViewHolder(View view) {
                super(view);
                container = (LinearLayout) view.findViewById(R.id.ll_layout);
                row = view.findViewById(R.id.row);
                imageView = (ImageView) view.findViewById(R.id.img_poster);
                titleView = (TextView) view.findViewById(R.id.txt_title);
        }
    }
}
