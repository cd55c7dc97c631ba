/*
 * Lists PlayerInfo accounts, one row each. A row whose status is "0" hides its title and icon,
 * shows a card asking the user to contact their master with the master's name and WhatsApp, and
 * accepts no clicks. Any other status, including null, shows "account username" and signs in
 * through ItemClickListener2 in mode 0. Visibility and the click listener are set in both branches
 * because rows are recycled.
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

import C1.s1_2;
import app.model.PlayerInfo;
import garrilor.app.R;

/**
 * Display Users Adapter Class
 */

public final class UsersAdapter extends RecyclerView.Adapter {

    public final ArrayList users;
    /**
     * Its y field must be the SignInDeviceActivity that ItemClickListener2 casts to when a row is
     * clicked.
     */
    public final s1_2 presenter;
    public final Context context;

    public UsersAdapter(Context context, ArrayList users, s1_2 presenter) {
        this.users = users;
        this.presenter = presenter;
        this.context = context;
    }

    /* ================= VIEW HOLDER ================= */

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView nameView;
        public final TextView whatsappView;
        public final TextView contactView;
        public final ImageView iconView;
        public final View dividerView;
        public final RelativeLayout row;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per inflated row. iconView and dividerView are null-checked
            // at bind, so the layout may omit them.
            this.row = (RelativeLayout) itemView.findViewById(2131362532);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
            this.iconView = (ImageView) itemView.findViewById(R.id.ic_side);
            this.dividerView = itemView.findViewById(R.id.v_divider);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
            this.whatsappView = (TextView) itemView.findViewById(R.id.tv_whatsapp);
            this.contactView = (TextView) itemView.findViewById(R.id.tv_contato);
        }
    }

    /* ================= ADAPTER ================= */

    @Override
    public final int getItemCount() {
        return users.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {

        ViewHolder holder = (ViewHolder) vh;
        PlayerInfo item = (PlayerInfo) users.get(position);

        // The title is set even for blocked rows, which then hide it.
        String accountLabel = context.getString(R.string.account) + " " + item.username;
        TextView titleView = holder.titleView;
        titleView.setText(accountLabel);
        View row = holder.row;
        ImageView iconView = holder.iconView;
        View dividerView = holder.dividerView;

        // A null status fails this test, so such accounts are shown as normal, clickable rows.
        if (item.status != null && item.status.equals("0")) {

            // The card text is written only when the row has a divider view, so a layout without
            // one shows no master details.
            if (dividerView != null) {
                dividerView.setVisibility(View.VISIBLE);

                holder.nameView.setText("Contate o seu master");

                String nome = item.masterName;
                // A missing master name or WhatsApp number is shown as "-".
                if (nome == null || nome.isEmpty()) nome = "-";

                String contato = item.masterWhatsapp;
                if (contato == null || contato.isEmpty()) contato = "-";

                holder.whatsappView.setText("Nome: " + nome);
                holder.contactView.setText("WhatsApp: " + contato);
            }

            titleView.setVisibility(View.GONE);

            if (iconView != null) iconView.setVisibility(View.GONE);

            // Desabilita o clique para essa linha
            row.setOnClickListener(null);

        } else {

            // Linha normal da conta — mostra título, esconde divider e card
            if (dividerView != null) {
                dividerView.setVisibility(View.GONE);
            }

            titleView.setVisibility(View.VISIBLE);

            if (iconView != null) iconView.setVisibility(View.VISIBLE);

            // The listener carries the bind-time position, which ItemClickListener2 uses to pick
            // the account.
            row.setOnClickListener(new ItemClickListener2(this, holder, position, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_users, parent, false);

        return new ViewHolder(view);
    }
}
