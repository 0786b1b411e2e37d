package com.rendalio.misu.entity;

public class SearchResultV2Entity extends BaseResponse<Object> {
}
