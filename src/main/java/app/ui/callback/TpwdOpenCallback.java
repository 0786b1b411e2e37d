/*
 * Opens the URL returned in the response in the browser or shop app chosen by browserType, falling
 * back to a plain Android VIEW intent for external_browser. The loading, empty-check and
 * error-view hooks all return false. One exact business-error message instead opens a confirm
 * dialog whose PddAuthConfirmListener reaches back into this callback's messageFragment to submit
 * sign info. Any other business error is shown as a toast.
 */
package app.ui.callback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.WebviewActivity;
import com.rendalio.misu.entity.TPWDEntify;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.MessageFragment;

import app.net.BaseObserver;
import app.util.ShopLinkOpener;
import com.lxj.xpopup.XPopup;
import common.util.ToastUtil;

public class TpwdOpenCallback extends BaseObserver<TPWDEntify> {


    public final MessageFragment messageFragment;
    public final String browserType;
    public final String title;

    public TpwdOpenCallback(MessageFragment messageFragment, Context mContext, BaseFragment fragment, String browserType, String title) {
        super(mContext, fragment);
        this.messageFragment = messageFragment;
        this.browserType = browserType;
        this.title = title;
    }

    @Override
    public void onSuccess(TPWDEntify entify) {
        // browserType must be non-null, since a switch on a null String throws
        // NullPointerException, and an unmatched value opens nothing.
        switch (browserType) {
            case "tb_browser":
                ShopLinkOpener.openTaobaoUrl(messageFragment.getActivity(), entify.getResult().getUrl(), new WebView[0]);
                break;
            case "jd_browser":
                // The fragment's context must be a BaseActivity, or this cast throws
                // ClassCastException.
                ShopLinkOpener.openJdLink((BaseActivity) messageFragment.getContext(), entify.getResult().getUrl());
                break;
            case "pdd_browser":
                ShopLinkOpener.openPinduoduoLink(messageFragment.getActivity(), entify.getResult().getUrl());
                break;
            case "vip_browser":
                ShopLinkOpener.openVipshopLink(messageFragment.getActivity(), entify.getResult().getUrl());
                break;
            case "native_browser":
                WebviewActivity.startPlainWebview(messageFragment.getActivity(), entify.getResult().getUrl(), title);
                break;
            case "external_browser":
                // A null URL ends the case before an Intent is built.
                if (entify.getResult().getUrl() == null) {
                    break;
                }
                Intent intent = new Intent();
                if (entify.getResult().getUrl() != null && !entify.getResult().getUrl().startsWith("http") && !entify.getResult().getUrl().startsWith("file:///")) {
                    intent.setData(Uri.parse("https://" + entify.getResult().getUrl()));
                } else {
                    // Only URLs starting with http or file:/// reach this branch.
                    intent.setData(Uri.parse(entify.getResult().getUrl()));
                }
                // ACTION_VIEW with the data URI lets the system pick a handler for the link.
                intent.setAction(Intent.ACTION_VIEW);
                // Started from the fragment, so it must still be attached when the response
                // arrives.
                messageFragment.startActivity(intent);
                break;
        }
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public void handleBusinessError(TPWDEntify response) {
        // Only an exact match of this message gets the dialog, and any other text, including null,
        // falls through to the toast.
        if (TextUtils.equals("未拼多多授权备案", response.getMessage())) {
            // Confirming runs PddAuthConfirmListener, and no cancel listener is given, so
            // cancelling just closes the dialog.
            new XPopup.Builder(messageFragment.getContext()).asConfirm("您当前还未进行拼多多授权\n" +
                    "授权成功才可正常下单或分享", null, "取消", "前往授权", new PddAuthConfirmListener(this), null, false, R.layout.dialog_confirm).show();
        } else {
            ToastUtil.show(response.getMessage());
        }
    }
}
