/*
 * Shows messages grouped under date headers using BaseSectionQuickAdapter. convertHeader binds
 * header entries to item_message_date with the date from getCreate_time(). convert binds ordinary
 * entries to the caller's item layout through bindItem. As in MessageAdapter, each row's delete
 * button, checkbox and content area are tagged with the holder's adapter position, so the caller's
 * shared listeners can find the message. editMode, toggled through setEditMode, decides whether
 * the checkboxes show.
 */
package com.rendalio.misu.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.MessageV2Entity;

import app.util.TimeUtils;
import app.util.HtmlTextUtil;
import app.util.ImageLoader2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 带section的adapter
 */
public class MessageSortAdapter extends BaseSectionQuickAdapter {
    /**
     * Supplies the resources for title colours and the context for HTML text and image loading.
     */
    public Activity activity;
    public String sectionTitle;
    /**
     * 是否处于编辑模式
     */
    public boolean editMode;

    public View.OnClickListener deleteListener;
    public CompoundButton.OnCheckedChangeListener checkedListener;
    public View.OnClickListener itemClickListener;

    public MessageSortAdapter(Activity activity, int layoutResId,
                              String title, List<MessageV2Entity.Message> data,
                              View.OnClickListener deleteListener,
                              CompoundButton.OnCheckedChangeListener checkedListener,
                              View.OnClickListener itemClickListener) {
        // The layout passed to super is the section header layout. The item layout arrives as
        // layoutResId and is registered just below.
        super(R.layout.item_message_date, data);
        this.activity = activity;
        this.sectionTitle = title;
        this.deleteListener = deleteListener;
        this.checkedListener = checkedListener;
        this.itemClickListener = itemClickListener;
        // hand the item layout to the base adapter
        setNormalLayout(layoutResId);
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, Object message) {

        // The cast assumes every non-header entry in data is a MessageV2Entity.Message.
        bindItem(holder, (MessageV2Entity.Message) message);

    }

    /**
     * 绑定section头部
     */
    public void bindSectionHeader(@NotNull BaseViewHolder holder, @NotNull MessageV2Entity.Message sectionData) {

        // The header shows the date formatted from the same getCreate_time() value that each row
        // formats with formatShortTime.
        holder.setText(R.id.tvMessageDate, TimeUtils.formatSecondsDate(sectionData.getCreate_time()));
    }

    public void setEditMode(boolean editModel) {
        this.editMode = editModel;
        notifyDataSetChanged();
    }

    @Override
    public void convertHeader(@NotNull BaseViewHolder holder, @NotNull SectionEntity section) {
        // The cast requires header entries to be MessageV2Entity.Message instances as well.
        bindSectionHeader(holder, (MessageV2Entity.Message) section);
    }

    /**
     * 绑定item
     */
    public void bindItem(@NotNull BaseViewHolder holder, MessageV2Entity.Message item) {

        final TextView cbItemTitle = holder.getView(R.id.tvItemReturnMoney);
        holder.setText(R.id.tvItemTimeHour, TimeUtils.formatShortTime(item.getCreate_time()));
        final ImageView tvItemUnReadTip = holder.getView(R.id.ivItemPngDot);

        Button btnDelete = holder.getView(R.id.btnDelete);
        // getAdapterPosition is the row's index in the adapter with header rows included, and the
        // same value tags the checkbox and content view below.
        btnDelete.setTag(holder.getAdapterPosition());
        btnDelete.setOnClickListener(deleteListener);

        CheckBox cbChoose = holder.getView(R.id.cbChoose);
        cbChoose.setTag(holder.getAdapterPosition());
        cbChoose.setOnCheckedChangeListener(checkedListener);

        if (editMode) {
            cbChoose.setVisibility(View.VISIBLE);
        } else {
            cbChoose.setVisibility(View.GONE);
        }

        cbChoose.setChecked(item.isChoosed());

        View vItemContent = holder.getView(R.id.vItemContent);
        vItemContent.setTag(holder.getAdapterPosition());

        holder.setText(R.id.tvMessageTitle, item.getTitle());
        // 适配富文本
        HtmlTextUtil.setHtmlText(activity,
                (TextView) (holder.getView(R.id.tvItemMessage)),
                item.getContent());

        final TextView tvMessage = holder.getView(R.id.tvItemMessage);

        vItemContent.setOnClickListener(itemClickListener);

        // Unread messages, where is_read() is 0, get the dot and color_222222 for the title. Any
        // other value hides the dot and uses color_969696.
        if (item.is_read() == 0) {
            tvItemUnReadTip.setVisibility(View.VISIBLE);
            holder.setTextColor(R.id.tvMessageTitle, activity.getResources().getColor(R.color.color_222222));
        } else {
            tvItemUnReadTip.setVisibility(View.GONE);
            holder.setTextColor(R.id.tvMessageTitle, activity.getResources().getColor(R.color.color_969696));
        }
        ImageView imageView = holder.getView(R.id.ivMsgPic);


        //判断消息的类型，不为1类型的都需要图片显示
        if (item.getType() != 1){
            tvMessage.setMaxLines(2);
            if (!item.getImg_url().isEmpty()){
                imageView.setVisibility(View.VISIBLE);
                ImageLoader2.loadRoundedImageSmall(activity, item.getImg_url(), imageView);
            }else{
                imageView.setVisibility(View.GONE);
            }
        }else{
            holder.setText(R.id.tvItemMessage, item.getContent());
            tvMessage.setMaxLines(Integer.MAX_VALUE);
            imageView.setVisibility(View.GONE);
        }


        //判断是否为 领现金任务异常 状态  ： 将隐藏一些布局
        View view = holder.getView(R.id.divider);
        TextView tv = holder.getView(R.id.tvItemShowDetail);
        TextView tvright = holder.getView(R.id.tvright);
        // An exact match of either of the two fixed titles hides the divider, the detail text and
        // tvright. All other titles show them again, which resets recycled rows.
        if (TextUtils.equals(item.getTitle(), "领现金任务异常") || TextUtils.equals(item.getTitle(), "领现金任务异常通知")){
            view.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            tvright.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
            tvright.setVisibility(View.VISIBLE);
        }

    }
}
