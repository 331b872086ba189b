/* Stand-in for the device's system manager SDK (com.hihonor.android.systemmanager): without the
 * net assistant no uid has a network restriction (policy 0). */
package com.hihonor.android.systemmanager.netassistant;

public class HwNetworkPolicyManager {
    public int getHwUidPolicy(int uid) {
        return 0;
    }
}
