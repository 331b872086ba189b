package com.hihonor.appgallery.base.os.impl;

import android.text.TextUtils;

import com.hihonor.appgallery.base.os.HnBuildEx;

/**
 * Maps a system version name such as "MagicUI_4.0.0" to its level in HnBuildEx.VERSION_CODES.
 */
public final class MagicVersionToSdkInt {
    private static final String[] VERSIONS = {
        "10.0", "9.1.1", "9.1", "9.0.1", "9.0", "8.2", "8.0.1", "6.0", "5.1", "5.0", "4.1", "4.0",
        "3.1", "3.0.5", "3.0", "2.3", "2.0", "1.6", "1.5", "1.0"
    };

    private static final int[] LEVELS = {
        HnBuildEx.VERSION_CODES.MAGIC_10_0, HnBuildEx.VERSION_CODES.MAGIC_9_1_1,
        HnBuildEx.VERSION_CODES.MAGIC_9_1, HnBuildEx.VERSION_CODES.MAGIC_9_0_1,
        HnBuildEx.VERSION_CODES.MAGIC_9_0, HnBuildEx.VERSION_CODES.MAGIC_8_2,
        HnBuildEx.VERSION_CODES.MAGIC_8_0_1, HnBuildEx.VERSION_CODES.MAGIC_6_0,
        HnBuildEx.VERSION_CODES.MAGIC_5_1, HnBuildEx.VERSION_CODES.MAGIC_5_0,
        HnBuildEx.VERSION_CODES.MAGIC_4_1, HnBuildEx.VERSION_CODES.MAGIC_4_0,
        HnBuildEx.VERSION_CODES.MAGIC_3_1, HnBuildEx.VERSION_CODES.MAGIC_3_0_5,
        HnBuildEx.VERSION_CODES.MAGIC_3_0, HnBuildEx.VERSION_CODES.MAGIC_2_3,
        HnBuildEx.VERSION_CODES.MAGIC_2_0_KK, HnBuildEx.VERSION_CODES.MAGIC_1_6,
        HnBuildEx.VERSION_CODES.MAGIC_1_5, HnBuildEx.VERSION_CODES.MAGIC_1_0
    };

    private MagicVersionToSdkInt() {
    }

    /**
     * The version is the text after the last '_'. It matches the first name of the table that it
     * equals or that it starts with followed by '.'; no match gives UNKNOWN_MAGIC.
     */
    public static int getMagicSdkIntByMagicVersion(String magicVersion) {
        if (TextUtils.isEmpty(magicVersion)) {
            return HnBuildEx.VERSION_CODES.UNKNOWN_MAGIC;
        }
        String version = magicVersion.substring(magicVersion.lastIndexOf('_') + 1);
        for (int i = 0; i < VERSIONS.length; i++) {
            if (version.equals(VERSIONS[i]) || version.startsWith(VERSIONS[i] + ".")) {
                return LEVELS[i];
            }
        }
        return HnBuildEx.VERSION_CODES.UNKNOWN_MAGIC;
    }
}
