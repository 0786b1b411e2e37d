package com.rendalio.misu.entity;

/**
 * category/all 的返回：list 是全部一级分类。
 */
public class CategoryResultEntity extends BaseResponse<CategoryEntity> {
}
