/*
 * Handles the takeout link response for a given type. Type "6" opens the returned link through
 * ShopLinkOpener, and any other type opens it in the in-app web view. On a business error, one
 * fixed unauthorized-channel message brings up a confirm dialog that leads to authorization, and
 * any other message is toasted.
 */
package app.ui.listener

import android.content.Context
import android.text.TextUtils
import com.rendalio.misu.R
import com.rendalio.misu.activity.TakeFoodActivity
import com.rendalio.misu.activity.WebviewActivity
import com.rendalio.misu.entity.TakeFoodUrlEntity
import app.net.BaseObserver
import app.util.ShopLinkOpener
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup

class  TakeFoodUrlCallback: BaseObserver<TakeFoodUrlEntity>{
    val activity: TakeFoodActivity
    val type: String

    constructor(activity: TakeFoodActivity, type: String, context: Context):super(context){
        this.activity = activity
        this.type = type
    }

    override fun onSuccess(entity: TakeFoodUrlEntity?) {
        entity?.let {
            if (TextUtils.equals("6",type)){
                ShopLinkOpener.openTaobaoUrl(activity, entity.result.url)
            }else{
                WebviewActivity.startActivity(activity, entity.result.url, "")
            }
        }
    }

    override fun handleBusinessError(entity: TakeFoodUrlEntity?) {
        // The message is matched by exact text. The dialog's confirm button gets AuthDialogConfirm
        // with this callback so that it can reach the activity, and its cancel button does
        // nothing.
        if(TextUtils.equals("未授权渠道",entity!!.message)){
            XPopup.Builder(activity).asConfirm("您当前还未进行淘宝授权\n是否立即进行授权？",null, "取消","前往授权",AuthDialogConfirm(this),EmptyCancelListener2(),false, R.layout.dialog_confirm).show()
        }else{
            ToastUtils.showLong(entity.message)
        }
    }

}
