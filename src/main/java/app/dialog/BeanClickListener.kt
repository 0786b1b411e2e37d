/*
 * Turns a tap on a ShakyDialog's image into navigation chosen by the bean's type string;
 * ShakyDialog.showBanner builds one listener per bean and attaches it. Many branches first check
 * MisuApplication.isLoggedIn(). If that fails they open LoginActivity and leave the dialog
 * showing; if it passes they open the target screen and then dismiss the dialog. Browser-type
 * branches hand the bean's url to ShakyDialog.openLink, which converts it through the API and
 * leaves the dialog open. The four platform recommendation types read MisuApplication.settings
 * instead of login state.
 */
package app.dialog

import android.util.Log
import android.view.View
import app.net.ApiClient
import app.util.ActionRouter
import app.util.AnalyticsTracker
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.activity.BrowserRecordActivity
import com.rendalio.misu.activity.FeedbackActivity
import com.rendalio.misu.activity.FreeOrderActivity
import com.rendalio.misu.activity.GoodDetailActivity
import com.rendalio.misu.activity.InviteActivity
import com.rendalio.misu.activity.InviteCodeActivity
import com.rendalio.misu.activity.LoginActivity
import com.rendalio.misu.activity.MainActivity
import com.rendalio.misu.activity.OrderSearchActivity
import com.rendalio.misu.activity.PlatfromRecommodActivity
import com.rendalio.misu.activity.ProfittoActivity
import com.rendalio.misu.activity.ShakyActivity
import com.rendalio.misu.activity.SubmitOrderActivity
import com.rendalio.misu.activity.TakeFoodActivity
import com.rendalio.misu.activity.TeachingActivity
import com.rendalio.misu.activity.TurnChainActivity
import com.rendalio.misu.activity.WebviewActivity
import com.rendalio.misu.entity.BtnBean
import com.rendalio.misu.entity.MessageV2Entity
import com.rendalio.misu.entity.SignInfo
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Holds two things: the dialog that shows the button, used for its context, dismiss and openLink;
 * and the bean whose type, url, title, colour and ext fields pick and fill each destination.
 */
class BeanClickListener(val dialog: ShakyDialog, val bean: BtnBean) : View.OnClickListener {


