package com.rendalio.misu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.rendalio.misu.activity.GuideActivity;
import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start, as a person meets it: the launcher opens GuideActivity, which asks for the privacy
 * consent; agreeing opens SplashActivity, whose ad has nothing to show, then MainActivity, whose
 * home tab shows the backend's goods. Run alone (mvn -B test -Dtest=StartTest), it prints each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() throws Exception {
        Screens.backend();
    }

    @Test
    public void launcherShowsConsentThenSplashThenHomeWithTheServersGoods() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.rendalio.misu");
        assertNotNull(launch);
        assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());

        Activity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        assertTrue(Screens.await(() -> guide.findViewById(R.id.tvBtnAgree) != null));
        Screens.print("Guide", guide);
        guide.findViewById(R.id.tvBtnAgree).performClick();

        Intent toSplash = shadowOf(guide).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        assertTrue(toSplash.getBooleanExtra("fromGuide", false));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup();
        Screens.print("Splash", splash.get());

        assertTrue(Screens.await(() -> shadowOf(splash.get()).peekNextStartedActivity() != null));
        Intent toMain = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // Its 限时抢购 block shows the goods of the hour on sale now.
        boolean shown = Screens.await(() -> Screens.texts(main).contains(Screens.onSaleNow()));
        Screens.print("Home", main);
        assertTrue(shown);
    }
}
