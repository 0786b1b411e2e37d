/*
 * SignInfo subclass carrying regType, token, smsCode and type, all set once through its
 * constructor.
 */
package com.rendalio.misu.entity;

public class RequestUserLoginCheck extends SignInfo {
	public RequestUserLoginCheck(String regType, String token, String smsCode, String type) {
		this.regType = regType;
		this.token = token;
		this.smsCode = smsCode;
		this.type = type;
	}


	public String regType;
	public String token;
	public String smsCode;
	public String type;

}
