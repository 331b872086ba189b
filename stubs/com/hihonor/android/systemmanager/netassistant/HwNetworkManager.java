/* Stand-in for the device's system manager SDK (com.hihonor.android.systemmanager), which no
 * registry serves: the net assistant service is not rebuilt. */
package com.hihonor.android.systemmanager.netassistant;

import android.content.Context;

public class HwNetworkManager {
    public static HwNetworkPolicyManager getHwNetworkPolicyManager(Context context) {
        return new HwNetworkPolicyManager();
    }
}
