/*
 * Handles one page of the ranking list, filling the brand header as well on page 1. Page 1 takes
 * the first brand entry as selectedGood, shows its logo, name, label and count, and copies three
 * of its goods into brandGoods. Page 1 then replaces rankingGoods and ends a refresh, while later
 * pages append and end a load-more. Each success moves the start page on by one, and list changes
 * go through headerWrapper.
 */
package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.PaiHangBangEntity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.PaiHangBangFragment;

import app.net.BaseObserver;
import app.util.ImageLoader2;

import java.util.List;

public class PaiHangBangCallback extends BaseObserver<PaiHangBangEntity> {

    public final PaiHangBangFragment rankFragment;

    public PaiHangBangCallback(PaiHangBangFragment fragment, Context mContext, BaseFragment fragment1) {
        super(mContext, fragment1);
        this.rankFragment = fragment;
    }

    @Override
    public boolean shouldShowLoading() {
        // Returns firstIn and clears it, so only the first request after firstIn is set gets true.
        boolean result = rankFragment.firstIn;
        rankFragment.firstIn = false;
        return result;
    }


    @Override
    public void onSuccess(PaiHangBangEntity response) {
        List<GoodBean> goods = response.getList();
        if (rankFragment.getStartPage() == 1) {
            // The brand header is filled only on page 1, so load-more pages leave the header
            // unchanged.
            PaiHangBangEntity.BrandBean brandBean = response.getBrand();
            if (brandBean.getList() != null && brandBean.getList().size() > 0) {
                // The first brand entry is kept on the fragment as selectedGood and drives every
                // header field below.
                rankFragment.selectedGood = brandBean.getList().get(0);
                ImageLoader2.loadPlaceholderImage(rankFragment.getActivity(), rankFragment.selectedGood.getBrandLogo(),
                        rankFragment.brandImage);
                rankFragment.titleText.setText(rankFragment.selectedGood.getBrandName());
                rankFragment.descText.setText(rankFragment.selectedGood.getSimpleLabel());
                rankFragment.numText.setText(rankFragment.selectedGood.getCount());
                List<GoodBean> brandGoods = rankFragment.selectedGood.getGoodsList();
                // Needs at least three goods: with 5 the first 3 are shown, and with 2 brandGoods
                // keeps its previous contents.
                if (brandGoods != null && brandGoods.size() >= 3) {
                    rankFragment.brandGoods.clear();
                    rankFragment.brandGoods.addAll(brandGoods.subList(0, 3));
                    rankFragment.brandGoodAdapter.notifyDataSetChanged();
                }
            }
            if (goods != null && goods.size() > 0) {
                rankFragment.rankingGoods.clear();
                rankFragment.rankingGoods.addAll(goods);
                // Changes go through headerWrapper, and the item click listener subtracts one from
                // positions, so the list expects one leading header row.
                rankFragment.headerWrapper.notifyDataSetChanged();
            } else {
                rankFragment.refreshLayout.setNoMoreData(true);
            }
            rankFragment.refreshLayout.finishRefresh();
        } else {
            if (goods != null && goods.size() > 0) {
                rankFragment.rankingGoods.addAll(goods);
                rankFragment.headerWrapper.notifyDataSetChanged();
            } else {
                rankFragment.refreshLayout.setNoMoreData(true);
            }
            rankFragment.refreshLayout.finishLoadMore();
        }
        // Advanced on every success, even when no ranking goods came back.
        rankFragment.setStartPage(rankFragment.getStartPage() + 1);
    }
}
