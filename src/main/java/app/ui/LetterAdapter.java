/*
 * Lists EpgDay entries as uppercase labels, coloring the entry at selectedIndex in the primary
 * color and all others white. When the list is non-empty, the selection starts at the last entry;
 * otherwise it stays 1. When AppUtils.isTv returns true, binding the selected row also requests
 * focus for it. Each click goes to ItemClickListener with type 3 and the holder.
 */
package app.ui;

import app.dispatch.DispatchingAction;

import app.handlers.ItemClickListener;

import app.platform.AppUtils;

import android.view.LayoutInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.EpgDay;

import garrilor.app.R;

public final class LetterAdapter extends RecyclerView.Adapter<LetterAdapter.LetterViewHolder> {
    /**
     * The default of 1 survives only for an empty list; any negative value leaves every label
     * white.
     */
    public int selectedIndex = 1;
    public final ArrayList<EpgDay> letters;
    public final Context context;
    public final DispatchingAction callback;
    public final Boolean focusOnSelect;


    public LetterAdapter(Context context,ArrayList<EpgDay> letters, DispatchingAction callback) {
        this.letters = letters;
        this.context = context;
        this.callback = callback;
        // Focus follows the selection only when AppUtils.isTv returns true.
        focusOnSelect = AppUtils.isTv(context);

        if (!letters.isEmpty()) {
            // With five days, selectedIndex becomes 4, the last entry.
            selectedIndex = letters.size() - 1;
        }
    }

    @NonNull
    @Override
    public final LetterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_menu_item,parent,false);
        return new LetterViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull LetterViewHolder holder, int position) {
        // toUpperCase() without arguments follows the default locale.
        String letter = letters.get(position).name.toUpperCase();

        holder.label.setText(letter);
        holder.container.setOnClickListener(new ItemClickListener(this,3,holder));
        // Every branch sets a color because views are recycled; without this, a reused row could
        // keep the highlight of an earlier bind.
        if (selectedIndex > -1) {
            if (selectedIndex == position) {
                if (Boolean.TRUE.equals(focusOnSelect)) {
                    holder.container.requestFocus();
                }
                holder.label.setTextColor(androidx.core.content.ContextCompat.getColor(context,R.color.color_primary));
            } else {
                holder.label.setTextColor(androidx.core.content.ContextCompat.getColor(context,R.color.white));
            }
        }else {
            holder.label.setTextColor(androidx.core.content.ContextCompat.getColor(context,R.color.white));
        }
    }

    @Override
    public final int getItemCount() {
        return letters.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position, so it changes if entries are inserted or removed before it.
        return position;
    }

    public static final class LetterViewHolder extends RecyclerView.ViewHolder {
         public final TextView label;
         public final RelativeLayout container;
        public LetterViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.date_menu_label);
            container = itemView.findViewById(R.id.date_menu_container);
        }
    }
}
