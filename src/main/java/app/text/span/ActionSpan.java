/*
 * Clickable text span that stores its start and end range, an optional color, an underline flag, a
 * data object and a click listener. A click first passes its interceptClick flag to a
 * MultiActionTextView host, then notifies the listener with this span. Drawing applies the
 * underline, clears the shadow and sets the color only when one was given.
 */
package app.text.span;

import am.widget.multiactiontextview.MultiActionTextView;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ActionSpan extends ClickableSpan {

    public int start;

    public int end;

    public boolean hasColor;
    public int color;

    public boolean underline;

    public boolean interceptClick;

    public OnSpanClickListener listener;

    public Object data;

    /**
     * Leaves the text color untouched because hasColor is false. Underline is on, interception is
     * off and no listener is set.
     */
    public ActionSpan(int start,int end){
        this.start = start;
        this.end = end;
        this.hasColor = false;
        this.underline = true;
        setInterceptClick(false);
    }

    /**
     * This constructor always sets hasColor, so a color of 0 is applied as a real color rather
     * than treated as absent.
     */
    public ActionSpan(int start,int end, int color, boolean underline
        ,boolean interceptClick
        , OnSpanClickListener listener) {
        this.start = start;
        this.end = end;
        this.hasColor = true;
        this.color = color;
        this.underline = underline;
        setInterceptClick(interceptClick);
        setListener(listener);
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public Object getData() {
        return data;
    }

    @Override
    public void onClick(View widget) {

        // The host's intercept flag is set before the listener runs, so the listener already sees
        // that state.
        if (widget instanceof MultiActionTextView){
            ((MultiActionTextView)widget).setInterceptClick(interceptClick);
        }

        if (listener != null){
            listener.onSpanClick(widget,this);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the paint is styled only by the steps below.
        ds.setUnderlineText(underline); //设置下划线
        //取消文本的阴影
        ds.clearShadowLayer();
        // With no color given, the paint keeps the color it arrived with.
        if(hasColor){
            ds.setColor(color);
        }
    }

    public void setInterceptClick(boolean interceptClick) {
        this.interceptClick = interceptClick;
    }

    public void setListener(OnSpanClickListener listener) {
        this.listener = listener;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public interface  OnSpanClickListener{

        void onSpanClick(View view,ActionSpan span);

    }

}
