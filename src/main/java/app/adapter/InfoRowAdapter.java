/*
 * Shows InfoItem entries as rows of three texts: a title, a detail and a second detail. Unlike the
 * other adapters, it looks up the holder's views in onCreateViewHolder rather than in the holder's
 * constructor. Each row's click goes to an ItemClickListener2 given this adapter, the position at
 * bind time and the holder.
 */
package app.adapter;

import C1.s1_2;
import app.model.InfoItem;
import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class InfoRowAdapter extends RecyclerView.Adapter<InfoRowAdapter.MyViewHolder> {

    public final ArrayList<InfoItem> items;
    /**
     * Stored as given and not used within this adapter.
     */
    public final s1_2 listener;

    /** ViewHolder */

    public static final class MyViewHolder extends RecyclerView.ViewHolder{
        /**
         * These views are set by onCreateViewHolder right after construction, and are null until
         * then.
         */
        public TextView titleView;
        public TextView detailView;
        public TextView valueView;
        public RelativeLayout itemLayout;

        public MyViewHolder(View v) {
            super(v);
        }
    }

    public InfoRowAdapter(ArrayList<InfoItem> items, s1_2 listener){
        super();
        this.items       = items;
        this.listener    = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).title);
        holder.detailView.setText(items.get(position).detail);
        holder.valueView.setText(items.get(position).detailTwo);
        // The position is captured when the row is bound, so if items are added or removed without
        // a rebind, the listener keeps the old index.
        holder.itemLayout.setOnClickListener(new ItemClickListener2(this, position, holder));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558630, parent, false);
        // The holder is built first and its views are filled in afterwards, so code that reads
        // them has to come after these assignments.
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        myViewHolder.titleView = itemView.findViewById(2131362740);
        myViewHolder.detailView = itemView.findViewById(2131362739);
        myViewHolder.valueView = itemView.findViewById(2131362738);
        myViewHolder.itemLayout = itemView.findViewById(2131362521);
        return myViewHolder;
    }
}
