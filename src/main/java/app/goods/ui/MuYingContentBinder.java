/*
 * Binds grid cells for the goods after the first three positions, which MuYingGoodBinder takes. It
 * sizes each image to a square one third of the screen width less 15dp. It sets the cell's right
 * margin by column and fills in coupon, rebate and title text.
 */
package app.goods.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.GoodBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.util.ImageLoader2;

public class MuYingContentBinder implements ItemViewDelegate<GoodBean> {
    public Context context;

    public MuYingContentBinder(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_mu_ying_good_content;
    }

    @Override
    public boolean isForViewType(GoodBean item, int position) {
        return position > 2;
    }

    @Override
    public void convert(ViewHolder holder, GoodBean item, int position) {
        ImageView ivItemPng = holder.getView(R.id.ivItemPng);
        ViewGroup.LayoutParams layoutParams = ivItemPng.getLayoutParams();
        // For example, on a 1080px-wide screen at 3x density, width is 360 - 45 = 315px, and the
        // height copies it.
        layoutParams.width = (ScreenUtils.getScreenWidth() / 3) - ConvertUtils.dp2px(15.0F);
        layoutParams.height = layoutParams.width;
        ivItemPng.setLayoutParams(layoutParams);
        ImageLoader2.loadRoundedImageSmall(context, item.getMainPic(), ivItemPng);

        View clContent = holder.getView(R.id.clContent);
        // The cast assumes the parent is laid out by a GridLayoutManager.
        ViewGroup.MarginLayoutParams contentLayoutParams = (GridLayoutManager.LayoutParams) clContent.getLayoutParams();
        // the first three positions and the last column of each row get no right margin
        if (position < 3 || position % 3 == 2) {
            contentLayoutParams.rightMargin = 0;
        } else {
            contentLayoutParams.rightMargin = ConvertUtils.dp2px(10.0F);
        }
        clContent.setLayoutParams(contentLayoutParams);

        holder.setText(R.id.tvItemYouHuiQuan, String.format(context.getString(R.string.you_hui_quan_money), item.getCouponPrice()));
        holder.setText(R.id.tvItemReturnMoney, item.getRebateMoney());
        holder.setText(R.id.tvItemTitle, item.getTitle());
    }
}
