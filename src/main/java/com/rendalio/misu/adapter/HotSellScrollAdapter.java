/*
 * Serves hot-sell words to a RecyclerView that reports more items than there are words, cycling
 * through the list by position modulo its size. The constructor pads the caller's own list with
 * empty strings to a multiple of three, and those placeholders are bound as hidden views. Each
 * view carries its adapter position as a tag for the shared click listener.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.R;

import java.util.List;

public class HotSellScrollAdapter extends RecyclerView.Adapter<HotSellScrollAdapter.HotSellWordHolder> {
    public Context context;
    public List<String> hotSellWords;
    public View.OnClickListener clickListener;

    public HotSellScrollAdapter(Context context, List<String> hotSellWords, View.OnClickListener clickListener) {
        this.context = context;
        this.hotSellWords = hotSellWords;
        this.clickListener = clickListener;
        //  hotSellWords的数量如果不是3的倍数，则用空字符串占位补齐，否则布局会有问题
        if (hotSellWords.size() % 3 == 1) {
            // Pads the caller's list in place, so 4 words become 6 and 5 words also become 6.
            hotSellWords.add("");
            hotSellWords.add("");
        } else if (hotSellWords.size() % 3 == 2) {
            hotSellWords.add("");
        }
    }

    class HotSellWordHolder extends RecyclerView.ViewHolder {
        public TextView wordView;

        public HotSellWordHolder(View itemView) {
            super(itemView);
            wordView = itemView.findViewById(R.id.tvHotSellWords);
        }
    }

    @Override
    public void onBindViewHolder(HotSellWordHolder holder, int position) {
        if (!hotSellWords.isEmpty()) {
            // Indexing modulo the size lets positions past the end of the list wrap around; with 6
            // words, position 8 shows word 2.
            holder.wordView.setText(hotSellWords.get(position % (hotSellWords.size())));

            //按位置轮流使用三种颜色
            if (position % 3 == 0) {
                holder.wordView.setTextColor(ContextCompat.getColor(context, R.color.colorMain));
            } else if (position % 3 == 1) {
                holder.wordView.setTextColor(ContextCompat.getColor(context, R.color.oringe2));
            } else {
                holder.wordView.setTextColor(ContextCompat.getColor(context, R.color.green));
            }

            if (TextUtils.isEmpty(hotSellWords.get(position % (hotSellWords.size())))) {
                holder.wordView.setVisibility(View.GONE);
            } else {
                holder.wordView.setVisibility(View.VISIBLE);
            }

            // The tag is the raw adapter position, not the wrapped index, so the listener has to
            // apply the same modulo to find the word.
            holder.wordView.setTag(position);
            holder.wordView.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        // Reports ten items per three words: 6 words give 20 positions and 9 give 30, and integer
        // division drops any remainder.
        return hotSellWords == null ? 0 : (hotSellWords.size() * 10) / 3;
    }


    @Override
    public HotSellWordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotSellWordHolder(LayoutInflater.from(context).inflate(R.layout.item_hot_sell_word, parent, false));
    }

}
