/*
 * Reformats price strings that may start with a non-digit prefix such as a currency sign. The
 * prefix is kept and the numeric rest is rounded to two or one decimal places. Both formatters
 * split the text at the index that indexOfFirstDigit returns.
 */
package app.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.regex.Pattern

object PriceFormatter {

    fun formatPriceTwoDecimals(price: String): String {
        val index = indexOfFirstDigit(price)
        // Text with no digit comes back unchanged. Otherwise everything after the prefix must
        // parse as a BigDecimal or a NumberFormatException is thrown; ¥12.345 becomes ¥12.35.
        if (index < 0) return price
        var newPrice: String = price
        if (!isNumericStart(newPrice)) {
            newPrice = newPrice.substring(index, newPrice.length)
        }
        val decimalFormat = DecimalFormat()
        decimalFormat.applyPattern("0.00")
        return price.substring(0, index) + decimalFormat.format(BigDecimal(newPrice).setScale(2, RoundingMode.HALF_UP))
    }


    fun formatPriceOneDecimal(price: String): String {
        val index = indexOfFirstDigit(price)
        if (index < 0) return price
        var newPrice: String = price
        if (!isNumericStart(newPrice)) {
            newPrice = newPrice.substring(index, newPrice.length)
        }
        val decimalFormat = DecimalFormat()
        decimalFormat.applyPattern("0.0")
        // Rounds twice: first HALF_UP to two places, then the pattern's default HALF_EVEN to one.
        // So 12.25 stays 12.25 and prints 12.2, while 12.35 prints 12.4.
        return price.substring(0, index) + decimalFormat.format(BigDecimal(newPrice).setScale(2, RoundingMode.HALF_UP))
    }

    /**
     * 判断字符串是否以数字开头
     *
     * @param str 需要判断的字符串
     * @return 是否以数字开头
     */
    fun isNumericStart(str: String): Boolean {
        return if (str.isEmpty()) {
            false
        } else Pattern.compile("[0-9]*").matcher("" + str[0]).matches()
    }

    /**
     * 获取字符串中第一个数字的下标
     *
     * @param str 需要判断的字符串
     * @return 下标，没有数字时为 -1
     */
    fun indexOfFirstDigit(str: String): Int {
        for (index in str.indices) {
            // isDigit also accepts non-ASCII digits, which the ASCII-only pattern in
            // isNumericStart rejects.
            if (Character.isDigit(str[index])) {
                return index
            }
        }
        return -1
    }

}
