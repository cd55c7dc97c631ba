/*
 * Binds poster items into cards showing a title and an image. Binding sets the title, loads the
 * poster with Picasso from a URL built on the app's base URL, and attaches a PosterClickHandler of
 * kind 1 holding the adapter and the holder. The ItemActionTask given at construction is stored as
 * callback.
 */
package app.adapter;

import actions.ItemActionTask;

import app.platform.BaseUrlProvider;
import android.view.LayoutInflater;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.PosterItem;

import listener.PosterClickHandler;

public final class PosterAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final ItemActionTask callback;

    public PosterAdapter(ArrayList arrayList, ItemActionTask sportsIntroFragment) {
        this.items = arrayList;
        this.callback = sportsIntroFragment;
    }

    @Override
    public final long getItemId(int i) {
        // Item ids are the positions themselves, so an item's id changes when items are inserted
        // or removed ahead of it.
        return (long) i;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PosterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558616, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PosterViewHolder posterViewHolder = (PosterViewHolder) holder;
        posterViewHolder.titleText.setText(((PosterItem) items.get(i)).title);
        // The URL is a plain concatenation of the base URL, the fixed segment t/p/w300 and
        // posterPath. Any separators must therefore come from the base URL or from posterPath.
        RequestCreator load = Picasso.get()
                .load(BaseUrlProvider.getBaseUrl() + "t/p/w300" + ((PosterItem) items.get(i)).posterPath);
        // The placeholder shows until the image loads; into() with a null callback does not report
        // success or failure.
        load.placeholder(2131231141);
        load.into(posterViewHolder.posterView, null);
        posterViewHolder.container.setOnClickListener(new PosterClickHandler(this, 1, posterViewHolder));
    }

    public static final class PosterViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final ImageView posterView;

        public final TextView titleText;

        public PosterViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(2131362280);
            posterView = (ImageView) view.findViewById(2131362180);
            this.titleText = (TextView) view.findViewById(2131362694);
        }
    }
}
