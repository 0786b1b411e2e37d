/*
 * Baichuan trade callback whose success and failure handlers do nothing; openTaobaoHome passes it
 * because it does not use the trade result.
 */
package app.util;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public final class EmptyTradeCallback implements AlibcTradeCallback {
    @Override
    public void onTradeSuccess(AlibcTradeResult tradeResult) {
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
