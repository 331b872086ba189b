/*
 * Derives the product region code, preferring system properties over the current default locale,
 * and tests whether it is China.
 */
package com.hihonor.appgallery.base.region;

import android.text.TextUtils;

import com.hihonor.appgallery.base.os.HnSystemProperties;
import com.hihonor.secure.android.common.util.SafeString;

import java.util.Locale;

@Deprecated
public abstract class RegionUtils {

    private static String getLocalCountry() {
        Locale locale = Locale.getDefault();
        String country = "";
        if (locale != null) {
            String localeCountry = locale.getCountry();
            if (localeCountry != null) {
                country = localeCountry;
            }
        }
        return country;
    }

    @Deprecated
    public static String getProductCountry() {
        String country = "";
        // The explicit region property is the first choice.
        String countryIso = HnSystemProperties.get("ro.product.locale.region", "");
        if (!TextUtils.isEmpty(countryIso)) {
            country = countryIso;
        } else {
            String productLocale = HnSystemProperties.get("ro.product.locale", "");
            if (!TextUtils.isEmpty(productLocale)) {
                // Takes the text after the last hyphen, so "zh-CN" gives "CN". That result is
                // returned directly and bypasses the default-locale fallback.
                int pos = productLocale.lastIndexOf("-");
                if (pos != -1) {
                    return SafeString.substring(productLocale, pos + 1);
                }
            }
        }
        // Reached when no property supplied a region, or the locale property had no hyphen.
        if (TextUtils.isEmpty(country)) {
            country = getLocalCountry();
        }
        return country;
    }

    @Deprecated
    public static boolean isChinaROM() {
        // The comparison ignores case, so "cn" also counts.
        return "CN".equalsIgnoreCase(getProductCountry());
    }
}
