/*
 * Exception that carries a string error code and a display message beside the ordinary exception
 * message.
 */
package app.net;

public class ApiException extends Exception {
    public ApiException(String code, String message,String displayMessage) {
        super(message);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public String code;
    public String displayMessage;

    /**
     * Unlike the three-argument form, this sets no base message, so getMessage() returns null for
     * exceptions built here.
     */
    public ApiException(String code, String displayMessage) {
        this.code = code;
        this.displayMessage = displayMessage;
    }
}
