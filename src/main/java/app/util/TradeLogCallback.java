/*
 * Baichuan trade callback that openTaobaoUrl passes to AlibcTrade; it only logs outcomes under
 * ShopLinkOpener's tag.
 */
package app.util;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;

public final class TradeLogCallback implements AlibcTradeCallback {
    @Override
    public void onFailure(int code, String msg) {//失败了回调的方法
        AlibcLogger.e(ShopLinkOpener.TAG, "code=" + code + ", msg=" + msg);

        // Code -1 gets a second log line reporting a failed app launch with fail mode none, which
        // matches the NONE fail mode that openTaobaoUrl sets.
        if (code == -1) {
            AlibcLogger.e(ShopLinkOpener.TAG, "唤端失败，失败模式为none");
        }
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult result) {//成功了回调的方法
        AlibcLogger.i(ShopLinkOpener.TAG, "request success");
    }
}
