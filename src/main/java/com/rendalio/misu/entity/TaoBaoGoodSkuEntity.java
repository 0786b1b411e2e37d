package com.rendalio.misu.entity;

/**
 * getdetail 的 apiStack value 解析出的价格与库存；目前只解析，不读取字段。
 */
public class TaoBaoGoodSkuEntity {
}
