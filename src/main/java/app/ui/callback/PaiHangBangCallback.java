package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.PaiHangBangEntity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.PaiHangBangFragment;

import app.net.BaseObserver;
import app.util.ImageLoader2;

import java.util.List;

/**
 * Loads the ranking list. Page 1 also fills the brand header, while later pages only append
 * ranking goods.
 */
public class PaiHangBangCallback extends BaseObserver<PaiHangBangEntity> {

    public final PaiHangBangFragment rankFragment;

    public PaiHangBangCallback(PaiHangBangFragment fragment, Context mContext, BaseFragment fragment1) {
        super(mContext, fragment1);
        this.rankFragment = fragment;
    }

    @Override
    public boolean shouldShowLoading() {
        // Reading the flag clears it, so only the first request shows loading.
        boolean result = rankFragment.firstIn;
        rankFragment.firstIn = false;
        return result;
    }


    @Override
    public void onSuccess(PaiHangBangEntity response) {
        List<GoodBean> goods = response.getList();
        if (rankFragment.getStartPage() == 1) {
            PaiHangBangEntity.BrandBean brandBean = response.getBrand();
            if (brandBean.getList() != null && brandBean.getList().size() > 0) {
                // The first brand becomes the selected one, and every header field below reads
                // from it.
                PaiHangBangFragment.setSelectedGood(rankFragment, brandBean.getList().get(0));
                ImageLoader2.loadPlaceholderImage(rankFragment.getActivity(), PaiHangBangFragment.getSelectedGood(rankFragment).getBrandLogo(),
                        PaiHangBangFragment.getBrandImage(rankFragment));
                PaiHangBangFragment.getTitleText(rankFragment).setText(PaiHangBangFragment.getSelectedGood(rankFragment).getBrandName());
                PaiHangBangFragment.getDescText(rankFragment).setText(PaiHangBangFragment.getSelectedGood(rankFragment).getSimpleLabel());
                PaiHangBangFragment.getNumText(rankFragment).setText(PaiHangBangFragment.getSelectedGood(rankFragment).getCount());
                List<GoodBean> brandGoods = PaiHangBangFragment.getSelectedGood(rankFragment).getGoodsList();
                // The brand strip shows exactly three goods. With fewer than three it keeps its
                // old items, and with five only the first three are taken.
                if (brandGoods != null && brandGoods.size() >= 3) {
                    PaiHangBangFragment.getBrandGoods(rankFragment).clear();
                    PaiHangBangFragment.getBrandGoods(rankFragment).addAll(brandGoods.subList(0, 3));
                    PaiHangBangFragment.getBrandGoodAdapter(rankFragment).notifyDataSetChanged();
                }
            }
            if (goods != null && goods.size() > 0) {
                PaiHangBangFragment.getRankingGoods(rankFragment).clear();
                PaiHangBangFragment.getRankingGoods(rankFragment).addAll(goods);
                // The header wrapper is notified because the ranking rows sit below a header row.
                PaiHangBangFragment.getHeaderWrapper(rankFragment).notifyDataSetChanged();
            } else {
                // An empty page 1 only marks no more data, leaving the old ranking goods shown.
                PaiHangBangFragment.getRefreshLayout(rankFragment).setNoMoreData(true);
            }
            PaiHangBangFragment.getRefreshLayout(rankFragment).finishRefresh();
        } else {
            if (goods != null && goods.size() > 0) {
                PaiHangBangFragment.getRankingGoods(rankFragment).addAll(goods);
                PaiHangBangFragment.getHeaderWrapper(rankFragment).notifyDataSetChanged();
            } else {
                PaiHangBangFragment.getRefreshLayout(rankFragment).setNoMoreData(true);
            }
            PaiHangBangFragment.getRefreshLayout(rankFragment).finishLoadMore();
        }
        // The page advances even when the response was empty.
        rankFragment.setStartPage(rankFragment.getStartPage() + 1);
    }
}
