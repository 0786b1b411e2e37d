/*
 * RxJava consumer base that shows a BaseActivity's loading view as soon as it is constructed. It
 * routes each response to onSuccess for code "0" and to onFailure otherwise, where the default
 * shows a long toast of the message.
 */
package app.net;

import android.content.Context;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.entity.BaseResponse;

import com.blankj.utilcode.util.ToastUtils;

public abstract class BaseResponseConsumer<T extends BaseResponse> implements io.reactivex.functions.Consumer<T> {

    public Context context;

    public BaseResponseConsumer(Context context){
        this.context = context;
        if (shouldShowLoading() && context instanceof BaseActivity) {
            ((BaseActivity) this.context).showLoading();
        }
    }

    public boolean shouldShowLoading() {
        return true;
    }

    // 可以根据实际情况修改成其他成功的code或者是其他条件的判断
    @Override
    public void accept(T response) throws Exception {
        if (response.getCode().equals("0")) {
            onSuccess(response);
        } else {
            onFailure(response);
        }
        // Loading is hidden only when the activity's start page is 1; for any later page the
        // loading view is left as it is.
        if (context instanceof BaseActivity && ((BaseActivity) context).getStartPage() == 1) {
            ((BaseActivity) context).hideLoading();
        }
    }

    public abstract void onSuccess(T response);

    public void onFailure(T response) {
        ToastUtils.showLong(response.getMessage());
    }
}
