package com.rendalio.misu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.rendalio.misu.entity.BtnBean;
import com.rendalio.misu.entity.RequestGetMobileCode;
import com.rendalio.misu.entity.RequestUserLogin;

import app.event.LoginSession;
import app.net.ApiClient;
import app.net.ApiService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import misu.backend.MisuBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** Test helpers: the backend stand-in, waiting for its answers, and the texts a screen shows. */
public final class Screens {
    private static String api;

    private Screens() {
    }

    /**
     * Starts the backend stand-in once and points the app at it (the misu.api setting); and, as a
     * device would, answers the push SDK's service binding with a binder it can message.
     */
    public static void backend() throws Exception {
        if (api == null) {
            api = MisuBackend.start();
            System.setProperty("misu.api", api);
        }
        // Frames run only as the clock moves: the home header re-lays itself out on every frame.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Application app = RuntimeEnvironment.getApplication();
        // SPUtils keeps its preferences across tests: each test starts as a fresh install.
        SPUtils.getInstance().clear();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, "push"),
                new Messenger(new Handler(Looper.getMainLooper())).getBinder());
    }

    /** The first goods of the stand-in's 限时抢购 hour on sale now (10:00, 15:00 or 20:00), as home.json lists them. */
    public static String onSaleNow() {
        int hour = java.time.LocalTime.now().getHour();
        return hour >= 20 || hour < 10 ? "小熊婴儿纸尿裤 L码 84片" : hour < 15 ? "良品每日坚果大礼包 30袋" : "花漾玻尿酸补水面膜 20片装";
    }

    /** Runs the main looper until the condition holds, while the app's network threads answer. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(25);
        }
        return false;
    }

    /** The texts of the visible TextViews under the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The account with this number signed in, as a login leaves it (the seeded 13800000000 is uid 10000). */
    public static void signIn(String mobile) {
        MisuApplication.mobile = Long.parseLong(mobile);
        ApiService api = ApiClient.getInstance().getApiService();
        api.getMobileCode(new RequestGetMobileCode("1", "abcd")).blockingFirst();
        new LoginSession(api.userLogin(new RequestUserLogin("", "1", "", MisuBackend.mobileCode(mobile), "1", "u", "")).blockingFirst());
    }

    /** The seeded account 13800000000, signed in as a login leaves it. */
    public static void signIn() {
        signIn("13800000000");
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the activity that this one has started. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts a screen through the starter the app calls, from a plain host activity. */
    public static Activity started(Consumer<Activity> starter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return next(host);
    }

    /** Shows the fragment in the activity, as a host screen would. */
    public static <T extends AppCompatActivity> T host(T activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    public static AppCompatActivity host(Fragment fragment) {
        return host(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), fragment);
    }

    /** A configured button, as the server sends it. */
    public static BtnBean button(String json) {
        return new Gson().fromJson(json, BtnBean.class);
    }

    /** Waits until a text on the screen holds this one, and prints the screen. */
    public static boolean shows(Activity a, String text) throws InterruptedException {
        boolean ok = await(() -> texts(a).stream().anyMatch(t -> t.contains(text)));
        print(text, a);
        return ok;
    }

    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the list row (the child of a RecyclerView) that shows the text, once the list has laid it out. */
    public static void tapRow(View root, String text) throws InterruptedException {
        View item = find(root, text);
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        View row = item;
        RecyclerView list = (RecyclerView) row.getParent();
        assertTrue(Screens.await(() -> list.getChildAdapterPosition(row) != RecyclerView.NO_POSITION && !list.hasPendingAdapterUpdates()));
        row.performClick();
    }

    /** Taps the nearest clickable view around the text. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Prints what the screen shows, for the start command. */
    public static void print(String title, Activity activity) {
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : texts(activity)) System.out.println("   " + text);
    }
}
