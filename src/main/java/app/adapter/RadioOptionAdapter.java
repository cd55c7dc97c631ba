/*
 * Shows OptionItem entries as a single-choice list of radio buttons, where the checked button is
 * the one whose item id equals selectedPosition. Each button's click goes to a PosterClickHandler
 * given this adapter, the value 3 and the holder. ClickHandler's default case reads
 * selectedPosition from this adapter before passing it to a key callback.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.OptionItem;
import app.platform.AppUtils;
import android.view.LayoutInflater;
import listener.PosterClickHandler;

import java.util.ArrayList;

public final class RadioOptionAdapter extends RecyclerView.Adapter<RadioOptionAdapter.RadioOptionViewHolder> {
    public final ArrayList<OptionItem> items;
    /**
     * Holds an item id rather than a list index; for example, with item ids 0, 5 and 9 and a value
     * of 5, the second button is checked.
     */
    public int selectedPosition;
    public final Boolean isLargeScreen;

    public static final class RadioOptionViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton radioButton;
        public RadioOptionViewHolder(View itemView) {
            super(itemView);
            // The radio button is looked up once per holder.
            radioButton = itemView.findViewById(2131362498);
        }
    }

    public RadioOptionAdapter(@NonNull Context context, ArrayList<OptionItem> items, int selectedPosition) {
        super();
        this.items = items;
        this.selectedPosition = selectedPosition;
        isLargeScreen = AppUtils.isTv(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RadioOptionViewHolder holder, int position) {
        OptionItem optionItem = items.get(position);
        holder.radioButton.setText(optionItem.title);
        // Checked state is set on every bind, so a recycled button does not stay checked.
        holder.radioButton.setChecked(selectedPosition == optionItem.id);

        // Here isLargeScreen is unboxed directly, unlike the Boolean.TRUE.equals checks in the
        // other adapters, so it must not be null.
        if (isLargeScreen && selectedPosition == optionItem.id) {
            holder.radioButton.requestFocus();
        }

        // A new click handler is attached on every bind.
        holder.radioButton.setOnClickListener(new PosterClickHandler(this, 3, holder));
    }

    @NonNull
    @Override
    public RadioOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558634,
                parent, false);
        return new RadioOptionViewHolder(itemView);
    }
}
