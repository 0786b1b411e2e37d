/*
 * Login or registration request holding an invite code, a registration type, a token, an SMS code
 * and device identifiers, with optional WeChat profile fields. IMEI is set by neither constructor
 * and stays null unless a caller assigns it; default Gson drops null fields from the JSON.
 */
package com.rendalio.misu.entity;

public class RequestUserLogin extends SignInfo{


    public String inviteCode;
    public String regType;
    public String token;
    public String wxOpenId;
    public String wxName;
    public String wxIconurl;
    public String smsCode;
    public String wxUnionId;
    public String type;
    public String utdid;
    public String IMEI;
    public String  OAID;


    /**
     * The parameter order is wxOpenId, wxUnionId, wxName, which differs from the field order, so
     * callers must pass the union id second, not last.
     */
    public RequestUserLogin(String inviteCode, String regType, String token, String wxOpenId,String wxUnionId, String wxName, String wxIconurl, String smsCode,String type,String utdid,String OAID) {
        this.inviteCode = inviteCode;
        this.regType = regType;
        this.token = token;
        this.wxOpenId = wxOpenId;
        this.wxUnionId = wxUnionId;
        this.wxName = wxName;
        this. wxIconurl = wxIconurl;
        this.smsCode = smsCode;
        this.type = type;
        this.utdid = utdid;
        this.OAID = OAID;
    }

    /**
     * Leaves every WeChat field null, so those keys are left out of the serialized request.
     */
    public RequestUserLogin(String inviteCode, String regType, String token, String smsCode,String type,String utdid,String OAID) {
        this.inviteCode = inviteCode;
        this.regType = regType;
        this.token = token;
        this.smsCode = smsCode;
        this.type = type;
        this.utdid = utdid;
        this.OAID = OAID;
    }
}
