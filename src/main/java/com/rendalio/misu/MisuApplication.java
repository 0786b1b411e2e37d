/*
 * Holds the process's shared state and the clipboard dialog flow. onCreate loads the saved user id
 * and, depending on a stored privacy flag, starts the push, trade and device-id SDKs, then
 * registers an activity tracker. Static fields hold user, location, settings and platform state
 * for helpers such as the login check and the per-platform gates, which also fill the matching
 * reason strings. Clipboard text arrives through triggerClipboardCheck, is read after a delay, and
 * is routed by length and prefix to one of three requests. Their callbacks come back through the
 * static show...Dialog wrappers, which replace any earlier dialog of the same kind over the top
 * activity.
 */
package com.rendalio.misu;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDexApplication;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import app.listeners.ActivityLifecycleTracker;
import app.listeners.AlibcInitListener;
import app.listeners.ClipboardGoodCallback;
import app.listeners.HelpFreeOrderCallback;
import app.listeners.KeplerInitListener;
import app.listeners.DefaultCallback;
import app.listeners.RedBagCallback;
import app.net.ApiClient;
import app.dialog.FreeOrderResultDialog;
import app.dialog.GoodShareDialog;
import app.dialog.RedPageDialog;
import app.dialog.SearchResultDialog;
import com.rendalio.misu.event.EventRedPage;
import app.event.UrlHolder;
import app.util.PushInitializer;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.google.gson.Gson;
import com.kepler.jd.login.KeplerApiManager;
import com.rendalio.misu.activity.GuideActivity;
import com.rendalio.misu.activity.SplashActivity;
import com.rendalio.misu.activity.TurnChainActivity;
import com.rendalio.misu.entity.ClipboardGoodResultEntity;
import com.rendalio.misu.entity.DisPlatform;
import com.rendalio.misu.entity.LocationEntity;
import com.rendalio.misu.entity.MineEntity;
import com.rendalio.misu.entity.RedBagEntity;
import com.rendalio.misu.entity.RequestClipbaordGood;
import com.rendalio.misu.entity.RequestHelpFreeOrder;
import com.rendalio.misu.entity.RequestShareCount;
import com.rendalio.misu.entity.SettingResultEntity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.commonsdk.UMConfigure;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds process-wide state in static fields and shows the clipboard-driven dialogs over whatever
 * activity ActivityUtils.getTopActivity() returns.
 */
public class MisuApplication extends MultiDexApplication {
    public static final String TAG = "MisuApplication";
    /**
     * Set in onCreate before any initializer runs. The static init methods and getApplication read
     * it, so it is null until then.
     */
    public static Application application;
    /**
     * Loaded from the "uid" preference in onCreate. A value of 0 means no login, which is what
     * isLoggedIn tests.
     */
    public static long userId;
    /**
     * Changed only through the static increment and decrement helpers, which return the value from
     * before the change.
     */
    public int activityCount; // Activity 计数
    /**
     * Each of these four fields keeps the last dialog of its kind, so the next show call can
     * dismiss it before building a new one.
     */
    public GoodShareDialog goodDetailDialog;
    public SearchResultDialog productDialog;
    public FreeOrderResultDialog textDialog;
    public RedPageDialog redBagDialog;
    public boolean dialogEnabled = true;
    /**
     * Created with the application object on the main thread, so the delayed clipboard read posted
     * here also runs on the main looper.
     */
    public Handler handler = new Handler();
    /**
     * Fetched on the first checkClipboard call and reused afterwards.
     */
    public ClipboardManager clipboardManager;

    public static Context appContext;

    public static long mobile;

    public static String userBindRelationId;

    public static int retryCount;

    public static boolean initialized;

    /**
     * 位置信息
     */
    public static LocationEntity location = new LocationEntity();

    /**
     * Stays null until the device-id SDK's callback delivers a non-null supplier.
     */
    public static String oaid;

    public static String deviceToken;

    public static String lastClipText;

    /**
     * 当前用户的信息
     */
    public static MineEntity.UserBean user = new MineEntity.UserBean();

