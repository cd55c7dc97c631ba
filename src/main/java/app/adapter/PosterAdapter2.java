/*
 * Binds DownloadRequest items into a poster grid. Each cell shows the title, hides the second
 * label and loads the image with Picasso at a fixed size. Cell width comes from splitting the
 * screen into six columns, and height is 1.15 times that width; both are computed once in the
 * constructor. Long presses go to ItemLongClickListener2 in mode 0, and clicks go to a
 * PosterClickHandler built with this adapter, 2 and the holder. The DatabaseHelper opened in the
 * constructor is closed when the adapter detaches.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.api.DatabaseHelper;
import app.dispatch2.ComponentDispatcher;
import app.model.DownloadRequest;
import app.platform.AppUtils;
import listener.PosterClickHandler;
import garrilor.app.R;

public final class PosterAdapter2 extends RecyclerView.Adapter {

    public final ArrayList items;
    public final ComponentDispatcher settings;
    public final int itemWidth;
    public final int itemHeight;
    public final Boolean isTablet;
    public final Context context;
    public final DatabaseHelper imageCache;

    public PosterAdapter2(Context context, ArrayList items, ComponentDispatcher settings) {
        this.context = context;
        this.items = items;
        this.settings = settings;
        this.imageCache = new DatabaseHelper(context);

        int width = AppUtils.getColumnWidth(context, 6);
        this.itemWidth = width;

        double ratio = 1.15;
        // The cast truncates: a 300 px column gives a 345 px tall cell.
        this.itemHeight = (int) (width * ratio);

        // This may be null. Every use goes through Boolean.TRUE.equals, which treats null as not a
        // tablet.
        this.isTablet = AppUtils.isTablet(context);
    }

    /* ================= VIEW HOLDER ================= */

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView posterView;
        public final TextView subtitleView;
        public final TextView nameView;
        public final View row;

        public ViewHolder(View view) {
            super(view);
            row = view.findViewById(R.id.row);
            subtitleView = view.findViewById(R.id.txt_title);
            nameView = view.findViewById(R.id.txt_label);
            posterView = view.findViewById(R.id.img_poster);
        }
    }

    /* ================= ADAPTER ================= */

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

        PosterAdapter2.ViewHolder holder = (PosterAdapter2.ViewHolder) vh;

        Boolean tablet = isTablet;

        DownloadRequest item = (DownloadRequest) items.get(position);

        String title = item.title;

        holder.subtitleView.setText(title);
        // The label is hidden on every bind, so a recycled row never shows it.
        holder.nameView.setVisibility(View.GONE);
        holder.posterView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Poster and row get the same size, so the image fills the whole cell.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                itemWidth,
                itemHeight
        );

        holder.posterView.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                itemWidth,
                itemHeight
        );
        holder.row.setLayoutParams(params2);

        try {
            String logoUrl = ((DownloadRequest) items.get(position)).imageUrl;
            // Picasso throws on an empty path, so an empty URL becomes the literal "null", whose
            // load fails and leaves the placeholder.
            if (logoUrl.isEmpty()) {
                logoUrl = "null";
            }

            com.squareup.picasso.RequestCreator request2 = com.squareup.picasso.Picasso
                    .get()
                    .load(logoUrl);

            // On tablets the bitmap is decoded at the cell size; on other devices it is always 250
            // by 350. centerCrop then fills the view, and centerCrop requires this resize, or
            // into() throws.
            int targetWidth = Boolean.TRUE.equals(tablet) ? itemWidth : 250;
            int targetHeight = Boolean.TRUE.equals(tablet) ? itemHeight : 350;

            request2.resize(targetWidth, targetHeight);
            request2.centerCrop();
            request2.placeholder(2131099686);
            request2.into(holder.posterView, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both listeners are created anew on each bind and replace those of the recycled row.
        ItemLongClickListener2 longClick = new ItemLongClickListener2(this, holder, 0);

        holder.row.setOnLongClickListener(longClick);

        PosterClickHandler listener2 = new PosterClickHandler(this, 2, holder);

        holder.row.setOnClickListener(listener2);
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_grid_live, parent, false);
        return new PosterAdapter2.ViewHolder(view);
    }
    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        DatabaseHelper cache = this.imageCache;
        // Closes the helper opened in the constructor. It is not reopened in this class.
        cache.close();
    }
}
