package app.util;

/**
 * 剪贴板工具类。Every copy sets the primary clip as plain text, and every read returns the text of
 * the primary clip's first item ("" when the clipboard is empty).
 */
public class ClipboardUtils {

    public static void copyText(CharSequence text) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(text);
    }

    public static void copy(CharSequence text) {
        copyText(text);
    }

    public static void copyToClipboard(String text) {
        copyText(text);
    }

    public static CharSequence getText() {
        return com.blankj.utilcode.util.ClipboardUtils.getText();
    }

    public static CharSequence getClipText() {
        return getText();
    }

    public static CharSequence getClipboardText() {
        return getText();
    }
}
