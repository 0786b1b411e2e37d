/*
 * Stand-in for the guide library's GuidView (aiven.guide.view.layer): a mask laid over the whole
 * window that shows its layers one at a time, each cutting its highlight out of the mask and
 * drawing its tip image. Layers draw in window coordinates, the mask's own.
 * A click on the highlight reports onShow, a click on the tip onDismiss, and a click elsewhere
 * asks shouldShow: true moves on to the next layer, or past the last one dismisses the mask.
 */
package aiven.guide.view.layer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.guide.layer.GuideLayer;

import java.util.ArrayList;
import java.util.List;

public class GuidView extends View {

    public interface OnInnerGuidClickListener {
        boolean shouldShow();

        void onShow(String tag);

        void onReset();

        void onDismiss(String tag);
    }

    private final List<GuideLayer> mLayers = new ArrayList<>();
    private int mCurrent;
    private int mMaskColor = 0x99000000;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnInnerGuidClickListener mListener;

    public GuidView(Context context) {
        super(context);
    }

    public void setOnInnerOnGuidClickListener(OnInnerGuidClickListener listener) {
        mListener = listener;
    }

    public void addGuideLayer(GuideLayer layer) {
        mLayers.add(layer);
        invalidate();
    }

    public void clearLayer() {
        mLayers.clear();
        mCurrent = 0;
        if (mListener != null) {
            mListener.onReset();
        }
        invalidate();
    }

    /**
     * The mask colour is drawn by onDraw, so that the highlights can be cut out of it.
     */
    @Override
    public void setBackgroundColor(int color) {
        mMaskColor = color;
        invalidate();
    }

    public void attach(Activity activity) {
        for (GuideLayer layer : mLayers) {
            layer.onActivity(activity);
        }
        show(activity);
    }

    public void attach(Fragment fragment) {
        for (GuideLayer layer : mLayers) {
            layer.onFragment(fragment);
        }
        show(fragment.requireActivity());
    }

    private void show(Activity activity) {
        if (getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(mMaskColor);
        if (mCurrent < mLayers.size()) {
            mLayers.get(mCurrent).draw(canvas, mPaint, true, getWidth(), getHeight());
        }
        canvas.restoreToCount(saved);
        if (mCurrent < mLayers.size()) {
            mLayers.get(mCurrent).draw(canvas, mPaint, false, getWidth(), getHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCurrent >= mLayers.size()) {
            return true;
        }
        GuideLayer layer = mLayers.get(mCurrent);
        float x = event.getX();
        float y = event.getY();
        // A touchable highlight lets the touch through to the view beneath it.
        if (event.getAction() == MotionEvent.ACTION_DOWN && layer.isLayerVisible() && layer.isPointInLayer(x, y)) {
            if (mListener != null) {
                mListener.onShow(layer.getTag());
            }
            return false;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || mListener == null) {
            return true;
        }
        if (layer.isPointInLayer(x, y)) {
            mListener.onShow(layer.getTag());
        } else if (layer.isPointInHighlight(x, y)) {
            mListener.onDismiss(layer.getTag());
        } else if (mListener.shouldShow()) {
            mCurrent++;
            if (mCurrent >= mLayers.size()) {
                dismiss();
            }
            invalidate();
        }
        return true;
    }
}
