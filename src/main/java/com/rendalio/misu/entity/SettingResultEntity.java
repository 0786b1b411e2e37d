package com.rendalio.misu.entity;

public class SettingResultEntity extends BaseResponse<Object> {
}
