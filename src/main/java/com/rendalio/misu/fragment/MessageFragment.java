/*
 * Lists the user's messages of one type, taken from the "type" argument, under date headers in a
 * refreshable list, and turns a tap on a message into navigation chosen by its open type.
 * loadMessages sends each page to a callback built with this fragment. groupMessagesByDate then
 * builds displayList from messageList on a worker thread, adding a header entry wherever the date
 * changes, and hands it to MessageRefreshTask on the UI thread. The adapter's listeners read a
 * position from the view's tag and look it up in displayList, so displayList has to be set before
 * taps arrive. EventBus events trigger a reload on login, read-all and a two-step multi-delete;
 * the last two act only while this fragment is resumed.
 */
package com.rendalio.misu.fragment;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.BrowserRecordActivity;
import com.rendalio.misu.activity.FeedbackActivity;
import com.rendalio.misu.activity.FeedbackHistoryActivity;
import com.rendalio.misu.activity.FreeOrderActivity;
import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.activity.InviteActivity;
import com.rendalio.misu.activity.InviteCodeActivity;
import com.rendalio.misu.activity.LoginActivity;
import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.activity.MessageDetailActivity;
import com.rendalio.misu.activity.OrderSearchActivity;
import com.rendalio.misu.activity.PlatfromRecommodActivity;
import com.rendalio.misu.activity.ProfittoActivity;
import com.rendalio.misu.activity.ShakyActivity;
import com.rendalio.misu.activity.SubmitOrderActivity;
import com.rendalio.misu.activity.TeachingActivity;
import com.rendalio.misu.activity.TurnChainActivity;
import com.rendalio.misu.activity.WebviewActivity;
import com.rendalio.misu.adapter.MessageSortAdapter;
import com.rendalio.misu.entity.MessageV2Entity;
import com.rendalio.misu.entity.RequestDeleteMessage;
import com.rendalio.misu.entity.RequestJingXuanGoodList;
import com.rendalio.misu.entity.RequestMessage;
import com.rendalio.misu.entity.RequestReadMessage;
import com.rendalio.misu.entity.RequestSingleMenu;
import com.rendalio.misu.entity.RequestTPWD;
import com.rendalio.misu.entity.SearchGoodEntity;
import com.rendalio.misu.entity.SignInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.listeners.AppConfig;
import app.event.UnreadCountClickEvent;
import app.event.DeleteModeEvent;
import app.event.LoginSession;
import app.net.ApiClient;
import app.ui.callback.JingXuanEntranceCallback;
import app.ui.callback.MessageConfirmListener;
import app.ui.callback.MessageDeleteCallback;
import app.ui.callback.MessageListCallback;
import app.ui.callback.MessageReadAllCallback;
import app.ui.callback.MessageReadCallback;
import app.ui.callback.MessageRefreshTask;
import app.ui.callback.ReceiveCashCallback;
import app.ui.callback.ShowSecondPageCallback;
import app.ui.callback.TpwdOpenCallback;
import app.util.TimeUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView messageRecyclerView;
    /**
     * Message type from the "type" argument. List, read, read-all and delete requests all send it.
     */
    public String messageType;
    /**
     * Messages as the list callback fills them. A multi-delete also scans this list for chosen
     * entries.
     */
    public List<MessageV2Entity.Message> messageList = new ArrayList<>();
    /**
     * Each DeleteModeEvent flips this while the fragment is resumed. True means the adapter has
     * just been put into edit mode and is waiting for a selection.
     */
    public boolean inDeleteMode;
    public MessageSortAdapter messageAdapter;
    /**
     * Copy of messageList with date header entries inserted. It stays null until
     * groupMessagesByDate first finishes, and every adapter listener uses its positions.
     */
    public List<MessageV2Entity.Message> displayList;

    @Override
    public void getArgumentsData() {
        messageType = getArguments().getString("type");
    }

    @Override
    public void onDestroy() {
        // Undoes the register call made at the end of initView.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void requestCashActivity() {
        // A newly constructed SignInfo is the whole request body, and ReceiveCashCallback receives
        // the result.
        com.rendalio.misu.entity.SignInfo signInfo = new com.rendalio.misu.entity.SignInfo();
        ApiClient.getInstance().getApiService().startCashActivity(signInfo)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReceiveCashCallback(this, getActivity(), this));
    }

    @Subscribe
    public void onUserLogin(LoginSession event) {
        // Reloads at the current start page instead of going through refreshData, so the page is
        // not reset to 1.
        loadMessages();
    }

    @Override
    public void onNoDataRetry() {
        super.onNoDataRetry();
        // refreshData sets the page back to 1 before it reloads.
        refreshData();
    }

    /**
     * A retry after an error is passed to the host activity through the parent fragment. That
     * activity must be a MainActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onErrorRetry() {
        ((MainActivity) getParentFragment().getActivity()).resetAndRequest();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // getStartPage() is read when loadMessages builds the request, so the page must be set to
        // 1 first.
        setStartPage(1);
        loadMessages();
    }

    private void loadJingXuanGoods(String category) {
        // The request carries a fixed "-1" id, the current start page, a channel label and the app
        // version code. The category argument is not sent; it goes to JingXuanEntranceCallback
        // together with the response.
        RequestJingXuanGoodList req = new RequestJingXuanGoodList("-1", getStartPage(), "应用宝", AppConfig.versionCode.intValue());
        ApiClient.getInstance().getApiService().getJingXuanGoodList(req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JingXuanEntranceCallback(this, getActivity(), this, category));
    }

    @Override
    public void initView(View view) {
        // The text, icon and button label of BaseFragment's empty-state view are set for messages.
        mTvEmptyDataTip.setText("暂无消息");
        mTvEmptyDataTip.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_message, 0, 0);
        mTvBtnEmptyDataRefresh.setText("前往购物");

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        messageRecyclerView = view.findViewById(R.id.recyclerView);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A vertical divider drawn with the divider_recyclerview_special_normal_transparent
        // drawable.
        final DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), RecyclerView.VERTICAL);
        final Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_recyclerview_special_normal_transparent);
        decoration.setDrawable(drawable);
        messageRecyclerView.addItemDecoration(decoration);

        // The adapter is built on messageList, but its three listeners (delete button, selection
        // checkbox, row tap) take the position from the view's tag and look it up in displayList,
        // which may include header entries.
        messageAdapter = new MessageSortAdapter(getActivity(), R.layout.item_message_personal, messageType, messageList, itemView -> {
            int position = (int) itemView.getTag();
            // A single delete uses the same request as multi-delete, with the message wrapped in a
            // one-element list.
            deleteSingleMessage(displayList.get(position));
        }, (buttonView, isChecked) -> {
            // A tag at or beyond displayList's size is ignored, and no selection state changes.
            if ((int) buttonView.getTag() < displayList.size()) {
                int position = (int) buttonView.getTag();
                MessageV2Entity.Message messages = displayList.get(position);
                messages.setChoosed(isChecked);
                // The scan stops at the first chosen entry, after it calls setDeleteMode(false).
                // Every unchosen entry before that calls setDeleteMode(true). For example, with
                // only entry 2 chosen, entries 0 and 1 each call true, then entry 2 calls false
                // and the scan returns.
                for (int i = 0; i < displayList.size(); i++) {
                    if (displayList.get(i).isChoosed()) {
                        Log.e("delete", "1");
                        ((MessageRootFragment) getParentFragment()).setDeleteMode(false);
                        return;
                    } else {
                        Log.e("delete", "2");
                        ((MessageRootFragment) getParentFragment()).setDeleteMode(true);
                    }
                }
            }
        }, itemView -> {
            int position = (int) itemView.getTag();
            MessageV2Entity.Message message = displayList.get(position);
            String openType = message.getOpen_type();
            com.google.gson.Gson g = new com.google.gson.Gson();
            Log.e("msg", g.toJson(message));
            // An open type that matches no case opens nothing, but the read mark at the end still
            // runs.
            switch (openType) {
                case "home":
                    MainActivity.startActivityWithIndex(getActivity(), 0);
                    break;
                case "hot_selling":
                    MainActivity.startActivityWithHot(getActivity());
                    break;
                case "my_cashback":
                    ProfittoActivity.Companion.startActivity(getActivity(), 0);
                    break;
                case "platform_rewards":
                    ProfittoActivity.Companion.startActivity(getActivity(), 1);
                    break;
                case "cash_back_rules":
                    WebviewActivity.launchWebview(getActivity(), "http://api.app.example/wap/recurrenceRule/", "");
                    break;
                case "invite_friends":
                    InviteActivity.Companion.start(getActivity());
                    break;
                case "honey_coupon":
                    MainActivity.startActivityWithIndex(getActivity(), 2);
                    break;
                case "make_money_tutorial":
                    TeachingActivity.startActivity(getActivity());
                    break;
                case "takeout_page":
                    WebviewActivity.startTakeMode(getActivity(), message.getUrl(), "外卖");
                    break;
                case "feedback_replay":
                    try {
                        // feedback_id is read from the extra JSON. If the JSON is bad or the key
                        // is missing, the JSONException is printed and nothing opens.
                        JSONObject jsonObject = new JSONObject(message.getExtra());
                        String feedbackId = jsonObject.getString("feedback_id");
                        FeedbackHistoryActivity.Companion.startWithId(getActivity(), feedbackId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "main_tb":
                    // A platform switch value of exactly "1" opens the recommendation page, with
                    // index 1 to 4 for the tb, jd, pdd and vip cases. Any other value, including
                    // "0", passes the switch's message to ToastUtils.showShort instead.
                    if (MisuApplication.settings.getPlatform_switch().getTb_is_open().equals("1")) {
                        PlatfromRecommodActivity.Companion.start(getActivity(), 1);
                    } else {
                        ToastUtils.showShort(MisuApplication.settings.getPlatform_switch().getMessage());
                    }

                    break;
                case "main_jd":
                    if (MisuApplication.settings.getPlatform_switch().getJd_is_open().equals("1")) {
                        PlatfromRecommodActivity.Companion.start(getActivity(), 2);
                    } else {
                        ToastUtils.showShort(MisuApplication.settings.getPlatform_switch().getMessage());
                    }

                    break;
                case "main_pdd":
                    if (MisuApplication.settings.getPlatform_switch().getPdd_is_open().equals("1")) {
                        PlatfromRecommodActivity.Companion.start(getActivity(), 3);
                    } else {
                        ToastUtils.showShort(MisuApplication.settings.getPlatform_switch().getMessage());
                    }

                    break;
                case "main_vip":
                    if (MisuApplication.settings.getPlatform_switch().getVip_is_open().equals("1")) {
                        PlatfromRecommodActivity.Companion.start(getActivity(), 4);
                    } else {
                        ToastUtils.showShort(MisuApplication.settings.getPlatform_switch().getMessage());
                    }

                    break;
                case "play_price_period":
                    // This case, the next four, good_coupon_live and special_grab all pass their
                    // own open type to loadMenuCategory as the category id.
                    loadMenuCategory(message.getOpen_type());
                    break;
                case "global_goods":
                    loadMenuCategory(message.getOpen_type());
                    break;
                case "real_time_hot_list":
                    loadMenuCategory(message.getOpen_type());
                    break;
                case "brand_specials":
                    loadMenuCategory(message.getOpen_type());
                    break;
                case "genuine_goods":
                    loadMenuCategory(message.getOpen_type());
                    break;
                case "cash_activity":
                    requestCashActivity();
                    break;
                case "activity_page":
                    ShakyActivity.Companion.start(requireContext(), message);
                    break;
                case "free_order_activity":
                    try {
                        // platform_order_id is read from the extra JSON, with the same handling as
                        // the feedback case when parsing fails.
                        JSONObject jsonObject = new JSONObject(message.getExtra());
                        String orderId = jsonObject.getString("platform_order_id");
                        FreeOrderActivity.launcher.start(getActivity(), orderId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "native_browser":
                    // Only native_browser passes the message title to openTpwdLink; the other link
                    // cases pass an empty title.
                    openTpwdLink(message.getOpen_type(), message.getUrl(), message.getTitle());
                    break;
                case "external_browser":
                    openTpwdLink(message.getOpen_type(), message.getUrl(), "");
                    break;
                case "details":
                    MessageDetailActivity.Companion.start(requireContext(), message);
                    break;
                case "product_details":
                    // The whole extra string is deserialized directly as a SearchGoodEntity. Extra
                    // that is not that entity's JSON is caught, and nothing opens.
                    try {
                        SearchGoodEntity searchGoodEntity = new com.google.gson.Gson().fromJson(message.getExtra(), SearchGoodEntity.class);
                        GoodDetailActivity.startActivity(getActivity(), searchGoodEntity);
                    } catch (com.google.gson.JsonParseException e) {
                        e.printStackTrace();
                    }
                    break;
                case "message":
                    MainActivity.startActivityWithMessageIndex(getActivity(), 0);
                    break;
                case "tb_browser":
                    if (MisuApplication.hasRelationId()) {
                        openTpwdLink(message.getOpen_type(), message.getUrl(), "");
                    } else {
                        new XPopup.Builder(getContext())
                                .asConfirm("您当前还未进行淘宝授权\n是否立即进行授权？", null,
                                        "取消",
                                        "前往授权", new MessageConfirmListener(this), null, false, R.layout.dialog_confirm
                                ).show();
                        openTpwdLink(message.getOpen_type(), message.getUrl(), "");

                    }
                    break;
                case "jd_browser":
                    openTpwdLink(message.getOpen_type(), message.getUrl(), "");
                    break;
                case "pdd_browser":
                    openTpwdLink(message.getOpen_type(), message.getUrl(), "");
                    break;
                case "vip_browser":
                    openTpwdLink(message.getOpen_type(), message.getUrl(), "");
                    break;
                case "feedback":
                    // When no one is logged in, this case and the other login-gated cases open
                    // LoginActivity instead of their target page.
                    if (MisuApplication.isLoggedIn()) {
                        FeedbackActivity.Companion.start(getActivity());
                    } else {
                        LoginActivity.startActivity(getActivity());
                    }
                    break;
                case "invite_code":
                    if (MisuApplication.isLoggedIn()) {
                        // A logged-in user who already has an inviter gets a toast instead of the
                        // invite-code page.
                        if (MisuApplication.isNoInviter())
                            InviteCodeActivity.Companion.start(getActivity());
                        else
                            ToastUtils.showLong("您已绑定邀请码");
                    } else {
                        LoginActivity.startActivity(getActivity());
                    }
                    break;
                case "upload_order_number":
                    if (MisuApplication.isLoggedIn()) {
                        SubmitOrderActivity.Companion.start(getContext());
                    } else {
                        LoginActivity.startActivity(getContext());
                    }
                    break;
                case "browser_record":
                    if (MisuApplication.isLoggedIn()) {
                        // The analytics call is made before the page opens, here and in the four
                        // web-page cases below.
                        app.util.AnalyticsTracker.INSTANCE.trackReadHistory();
                        BrowserRecordActivity.Companion.start(getContext());
                    } else {
                        LoginActivity.startActivity(getContext());
                    }
                    break;
                case "active_entrances":
                    // active_entrances, free_order_goods and newcomer all call loadJingXuanGoods
                    // with their open type.
                    loadJingXuanGoods(message.getOpen_type());
                    break;
                case "good_coupon_live":
                    loadMenuCategory(message.getOpen_type());
                    break;
                case "special_grab":
                    loadMenuCategory(message.getOpen_type());
                    break;
                case "order_search":
                    if (MisuApplication.isLoggedIn()) {
                        OrderSearchActivity.Companion.start(getContext());
                    } else {
                        LoginActivity.startActivity(getContext());
                    }
                    break;
                case "turn_chain":
                    if (MisuApplication.isLoggedIn()) {
                        TurnChainActivity.Companion.start(getContext());
                    } else {
                        LoginActivity.startActivity(getContext());
                    }
                    break;
                case "free_order_goods":
                    loadJingXuanGoods(message.getOpen_type());
                    break;
                case "newcomer":
                    loadJingXuanGoods(message.getOpen_type());
                    break;
                case "exclusive_tutor":
                    app.util.AnalyticsTracker.INSTANCE.trackExclusiveTutor();
                    WebviewActivity.startWithUid(getContext(), "http://web.app.example/exclusive-tutor/index", "专属导师");
                    break;
                case "become_operation":
                    app.util.AnalyticsTracker.INSTANCE.trackBecomeOperational();
                    WebviewActivity.startWithUidAndType(getContext(), "http://web.app.example/promotion-operation/index", "成为运营");
                    break;
                case "novice_guide":
                    app.util.AnalyticsTracker.INSTANCE.trackNoviceGuidance();
                    WebviewActivity.startPlainWebview(getContext(), "http://web.app.example/novice-guidance/index", "新手指引");
                    break;
                case "common_problem":
                    app.util.AnalyticsTracker.INSTANCE.trackCommonProblem();
                    WebviewActivity.startPlainWebview(getContext(), "http://web.app.example/common-qs/index", "常见问题");
                    break;
            }
            // This runs after every case, including unmatched open types and failed parses, but
            // only for messages whose is_read is 0. Messages already read send no request.
            if (0 == message.is_read()) {
                markMessageRead(message);
            }
        });
        messageRecyclerView.setAdapter(messageAdapter);
        // Registration comes after messageAdapter exists, because the DeleteModeEvent handler
        // calls into the adapter. onDestroy unregisters.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        // Loads the first page as soon as the view is set up.
        refreshData();
    }

    /**
     * catId here is a message's open-type string. ShowSecondPageCallback handles the menu
     * response.
     */
    public void loadMenuCategory(String catId) {
        ApiClient.getInstance().getApiService().getSingleMainMenu(new RequestSingleMenu(catId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowSecondPageCallback(this, getActivity(), this));
    }

    private void loadMessages() {
        // No request is sent while MisuApplication.userId is 0. onUserLogin calls this method
        // again when a LoginSession event arrives.
        if (MisuApplication.userId != 0) {
            ApiClient.getInstance().getApiService().getMessageV2List(new RequestMessage(getStartPage(), messageType))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MessageListCallback(this, getActivity(), this));
        }
    }

    private void markMessageRead(MessageV2Entity.Message message) {
        // The tapped message is handed to MessageReadCallback along with the response.
        ApiClient.getInstance().getApiService().markMessageRead(new RequestReadMessage(message.getId(), messageType))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageReadCallback(this, getActivity(), this, message));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Pull-down refresh starts again from page 1, while load-more below keeps the current
        // page.
        refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadMessages();
    }

    private void openTpwdLink(String key, String url, String title) {
        // The url goes to changeLink with an empty second field. key and title are not sent; they
        // go to TpwdOpenCallback with the result.
        ApiClient.getInstance().getApiService().changeLink(new RequestTPWD(url, ""))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TpwdOpenCallback(this, getActivity(), this, key, title));
    }

    private void deleteSingleMessage(MessageV2Entity.Message message) {
        List<MessageV2Entity.Message> messages = new ArrayList<>();
        messages.add(message);
        deleteMessages(messages);
    }

    private void deleteMessages(List<MessageV2Entity.Message> messages) {
        // Builds a comma-separated id string with no trailing comma. For ids 3, 7 and 9, the loop
        // makes "3,", then "3,7,", then "3,7,9". A single message gives just its id, and an empty
        // list would send an empty string.
        String ids = "";
        for (int i = 0; i < messages.size(); i++) {
            int id = messages.get(i).getId();
            if (i == messages.size() - 1) {
                ids += id;
            } else {
                ids += String.valueOf(id) + ",";
            }
        }
        // The same message list is passed to MessageDeleteCallback, so the response can be matched
        // to the messages that were sent.
        ApiClient.getInstance().getApiService().deleteMessage(new RequestDeleteMessage(ids, messageType))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageDeleteCallback(this, getActivity(), this, messages));
    }

    public void exitEditMode() {
        // Only the adapter's mode changes here; inDeleteMode keeps its current value.
        messageAdapter.setEditMode(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    /**
     * Left empty; loading goes through loadMessages from refreshData and onLoadMore.
     */
    @Override
    public void requestData() {
    }

    @Subscribe
    public void clearMessageReadStatus(UnreadCountClickEvent event) {
        // A registered instance that is not in the RESUMED state ignores the event, so only a
        // resumed fragment sends read-all for its type.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            ApiClient.getInstance().getApiService().readAllMessages(new RequestReadMessage(messageType))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MessageReadAllCallback(this, getActivity(), this));
        }

    }

    @Subscribe
    public void deleteMessageMutile(DeleteModeEvent event) {
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            // Two events complete one delete. The first turns edit mode on. The second collects
            // the chosen messages from messageList and deletes them, or just leaves edit mode when
            // none were chosen, as in two taps with no checkbox ticked.
            inDeleteMode = !inDeleteMode;
            if (inDeleteMode) {
                messageAdapter.setEditMode(true);
            } else {
                List<MessageV2Entity.Message> selectedList = new ArrayList<>();
                for (MessageV2Entity.Message message : messageList) {
                    if (message.isChoosed()) {
                        selectedList.add(message);
                    }
                }
                if (selectedList.size() > 0) {
                    //begin to delete
                    deleteMessages(selectedList);
                } else {
                    messageAdapter.setEditMode(false);
                }
            }
        }
    }

    public void groupMessagesByDate() {
        // With an empty messageList, the method returns at once and displayList keeps its previous
        // value, which may be null.
        if (messageList.isEmpty()) return;
        // Grouping runs on a new worker thread. Only the assignment to displayList and the refresh
        // run on the UI thread.
        new Thread(() -> {
            List<MessageV2Entity.Message> grouped = new ArrayList<>();
            MessageV2Entity.Message msg_i = messageList.get(0);
            // A header entry is built from a create time. The grouped list always starts with a
            // header for messageList's first message.
            MessageV2Entity.Message module_tt = new MessageV2Entity.Message(msg_i.getCreate_time());
            grouped.add(module_tt);
            for (int i = 0; i < messageList.size(); i++) {
                MessageV2Entity.Message msg = messageList.get(i);
                // Each message's formatted date is compared with that of msg_i, the message that
                // opened the current group. At i = 0 the first message is compared with itself, so
                // no second header is added. For days A, A, B, A the result is header A, m0, m1,
                // header B, m2, header A, m3.
                if (!TimeUtils.formatSecondsDate(msg.getCreate_time()).equals(TimeUtils.formatSecondsDate(msg_i.getCreate_time()))) {
                    msg_i = msg;
                    MessageV2Entity.Message module_t = new MessageV2Entity.Message(msg.getCreate_time());
                    grouped.add(module_t);
                }
                grouped.add(msg);
            }
            // displayList is replaced on the UI thread before MessageRefreshTask runs, so the task
            // sees the new grouped list.
            requireActivity().runOnUiThread(() -> {
                displayList = grouped;
                new MessageRefreshTask(this).run();
            });
        }).start();
    }
}
