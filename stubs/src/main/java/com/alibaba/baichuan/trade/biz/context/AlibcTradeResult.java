// Stand-in for Alibaba Baichuan trade SDK: the result of an opened page. No order or payment is
// known here, so it carries nothing.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
