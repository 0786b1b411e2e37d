/* Stand-in for XPopup (com.lxj:xpopup 2.x): the base of every popup. show() lays a full-window layer
 * over the activity's content; the layer holds a container, placed by each popup kind, into which the
 * popup's getImplLayoutId() is inflated. onCreate runs once, before the first show; show() and dismiss()
 * take effect at once and call onShow/doAfterShow and onDismiss and the XPopupCallback. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    /** Holds the inflated getImplLayoutId(); made on the first show. */
    protected FrameLayout contentContainer;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** An exact height for the popup's content; 0 keeps the layout's own. */
    protected int getPopupHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void doAfterShow() {
    }

    protected void onDismiss() {
    }

    /** Where the content container sits in the layer; centred by default. */
    protected LayoutParams getContentLayoutParams() {
        int height = getPopupHeight() > 0 ? getPopupHeight() : LayoutParams.WRAP_CONTENT;
        return new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER);
    }

    /** Where the layer sits in the activity's content frame; all of it by default. */
    protected LayoutParams getLayerLayoutParams(ViewGroup root) {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (contentContainer == null) {
            contentContainer = new FrameLayout(getContext());
            // taps on the content stay there; taps on the rest of the layer are "outside"
            contentContainer.setClickable(true);
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, true);
            }
            addView(contentContainer, getContentLayoutParams());
            setOnClickListener(v -> {
                if (popupInfo.isDismissOnTouchOutside) dismiss();
            });
            setFocusableInTouchMode(true);
            onCreate();
            if (callback != null) callback.onCreated(this);
        }
        if (callback != null) callback.beforeShow(this);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        ViewGroup root = activity(getContext()).findViewById(android.R.id.content);
        root.addView(this, getLayerLayoutParams(root));
        requestFocus();
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = firstEditText(contentContainer);
            if (editText != null && editText.requestFocus()) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        onShow();
        if (callback != null) callback.onShow(this);
        doAfterShow();
        return this;
    }

    public void dismiss() {
        if (getParent() == null) return;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) callback.beforeDismiss(this);
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (callback != null) callback.onDismiss(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP) {
            XPopupCallback callback = popupInfo.xPopupCallback;
            if ((callback == null || !callback.onBackPressed(this)) && popupInfo.isDismissOnBackPressed) dismiss();
        }
        return true;
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
