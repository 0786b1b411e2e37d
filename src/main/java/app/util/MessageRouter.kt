/*
 * Turns a tapped message into navigation. openMessage first checks the login state, then
 * dispatches on message.open_type to start an activity, open a webview, show a toast or dialog, or
 * send an API request whose callback finishes the navigation. Every network helper follows one
 * pattern: it builds a request through ApiClient's apiService, subscribes on the io scheduler,
 * observes on the main thread, and subscribes a BaseObserver subclass that holds the context and
 * opens the next screen when the response arrives. The context passed in must therefore still be
 * able to start activities when the response comes back. An open_type that matches no branch does
 * nothing.
 */
package app.util

import android.content.Context
import android.util.Log
import app.net.ApiClient
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.lxj.xpopup.XPopup
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.activity.BrowserRecordActivity
import com.rendalio.misu.activity.FeedbackActivity
import com.rendalio.misu.activity.FeedbackHistoryActivity
import com.rendalio.misu.activity.FreeOrderActivity
import com.rendalio.misu.activity.GoodDetailActivity
import com.rendalio.misu.activity.InviteActivity
import com.rendalio.misu.activity.InviteCodeActivity
import com.rendalio.misu.activity.LoginActivity
import com.rendalio.misu.activity.MainActivity
import com.rendalio.misu.activity.MessageDetailActivity
import com.rendalio.misu.activity.OrderSearchActivity
import com.rendalio.misu.activity.PlatfromRecommodActivity
import com.rendalio.misu.activity.ProfittoActivity
import com.rendalio.misu.activity.ShakyActivity
import com.rendalio.misu.activity.SubmitOrderActivity
import com.rendalio.misu.activity.TeachingActivity
import com.rendalio.misu.activity.TurnChainActivity
import com.rendalio.misu.activity.WebviewActivity
import com.rendalio.misu.entity.MessageV2Entity
import com.rendalio.misu.entity.RequestReadMessage
import com.rendalio.misu.entity.RequestSingleMenu
import com.rendalio.misu.entity.RequestTPWD
import com.rendalio.misu.entity.SearchGoodEntity
import com.rendalio.misu.entity.SignInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject

/**
 * 消息路由器：处理消息点击跳转逻辑
 */
