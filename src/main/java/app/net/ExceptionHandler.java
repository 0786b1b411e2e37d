/*
 * Maps a throwable to an ApiException whose code is the decimal string of one of these constants
 * and whose display message is the throwable's message.
 */
package app.net;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

// 统一的异常处理
public class ExceptionHandler {
    // 未知错误
    public static final int UNKNOWN_ERROR = 1000;
    // 解析错误
    public static final int PARSE_ERROR = 1001;
    // 网络错误
    public static final int NETWORK_ERROR = 1002;
    public static final int SERVER_ERROR = 1003;

    public static ApiException convertException(Throwable e) {
        if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            return new ApiException(String.valueOf(PARSE_ERROR), e.getMessage());
        }
        // Refused connections, unknown hosts and socket timeouts all share NETWORK_ERROR; for
        // example, a timeout becomes code "1002".
        if (e instanceof ConnectException) {
            return new ApiException(String.valueOf(NETWORK_ERROR), e.getMessage());
        }
        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            return new ApiException(String.valueOf(NETWORK_ERROR), e.getMessage());
        }
        // Any other throwable gets code "1000".
        return new ApiException(String.valueOf(UNKNOWN_ERROR), e.getMessage());
    }
}
