/*
 * Shows account names as a single-selection list in which the row at selectedIndex shows a check
 * icon. The activity passed first is used only for the TV check; together with autoFocus, that
 * check lets the checked row take focus. Each row's click goes to a listener.ItemClickListener of
 * kind 1 that holds the adapter and the holder.
 */
package app.adapter;

import C1.Z0_2;

import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.platform.AppUtils;

import java.util.ArrayList;

import model.AccountItem;

import listener.ItemClickListener;

import garrilor.app.activity.SignInActivity;

public final class SignInListAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final Z0_2 listener;
    public final Boolean isTvDevice;
    /**
     * Starts at 0, so the first row is checked until this changes. Any negative value hides every
     * check icon.
     */
    public int selectedIndex = 0;
    /**
     * Starts false, so no row takes focus until it is set; taking focus also requires a TV device.
     */
    public Boolean autoFocus = false;

    public SignInListAdapter(SignInActivity signInActivity, ArrayList arrayList, Z0_2 signInActivity2) {
        this.items = arrayList;
        this.listener = signInActivity2;
        isTvDevice = AppUtils.isTv(signInActivity);
    }

    @Override
    public final long getItemId(int i) {
        // Ids are positions, so they shift when rows are inserted or removed before them.
        return (long) i;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SignInViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558620, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SignInViewHolder signInViewHolder = (SignInViewHolder) holder;
        signInViewHolder.titleText.setText(
                ((AccountItem) items.get(i)).name);

        // Holders are reused, so every branch sets the check icon's visibility explicitly.
        if (selectedIndex > -1) {
            if (selectedIndex == i) {
                if (autoFocus && isTvDevice) {
                    signInViewHolder.container.requestFocus();
                }
                signInViewHolder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                signInViewHolder.checkIcon.setVisibility(View.GONE);
            }
        } else {
            signInViewHolder.checkIcon.setVisibility(View.GONE);
        }
        signInViewHolder.container.setOnClickListener(new ItemClickListener(this, 1, signInViewHolder));
    }

    public static final class SignInViewHolder extends RecyclerView.ViewHolder {
        public final ImageView checkIcon;
        public final TextView titleText;
        public final LinearLayout container;

        public SignInViewHolder(View inflate) {
            super(inflate);
            this.checkIcon = (ImageView) inflate.findViewById(2131362247);
            this.titleText = (TextView) inflate.findViewById(2131362713);
            this.container = (LinearLayout) inflate.findViewById(2131362284);
        }
    }
}
