// Stand-in for Alibaba Baichuan trade SDK: open types.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
