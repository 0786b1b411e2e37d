package app.util;

public class NumberUtils {
    public static boolean isDecimal(String str) {
        if (str == null) {
            return false;
        } else {
            // matches() must cover the whole string: digits, a dot, digits. "1.5" passes, "1,5"
            // does not.
            String regex = "^\\d+\\.\\d+";
            return str.matches(regex);
        }
    }

    public static boolean isInteger(String str) {
        if (str == null) {
            return false;
        } else {
            // Digits only, with no sign, so "" and "-3" both return false.
            String regex = "\\d+";

            return str.matches(regex);
        }
    }

    /**
     * The whole number str holds, or 0 when it is not one (see isInteger).
     */
    public static long getNumber(String str) {
        return isInteger(str) ? Long.parseLong(str) : 0;
    }
}
