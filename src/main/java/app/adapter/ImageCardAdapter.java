/*
 * Shows Channel logos as square cards sized from a column width, with 8 columns on a TV and 6
 * otherwise. Each bind loads the stream icon through Picasso into the poster. The card's click
 * goes to ClickHandler kind 0, which casts this adapter's listener target to RadioActivity, so the
 * adapter only works with a CallbackHolder whose target is a RadioActivity.
 */
package app.adapter;

import app.dispatch.CallbackHolder;
import model.Channel;
import app.platform.AppUtils;
import android.view.LayoutInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ImageCardAdapter extends RecyclerView.Adapter<ImageCardAdapter.ImageCardViewHolder> {

    public final ArrayList<Channel> items;
    /**
     * ClickHandler reads this field directly when a card is clicked.
     */
    public final CallbackHolder listener;
    /**
     * Serves as both the width and the height, so every card is square.
     */
    public final int imageSize;
    public final Boolean isLargeScreen;

    public static final class ImageCardViewHolder extends RecyclerView.ViewHolder {
        public final View card;
        public final ImageView poster;

        public ImageCardViewHolder(View view) {
            super(view);
            poster = view.findViewById(2131362227);
            card = view.findViewById(2131362099);
        }
    }

    public ImageCardAdapter(Context context, @NonNull ArrayList<Channel> items, CallbackHolder listener) {
        super();
        this.items      = items;
        this.listener   = listener;

        // isTv is called twice, once here for the column count and once more for isLargeScreen.
        int columns = AppUtils.isTv(context) ? 8 : 6;
        imageSize = AppUtils.getColumnWidth(context, columns);
        isLargeScreen = AppUtils.isTv(context);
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
    public void onBindViewHolder(@NonNull ImageCardViewHolder holder, int position) {
        holder.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Poster and card are given the same square size on every bind.
        holder.poster.setLayoutParams(new RelativeLayout.LayoutParams(imageSize, imageSize));
        holder.card.setLayoutParams(new RelativeLayout.LayoutParams(imageSize, imageSize));

        try {
            // An empty stream icon is passed to Picasso as the text "null" instead of an empty
            // string.
            com.squareup.picasso.RequestCreator imageRequest2 = com.squareup.picasso.Picasso.get().load(items.get(position).streamIcon.isEmpty() ? "null" : items.get(position).streamIcon);
                // On a TV the bitmap is decoded at the card size; elsewhere it is decoded at a
                // fixed 300×300.
                int w = Boolean.TRUE.equals(isLargeScreen) ? imageSize : 300;
                int h = Boolean.TRUE.equals(isLargeScreen) ? imageSize : 300;
                imageRequest2.resize(w, h);
            imageRequest2.centerCrop();
            // The image appears without Picasso's fade-in.
            imageRequest2.noFade();
            imageRequest2.placeholder(2131099686);
            imageRequest2.into(holder.poster, null);
        } catch (Exception e) {
            // A failure while building the request is only logged, and the click listener is still
            // set.
            e.printStackTrace();
        }

        // Kind 0 ties these cards to ClickHandler's first case, which expects an
        // ImageCardViewHolder.
        holder.card.setOnClickListener(new ClickHandler(this, 0, holder));
    }

    @NonNull
    @Override
    public ImageCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558633,
                parent, false);
        return new ImageCardViewHolder(itemView);
    }

}
