// Stand-in for the ADSuyi ad SDK: an ad error.
package cn.zalretro.adsuyi.ad.error;

public class ADSuyiError {
    private final int code;
    private final String error;

    public ADSuyiError(int code, String error) {
        this.code = code;
        this.error = error;
    }

    public static ADSuyiError createErrorDesc(String platform, String platformPosId, int code, String error) {
        return new ADSuyiError(code, "platform: " + platform + ", posId: " + platformPosId + ", " + error);
    }

    @Override
    public String toString() {
        return "ADSuyiError{code=" + code + ", error=" + error + "}";
    }
}
