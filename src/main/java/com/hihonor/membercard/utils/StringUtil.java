package com.hihonor.membercard.utils;

import android.text.TextUtils;

import java.text.Normalizer;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * NFKC normal form, so look-alike characters cannot pass as a different class or method name
     */
    public static String normalize(String str) {
        return str == null ? null : Normalizer.normalize(str, Normalizer.Form.NFKC);
    }

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str) || TextUtils.isEmpty(str.toString().trim());
    }

    /**
     * 经纬度是否在合法范围内（0,0 视为无效）
     */
    public static boolean isLatLngValid(double latitude, double longitude) {
        if (latitude == 0 && longitude == 0) {
            return false;
        }
        return latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180;
    }
}
