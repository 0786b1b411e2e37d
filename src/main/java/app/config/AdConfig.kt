package app.config

/**
 * const values are inlined into callers when compiled, not read at runtime.
 */
object AdConfig {
    const val thirdAdName = "third_ad"
    const val selfEmployedAdName = "self_employed_ad"

    /**
     * Ad App Id
     */
    const val adAppId = "YOUR_AD_APP_ID"

    /**
     * Ad App Key
     */
    const val adAppKey = "YOUR_AD_APP_KEY"
}
