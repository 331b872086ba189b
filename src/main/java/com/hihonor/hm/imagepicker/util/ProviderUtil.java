/*
 * Builds a provider authority string: package name plus ".provider".
 */
package com.hihonor.hm.imagepicker.util;

import android.content.Context;

public class ProviderUtil {
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
