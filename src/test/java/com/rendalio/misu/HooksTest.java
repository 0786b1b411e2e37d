package com.rendalio.misu;

import static com.rendalio.misu.Screens.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.rendalio.misu.activity.SearchActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.dialog.SearchResultDialog;
import app.util.ActionRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The OAID and analytics hooks (A03, A15), seen through recording shadows of the two SDKs. The
 * shadows give this class a sandbox of its own, so nothing here sends a request: requests load
 * the app's native library, which only one sandbox of the run may load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HooksTest.RecordingMobclickAgent.class, HooksTest.OaidDevice.class})
public class HooksTest {

    /** Records the analytics events the app sends through the Umeng jar. */
    @Implements(MobclickAgent.class)
    public static class RecordingMobclickAgent {
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static void onEvent(Context context, String id) {
            events.add(id);
        }

        @Implementation
        protected static void onEvent(Context context, String id, Map<String, String> map) {
            events.add(id + new TreeMap<>(map));
        }
    }

    /** A device whose MSA SDK answers with this OAID (null: unsupported, as the stand-in's). */
    @Implements(MdidSdkHelper.class)
    public static class OaidDevice {
        static String oaid;

        @Implementation
        protected static int InitSdk(Context context, boolean log, IIdentifierListener listener) {
            listener.OnSupport(oaid != null, oaid == null ? null : () -> oaid);
            return 0;
        }
    }

    @Before
    public void device() {
        Utils.init(RuntimeEnvironment.getApplication());
        RecordingMobclickAgent.events.clear();
    }

    /** A03: the OAID the device's MSA SDK supplies is kept; a device without one leaves it as it was. */
    @Test
    public void oaidIsStoredOnlyWhenTheDeviceSuppliesOne() {
        MisuApplication.oaid = null;
        OaidDevice.oaid = null;
        MisuApplication.initOaid();
        assertNull(MisuApplication.oaid);
        OaidDevice.oaid = "a1b2-oaid";
        MisuApplication.initOaid();
        assertEquals("a1b2-oaid", MisuApplication.oaid);
        MisuApplication.oaid = null;
    }

    /** A15: the novice-guide menu sends its event alone; the copied-title popup and its JD row send the title and platform. */
    @Test
    public void trackedActionsSendTheirEvents() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActionRouter.handleAction(host, button("{\"type\":\"novice_guide\"}"));
        assertEquals("新手指引", shadowOf(host).getNextStartedActivity().getStringExtra("title"));
        SearchResultDialog popup = new SearchResultDialog(host);
        popup.bindSearchResult("未找到优惠", null, "夏季连衣裙");
        popup.findViewById(R.id.llJingdong).performClick();
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(Arrays.asList("novice_guidance", "title_popup{title=夏季连衣裙}",
                "title_popup_quick_platform{platfrom=京东, title=夏季连衣裙}"), RecordingMobclickAgent.events);
    }
}
