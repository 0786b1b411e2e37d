/*
 * Emptiness checks on CharSequence that accept null. isNotEmpty is the negation of isEmpty, so
 * null counts as empty for both.
 */
package guide.layer.util;

public class StringUtils {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}
