/*
 * Runnable that HtmlTextLoader posts to the UI thread to put the parsed text into its TextView.
 */
package app.util;

/**
 * 设置文本以驱动刷新视图
 */
public class SetTextRunnable implements Runnable {

    public final HtmlTextLoader owner;
    public final CharSequence text;

    public SetTextRunnable(HtmlTextLoader owner, CharSequence text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        owner.textView.setText(text);
    }
}