    /**
     * The view argument is ignored and only bean decides the outcome. A type that matches no
     * branch falls through the when, which has no else, so nothing opens and the dialog stays up.
     */
    override fun onClick(view: View?) {
        // Serialises the whole bean with a new Gson instance on every click and writes it at error
        // level under the tag "bean".
        Log.e("bean", Gson().toJson(bean))
        when (bean.type) {
            "home" -> {
                MainActivity.startActivityWithIndex(dialog.context, 0)
                dialog.dismiss()
            }
            "invite_code" -> {

                // Requires login first; only a logged-in user with no inviter reaches the invite
                // code screen.
                if (MisuApplication.isLoggedIn()) {
                    if (MisuApplication.isNoInviter()) {
                        InviteCodeActivity.start(dialog.context)
                        dialog.dismiss()
                    } else {
                        // The user already has an inviter, so a long toast is shown and the dialog
                        // closes without navigating.
                        ToastUtils.showLong("您已绑定邀请码")
                        dialog.dismiss()
                    }
                } else {
                    // The dialog is not dismissed here, so it is still showing when the user comes
                    // back from login.
                    LoginActivity.startActivity(dialog.context)
                }
            }

            "activity_page" -> {
                if (MisuApplication.isLoggedIn()) {
                    // Builds a message entity whose url, title, colour, image and open type come
                    // from the bean, with every other field empty or zero. The !! on ext.main_img
                    // and ext.activity_page_open_type throws NullPointerException if either is
                    // null, before any screen opens.
                    val message = MessageV2Entity.Message("", "", bean.url, "", 0, 0, 0, 0, 0, 0, bean.title, 0, 0, false, "", "", bean.bg_color, bean.ext.main_img!!, bean.ext.activity_page_open_type!!)
                    ShakyActivity.start(dialog.context, message)
                    dialog.dismiss()
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }
            "exclusive_tutor" -> {
                if (MisuApplication.isLoggedIn()) {
                    AnalyticsTracker.trackExclusiveTutor()
                    // Records the analytics event before opening the page, and uses the uid
                    // variant of the webview launcher.
                    WebviewActivity.startWithUid(dialog.context, "http://web.app.example/exclusive-tutor/index", "专属导师")
                    dialog.dismiss()
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }
            "jd_browser"-> {
                if (MisuApplication.isLoggedIn()) {
                    // Passes an empty title. The dialog stays open because openLink does not
                    // dismiss it.
                    dialog.openLink(bean.url,"",bean.type)
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }
            "pdd_browser"-> {
                if (MisuApplication.isLoggedIn()) {
                    dialog.openLink(bean.url,"",bean.type)
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }
            "tb_browser"-> {
                if (MisuApplication.isLoggedIn()) {
                    // Without a relation id the link is never converted. Instead a confirm popup
                    // asks the user to authorise, and its confirm button runs WebviewOpenListener.
                    if (!MisuApplication.hasRelationId()) {
                        // The popup is built on the top activity rather than the dialog's context
                        // and uses the dialog_confirm layout. Its cancel button is shown but has
                        // no action.
                        XPopup.Builder(ActivityUtils.getTopActivity())
                                .asConfirm("您当前还未进行淘宝授权\n是否立即进行授权？", null, "取消", "前往授权", WebviewOpenListener, null, false, R.layout.dialog_confirm)
                                .show()
                        // Returning here skips openLink below, and the shaky dialog stays open
                        // behind the popup.
                        return
                    }
                    dialog.openLink(bean.url,"",bean.type)
                } else {
                    // Unlike the other login redirects, this one starts from the top activity
                    // instead of the dialog's context.
                    LoginActivity.startActivity(ActivityUtils.getTopActivity())
                }
            }
            "vip_browser"-> {
                if (MisuApplication.isLoggedIn()) {
                    dialog.openLink(bean.url,"",bean.type)
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }
            "native_browser"-> {
                if (MisuApplication.isLoggedIn()) {
                    // The only browser branch that forwards bean.title to openLink, which passes
                    // it on to TpwdCallback.
                    dialog.openLink(bean.url,bean.title,bean.type)
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }
            "external_browser"-> {
                if (MisuApplication.isLoggedIn()) {
                    dialog.openLink(bean.url,"",bean.type)
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }


            "active_entrances" -> {
                MainActivity.startActivityWithEntrance(dialog.context)
                dialog.dismiss()
            }
            "become_operation" -> {
                if (MisuApplication.isLoggedIn()) {
                    AnalyticsTracker.trackBecomeOperational()
                    WebviewActivity.startTakeMode(dialog.context, "http://web.app.example/promotion-operation/index", "成为运营")
                    dialog.dismiss()
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }
            "brand_specials" -> {
                // This branch and genuine_goods, global_goods, good_coupon_live,
                // play_price_period, real_time_hot_list and special_grab all pass the raw type
                // string to ActionRouter with the top activity. None of them checks login.
                ActionRouter.loadSingleMenu(bean.type, ActivityUtils.getTopActivity());
                dialog.dismiss()
            }
            "browser_record" -> {
                if (MisuApplication.isLoggedIn()) {
                    AnalyticsTracker.trackReadHistory()
                    BrowserRecordActivity.start(dialog.context)
                    dialog.dismiss()
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }
            "cash_activity" -> {
                if (MisuApplication.isLoggedIn()) {
                    // Sends the cash activity request with an empty SignInfo on an IO thread. The
                    // result is delivered on the main thread to ReceiveCashCallback, which
                    // receives this listener and the context. The dialog is not dismissed here.
                    ApiClient.getInstance().apiService.startCashActivity(SignInfo())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ReceiveCashCallback(this, dialog.context))
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }
            "cash_back_rules" -> {
                // Opens with no login check and an empty title.
                WebviewActivity.launchWebview(dialog.context, "http://v7api.app.example/wap/recurrenceRule/","")
                dialog.dismiss()
            }
            "common_problem" -> {
                AnalyticsTracker.trackCommonProblem()
                WebviewActivity.startPlainWebview(dialog.context, "http://web.app.example/common-qs/index", "常见问题")
                dialog.dismiss()
            }
            "feedback" -> {
                if (MisuApplication.isLoggedIn()) {
                    FeedbackActivity.start(dialog.context)
                    dialog.dismiss()
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }
            "free_order_activity" -> {
                if (MisuApplication.isLoggedIn()) {
                    // Builds the id string by prefixing an empty string to bean.ext.id. This
                    // branch opens its screen without dismissing the dialog.
                    FreeOrderActivity.start(dialog.context,"" + bean.ext.id)
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }
            "free_order_goods" -> {
                if (MisuApplication.isLoggedIn()) {
                    MainActivity.startActivityWithFreeOrderGoods(dialog.context)
                    dialog.dismiss()
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }
            "genuine_goods" ->{
                ActionRouter.loadSingleMenu(bean.type, ActivityUtils.getTopActivity());
                dialog.dismiss()
            }
            "global_goods" -> {
                ActionRouter.loadSingleMenu(bean.type, ActivityUtils.getTopActivity());
                dialog.dismiss()
            }
            "good_coupon_live" -> {
                ActionRouter.loadSingleMenu(bean.type, ActivityUtils.getTopActivity());
                dialog.dismiss()
            }
            "honey_coupon" ->{
                // Reuses the main screen launcher with index 2, where home uses 0.
                MainActivity.startActivityWithIndex(dialog.context, 2)
                dialog.dismiss()
            }
            "hot_selling" ->{
                MainActivity.startActivityWithHot(dialog.context)
                dialog.dismiss()
            }
            "invite_friends" -> {
                if (MisuApplication.isLoggedIn()) {
                    InviteActivity.start(dialog.context)
                    dialog.dismiss()
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }
            "main_jd" -> {    //京东推荐
                // The four recommendation branches all require platform_switch.tb_is_open to equal
                // "1". They differ only in the number passed: 1 for main_tb, 2 for main_jd, 3 for
                // main_pdd and 4 for main_vip.
                if (MisuApplication.settings.platform_switch.tb_is_open=="1"){
                    PlatfromRecommodActivity.start(dialog.context,2)
                    dialog.dismiss()
                }else{
                    // When the switch is not "1", the settings message appears as a short toast
                    // and the dialog stays open.
                    ToastUtils.showShort(MisuApplication.settings.platform_switch.message)
                }
            }
            "main_pdd" -> { //拼多多推荐
                if (MisuApplication.settings.platform_switch.tb_is_open=="1"){
                    PlatfromRecommodActivity.start(dialog.context,3)
                    dialog.dismiss()
                }else{
                    ToastUtils.showShort(MisuApplication.settings.platform_switch.message)
                }
            }
            "main_tb" -> { //淘宝推荐
                if (MisuApplication.settings.platform_switch.tb_is_open=="1"){
                    PlatfromRecommodActivity.start(dialog.context,1)
                    dialog.dismiss()
                }else{
                    ToastUtils.showShort(MisuApplication.settings.platform_switch.message)
                }
            }
            "main_vip"->{
                if (MisuApplication.settings.platform_switch.tb_is_open=="1"){
                    PlatfromRecommodActivity.start(dialog.context,4)
                    dialog.dismiss()
                }else{
                    ToastUtils.showShort(MisuApplication.settings.platform_switch.message)
                }
            }
            "message" -> {
                MainActivity.startActivityWithMessageIndex(dialog.context, 0)
                dialog.dismiss()
            }
            "make_money_tutorial" -> {
                TeachingActivity.startActivity(dialog.context)
                dialog.dismiss()
            }
            "my_cashback" -> {    //我的现金返利
                if (MisuApplication.isLoggedIn()) {
                    ProfittoActivity.startActivity(dialog.context)
                    dialog.dismiss()
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }

            "newcomer" ->{
                MainActivity.startActivityWithNewcomerReturn(dialog.context)
                dialog.dismiss()
            }
            "novice_guide"->{
                AnalyticsTracker.trackNoviceGuidance()
                WebviewActivity.startPlainWebview(dialog.context, "http://web.app.example/novice-guidance/index", "新手指引")
                dialog.dismiss()
            }
            "order_search" -> {
                if (MisuApplication.isLoggedIn()) {
                    OrderSearchActivity.start(dialog.context)
                    dialog.dismiss()
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }
            "platform_rewards" -> {    //平台奖励
                if (MisuApplication.isLoggedIn()) {
                    // Opens the same screen as my_cashback, but passes the extra argument 1.
                    ProfittoActivity.startActivity(dialog.context, 1)
                    dialog.dismiss()
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }
            "play_price_period" -> {    //玩家低价期
                ActionRouter.loadSingleMenu(bean.type, ActivityUtils.getTopActivity());
                dialog.dismiss()
            }
            "product_details" -> {    //商品详情
                if (MisuApplication.isLoggedIn()) {
                    // Passes the good_detail object from ext straight to the detail screen, read
                    // through Java-style getters.
                    GoodDetailActivity.startActivity(dialog.context, bean.getExt().getGood_detail())
                    dialog.dismiss()
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }
            "real_time_hot_list" -> {    //实时热榜
                ActionRouter.loadSingleMenu(bean.type, ActivityUtils.getTopActivity());
                dialog.dismiss()
            }
            "special_grab" -> {
                ActionRouter.loadSingleMenu(bean.type, ActivityUtils.getTopActivity());
                dialog.dismiss()
            }
            "takeout_page" -> {
                // No login check here; the bean's url opens in take mode under a fixed title.
                WebviewActivity.startTakeMode(dialog.context, bean.url, "外卖红包")
                dialog.dismiss()
            }
            "takeout_page" -> {
                if (MisuApplication.isLoggedIn()) {
                    dialog.dismiss()
                    TakeFoodActivity.start(dialog.context, bean.ext.task_out_list!!)
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }
            "turn_chain" -> {
                if (MisuApplication.isLoggedIn()) {
                    TurnChainActivity.start(dialog.context)
                    dialog.dismiss()
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }
            "upload_order_number" -> {    //上传订单号
                if (MisuApplication.isLoggedIn()) {
                    SubmitOrderActivity.start(dialog.context)
                    dialog.dismiss()
                } else {
                    LoginActivity.startActivity(dialog.context)
                }
            }
        }
    }


}
