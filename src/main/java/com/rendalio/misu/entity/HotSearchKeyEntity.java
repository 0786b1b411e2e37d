/*
 * A response type whose payload type is String, with no fields of its own.
 */
package com.rendalio.misu.entity;

public class HotSearchKeyEntity extends BaseResponse<String> {
}
