/*
 * Base for every request body: the constructor fills identity, device, app version, network, time
 * and location fields from MisuApplication state and utility calls, then derives sign from the
 * timestamp. toString turns the whole object, subclass fields included, into JSON with Gson and
 * encrypts it with a public key from the native library loaded in the static block. Construction
 * dereferences MisuApplication.location, so that must be non-null before any request is built.
 */
package com.rendalio.misu.entity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.rendalio.misu.MisuApplication;

import app.net.RequestSignUtil;
import app.util.RsaCrypto;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

public class SignInfo {

    public String uid;
    public String mobile;
    public String sim;
    public String udid;
    public String version;
    public String osVersion;
    public String clientType;
    public String network;
    public long timestamp;
    public String sign;
    public String latitude;
    public String longitude;
    public String area;
    public String city;
    public String country;
    public String street;
    public SignInfo() {
        // String concatenation turns a null userId or mobile into the text "null" rather than
        // leaving the field null.
        uid = "" + MisuApplication.userId;
        mobile = "" + MisuApplication.mobile;
        // Sent as the text "1" or "0" rather than a boolean.
        sim = PhoneUtils.isSimCardReady()?"1":"0";

        // udid is the MD5 hex digest of the Android ID rather than the ID itself.
        udid = EncryptUtils.encryptMD5ToString(DeviceUtils.getAndroidID());

        version = "" + AppUtils.getAppVersionName();
        osVersion = "" + DeviceUtils.getSDKVersionCode();
        clientType = "1";
        // name() gives the enum constant's name as text; a subclass that declares its own network
        // field hides this one.
        network = NetworkUtils.getNetworkType().name();
        // Integer division truncates to whole seconds; for example, 3999 ms becomes 3.
        timestamp = System.currentTimeMillis() / 1000;
        // sign is derived from timestamp alone, so the two fields match only within the same
        // instance, and a reused request keeps its original time and sign.
        String signValue = RequestSignUtil.buildSignature(timestamp);
        String signKeyValue = EncryptUtils.encryptMD5ToString(signValue).toLowerCase();
        // hash of the timestamp signature, salted and hashed again
        sign = EncryptUtils.encryptMD5ToString(signKeyValue + "YOUR_SIGN_SALT").toLowerCase();
        // Location values are copied when the request is built, so a later location update does
        // not change an existing request; a null location throws NullPointerException here.
        latitude = MisuApplication.location.getLatitude();
        longitude = MisuApplication.location.getLongitude();
        area = MisuApplication.location.getArea();
        city = MisuApplication.location.getCity();
        country = MisuApplication.location.getCountry();
        street = MisuApplication.location.getStreet();

    }

    /**
     * Returns the serial only when READ_PHONE_STATE is granted; otherwise, or on any exception, it
     * returns the empty string.
     */
    private String getSerial() {
        String mPhoneNumber = "";
        try {
            int permission = ContextCompat.checkSelfPermission(MisuApplication.appContext, Manifest.permission.READ_PHONE_STATE);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                mPhoneNumber = PhoneUtils.getSerial();
            }
        } catch (Exception e) {
        }

        return mPhoneNumber;
    }

    /**
     * Uses the same permission check and empty-string fallback as getSerial, but reads the device
     * id.
     */
    private String getDeviceId() {
        String mPhoneNumber = "";
        try {
            int permission = ContextCompat.checkSelfPermission(MisuApplication.appContext, Manifest.permission.READ_PHONE_STATE);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                mPhoneNumber = PhoneUtils.getDeviceId();
            }
        } catch (Exception e) {
        }

        return mPhoneNumber;
    }

    /**
     * Uses the same permission check and empty-string fallback again, reading the IMEI.
     */
    private String getIMEI() {
        String mPhoneNumber = "";
        try {
            int permission = ContextCompat.checkSelfPermission(MisuApplication.appContext, Manifest.permission.READ_PHONE_STATE);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                mPhoneNumber = PhoneUtils.getIMEI();
            }
        } catch (Exception e) {
        }

        return mPhoneNumber;
    }

    static {
        // Runs once when SignInfo is first initialised; if the library is missing,
        // UnsatisfiedLinkError is thrown then and no request can be created.
        System.loadLibrary("app");
    }
    /**
     * Implemented natively; toString passes the returned string to RsaCrypto.parsePublicKey.
     */
    public  native String getSignKey(Context context);
    /**
     * Serializes this request to JSON and encrypts it with the key from the native library.
     * @return the encrypted request, or the plain JSON if encryption fails
     */
    @Override
    public String toString() {
        // Gson serialises the runtime class, so subclass fields and these base fields go into one
        // JSON object.
        String requestPrivate = new Gson().toJson(this);
        try {
            requestPrivate = RsaCrypto.encrypt(requestPrivate, RsaCrypto.parsePublicKey(getSignKey(MisuApplication.appContext)));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs the final string, encrypted or not, at debug level on every call.
        Logger.d("requestInfo: Encryp:"+requestPrivate);


        return requestPrivate;
    }

}
