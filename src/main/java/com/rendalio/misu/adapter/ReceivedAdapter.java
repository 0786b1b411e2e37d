/*
 * Lists users who received payouts, one row per user, using a plain RecyclerView adapter. Each row
 * is inflated from item_received, and its holder looks up the name text and avatar views once.
 * Binding writes the nickname with the amount and loads the avatar from its value. A null list
 * counts as zero items.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.received_users;

import app.util.ImageLoader2;

import java.util.List;

public class ReceivedAdapter extends RecyclerView.Adapter<ReceivedAdapter.ReceivedViewHolder> {

    public Context context;

    public List<received_users> users;

    public ReceivedAdapter(Context context, List<received_users> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public ReceivedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies layout params while RecyclerView adds the
        // view itself.
        return new ReceivedViewHolder(LayoutInflater.from(context).inflate(R.layout.item_received, parent, false));
    }

    @Override
    public void onBindViewHolder(ReceivedViewHolder holder, int position) {
        // getItemCount returns the list size, so binding only happens for a non-null, non-empty
        // list; this check skips the row when the list is empty.
        if (!users.isEmpty()) {
            // Concatenates the nickname, fixed text and amount, e.g. nickname "A" and amount 5
            // give "A, 成功到账5元".
            holder.nameView.setText(users.get(position).getNickname() + ", 成功到账" + users.get(position).getAmount() + "元");
            ImageLoader2.loadImage(context, users.get(position).getAvatar(), holder.avatarView);

        }
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 items, so onBindViewHolder is never called in that case.
        return users == null ? 0 : users.size();
    }

    class ReceivedViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public ImageView avatarView;

        public ReceivedViewHolder(View itemView) {
            super(itemView);
            // Both views are found once per holder and reused on every bind.
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            avatarView = (ImageView) itemView.findViewById(R.id.ivHead);

        }
    }
}
