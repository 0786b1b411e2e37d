/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.1): shows a picker along the
 * bottom of the activity over a dimmed layer (a tap on the layer closes it), or in a dialog. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {
    protected final PickerOptions mPickerOptions;
    private final FrameLayout rootView;
    private View contentView;
    private Dialog dialog;

    public BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        rootView = new FrameLayout(pickerOptions.context);
    }

    /** Inflates the picker's own view. */
    protected View inflate(int layoutRes) {
        contentView = LayoutInflater.from(mPickerOptions.context).inflate(layoutRes, rootView, false);
        contentView.setClickable(true);
        contentView.setBackgroundColor(mPickerOptions.bgColorWheel);
        return contentView;
    }

    /**
     * Shows at once, without the slide-in animation the library plays when a picker opens along
     * the bottom.
     */
    public void show() {
        if (isShowing()) return;
        if (mPickerOptions.isDialog) {
            if (dialog == null) {
                dialog = new Dialog(mPickerOptions.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(contentView);
            }
            dialog.show();
            return;
        }
        if (rootView.getChildCount() == 0) {
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(v -> dismiss());
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            rootView.addView(contentView, params);
        }
        Context context = mPickerOptions.context;
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(rootView);
    }

    /**
     * Removes the picker at once, where the library first plays its closing animation and removes
     * the view when it ends.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }
}
