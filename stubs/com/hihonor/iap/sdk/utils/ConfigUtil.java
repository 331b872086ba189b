/* Stand-in for the parts of the in-app payment client (com.hihonor.iap) that no first-commit file
 * and no registry holds: the calls go to the payment service over AIDL; where none is installed
 * every call fails, so nothing is ever paid. */
package com.hihonor.iap.sdk.utils;

import android.content.Context;

public class ConfigUtil {
    /** The account app, which carries the payment service on Honor devices. */
    private static final String INSIDE_CORE_PACKAGE = "com.hihonor.id";

    private static volatile String traceId = "";

    public static boolean isInsideCoreExist(Context context) {
        return IapUtil.getPackageInfo(context, INSIDE_CORE_PACKAGE) != null;
    }

    /** This build carries no payment service of its own. */
    public static boolean isOutsideCoreExist(Context context) {
        return false;
    }

    public static String getTRACEID() {
        return traceId;
    }

    public static void setTRACEID(String id) {
        traceId = id == null ? "" : id;
    }
}
