/*
 * Shared constants for request signing, the client type and the default page size.
 */
package app.net;

/**
 * API常量
 */

public interface ApiConstants {
    String SIGN_PARAM_NAME = "api_sign";
    String SIGN_SECRET = "YOUR_SIGN_SECRET";

    int CLIENT_TYPE = 1;
    int DEFAULT_PAGE_SIZE = 20;

}
