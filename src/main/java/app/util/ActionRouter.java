/*
 * Turns a server-supplied button descriptor (BtnBean) into navigation. handleAction switches on
 * the bean's type string and does one of three things: starts a screen directly, shows a toast, or
 * calls one of the loader methods below. Many types check MisuApplication.isLoggedIn() first and
 * open LoginActivity instead when it is false. Each loader sends its request on the io scheduler
 * and hands the reply to a callback object on the main thread, so the screen opened for those
 * types is chosen in the callbacks, after the network round trip.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.BrowserRecordActivity;
import com.rendalio.misu.activity.FeedbackActivity;
import com.rendalio.misu.activity.FreeOrderListActivity;
import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.activity.InviteActivity;
import com.rendalio.misu.activity.InviteCodeActivity;
import com.rendalio.misu.activity.LoginActivity;
import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.activity.NewComerGoodActivity;
import com.rendalio.misu.activity.OrderSearchActivity;
import com.rendalio.misu.activity.PlatfromRecommodActivity;
import com.rendalio.misu.activity.ProfittoActivity;
import com.rendalio.misu.activity.SecondActivityAcitivity;
import com.rendalio.misu.activity.ShakyActivity;
import com.rendalio.misu.activity.SubmitOrderActivity;
import com.rendalio.misu.activity.TeachingActivity;
import com.rendalio.misu.activity.TurnChainActivity;
import com.rendalio.misu.activity.WebviewActivity;
import com.rendalio.misu.entity.BtnBean;
import com.rendalio.misu.entity.MessageV2Entity;
import com.rendalio.misu.entity.RequestActivityLink;
import com.rendalio.misu.entity.RequestFreeOrder;
import com.rendalio.misu.entity.RequestSingleMenu;
import com.rendalio.misu.entity.RequestTPWD;
import com.rendalio.misu.entity.SignInfo;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.net.ApiClient;

/**
 * Has only static methods and no fields, so nothing carries over between calls; each outcome
 * depends on the bean and on MisuApplication's state at the moment of the call.
 */
public class ActionRouter {