    /**
     * The isPlatformNAllowed checks treat a null or empty list as every platform being allowed.
     */
    public static List<DisPlatform> platforms = new ArrayList<>();

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setDrawableSize(20));
    }

    /**
     * A reason is written only when its platform check finds a blocked entry. These methods never
     * reset it, so it can keep an older text after the platform is allowed again.
     */
    public static String platform1Reason = "";
    public static String platform2Reason = "";
    public static String platform3Reason = "";
    public static String platform4Reason = "";
    public static String platform5Reason = "";
    public static String platform6Reason = "";

    /**
     * Default settings used until other code replaces this field; the constructor takes its values
     * by position.
     */
    public static SettingResultEntity.Result settings = new SettingResultEntity.Result("0",
            "0",
            "",
            "",
            new SettingResultEntity.LoginType("0", "1", "0", "1"),
            null,
            new SettingResultEntity.PlatformSwitch("1", "1", "1", "1", ""),
            new SettingResultEntity.CustomerService("", "", "", "", ""),
            new SettingResultEntity.FreeOrderRecordPopup("", "", "", ""),
            new SettingResultEntity.GlobalPopup(null));

    public static boolean isLoggedIn() {
        // 0 is the value loaded in onCreate when no "uid" preference exists.
        return userId != 0;
    }

    /**
     * A null inviteUid does not equal "0", so it counts as having an inviter.
     */
    public static boolean isNoInviter() {
        return TextUtils.equals(user.getInviteUid(), "0");
    }

    /**
     * Every entry whose platform is "1" is visited, and the last one wins. Status "0" allows; any
     * other status blocks and copies that entry's reason into platform1Reason. Example: entries
     * ("1", status "2", reason r) then ("1", status "0") give true while platform1Reason keeps r.
     * A null or empty list, or no entry for "1", gives true.
     */
    public static boolean isPlatform1Allowed() {
        boolean platform1;
        if (MisuApplication.platforms != null && MisuApplication.platforms.size() > 0) {
            platform1 = true;
            for (int i = 0; i < MisuApplication.platforms.size(); i++) {
                if (TextUtils.equals(MisuApplication.platforms.get(i).getPlatform(), "1")) {
                    if (TextUtils.equals(MisuApplication.platforms.get(i).getStatus(), "0")) {
                        platform1 = true;
                    } else {
                        platform1 = false;
                        platform1Reason = MisuApplication.platforms.get(i).getReason();
                    }
                }
            }
        } else {
            platform1 = true;
        }
        return platform1;
    }

    /**
     * Same scan as isPlatform1Allowed for platform "2", writing platform2Reason. The initial true
     * covers a null or empty list.
     */
    public static boolean isPlatform2Allowed() {
        boolean platform2 = true;
        if (MisuApplication.platforms != null && MisuApplication.platforms.size() > 0) {
            platform2 = true;
            for (int i = 0; i < MisuApplication.platforms.size(); i++) {
                if (TextUtils.equals(MisuApplication.platforms.get(i).getPlatform(), "2")) {
                    if (TextUtils.equals(MisuApplication.platforms.get(i).getStatus(), "0")) {
                        platform2 = true;
                    } else {
                        platform2 = false;
                        platform2Reason = MisuApplication.platforms.get(i).getReason();
                    }
                }
            }
        }
        return platform2;
    }

    /**
     * Same scan for platform "3", writing platform3Reason.
     */
    public static boolean isPlatform3Allowed() {
        boolean platform3 = true;
        if (MisuApplication.platforms != null && MisuApplication.platforms.size() > 0) {
            platform3 = true;
            for (int i = 0; i < MisuApplication.platforms.size(); i++) {
                if (TextUtils.equals(MisuApplication.platforms.get(i).getPlatform(), "3")) {
                    if (TextUtils.equals(MisuApplication.platforms.get(i).getStatus(), "0")) {
                        platform3 = true;
                    } else {
                        platform3 = false;
                        platform3Reason = MisuApplication.platforms.get(i).getReason();
                    }
                }
            }
        }
        return platform3;
    }

    /**
     * Same scan for platform "4", writing platform4Reason.
     */
    public static boolean isPlatform4Allowed() {
        boolean platform4 = true;
        if (MisuApplication.platforms != null && MisuApplication.platforms.size() > 0) {
            platform4 = true;
            for (int i = 0; i < MisuApplication.platforms.size(); i++) {
                if (TextUtils.equals(MisuApplication.platforms.get(i).getPlatform(), "4")) {
                    if (TextUtils.equals(MisuApplication.platforms.get(i).getStatus(), "0")) {
                        platform4 = true;
                    } else {
                        platform4 = false;
                        platform4Reason = MisuApplication.platforms.get(i).getReason();
                    }
                }
            }
        }
        return platform4;
    }

    /**
     * Same scan for platform "5", writing platform5Reason.
     */
    public static boolean isPlatform5Allowed() {
        boolean platform5 = true;
        if (MisuApplication.platforms != null && MisuApplication.platforms.size() > 0) {
            platform5 = true;
            for (int i = 0; i < MisuApplication.platforms.size(); i++) {
                if (TextUtils.equals(MisuApplication.platforms.get(i).getPlatform(), "5")) {
                    if (TextUtils.equals(MisuApplication.platforms.get(i).getStatus(), "0")) {
                        platform5 = true;
                    } else {
                        platform5 = false;
                        platform5Reason = MisuApplication.platforms.get(i).getReason();
                    }
                }
            }
        }
        return platform5;
    }

    /**
     * Same scan for platform "6", writing platform6Reason.
     */
    public static boolean isPlatform6Allowed() {
        boolean platform6 = true;
        if (MisuApplication.platforms != null && MisuApplication.platforms.size() > 0) {
            platform6 = true;
            for (int i = 0; i < MisuApplication.platforms.size(); i++) {
                if (TextUtils.equals(MisuApplication.platforms.get(i).getPlatform(), "6")) {
                    if (TextUtils.equals(MisuApplication.platforms.get(i).getStatus(), "0")) {
                        platform6 = true;
                    } else {
                        platform6 = false;
                        platform6Reason = MisuApplication.platforms.get(i).getReason();
                    }
                }
            }
        }
        return platform6;
    }

    public static boolean hasRelationId() {
        // True only when relationId is neither null nor empty.
        return !TextUtils.isEmpty(user.getRelationId());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // application and appContext are assigned before the init calls, because initOaid,
        // initSdks and initStatusBarColor read the static application field.
        application = this;
        SPUtils.getInstance().getLong("loginTime", 0l);
        userId = SPUtils.getInstance().getLong("uid", 0l);//用户ID
        appContext = this;
        initPrivacyAndSdk();
        initStatusBarColor();
        doNothing();
        initOaid();
        initDefaultCallback();

        // Registered last, after all SDK setup.
        registerLifecycleCallbacks();
    }

    /**
     * Until the "priviteagree" preference is true, only push pre-initialization runs. The
     * preference reads false when absent. Once it is true, the full push init and both trade SDKs
     * start.
     */
    private void initPrivacyAndSdk() {
        UMConfigure.setLogEnabled(false);
        if (SPUtils.getInstance().getBoolean("priviteagree")) {
            Log.e("111","111");
            PushInitializer.INSTANCE.init(this);
            initSdks();
        } else {
            PushInitializer.INSTANCE.preInit(this);
        }
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }

    public static int getActivityCount(MisuApplication application) {
        return application.activityCount;
    }

    /**
     * Post-increment: with activityCount at 0 this returns 0 and leaves the field at 1.
     */
    public static int incrementActivityCount(MisuApplication application) {
        return application.activityCount++;
    }

    /**
     * Post-decrement, so the returned value is the count before it drops.
     */
    public static int decrementActivityCount(MisuApplication application) {
        return application.activityCount--;
    }

    /**
     * Static entry point that lets other classes start the private clipboard check on a given
     * application instance.
     */
    public static void triggerClipboardCheck(MisuApplication application) {
        application.checkClipboard();
    }

    /**
     * On the splash screen, EventRedPage is posted at once, before the delayed read, whatever the
     * clipboard holds.
     */
    private void checkClipboard() {
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        if (ActivityUtils.getTopActivity() instanceof SplashActivity) { //如果在开屏
            EventBus.getDefault().post(new EventRedPage());
        }

        // 添加延迟
        handler.postDelayed(() -> {
            // Reading is delayed 600 ms. Text equal to the value from SPUtils.getInstance().getString("clipText") is
            // ignored, so the same clip is not handled twice.
            if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                ClipData clipData = clipboardManager.getPrimaryClip();
                // Only the first item is examined. If that item has no text, getText yields null
                // and the clip is skipped.
                ClipData.Item item = clipData.getItemAt(0);
                CharSequence text = item.getText();
                if (text != null && !SPUtils.getInstance().getString("clipText").equals(text.toString())) {
                    handleClipboardText(text);
                }
            }
        }, 600); // 添加600毫秒延迟
    }

    /**
     * text is non-null when reached from checkClipboard. The network is skipped when text is five
     * characters or fewer, when the "copyborad" flag (default true) is off, or when a
     * TurnChainActivity is on top. In that branch, even with the flag off, a TurnChainActivity
     * still receives longer text as a UrlHolder event and a SplashActivity still gets
     * EventRedPage.
     */
    private void handleClipboardText(CharSequence text) {
        boolean isClipBoardOpen = SPStaticUtils.getBoolean("copyborad", true);
        Activity act = ActivityUtils.getTopActivity();
        if (!isClipBoardOpen || text == null || text.toString().isEmpty() || (act instanceof TurnChainActivity)
                || text.toString().length() <= 5) {
            if (act instanceof TurnChainActivity && text.toString().length() > 5) {
                EventBus.getDefault().post(new UrlHolder(text.toString()));
            } else if (act instanceof SplashActivity && text.toString().length() > 5) {
                EventBus.getDefault().post(new EventRedPage());
            }
        } else {
            // Exact length and prefix choose the request: "C-" plus 5 characters (7 in all) is a
            // share code, and "F-" plus 4 (6 in all) is a free-order code. A 6-character "C-" text
            // fails both tests and goes to the product lookup.
            if ((text.toString().length() == 7) && (text.toString().startsWith("C-"))) {
                //分享赚钱码
                requestShareCount(text);
            } else if ((text.toString().length() == 6) && (text.toString().startsWith("F-"))) {
                //免单口令
                requestFreeOrder(text);
            } else {
                requestClipboardGood(text);
            }
        }
    }

    private void requestFreeOrder(CharSequence text) {
        // The call runs on the io scheduler, and HelpFreeOrderCallback receives the result on the
        // main thread, the thread Android requires for showing dialogs. The application is passed
        // as both of its first two arguments, together with the raw text.
        ApiClient.getInstance()
                .getApiService()
                .requestHelpFreeOrder(new RequestHelpFreeOrder(text.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HelpFreeOrderCallback(this, this, text));
    }

    private void requestClipboardGood(CharSequence text) {
        // Same threading as requestFreeOrder. ClipboardGoodCallback gets the result for any text
        // that is neither a share code nor a free-order code.
        ApiClient.getInstance()
                .getApiService()
                .requestClipboardGood(new RequestClipbaordGood(text.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClipboardGoodCallback(this, this, text));
    }

    private void requestShareCount(CharSequence text) {
        // Same threading. RedBagCallback gets the share-code result.
        ApiClient.getInstance()
                .getApiService()
                .requestShareCount(new RequestShareCount(text.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RedBagCallback(this, this, text));
    }

    /**
     * A non-empty, non-null item_id selects GoodShareDialog.showForSearch; anything else selects
     * SearchResultDialog.bindSearchResult. The null test after TextUtils.equals is what rejects
     * null, since equals("", null) is false. An earlier dialog of the chosen kind is dismissed
     * only if it is showing and its activity is neither finishing nor destroyed, and the field is
     * cleared in every case.
     */
    private void showProductDialog(ClipboardGoodResultEntity result, String text) {
        if (!TextUtils.equals("", result.getResult().getProduct_data().getItem_id()) && result.getResult().getProduct_data().getItem_id() != null) {
            Log.e("noempty", new Gson().toJson(result));
            if (goodDetailDialog != null) {
                if (goodDetailDialog.isShowing()) {
                    // The dialog's context is unwrapped once through ContextWrapper to reach the
                    // activity it was built on.
                    Context context = ((ContextWrapper) goodDetailDialog.getContext()).getBaseContext();
                    if (context instanceof Activity) {
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            goodDetailDialog.dismiss();
                        }
                    } else {
                        goodDetailDialog.dismiss();
                    }
                }
                goodDetailDialog = null;
            }
            Activity activity = ActivityUtils.getTopActivity();
            // No dialog is built over the splash or guide screens, so the field stays null there.
            if (!(activity instanceof SplashActivity) && !(activity instanceof GuideActivity)) {
                goodDetailDialog = new GoodShareDialog(activity);
                if (!goodDetailDialog.isShowing())
                    goodDetailDialog.showForSearch(result.getResult().getTitle(), result.getResult().getProduct_data(), text);
            }
        } else {
            if (productDialog != null) {
                if (productDialog.isShowing()) {
                    Context context = ((ContextWrapper) productDialog.getContext()).getBaseContext();
                    if (context instanceof Activity) {
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            productDialog.dismiss();
                        }
                    } else {
                        productDialog.dismiss();
                    }
                }
                productDialog = null;
            }
            Activity activity = ActivityUtils.getTopActivity();
            // Same screen filter as the item-id branch.
            if (!(activity instanceof SplashActivity) && !(activity instanceof GuideActivity)) {
                productDialog = new SearchResultDialog(activity);
                if (!productDialog.isShowing())
                    productDialog.bindSearchResult(result.getResult().getTitle(), result.getResult().getProduct_data(), text);
            }
        }
    }

    /**
     * The previous dialog is dismissed only while its activity is still alive, and the new one
     * binds to the activity in front.
     */
    private void showTextDialog(String content, String text) {
        // Unlike showProductDialog, the old dialog is dismissed whether or not it is showing, and
        // the field is overwritten rather than cleared.
        if (textDialog != null) {
            Context context = ((ContextWrapper) textDialog.getContext()).getBaseContext();
            if (!(context instanceof Activity) || (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed())) {
                textDialog.dismiss();
            }
        }
        Activity activity = ActivityUtils.getTopActivity();

        // There is no splash or guide filter here, so the dialog is built over whatever activity
        // is on top.
        textDialog = new FreeOrderResultDialog(activity);
        if (!textDialog.isShowing())
            textDialog.showResult(content, text);
    }

    /**
     * Status 1 shows the failure text in content. Any other status reads nickname and avatar from
     * result, so result is dereferenced only in that case.
     */
    private void showRedBagDialog(RedBagEntity result, String text, int status, String content) {
        // Dismissal follows the same rule as in showTextDialog.
        if (redBagDialog != null) {
            Context context = ((ContextWrapper) redBagDialog.getContext()).getBaseContext();
            if (!(context instanceof Activity) || (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed())) {
                redBagDialog.dismiss();
            }
        }
        Activity activity = ActivityUtils.getTopActivity();

        redBagDialog = new RedPageDialog(activity);
        if (!redBagDialog.isShowing())
            if (status == 1) {
                redBagDialog.showFailure(content);
            } else {
                redBagDialog.showSuccess(result.getResult().getNickname(), result.getResult().getAvatar(), text);
            }
    }

    public static boolean setDialogEnabled(MisuApplication application, boolean enabled) {
        // Returns the value just assigned, since an assignment expression yields it.
        return application.dialogEnabled = enabled;
    }

    public static boolean getDialogEnabled(MisuApplication application) {
        return application.dialogEnabled;
    }

    /**
     * These static wrappers let code holding the application reach the private dialog methods.
     */
    public static void showProductDialog(MisuApplication application, ClipboardGoodResultEntity result, String text) {
        application.showProductDialog(result, text);
    }

    public static void showTextDialog(MisuApplication application, String content, String text){
        application.showTextDialog(content,text);
    }

    public static void showRedBagDialog(MisuApplication application, RedBagEntity result, String text, int status, String content){
        application.showRedBagDialog(result, text, status, content);
    }

    public static void doNothing() {

    }

    public static void initOaid() {
        // The callback may arrive after onCreate returns. A null supplier leaves oaid unchanged.
        MdidSdkHelper.InitSdk(application, true, (supported, idSupplier) -> {
            if (idSupplier == null) {
                return;
            }
            oaid = idSupplier.getOAID();
        });
    }

    public static void initDefaultCallback() {
        // Adds DefaultCallback as a Logger adapter, so Logger output passes through it.
        com.orhanobut.logger.Logger.addLogAdapter(new DefaultCallback());
    }

    public static void initSdks() {
        // Both SDK calls hand a listener to the SDK for its init result.
        initAlibcTrade();
        initKepler();
    }

    public static void initKepler() {
        KeplerApiManager.asyncInitSdk(application,
                "YOUR_KEPLER_APP_KEY",
                "YOUR_KEPLER_APP_SECRET", new KeplerInitListener());
    }


    public static void initAlibcTrade() {
        AlibcTradeSDK.asyncInit(application, new AlibcInitListener());
    }

    public static void initPrivacySdk() {
        // Runs the same full push init as initPrivacyAndSdk's agreed branch, through the static
        // application.
        PushInitializer.INSTANCE.init(application);
    }


    public static void initStatusBarColor() {
        // Reads the static application, so it must run after onCreate assigns it.
        XPopup.setPrimaryColor(ContextCompat.getColor(application, R.color.colorMain));
    }

    public static Application getApplication() {
        // Null before onCreate has run.
        return application;
    }
}
