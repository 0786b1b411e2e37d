// Stand-in for Alibaba auth SDK: CallbackContext. The stand-in's AlibcLogin answers at once, so no
// sign-in waits for an activity result.
package com.ali.auth.third.ui.context;

import android.content.Intent;

public class CallbackContext {
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