object MessageRouter {
    fun openMessage(context: Context, message: MessageV2Entity.Message) {
        val gson = Gson()
        // Every tap serializes the whole message to JSON and logs it at error level under the tag
        // "read".
        Log.e("read", gson.toJson(message))
        // All routing is gated on login. When the user is logged out, the false branch at the end
        // opens LoginActivity whatever the open_type.
        when (MisuApplication.isLoggedIn()) {
            true -> {
                // The subject is a plain string compared with equals. A null or unknown open_type
                // matches no branch.
                when (message.open_type) {
                    "takeout_page" -> { //外卖
                        WebviewActivity.startTakeMode(context, message.url, "外卖")
                    }
                    "become_operation" -> { //成为运营
                        AnalyticsTracker.trackBecomeOperational()
                        WebviewActivity.startWithUidAndType(context, "http://web.app-host.example/promotion-operation/index", "成为运营")
                    }
                    "real_time_hot_list"->{//实时热销
                      // open_types whose content is decided by the server go through
                      // loadSingleMenu with open_type itself as the key. These are
                      // real_time_hot_list, good_coupon_live, special_grab, brand_specials,
                      // global_goods, genuine_goods and play_price_period. SingleMenuCallback then
                      // opens SecondActivityAcitivity with the returned result.
                      loadSingleMenu(context, message.open_type )
                    }

                    "cash_back_rules"->{//返利规则
                      // The fixed rules page opens with an empty title.
                      WebviewActivity.launchWebview(context,"http://v7api.app-host.example/wap/recurrenceRule/",""    )
                    }

                    "feedback"->{//帮助与意见反馈
                        if (MisuApplication.isLoggedIn()) {
                            FeedbackActivity.start(context)
                        } else {
                            LoginActivity.startActivity(context)
                        }
                    }

                    "message"->{//我的消息
                     // This opens MainActivity's message view at index 0.
                     MainActivity.startActivityWithMessageIndex(context,0)
                    }

                    "feedback_replay"->{//反馈回复
                        try {
                            // extra must be a JSON object with a feedback_id field. For example,
                            // {"feedback_id":"12"} opens the feedback history for "12". Malformed
                            // JSON or a missing key throws JSONException, which is only printed,
                            // so nothing opens.
                            val json = JSONObject(message.extra)
                            val feedbackId=json.getString("feedback_id")
                            FeedbackHistoryActivity.startWithId(context, feedbackId)
                        } catch (exp: JSONException){
                            exp.printStackTrace()
                        }

                    }

                    "common_problem" -> { //常见问题
                        AnalyticsTracker.trackCommonProblem()
                        WebviewActivity.startPlainWebview(context, "http://web.app-host.example/common-qs/index", "常见问题")
                    }
                    "novice_guide" -> { //新手指引
                        AnalyticsTracker.trackNoviceGuidance()
                        WebviewActivity.startPlainWebview(context, "http://web.app-host.example/novice-guidance/index", "新手指引")
                    }
                    "invite_code" -> { //填写邀请码
                        // The invite-code screen opens only when the user has no inviter yet.
                        // Otherwise a toast says a code is already bound.
                        when (MisuApplication.isLoggedIn()) {
                            true -> {
                                when (MisuApplication.isNoInviter()) {
                                    true -> InviteCodeActivity.start(context)
                                    false -> ToastUtils.showLong("您已绑定邀请码")
                                }
                            }
                            false -> LoginActivity.startActivity(context)
                        }
                    }

                    "details" -> { //消息详情
                        // The whole message is handed over, so the detail screen needs no further
                        // request.
                        MessageDetailActivity.start(context, message)
                    }

                    "active_entrances" -> { //活动入口
                        MainActivity.startActivityWithEntrance(context)
                    }
                    "make_money_tutorial" -> { //赚钱教程
                        TeachingActivity.startActivity(context)
                    }

                    "invite_friends" -> { //邀请好友
                        InviteActivity.start(context)
                    }

                    "upload_order_number" -> { //上传订单号
                        when (MisuApplication.isLoggedIn()) {
                            true -> SubmitOrderActivity.start(context)
                            false -> LoginActivity.startActivity(context)
                        }
                    }

                    "browser_record" -> { //我的足迹
                        when (MisuApplication.isLoggedIn()) {
                            true -> {
                                AnalyticsTracker.trackReadHistory()
                                BrowserRecordActivity.start(context)
                            }
                            false -> LoginActivity.startActivity(context)
                        }
                    }
                    "order_search"->{//获取订单

                        if (MisuApplication.isLoggedIn()){
                            OrderSearchActivity.start(context)
                        }else{
                            LoginActivity.startActivity(context)
                        }
                    }

                    "hot_selling" -> {
                        MainActivity.startActivityWithHot(context)
                    }

                    "home" -> {//首页
                        // home and honey_coupon both open MainActivity, at tab index 0 and 2
                        // respectively.
                        MainActivity.startActivityWithIndex(context, 0)
                    }

                    "honey_coupon" -> {
                        MainActivity.startActivityWithIndex(context, 2)
                    }

                    "platform_rewards" -> { //平台奖励
                        // platform_rewards and my_cashback both open ProfittoActivity with the
                        // same argument, 1.
                        ProfittoActivity.startActivity(context, 1)
                    }

                    "my_cashback" -> { //我的返利
                        ProfittoActivity.startActivity(context, 1)
                    }

                    "cash_activity" -> { //现金红利
                        // loadSignInfo sends the request first. ReceiveCashActivity opens only
                        // after ReceiveCashCallback gets a successful response. A business error
                        // shows a toast instead.
                        loadSignInfo(context)

                    }
                    "newcomer"->{   //新人必买
                        MainActivity.startActivityWithNewcomerReturn(context)

                    }
                    "good_coupon_live"->{   //好券直播

                      // This branch shares the loadSingleMenu path described above.
                      loadSingleMenu(context, message.open_type )
                    }

                    "activity_page" -> { //活动页
                        // The whole message is passed to ShakyActivity.
                        ShakyActivity.start(context, message)
                    }

                    "special_grab" -> { //特惠秒抢
                         loadSingleMenu(context, message.open_type )
                    }
                    "turn_chain" -> { //转链
                        when (MisuApplication.isLoggedIn()) {
                            true -> TurnChainActivity.start(context)
                            false -> LoginActivity.startActivity(context)
                        }
                    }

                    "brand_specials" -> { //品牌专场
                    loadSingleMenu(context, message.open_type )
                    }

                    "global_goods" -> { //全球好货
                       loadSingleMenu(context, message.open_type )
                    }

                    "genuine_goods" -> {
                        loadSingleMenu(context, message.open_type )
                    }
                    "main_pdd"->{//拼多多类型
                        // Platform switches are string flags in MisuApplication.settings, and only
                        // the exact value "1" counts as open. The code passed to
                        // PlatfromRecommodActivity is 3 here, 4 for main_vip, 1 for main_tb and 2
                        // for main_jd. When a switch is closed, the shared switch message is shown
                        // as a short toast.
                        if (MisuApplication.settings.platform_switch.pdd_is_open =="1"){
                            PlatfromRecommodActivity.start(context, 3)
                        }else{
                            ToastUtils.showShort(MisuApplication.settings.platform_switch.message)
                        }

                    }

                    "main_vip"->{//唯品会类型
                        if (MisuApplication.settings.platform_switch.vip_is_open =="1"){
                            PlatfromRecommodActivity.start(context, 4)
                        }else{
                            ToastUtils.showShort(MisuApplication.settings.platform_switch.message)
                        }
                    }

                    "main_tb"->{//淘宝类型
                        if (MisuApplication.settings.platform_switch.tb_is_open =="1"){
                            PlatfromRecommodActivity.start(context, 1)
                        }else{
                            ToastUtils.showShort(MisuApplication.settings.platform_switch.message)
                        }
                    }
                    "main_jd"->{//京东类型
                        if (MisuApplication.settings.platform_switch.jd_is_open =="1"){
                            PlatfromRecommodActivity.start(context, 2)
                        }else{
                            ToastUtils.showShort(MisuApplication.settings.platform_switch.message)
                        }
                    }

                    "free_order_activity"->{
                        // The do/while(false) runs its body exactly once. extra
                        // {"platform_order_id":"A1"} starts FreeOrderActivity with "A1", while a
                        // JSON error is printed and nothing opens.
                        do {
                            try {
                                val json = JSONObject(message.extra)
                                val string=json.getString("platform_order_id")
                                FreeOrderActivity.start(context,string!!)
                          } catch (exp: JSONException){
                                exp.printStackTrace()
                            }
                        } while (false)
                    }

                    "product_details"->{
                        do {
                            // extra must be JSON that Gson maps to SearchGoodEntity. A parse
                            // exception is caught, and nothing opens.
                            try {
                                val detailentity=Gson().fromJson(message.extra,SearchGoodEntity::class.java)
                                GoodDetailActivity.startActivity(context,detailentity)
                            } catch (exp: JsonParseException){
                                exp.printStackTrace()
                            }
                        } while (false)
                    }

                    "play_price_period"->{
                        loadSingleMenu(context, message.open_type )
                    }

                    "free_order_goods"->{
                        MainActivity.startActivityWithFreeOrderGoods(context)
                    }

                    "exclusive_tutor"->{
                        AnalyticsTracker.trackExclusiveTutor()
                        // This fixed page opens through WebviewActivity.startWithUid after the
                        // analytics event is recorded.
                        WebviewActivity.startWithUid(context,"http://web.app-host.example/exclusive-tutor/index","专属导师")
                    }

                    "jd_browser" -> {
                        if (MisuApplication.isLoggedIn()) {
                            // Each browser-type entry goes through openTpwdBrowser with open_type
                            // passed on, so BrowserOpenCallback picks the matching opener once the
                            // converted link returns. Only native_browser passes message.title;
                            // the others pass an empty title.
                            openTpwdBrowser(context,message.url,"", message.open_type)
                        }else{
                            LoginActivity.startActivity(context)
                        }
                    }

                    "external_browser" -> {
                        if (MisuApplication.isLoggedIn()) {
                            openTpwdBrowser(context,message.url,"", message.open_type)
                        }else{
                            LoginActivity.startActivity(context)
                        }
                    }

                    "native_browser" -> {
                        if (MisuApplication.isLoggedIn()) {
                            openTpwdBrowser(context,message.url,message.title, message.open_type)
                        }else{
                            LoginActivity.startActivity(context)
                        }
                    }

                    "tb_browser" -> {
                        if (MisuApplication.isLoggedIn()) {
                            // Without a relation id, no conversion request is sent. A confirm
                            // dialog is shown instead, and its confirm listener opens the
                            // authorization webview. Cancel has no listener, so it only closes the
                            // dialog.
                            if (MisuApplication.hasRelationId()){
                                //可以唤醒
                                openTpwdBrowser(context,message.url,"", message.open_type)

                            }else{
                                //弹窗
                                XPopup.Builder(context).asConfirm("您当前还未进行淘宝授权\n是否立即进行授权？", null, "取消", "前往授权",
                                        TaobaoAuthConfirmListener(context), null, false, R.layout.dialog_confirm).show()
                            }
                        }else{
                            LoginActivity.startActivity(context)
                        }
                    }

                    "pdd_browser" -> {
                        if (MisuApplication.isLoggedIn()) {
                            openTpwdBrowser(context,message.url,"", message.open_type)
                        }else{
                            LoginActivity.startActivity(context)
                        }
                    }

                    "vip_browser" -> {
                        if (MisuApplication.isLoggedIn()) {
                            openTpwdBrowser(context,message.url,"", message.open_type)
                        }else{
                            LoginActivity.startActivity(context)
                        }
                    }
                }
            }
            false -> LoginActivity.startActivity(context)
        }
    }

