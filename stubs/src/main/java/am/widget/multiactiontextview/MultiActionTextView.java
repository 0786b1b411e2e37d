/*
 * Stand-in for MultiActionTextView (am.widget.multiactiontextview): a TextView whose text carries
 * clickable ActionSpans; a span clicked with interceptClick keeps that click from the view's own
 * click listener.
 */
package am.widget.multiactiontextview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import app.text.span.ActionSpan;

public class MultiActionTextView extends TextView {

    private boolean mInterceptClick;

    public MultiActionTextView(Context context) {
        super(context);
    }

    public MultiActionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(CharSequence text, ActionSpan... spans) {
        SpannableString spannable = new SpannableString(text);
        for (ActionSpan span : spans) {
            spannable.setSpan(span, span.getStart(), span.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(spannable);
    }

    public void setInterceptClick(boolean interceptClick) {
        mInterceptClick = interceptClick;
    }

    /**
     * A span's onClick runs while the touch is handled and the view's click is posted after it,
     * so the flag set by that span is seen here; it holds for that one click only.
     */
    @Override
    public boolean performClick() {
        if (mInterceptClick) {
            mInterceptClick = false;
            return true;
        }
        return super.performClick();
    }
}
