// Stand-in for Alibaba Baichuan trade SDK: what to do when the Taobao app fails to open.
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeNONE
}
