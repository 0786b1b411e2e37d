/*
 * Opens another app by package name when it is installed; otherwise it shows a long toast asking
 * the user to install it and opens that package's market detail page.
 */
package app.util

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils

object AppLauncher {

    /**
     * 尝试启动其他应用，如果没有安装则提示并跳转应用市场
     * @param context 上下文
     * @param appName 应用名称(用于提示语)
     * @param packName 目标应用的包名
     */
    fun installAppOrLaunch(context: Context, appName: String, packName: String) {
        val isPackageInstalled = AppUtils.isAppInstalled(packName)
        if (!isPackageInstalled) {
            ToastUtils.showLong("请先安装$appName")
            MarketLauncher.openMarketDetail(context, packName)
        } else {
            AppUtils.launchApp(packName)
        }
    }
}
