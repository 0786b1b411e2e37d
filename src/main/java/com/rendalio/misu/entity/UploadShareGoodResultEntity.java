/*
 * Response whose result is a single string, returned unchanged by getResult.
 */
package com.rendalio.misu.entity;

/**
 * 上传结果：result 是返回的地址（浏览记录的分享链接或上传图片的地址）。
 */
public class UploadShareGoodResultEntity extends BaseResponse {
    public String result;

    public String getResult() {
        return result;
    }
}
