package com.rendalio.misu.fragmentAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.GoodBean;

import java.util.List;

import app.ui.click.GoodClickListener;
import app.util.ImageLoader2;
import app.util.video.VideoCacheServer;

/**
 * Pages of the MiQuan video feed, one per goods. Each page's root carries its position as tag, so
 * MiQuanFragment can find the page to play in; the goods card at the bottom opens the goods.
 */
public class MiQuanFragmentAdapter extends RecyclerView.Adapter<MiQuanFragmentAdapter.VideoHolder> {
    public Activity _mContext;
    public List<GoodBean> goods;

    public MiQuanFragmentAdapter(Activity context, List<GoodBean> goods) {
        this._mContext = context;
        this.goods = goods;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(_mContext).inflate(R.layout.item_mi_quan_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        GoodBean good = goods.get(position);
        holder.itemView.setTag(position);
        ImageLoader2.loadRoundedImageSmall(_mContext, good.getMainPic(), holder.ivItemPng);
        holder.tvItemTitle.setText(good.getTitle());
        holder.tvItemPrice.setText("¥" + good.getActualPrice());
        holder.llGood.setOnClickListener(new GoodClickListener(this, good));
        // Registered for preloading, so the pages next to the playing one start buffering early.
        VideoCacheServer.getInstance(_mContext).addPreloadTask(good.getDy_video_url(), position);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public final View llGood;
        public final ImageView ivItemPng;
        public final TextView tvItemTitle;
        public final TextView tvItemPrice;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            llGood = itemView.findViewById(R.id.llGood);
            ivItemPng = itemView.findViewById(R.id.ivItemPng);
            tvItemTitle = itemView.findViewById(R.id.tvItemTitle);
            tvItemPrice = itemView.findViewById(R.id.tvItemPrice);
        }
    }
}
