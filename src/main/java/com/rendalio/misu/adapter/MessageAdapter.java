/*
 * Binds system messages to item_message_system rows and hands user actions back to listeners
 * supplied by the caller. Each row's delete button, checkbox and content area carry the adapter
 * position as their view tag. The shared listeners read that tag to tell which message was acted
 * on. editMode controls whether the checkboxes show, and setEditMode rebinds every row so the
 * change appears at once.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.MessageV2Entity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.TimeUtils;
import app.util.ImageLoader2;

import java.util.List;

public class MessageAdapter extends CommonAdapter<MessageV2Entity.Message> {
    /**
     * 是否处于编辑模式
     */
    public boolean editMode;

    /**
     * The three listeners are shared by all rows. They are attached on every bind and identify the
     * row only through the tag set beside them.
     */
    public View.OnClickListener deleteListener;
    public CompoundButton.OnCheckedChangeListener checkedListener;
    public View.OnClickListener itemClickListener;

    public MessageAdapter(Context context, List<MessageV2Entity.Message> dataList,
                          View.OnClickListener deleteListener,
                          CompoundButton.OnCheckedChangeListener checkedListener,
                          View.OnClickListener itemClickListener) {
        super(context, R.layout.item_message_system, dataList);
        this.deleteListener = deleteListener;
        this.checkedListener = checkedListener;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void convert(ViewHolder holder, final MessageV2Entity.Message item, int position) {
        ImageView messageIv = holder.getView(R.id.ivItemPng);
        // A null or empty image address hides the picture with GONE, so the text reflows. Any
        // other value shows the picture and loads it.
        if (TextUtils.isEmpty(item.getImg_url())) {
            messageIv.setVisibility(View.GONE);
        } else {
            messageIv.setVisibility(View.VISIBLE);
            ImageLoader2.loadPlaceholderImage(mContext, item.getImg_url(), messageIv);
        }
        holder.setText(R.id.tvItemMessage, item.getContent());
        holder.setText(R.id.tvItemTimeHour, TimeUtils.formatSecondsDateTime(item.getCreate_time()));
        holder.setText(R.id.tvItemReturnMoney, item.getTitle());

        ImageView tvItemUnReadTip = holder.getView(R.id.ivItemPngDot);
        // Only is_read() equal to 0 shows the unread dot; any other value hides it.
        if (item.is_read() == 0) {
            tvItemUnReadTip.setVisibility(View.VISIBLE);
        } else {
            tvItemUnReadTip.setVisibility(View.GONE);
        }

        Button btnDelete = holder.getView(R.id.btnDelete);
        // The tag is the bind-time position as an Integer, and it is what deleteListener receives
        // through the clicked button.
        btnDelete.setTag(position);
        btnDelete.setOnClickListener(deleteListener);

        CheckBox cbChoose = holder.getView(R.id.cbChoose);
        cbChoose.setTag(position);
        cbChoose.setOnCheckedChangeListener(checkedListener);

        if (editMode) {
            cbChoose.setVisibility(View.VISIBLE);
        } else {
            cbChoose.setVisibility(View.GONE);
        }
        // A recycled row shows its own item's choice, not the box's last one.
        cbChoose.setChecked(item.isChoosed());

        holder.setTag(R.id.vItemContent, position);
        holder.setOnClickListener(R.id.vItemContent, itemClickListener);
    }


    /**
     * Stores the flag and calls notifyDataSetChanged, so every visible row rebinds and shows or
     * hides its checkbox.
     */
    public void setEditMode(boolean editModel) {
        this.editMode = editModel;
        notifyDataSetChanged();
    }

}
