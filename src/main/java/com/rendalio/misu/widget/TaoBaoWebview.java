/*
 * WebView that sets up its settings, attaches a WebChromeClient and a TaoBaoWebViewClient, and
 * registers itself with page JavaScript as window.android. A page can then call
 * android.handlerAndroid to report a relation id, which is stored on MisuApplication.user and
 * confirmed with a toast.
 */
package com.rendalio.misu.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.rendalio.misu.MisuApplication;

import app.shop.core.web.TaoBaoWebViewClient;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;

public class TaoBaoWebview extends WebView {


    public TaoBaoWebview(Context context) {
        // The one- and two-argument constructors pass null attributes and a zero style to the
        // three-argument constructor, so every instance gets the same configuration.
        this(context,null);
    }

    public TaoBaoWebview(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TaoBaoWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        WebSettings settings = getSettings();

        //设置UI
        settings.setUseWideViewPort(true);

        //自适应屏幕的大小
        settings.setLoadWithOverviewMode(true);

        //支持dom缓存
        settings.setDomStorageEnabled(true);

        //默认html编码格式
        settings.setDefaultTextEncodingName("UTF-8");

        //是否允许模块内容
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        //禁止从file域中获取文件
        settings.setAllowFileAccessFromFileURLs(false);

        //禁止js去加载来自file域的资源
        settings.setAllowUniversalAccessFromFileURLs(false);

        //启用js
        settings.setJavaScriptEnabled(true);

        settings.setSupportZoom(true);

        setWebChromeClient(new WebChromeClient());
        // The client gets this view, so it can act on the same WebView it serves.
        setWebViewClient(new TaoBaoWebViewClient(this));

        //向JavaScript注册一个改对象用的名称，可以随意的设置该名称，JS中用该名称进行相关的操作
        //android参数为javaScript 中window对象的属性
        addJavascriptInterface(this,"android");

    }

    /**
     * 在js端协议头为：android.xxx()
     * xxx()méthode添加＠JavaScriptInterface 修饰‘
     * @param relationId
     */
    @JavascriptInterface
    public void handlerAndroid(String relationId) {
        // TextUtils.isEmpty treats both null and "" as failure, so a missing id clears the stored
        // relation id instead of keeping an old one.
        if (TextUtils.isEmpty(relationId)) {
            ToastUtils.showLong("授权失败");
            MisuApplication.user.setRelationId("");
        } else {
            ToastUtils.showLong("授权成功");
            // A non-empty id replaces any id stored before, and it is saved as given.
            MisuApplication.user.setRelationId(relationId);
        }

        // Logs the id in both branches, including the empty case.
        Logger.d("relationId： " + relationId);

    }
}