  /**
   * Precondition: opbean is non-null. The cases that call opbean.getExt() and then read from it
   * also need a non-null ext, or they throw NullPointerException.
   */
  public static void handleAction(Activity activity, BtnBean opbean) {
    // Logs the whole bean as JSON on every call, at error level under the tag "opbean".
    Log.e("opbean", new Gson().toJson(opbean));
    // A switch on a String throws NullPointerException when the type is null; there is no default
    // branch, so an unrecognised type does nothing at all.
    switch (opbean.getType()) {
      case "home":
        // Index 0 here and index 2 for "honey_coupon" select which MainActivity page to show; no
        // login is required for either.
        MainActivity.startActivityWithIndex(activity, 0);
        break;
      case "hot_selling":
        MainActivity.startActivityWithHot(activity);
        break;
      case "my_cashback":
        ProfittoActivity.Companion.startActivity(activity);
        break;
      case "platform_rewards":
        ProfittoActivity.Companion.startActivity(activity, 1);
        break;
      case "cash_back_rules":

        // Fixed URL with an empty second string; this case, like "home", has no login check.
        WebviewActivity.launchWebview(activity, "http://v7api.cashback.example/wap/recurrenceRule/","");

        break;
      case "invite_friends":

        // Login gate used throughout the switch: when it fails, only LoginActivity is started and
        // the requested type is not passed to it, so the user must tap again after logging in.
        if(MisuApplication.isLoggedIn())
          InviteActivity.Companion.start(activity);
        else
          LoginActivity.startActivity(activity);
        break;
      case "honey_coupon":
        MainActivity.startActivityWithIndex(activity,2);

        break;
      case "make_money_tutorial":

        TeachingActivity.startActivity(activity);
        break;

      case "takeout_page":
        // Uses the bean's own URL with a fixed title string; open even to users who are not logged
        // in.
        WebviewActivity.startTakeMode(activity, opbean.getUrl(),"外卖红包");

        break;
      case "main_tb":

        // The flag is a string compared with "1"; any other value, including "0" or an empty
        // string, shows the switch's message as a toast instead. The flag must not be null, since
        // equals is called on it.
        if(MisuApplication.settings.getPlatform_switch().getTb_is_open().equals("1"))
          PlatfromRecommodActivity.Companion.start(activity, 1);
        else
          ToastUtils.showShort(MisuApplication.settings.getPlatform_switch().getMessage());
        break;

      case "main_jd":

        // Same check as "main_tb" against the jd flag; the numbers 1, 2, 3 and 4 passed to
        // PlatfromRecommodActivity are what tell the tb, jd, pdd and vip cases apart.
        if(MisuApplication.settings.getPlatform_switch().getJd_is_open().equals("1"))
          PlatfromRecommodActivity.Companion.start(activity, 2);
        else
          ToastUtils.showShort(MisuApplication.settings.getPlatform_switch().getMessage());
        break;

      case "main_pdd":

        if(MisuApplication.settings.getPlatform_switch().getPdd_is_open().equals("1"))
          PlatfromRecommodActivity.Companion.start(activity, 3);
        else
          ToastUtils.showShort(MisuApplication.settings.getPlatform_switch().getMessage());

        break;

      case "main_vip":

        if(MisuApplication.settings.getPlatform_switch().getVip_is_open().equals("1"))
          PlatfromRecommodActivity.Companion.start(activity, 4);
        else
          ToastUtils.showShort(MisuApplication.settings.getPlatform_switch().getMessage());

        break;

      case "play_price_period":
        // The type string itself is the request key, so play_price_period, global_goods,
        // real_time_hot_list, brand_specials, genuine_goods, good_coupon_live and special_grab all
        // share loadSingleMenu and differ only in the value sent.
        loadSingleMenu(opbean.getType(), activity);
        break;

      case "global_goods":
        loadSingleMenu(opbean.getType(), activity);
        break;


      case "real_time_hot_list":
        loadSingleMenu(opbean.getType(), activity);
        break;
      case "brand_specials":
        loadSingleMenu(opbean.getType(), activity);
        break;

      case "genuine_goods":
        loadSingleMenu(opbean.getType(), activity);
        break;


      case "cash_activity":
        if(MisuApplication.isLoggedIn()){
          // Nothing opens at once; OpenReceiveCashCallback acts when the startCashActivity reply
          // arrives.
          loadSignInfo(activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "activity_page":

        if(MisuApplication.isLoggedIn()){

          // Builds the message positionally: only the bean's URL, title and three ext fields
          // (bg_color, main_img, activity_page_open_type) carry data, and every other slot is an
          // empty string, zero or false.
          MessageV2Entity.Message msg = new MessageV2Entity.Message("","",opbean.getUrl(),
              "", 0,0,0,0,0,0,opbean.getTitle(),0,0,
              false,"","",opbean.getExt().getBg_color(),opbean.getExt().getMain_img(),opbean.getExt().getActivity_page_open_type());

          ShakyActivity.Companion.start(activity,msg);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;
      case "native_browser":
        // Every *_browser case and external_browser pass the bean's URL to openTaobaoLink; only
        // this case passes the bean's title as info, the others pass an empty string.
        if(MisuApplication.isLoggedIn()) openTaobaoLink(opbean.getUrl(), activity,opbean.getType(),opbean.getTitle());else   LoginActivity.startActivity(activity);
        break;
      case "external_browser":

        if(MisuApplication.isLoggedIn()) openTaobaoLink(opbean.getUrl(), activity,opbean.getType(),"");else   LoginActivity.startActivity(activity);

        break;

      case "product_details":

        // The detail object comes from ext, so this case needs a non-null ext as well as a login.
        if(MisuApplication.isLoggedIn()) GoodDetailActivity.startActivity(activity, opbean.getExt().getGood_detail());else   LoginActivity.startActivity(activity);

        break;


      case "message":

        // Unlike most account-related cases, the message page has no login check.
        MainActivity.startActivityWithMessageIndex(activity,0);

        break;

      case "tb_browser":
        if(MisuApplication.isLoggedIn()){
          // tb_browser has a second gate: without a relation id it opens no link and asks for
          // confirmation instead, with TaobaoAuthConfirmListener on the confirm button only; no
          // cancel listener is passed, so cancelling just closes the dialog.
          if (MisuApplication.hasRelationId()) {
            openTaobaoLink(opbean.getUrl(), activity,opbean.getType(),"");
          }else {
            // ask the user to authorize Taobao first
            new XPopup.Builder(activity)
                .asConfirm("您当前还未进行淘宝授权\n是否立即进行授权？", null, "取消", "前往授权",
                    new TaobaoAuthConfirmListener(activity), null, false, R.layout.dialog_confirm)
                .show();
          }
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "jd_browser":
        if(MisuApplication.isLoggedIn()) openTaobaoLink(opbean.getUrl(), activity,opbean.getType(),"");else   LoginActivity.startActivity(activity);
        break;

      case "pdd_browser":
        if(MisuApplication.isLoggedIn()) openTaobaoLink(opbean.getUrl(), activity,opbean.getType(),"");else   LoginActivity.startActivity(activity);
        break;

      case "vip_browser":
        if(MisuApplication.isLoggedIn()) openTaobaoLink(opbean.getUrl(), activity,opbean.getType(),"");else   LoginActivity.startActivity(activity);
        break;


      case "good_coupon_live":
        loadSingleMenu(opbean.getType(), activity);

        break;

      case "special_grab":
        loadSingleMenu(opbean.getType(), activity);
        break;

      case "newcomer":
        // This cast requires the activity to be a MainActivity; started from any other Activity,
        // this case throws ClassCastException.
        NewComerGoodActivity.Companion.launch((MainActivity)activity,opbean);
        break;
      case "invite_code":
        if(MisuApplication.isLoggedIn()){
          // The invite-code screen opens only while the user has no inviter; once one is bound, a
          // toast says so and nothing opens.
          if (MisuApplication.isNoInviter()) {
            InviteCodeActivity.Companion.start(activity);
          }else {
            ToastUtils.showLong("您已绑定邀请码");
          }
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "feedback":

        if(MisuApplication.isLoggedIn()){
          FeedbackActivity.Companion.start(activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "upload_order_number":

        if(MisuApplication.isLoggedIn()){
          SubmitOrderActivity.Companion.start(activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "browser_record":

        if(MisuApplication.isLoggedIn()){
          // Tracking happens only on the logged-in path, so visits that get sent to login are not
          // counted.
          AnalyticsTracker.INSTANCE.trackReadHistory();
          BrowserRecordActivity.Companion.start(activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;
      case "active_entrances":

        // Hands over the whole bean, not just its URL or ext.
        SecondActivityAcitivity.Companion.start(activity,opbean);

        break;


      case "common_problem":

        // Tracked and opened with no login check; "novice_guide" below follows the same pattern.
        AnalyticsTracker.INSTANCE.trackCommonProblem();
        WebviewActivity.startPlainWebview(activity,"http://web.cashback.example/common-qs/index","常见问题");


        break;

      case "exclusive_tutor":
        if(MisuApplication.isLoggedIn()){
          AnalyticsTracker.INSTANCE.trackExclusiveTutor();
          // Logged-in only; this case uses startWithUid and "become_operation" uses
          // startWithUidAndType, each with its own fixed URL and title.
          WebviewActivity.startWithUid(activity,"http://web.cashback.example/exclusive-tutor/index","专属导师");
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "become_operation":

        if(MisuApplication.isLoggedIn()){
          AnalyticsTracker.INSTANCE.trackBecomeOperational();
          WebviewActivity.startWithUidAndType(activity,"http://web.cashback.example/promotion-operation/index","成为运营");
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "order_search":
        if(MisuApplication.isLoggedIn()){
          OrderSearchActivity.Companion.start(activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;


      case "turn_chain":

        if(MisuApplication.isLoggedIn()){
          TurnChainActivity.Companion.start(activity);
        }else {
          LoginActivity.startActivity(activity);
        }

        break;


      case "novice_guide":
        AnalyticsTracker.INSTANCE.trackNoviceGuidance();
        WebviewActivity.startPlainWebview(activity,"http://web.cashback.example/novice-guidance/index","新手指引");
        break;
      case "free_order_goods":
        if(MisuApplication.isLoggedIn()){
          // The list screen opens directly, while "free_order_activity" below first fetches a
          // record by id.
          FreeOrderListActivity.Companion.start(activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;
      case "free_order_activity":
        if(MisuApplication.isLoggedIn()){

          // Concatenating with "" turns the ext id into its string form, so an id of 42 is sent as
          // "42".
          loadFreeOrder(opbean.getExt().getId()+"",activity);

        }else {
          LoginActivity.startActivity(activity);
        }
        break;


      case "phone_bill_recharge":
        if(MisuApplication.isLoggedIn()){
          // From here to "electricity_recharge", every partner case makes the same call: its type
          // string is the request key, and the act id is empty because openActivityLink reads the
          // act id only for "local_life_cps".
          openActivityLink(opbean.getType(),opbean.getTitle(),"",activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;


      case "didi_take_car":
        if(MisuApplication.isLoggedIn()){
          openActivityLink(opbean.getType(),opbean.getTitle(),"",activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "didi_freight":
        if(MisuApplication.isLoggedIn()){
          openActivityLink(opbean.getType(),opbean.getTitle(),"",activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "luckin":
        if(MisuApplication.isLoggedIn()){
          openActivityLink(opbean.getType(),opbean.getTitle(),"",activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "didi_refueling":
        if(MisuApplication.isLoggedIn()){
          openActivityLink(opbean.getType(),opbean.getTitle(),"",activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "movie_ticket":
        if(MisuApplication.isLoggedIn()){
          openActivityLink(opbean.getType(),opbean.getTitle(),"",activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "mt_hotel":
        if(MisuApplication.isLoggedIn()){
          openActivityLink(opbean.getType(),opbean.getTitle(),"",activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "kfc":
        if(MisuApplication.isLoggedIn()){
          openActivityLink(opbean.getType(),opbean.getTitle(),"",activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "mcdonald":
        if(MisuApplication.isLoggedIn()){
          openActivityLink(opbean.getType(),opbean.getTitle(),"",activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "spk":
        if(MisuApplication.isLoggedIn()){
          openActivityLink(opbean.getType(),opbean.getTitle(),"",activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "heytea":
        if(MisuApplication.isLoggedIn()){
          openActivityLink(opbean.getType(),opbean.getTitle(),"",activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;



      case "pagoda":
        if(MisuApplication.isLoggedIn()){
          openActivityLink(opbean.getType(),opbean.getTitle(),"",activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "nayuki":
        if(MisuApplication.isLoggedIn()){
          openActivityLink(opbean.getType(),opbean.getTitle(),"",activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "burgerking":
        if(MisuApplication.isLoggedIn()){
          openActivityLink(opbean.getType(),opbean.getTitle(),"",activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "electricity_recharge":
        if(MisuApplication.isLoggedIn()){
          openActivityLink(opbean.getType(),opbean.getTitle(),"",activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;

      case "local_life_cps":
        if(MisuApplication.isLoggedIn()){
          // The only caller that passes a real act id, taken from ext, which openActivityLink then
          // puts into the request.
          openActivityLink(opbean.getType(),opbean.getTitle(),opbean.getExt().getAct_id(),activity);
        }else {
          LoginActivity.startActivity(activity);
        }
        break;


      case "mt_group_buy":
        // Switches MainActivity to its life app bar view with no login check.
        MainActivity.startActivityWithLifeAppbar(activity);
        break;
    }
  }


  /**
   * Returns before the request completes; SecondActivityCallback gets the activity in both its
   * arguments and receives the reply on the main thread.
   */
  public static void loadSingleMenu(String type,Activity activity){
    ApiClient.getInstance().getApiService().getSingleMainMenu(new RequestSingleMenu(type))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SecondActivityCallback(activity, activity));
  }



  public static void openActivityLink(String type,String title,String actid,Activity activity){


    RequestActivityLink requestActivityLink;
    // Only "local_life_cps" builds the two-argument request; for any other type the actid argument
    // is ignored, so callers can pass "".
    if(TextUtils.equals("local_life_cps",type))
    requestActivityLink = new RequestActivityLink(type,actid);
    else
      requestActivityLink = new RequestActivityLink(type);

    // The title goes only to ActivityLinkCallback, not into the request.
    ApiClient.getInstance().getApiService().getActivityLink(requestActivityLink)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ActivityLinkCallback(activity, activity,title));
  }


  /**
   * Callers pass the bean's URL as platform_goods_id; it is sent in RequestTPWD with an empty
   * second field, and TpwdCallback receives the type and info alongside the context, which it gets
   * twice.
   */
  public static void openTaobaoLink(String platform_goods_id, Context context,String type,String info) {
    ApiClient.getInstance().getApiService().changeLink(new RequestTPWD(platform_goods_id, ""))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new TpwdCallback(context, type,context,info));
  }


  public static void loadFreeOrder(String order_number,Activity activity){
    // The same order_number is sent in the request and kept by FreeOrderCallback for use when the
    // reply comes back.
    ApiClient.getInstance().getApiService().getFreeOrderRecord(new RequestFreeOrder(order_number))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new FreeOrderCallback(activity,activity,order_number));

  }


  public static void loadSignInfo(Activity activity){
    // Sends a default-constructed SignInfo; the request carries nothing from the caller.
    ApiClient.getInstance().getApiService().startCashActivity(new SignInfo())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new OpenReceiveCashCallback(activity,activity));
  }

}
