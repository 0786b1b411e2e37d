/*
 * Stand-in for the smartfadetablayout variant of SmartTabLayout: the served
 * com.ogaclejapan.smarttablayout.SmartTabLayout under the package the layouts and code name.
 */
package com.ogaclejapan.smartfadetablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SmartTabLayout extends com.ogaclejapan.smarttablayout.SmartTabLayout {

    public SmartTabLayout(Context context) {
        super(context);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
