/*
 * Binds CardItem entries to poster cards in a RecyclerView, each showing a name, an optional
 * rating and a cover image loaded with Picasso. The constructor works out the values every bind
 * reuses: whether the device counts as a TV, whether titles are shown, the card size, and the
 * placeholder colour resource for the current theme page. Each bind applies these values to a
 * recycled holder and starts an image request. The card's click goes to an ItemClickListener given
 * this adapter, the value 2 and the holder.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.nemosofts.theme.ThemeEngine;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CipherTaskHandler;
import app.handlers.ItemClickListener;
import app.model.CardItem;
import app.platform.AppUtils;
import android.view.LayoutInflater;

import java.util.ArrayList;
import garrilor.app.R;

public final class ChannelCardAdapter extends RecyclerView.Adapter<ChannelCardAdapter.MyViewHolder> {

    /**
     * Kept by reference, not copied, so the caller's later edits to the list show up only after
     * the adapter is notified.
     */
    public final ArrayList<CardItem> items;
    public final OnItemClickListener listener;
    /**
     * Always read through Boolean.TRUE.equals, so a null value would count as not a TV.
     */
    public final Boolean isLargeScreen;
    public final Boolean showTitle;

    public final int cardWidth;
    public final int cardHeight;
    /**
     * Holds a colour resource id, used as the Picasso placeholder rather than as a text colour.
     */
    public final int textColorRes;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout ratingLayout;
        public final View card;
        public final ImageView poster;
        public final TextView subtitle;
        public final TextView title;

        /**
         * Views are looked up once per holder, so each rebind reuses them instead of searching the
         * layout again.
         */
        public MyViewHolder(View view) {
            super(view);
            ratingLayout = view.findViewById(R.id.ll_rating);
            card = view.findViewById(R.id.card_view);
            poster = view.findViewById(R.id.iv_poster);
            subtitle = view.findViewById(R.id.tv_rating);
            title = view.findViewById(R.id.tv_card_title);
        }
    }

    public ChannelCardAdapter(Context context, ArrayList<CardItem> items, OnItemClickListener listener) {
        super();
        this.items      = items;
        this.listener   = listener;
        isLargeScreen   = AppUtils.isTv(context);

        new CipherTaskHandler(context);
        SharedPreferences sph = context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
        sph.edit();
        // Titles are shown when the preference key has never been written.
        showTitle = sph.getBoolean("ui_card_title", true);

        // 8 columns on a TV and 7 otherwise, so cards are narrower on a TV.
        int columns = Boolean.TRUE.equals(isLargeScreen) ? 8 : 7;
        cardWidth = AppUtils.getColumnWidth(context, columns);
        // Height is 1.15 times the width, truncated; for example, a width of 200 gives 230.
        cardHeight = (int) (cardWidth * 1.15);

        int themeColor;
        try{
            ThemeEngine selectTheme = new ThemeEngine(context);
            // Theme pages 1, 2 and 3 each have their own placeholder colour, and any other page
            // uses the default one.
            switch (selectTheme.getThemePage()){
                case 1:
                    themeColor = R.color.placeholder_page1;
                    break;
                case 2:
                    themeColor = R.color.placeholder_page2;
                    break;
                case 3:
                    themeColor = R.color.placeholder_page3;
                    break;
                default:
                    themeColor = R.color.placeholder_default;
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            // If the theme cannot be read, a fixed placeholder colour is used, so textColorRes is
            // always set.
            themeColor = R.color.image_placeholder;
        }
        textColorRes = themeColor;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items are inserted, removed or
        // moved.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Visibility is set in both branches because a recycled holder keeps the state of its
        // previous item.
        if (Boolean.TRUE.equals(showTitle)) {
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }

        holder.title.setText(items.get(position).name);

        // The rating must be non-null, or isEmpty throws; an empty string or exactly "0" hides the
        // whole rating row.
        if (items.get(position).rating.isEmpty() || items.get(position).rating.equals("0")){
            holder.ratingLayout.setVisibility(View.GONE);
        } else {
            holder.ratingLayout.setVisibility(View.VISIBLE);
            // The text is only set when the row is visible, so a hidden row may keep an older
            // rating text.
            holder.subtitle.setText(items.get(position).rating);
        }

        holder.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Poster and card are given the same fixed size on every bind, so every card in the grid
        // matches regardless of its layout defaults.
        holder.poster.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));
        holder.card.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));

        try {
            // An empty cover is passed to Picasso as the text "null" instead of an empty string.
            com.squareup.picasso.RequestCreator imageRequest2 = com.squareup.picasso.Picasso.get().load(items.get(position).cover.isEmpty() ? "null" : items.get(position).cover);
                // On a TV the bitmap is decoded at the card's own size; elsewhere it is decoded at
                // a fixed 200×300, and centerCrop fits it into the card.
                int w = Boolean.TRUE.equals(isLargeScreen) ? cardWidth : 200;
                int h = Boolean.TRUE.equals(isLargeScreen) ? cardHeight : 300;
                imageRequest2.resize(w, h);
            imageRequest2.centerCrop();
            imageRequest2.placeholder(textColorRes);
            imageRequest2.into(holder.poster, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new listener is created on every bind, bound to this holder rather than to a fixed
        // position.
        holder.card.setOnClickListener(new ItemClickListener(this, 2, holder));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_card, parent, false);
        return new MyViewHolder(itemView);
    }

}
