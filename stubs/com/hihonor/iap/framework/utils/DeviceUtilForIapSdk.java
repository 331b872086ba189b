/* Stand-in for the parts of the in-app payment client (com.hihonor.iap) that no first-commit file
 * and no registry holds: the calls go to the payment service over AIDL; where none is installed
 * every call fails, so nothing is ever paid. */
package com.hihonor.iap.framework.utils;

import android.os.Build;

public class DeviceUtilForIapSdk {
    /** True on a device made by Honor. */
    public static boolean isHonorNewPhone() {
        return "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The system UI version is not known off the device's own properties; treated as older. */
    public static boolean isMagicUI6AndAbove() {
        return false;
    }
}
