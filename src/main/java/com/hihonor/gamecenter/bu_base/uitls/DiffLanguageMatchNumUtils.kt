/*
 * Shortens large counts into localized strings with a unit suffix taken from string resources.
 * When the system language code contains "zh" it uses ten-thousand and hundred-million units;
 * otherwise it uses thousand, million and billion. formatNumberToWan truncates toward zero and
 * shows counts below 10000 exactly, while getDownNum rounds half up and replaces any count below
 * 10000 with a fixed minimum. Both read the system preferred locale and the application resources
 * on every call, and both swap the decimal dot for a comma for Russian or Belarusian.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.text.TextUtils
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import java.math.BigDecimal

object DiffLanguageMatchNumUtils {
    /**
     * Chinese example: 123456 gives "12.3456", which is truncated to 12.3 and shown as "12.3" plus
     * the ten-thousand unit. 50000 shows "5.0", because the Double itself is appended. Counts
     * below 10000, negatives included, are printed as they are.
     */
    fun formatNumberToWan(count: Long): String {
        val appContext = AppContext.appContext
        val text = StringBuilder()
        val sysPreferredLocale = LanguageHelper.getSysPreferredLocale()
        val curLanguage: String = sysPreferredLocale.getLanguage()
        // A substring match on the language code, so any code containing "zh" takes the
        // ten-thousand path.
        if (curLanguage.contains("zh")) {
            if (count < 10000) {
                text.append(count)
            } else {
                // 先转成字符串再构造 BigDecimal，避免浮点数直接转换带来的精度误差
                val c: String = (count / 10000.0f).toString()
                text.append(
                    BigDecimal(c).setScale(1,
                        BigDecimal.ROUND_DOWN).toDouble(),
                )
                text.append(appContext.resources.getString(R.string.zy_ten_thousand))
            }
        } else {
            if (count < 10000) {
                text.append(count)
            } else {
                // Truncated to one decimal and then cut to Int, so only whole thousands show:
                // 12345 gives 12.345, then 12.3, then "12" plus the thousand unit.
                val c: String = (count / 1000.0f).toString()
                text.append(
                    BigDecimal(c).setScale(1,
                        BigDecimal.ROUND_DOWN).toInt(),
                )
                text.append(appContext.resources.getString(R.string.zy_thousand))
            }

            // Only the non-Chinese branch applies this swap; every dot in the built text is
            // replaced.
            if (TextUtils.equals(curLanguage, "ru") ||
                TextUtils.equals(curLanguage,
                    "be")
            ) {
                if (text.toString().contains(".")) {
                    return text.toString().replace(".", ",")
                }
                return text.toString()
            }
        }
        return text.toString()
    }

    fun getDownNum(count: Long): String {
        val appContext = AppContext.appContext
        val text = StringBuilder()
        val sysPreferredLocale = LanguageHelper.getSysPreferredLocale()
        val curLanguage: String = sysPreferredLocale.getLanguage()
        if (curLanguage.contains("zh")) {
            if (count < 10000) {
                // Any count below 10000 is shown as 1 ten-thousand, never as the exact number.
                text.append("1")
                text.append(appContext.resources.getString(R.string.zy_ten_thousand))
            } else {
                // From one hundred million up, the count is rounded half up to whole larger units:
                // 250,000,000 gives 2.5, which rounds to 3.
                if (count >= 100000000) {
                    text.append(
                        BigDecimal((count / 100000000f).toDouble())
                            .setScale(0,
                                BigDecimal.ROUND_HALF_UP)
                            .toInt(),
                    )
                    text.append(appContext.resources.getString(R.string.zy_ten_thousand_thousand))
                } else {
                    val temp = (count / 10000.0f).toDouble()
                    val bigDecimal = BigDecimal(temp).setScale(
                        0,
                        BigDecimal.ROUND_HALF_UP,
                    )
                    // Just below one hundred million, rounding can reach 10000 ten-thousands:
                    // 99,999,999 gives about 10000. That value is re-expressed as 1 of the larger
                    // unit, so "10000" ten-thousands never appears.
                    if (bigDecimal.toInt() >= 10000.0) {
                        text.append(
                            BigDecimal(temp / 10000.0f)
                                .setScale(0,
                                    BigDecimal.ROUND_HALF_UP)
                                .toInt(),
                        )
                        text.append(appContext.resources.getString(R.string.zy_ten_thousand_thousand))
                    } else {
                        // Otherwise the count is rounded to whole ten-thousands: 123456 gives
                        // 12.3456, which becomes 12.
                        text.append(
                            BigDecimal(temp)
                                .setScale(0,
                                    BigDecimal.ROUND_HALF_UP)
                                .toInt(),
                        )
                        text.append(appContext.resources.getString(R.string.zy_ten_thousand))
                    }
                }
            }
        } else {
            if (count < 10000) {
                // 不足一万时统一显示为 10 千
                text.append("10")
                text.append(appContext.resources.getString(R.string.zy_thousand))
            } else {
                // Rounds to whole thousands: 12,500 gives 12.5, which becomes 13.
                if ((count < 1000000L) && (count >= 10000L)) {
                    text.append(
                        BigDecimal((count / 1000f).toDouble())
                            .setScale(0,
                                BigDecimal.ROUND_HALF_UP)
                            .toInt(),
                    )
                    text.append(appContext.resources.getString(R.string.zy_thousand))
                } else if ((count < 1000000000L) && (count >= 1000000L)) {
                    val million: Float = count / 1000000f
                    // Whole millions drop the decimal and others keep one rounded place: 2,000,000
                    // gives "2" and 2,340,000 gives "2.3". 2,960,000 gives "3.0", because the
                    // scale stays at 1. toPlainString keeps exponent notation out of the text.
                    val xValue: BigDecimal =
                        if ((million % 1) ==
                            0.0f
                        ) {
                            // 当 x 是整数时，保留到个位
                            BigDecimal(million.toDouble())
                                .setScale(0,
                                    BigDecimal.ROUND_HALF_UP)
                        } else {
                            // 当 x 有小数时，保留到小数点后一位
                            BigDecimal(million.toDouble())
                                .setScale(1,
                                    BigDecimal.ROUND_HALF_UP)
                        }
                    text.append(xValue.toPlainString())

                    text.append(appContext.resources.getString(R.string.zy_million))
                } else {
                    // The same rule applies from one billion up: 1,500,000,000 gives "1.5" with
                    // the billion unit.
                    val bake: Float = count / 1000000000f
                    val xValue: BigDecimal =
                        if ((bake % 1) ==
                            0.0f
                        ) {
                            BigDecimal(bake.toDouble())
                                .setScale(0,
                                    BigDecimal.ROUND_HALF_UP)
                        } else {
                            // 当 x 有小数时，保留到小数点后一位
                            BigDecimal(bake.toDouble())
                                .setScale(1,
                                    BigDecimal.ROUND_HALF_UP)
                        }
                    text.append(xValue.toPlainString())
                    text.append(appContext.resources.getString(R.string.zy_Billion))
                }
            }

            // Dots from the million and billion cases become commas, so "2.3" is shown as "2,3".
            if (TextUtils.equals(curLanguage, "ru") ||
                TextUtils.equals(curLanguage,
                    "be")
            ) {
                if (text.toString().contains(".")) {
                    return text.toString().replace(".", ",")
                }
                return text.toString()
            }
        }
        return text.toString()
    }
}
