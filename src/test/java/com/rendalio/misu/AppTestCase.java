package com.rendalio.misu;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Where each screen test starts: the backend stand-in, the blankj utils on the test's application; nobody signed in after. */
public abstract class AppTestCase {

    @Before
    public void server() throws Exception {
        Screens.backend();
        // The blankj utils follow activities (and dialogs inflate with their top one) through the test's own application.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void logout() {
        MisuApplication.userId = 0;
    }
}
