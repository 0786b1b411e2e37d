/*
 * RxJava observer base for BaseResponse results that drives the loading, content, empty and error
 * views, then routes each response by its code. onSubscribe shows loading. onNext picks the empty
 * or content view, then calls onSuccess for code "0" and handleBusinessError for any other code.
 * onError shows a toast and the error view. Subclasses switch each UI step off through the four
 * should* hooks. A given fragment takes priority; otherwise the context is used only when it is a
 * BaseActivity, and any other context gets no view calls.
 */
package app.net;

import android.content.Context;
import android.util.Log;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.BaseResponse;
import com.rendalio.misu.fragment.BaseFragment;

import app.dialog.BlacklistDialog;
import app.dialog.DisabledDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;

public abstract class BaseObserver<T extends BaseResponse> implements Observer<T> {
    public static final String TAG = "BaseObserver";
    public Context context;
    /**
     * Set only by the two-argument constructor; when non-null, every view call goes to it instead
     * of the context.
     */
    private BaseFragment fragment;
    /**
     * Created on the first "10017" business error and reused for later ones.
     */
    public BlacklistDialog messageDialog;
    public DisabledDialog platformDialog;

    public BaseObserver(Context context) {
        this.context = context;
    }

    public BaseObserver(Context context, BaseFragment baseFragment) {
        this.fragment = baseFragment;
        this.context = context;
    }

    /**
     * Returning false skips only the error view in onError; loading is still hidden there.
     */
    public boolean shouldShowErrorView() {
        return true;
    }

    public boolean shouldShowLoading() {
        return true;
    }

    public boolean shouldCheckEmpty() {
        return true;
    }

    public boolean shouldShowToast() {
        return true;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        if (shouldShowLoading()) {
            if (fragment != null) {
                fragment.showLoading();
            } else if (context instanceof BaseActivity) {
                ((BaseActivity) this.context).showLoading();
            }
        }
    }

    // 可以根据实际情况修改成其他成功的code或者是其他条件的判断
    @Override
    public void onNext(T data) {
        // An empty list counts only when getList() is non-null, so a null list takes the content
        // branch. The code check below runs either way, so onSuccess still receives empty pages.
        if (shouldCheckEmpty() && data.getList() != null && data.getList().size() == 0) {
            // 如果集合为空，则进行空数据处理
            handleEmptyData();
        } else {
            // 否则显示内容视图并隐藏加载动画
            if (fragment != null) {
                fragment.showContentView();
                fragment.hideLoading();
            } else if (context instanceof BaseActivity) {
                ((BaseActivity) context).showContentView();
                ((BaseActivity) context).hideLoading();
            }
        }
        // Only code "0" is success; every other code, including an empty one, goes to
        // handleBusinessError.
        if (data.getCode().equals("0")) {
            onSuccess(data);
        } else {
            handleBusinessError(data);
        }
    }

    private void handleEmptyData() {
        if (fragment != null) {
            // The empty view is shown only for page 1, so an empty later page leaves the items
            // already loaded on screen.
            if (fragment.getStartPage() == 1) {
                fragment.showEmptyView();
            }
            fragment.hideLoading();
        } else if (context instanceof BaseActivity) {
            if (((BaseActivity) context).getStartPage() == 1) {
                ((BaseActivity) context).showEmptyDataView();
            }
            ((BaseActivity) context).hideLoading();
        }
    }

    public abstract void onSuccess(T data);

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable error) {
        Log.e("fail", new com.google.gson.Gson().toJson(error));
        if (shouldShowToast()) ToastUtils.showShort(R.string.network_error);
        if (shouldShowErrorView()) {
            if (fragment != null) {
                fragment.showErrorView();
            } else if (context instanceof BaseActivity) {
                ((BaseActivity) context).showErrorView();
            }
        }
        if (fragment != null) {
            fragment.hideLoading();
        } else if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
        Logger.d("onError: " + error.getMessage());
    }

    /**
     * Code "10017" opens the blacklist dialog and "10004" the disabled dialog. Any other code is
     * shown as a toast only when shouldShowToast allows it.
     */
    public void handleBusinessError(T response) {
        if (response.getCode().equals("10017")) {
            showMessageDialog(response.getMessage());
        }
        else if (response.getCode().equals("10004")) {
            showPlatformDialog(response.getMessage(), response.getPlatform());
        } else if (shouldShowToast()) {
            ToastUtils.showShort(response.getMessage());
        }
    }

    private void showPlatformDialog(String title, String platform) {
        if (platformDialog == null) {
            platformDialog = new DisabledDialog(context);
        }
        platformDialog.showDisabledInfo(title, platform);
    }

    private void showMessageDialog(String title) {
        MisuApplication.initialized = true;
        if (messageDialog == null) {
            messageDialog = new BlacklistDialog(context);
        }
        messageDialog.showReason(title);
    }
}
