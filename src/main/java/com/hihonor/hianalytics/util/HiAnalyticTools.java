package com.hihonor.hianalytics.util;

import android.content.Context;

/**
 * Log switch of the analytics SDK. Nothing is reported, so there is no SDK log to turn on.
 */
public class HiAnalyticTools {

    public static void enableLog(Context context, int level) {
    }

}
