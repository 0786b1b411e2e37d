/*
 * Shows a list of picture paths followed by one optional add item, which is the caller-supplied
 * addView. Positions below picList.size() are picture rows, and the one position after them is the
 * add item. A null entry in picList shows an empty placeholder instead of an image. Clicks on
 * rows, the add view and the delete icons go to the ScencePicItemClickListener,
 * ScencePicAddClickListener and ScencePicRemoveClickListener classes. Each of those is given this
 * adapter and can read its fields through the static getters.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.R;

import app.goods.ui.ScencePicAddClickListener;
import app.goods.ui.ScencePicItemClickListener;
import app.goods.ui.ScencePicRemoveClickListener;
import app.util.ImageLoader2;

import java.util.List;

public class ScencePicAdapter extends RecyclerView.Adapter<ScencePicAdapter.AddPirHolder> {
    public List<String> picList;
    public View addView;
    public Context context;
    public int maxCount;
    /**
     * The two view-type values only need to differ from each other.
     */
    public static final int TYPE_ADD = 0x03;
    public static final int TYPE_PIC = 0x02;

    public OnDeleteListener onDeleteListener;

    @Override
    public int getItemCount() {
        // The add item counts only when addView is set. For example, 3 pictures with an add view
        // give 4 items, and without one they give 3.
        return picList.size() + getAddViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the last picture is the add item. With 3 pictures, position 3 returns
        // TYPE_ADD.
        if (position >= picList.size()) {
            return TYPE_ADD;
        } else {
            return TYPE_PIC;
        }
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public OnItemClickListener onItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }


    public OnAddClickListener onAddClickListener = null;

    public void setOnAddClickListener(OnAddClickListener listener) {
        onAddClickListener = listener;
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    /**
     * maxCount is only stored here and is exposed through getMaxCount.
     */
    public ScencePicAdapter(Context context, List<String> picList, int maxCount, OnDeleteListener onDelListener) {
        this.picList = picList;
        this.context = context;
        this.maxCount = maxCount;
        this.onDeleteListener = onDelListener;
    }

    /**
     * These static accessors expose the adapter's listeners, list, limit and add view to the
     * click-listener classes that receive the adapter.
     */
    public static OnAddClickListener getAddClickListener(ScencePicAdapter adapter) {
        return adapter.onAddClickListener;
    }

    public static List<String> getPicList(ScencePicAdapter adapter) {
        return adapter.picList;
    }

    public static int getMaxCount(ScencePicAdapter adapter) {
        return adapter.maxCount;
    }

    public static OnDeleteListener getOnDeleteListener(ScencePicAdapter adapter) {
        return adapter.onDeleteListener;
    }

    public static OnItemClickListener getOnItemClickListener(ScencePicAdapter adapter) {
        return adapter.onItemClickListener;
    }

    public static View getAddView(ScencePicAdapter adapter) {
        return adapter.addView;
    }

    @Override
    public AddPirHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AddPirHolder holder;
        if (viewType == TYPE_ADD) {
            // The add item wraps the caller's addView instead of inflating a layout, so setAddView
            // must be called before the add item is created.
            holder = new AddPirHolder(addView);
        } else {
            // Picture rows are inflated from item_add_pic, whose child views the holder looks up
            // by id.
            View childView = LayoutInflater.from(context).inflate(R.layout.item_add_pic, null);
            holder = new AddPirHolder(childView);
        }

        return holder;
    }

    public void setAddView(View addView) {
        this.addView = addView;
    }

    public int getAddViewCount() {
        // Returns 1 when an add view is set and 0 otherwise, which is the extra item counted by
        // getItemCount.
        return addView == null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(AddPirHolder holder, int position) {

        if (addView != null) {
            // The add view's click listener is attached again on every bind, whichever position is
            // being bound.
            addView.setOnClickListener(new ScencePicAddClickListener(this));
        }

        // The add item has no image, delete or empty views, and its holder fields stay null, so it
        // must return before they are used.
        if (getItemViewType(position) == TYPE_ADD) return; // 添加按钮
        // A null path shows the empty placeholder and hides both the image and the delete icon.
        if (picList.get(position) == null) {
            holder.imageView.setVisibility(View.GONE);
            holder.emptyLayout.setVisibility(View.VISIBLE);
            holder.deleteView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.emptyLayout.setVisibility(View.GONE);
            holder.deleteView.setVisibility(View.VISIBLE);

            //设置本地图片或网络图片加载
            ImageLoader2.loadPlaceholderImage(context, picList.get(position), holder.imageView);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            holder.deleteView.setVisibility(View.VISIBLE);
        }

        // The delete listener is given the position at bind time, and it is set for null entries
        // too, even though their delete icon is hidden.
        holder.deleteView.setOnClickListener(new ScencePicRemoveClickListener(this,position));
    }

    public class AddPirHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageView deleteView;
        public RelativeLayout emptyLayout;

        public AddPirHolder(View view) {
            super(view);
            // Every holder's root view, the add view included, gets the item click listener.
            view.setOnClickListener(new ScencePicItemClickListener(this, ScencePicAdapter.this));

            // The add view has none of the picture child views, so the lookups are skipped and its
            // fields stay null.
            if (view == getAddView(ScencePicAdapter.this))
                return;

            imageView = view.findViewById(R.id.iv_paper_img);
            deleteView = view.findViewById(R.id.img_delete_paper);
            emptyLayout = view.findViewById(R.id.rlNull);
        }

    }
}
