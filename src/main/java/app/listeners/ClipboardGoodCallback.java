/*
 * Observer for a request built from clipboard text. On success it passes the returned product
 * entity and the same text, as a String, to MisuApplication.showProductDialog. The base observer's
 * error view, loading indicator and empty check are all turned off.
 */
package app.listeners;

import android.content.Context;

import app.net.BaseObserver;

import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.entity.ClipboardGoodResultEntity;

/**
 * 剪贴板商品信息回调
 * 处理剪贴板中识别出的商品信息
 */
public class ClipboardGoodCallback extends BaseObserver<ClipboardGoodResultEntity> {
    /**
     * 主应用实例
     */
    public final MisuApplication application;
    /**
     * 当前的剪贴板内容
     */
    public final CharSequence text;


    public ClipboardGoodCallback(MisuApplication application, Context context,CharSequence text) {
        super(context);
        this.application = application;
        this.text = text;
    }

    @Override
    public void onSuccess(ClipboardGoodResultEntity result) {
        // The text is kept as a CharSequence and converted only here, when the dialog is shown.
        MisuApplication.showProductDialog(application,result,text.toString());
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

    /**
     * Left empty, so a business error from this lookup overrides the base handling and shows
     * nothing.
     */
    @Override
    public void handleBusinessError(ClipboardGoodResultEntity entity) {
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }


}
