/*
 * Keeps a per-URL black-list flag in the private shared-preferences file config_sp through one
 * static SPUtils, which init must create before putBlack or isBlack do anything.
 */
package com.hihonor.config.util;

import android.content.Context;

import unnamed.MiscHelperUtils;

/**
 * Read and write sharedPreferences
 *
 */
public class ConfigPreference {
    private static final String FILE_NAME = "config_sp";
    private static final String BLACK_LIT = "black_list_";
    private static SPUtils mSpUtil;

    /**
     * init
     *
     * @param context
     */
    public static void init(Context context) {
        // Repeat calls keep the first SPUtils, so a later context is ignored.
        if (mSpUtil != null) {
            return;
        }

        mSpUtil = new SPUtils(context, FILE_NAME);
    }

    /**
     * Put the black
     *
     * @param yes
     * @param url
     */
    public static void putBlack(boolean yes, String url) {
        if (mSpUtil == null) {
            return;
        }
        // Each URL gets its own key built from the black_list_ prefix and the URL; before init the
        // write is silently dropped.
        mSpUtil.putBoolean(MiscHelperUtils.concatTwo(BLACK_LIT, url), yes);
    }

    /**
     * Gets the black
     *
     * @param url
     * @return
     */
    public static boolean isBlack(String url) {
        if (mSpUtil == null) {
            // Before init every URL counts as black-listed, while after init a URL never stored
            // counts as not black-listed.
            return true;
        }
        return mSpUtil.getBoolean(MiscHelperUtils.concatTwo(BLACK_LIT, url), false);
    }
}
