package com.hihonor.bd.accesscloud;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the DAP analytics SDK (AccessCloudSDK): there is no collection service, so common
 * fields and reports are dropped.
 */
public final class AccessCloudSDK {
    private AccessCloudSDK() {
    }

    public static void init(String serviceUrl, Context context, int limitCount, int limitTimeSeconds,
            boolean privateSign) {
    }

    public static void setDebug(boolean debug) {
    }

    public static void set(Map<String, ?> commonData) {
    }

    public static void report(Map<String, ?> data) {
    }
}
