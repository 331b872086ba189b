/*
 * Turns a raw price string into display text. The number is first rounded to a whole value when
 * the cached country is "jp", then formatted with US grouping and two decimals. Currency settings
 * read from the SDK config extras are then applied: the thousands separator, the decimal point, an
 * optional space and where the currency code goes. A number that cannot be parsed is returned as
 * it came in.
 */
package com.hihonor.membercard.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.hihonor.membercard.McSingle;
import com.hihonor.membercard.internal.CacheSingle;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import unnamed.CodeHelpers;
import unnamed.CommonUtilsKt;

/**
 * Obtains the price display format.
 */
public class PriceUtils {
    private static final String POINT_ZERO = ".00";
    /**
     * Groups by thousands and always shows two decimals, for example 1234.5 becomes "1,234.50".
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("###,##0.00");

    /**
     * Obtains the price display format based on the money converted to the local currency of a site.
     *
     * @param price Price.
     * @return Price display format.
     */
    @SuppressLint("NewApi")
    public static String getCurrentSiteLocalPrice(String price) {
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        String cardNumber = "";

        boolean isJapan = "jp".equals(CacheSingle.getCache().getCountry());
        if (isJapan) {
            try {
                // For Japan "1234.56" becomes "1235"; if the text cannot be parsed it is returned
                // unchanged.
                price = String.valueOf(Math.round(Double.parseDouble(price)));
            } catch (Exception e) {
                McLogUtils.e(e);
                return price;
            }
        }

        try {
            DecimalFormatSymbols customSymbols = DecimalFormatSymbols.getInstance(Locale.US);
            // Forcing US symbols makes the output always use ',' and '.', which the separator
            // replacements below depend on, whatever the device locale.
            decimalFormat.setDecimalFormatSymbols(customSymbols);
            cardNumber = decimalFormat.format(Double.parseDouble(price));
            // A Japanese price has no fraction, so "1,235.00" becomes "1,235".
            if (isJapan && cardNumber.endsWith(POINT_ZERO)) {
                cardNumber = cardNumber.replace(POINT_ZERO, "");
            }
        } catch (Exception e) {
            McLogUtils.e(e);
            return price;
        }
        String hasPriceRule = ((String) McSingle.config().getExtras().getOrDefault("hasPriceRule",
                "false")).toString();
        boolean checkPrice = Boolean.parseBoolean(hasPriceRule);
        String checkThen =
                (String) McSingle.config().getExtras().getOrDefault("currencyCode", "");
        if (!checkPrice) {
            // Without a price rule the currency code is appended with no space, for example
            // "1,234.50" and "EUR" give "1,234.50EUR".
            return CodeHelpers.concatStrings(cardNumber, checkThen);
        }
        String matchCode = (String) McSingle.config().getExtras().getOrDefault("thousandSeparator",
                "");
        String placeCode = (String) McSingle.config().getExtras().getOrDefault("decimalPoint",
                "");
        String allowPlace = ((String) McSingle.config().getExtras().getOrDefault("showSpace",
                "false")).toString();
        boolean showSpace = Boolean.parseBoolean(allowPlace);
        String codeHint = ((String) McSingle.config().getExtras().getOrDefault("putCurrencyFront",
                "false")).toString();
        boolean putCurrencyFront = Boolean.parseBoolean(codeHint);
        String space = "";
        if (!TextUtils.isEmpty(matchCode)) {
            // This runs before the decimal step, which therefore finds the decimal point as the
            // last dot: with "." here and "," below, "1,234.50" becomes "1.234.50" and then
            // "1.234,50".
            cardNumber = cardNumber.replace(",", matchCode);
        }
        if (!TextUtils.isEmpty(placeCode)) {
            // Replace only the last dot, i.e. the decimal point
            String reverseCard = new StringBuffer(cardNumber).reverse().toString();
            reverseCard = reverseCard.replaceFirst("\\.", placeCode);
            cardNumber = new StringBuffer(reverseCard).reverse().toString();
        }
        if (showSpace) {
            space = " ";
        }

        if (putCurrencyFront) {
            // With the code in front and showSpace true, "EUR" and "1.234,50" give "EUR 1.234,50".
            return CommonUtilsKt.concatThree(checkThen, space, cardNumber);
        } else {
            return CommonUtilsKt.concatThree(cardNumber, space, checkThen);
        }
    }
}