    /**
     * 标记消息已读
     */
    private fun markMessageRead(context: Context, message: MessageV2Entity.Message, style: String) {
        // Sends the message id with the style string. On success, ReadMessageCallback posts a
        // MessageReadEvent on the default EventBus.
        ApiClient.getInstance().apiService.markMessageRead(RequestReadMessage(message.id, style))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReadMessageCallback(context, context))
    }

    fun loadSingleMenu(context: Context, openType: String?) {
        // openType is passed into RequestSingleMenu as-is, null included. The server's answer
        // decides what SecondActivityAcitivity shows.
        ApiClient.getInstance().apiService.getSingleMainMenu(RequestSingleMenu(openType))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SingleMenuCallback(context, context))
    }

    fun loadSignInfo(context: Context) {
        // The request body is a SignInfo built with no arguments.
        ApiClient.getInstance().apiService.startCashActivity(SignInfo())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReceiveCashCallback(context, context))
    }

    fun openTpwdBrowser(context: Context,link:String,title:String,type:String) {
        // Sends the raw link with an empty second field for conversion. The same context serves as
        // both hostContext and the BaseObserver context, so it must be an Activity for the
        // shop-opener types.
        ApiClient.getInstance().apiService.changeLink(RequestTPWD(link, ""))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(BrowserOpenCallback(context,type,title,context))
    }
}
