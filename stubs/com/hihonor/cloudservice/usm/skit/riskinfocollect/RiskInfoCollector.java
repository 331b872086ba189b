/* Stand-in for the device risk-information SDK (com.hihonor.cloudservice.usm), which no registry
 * serves: the device security service is not rebuilt, so no risk information is collected. */
package com.hihonor.cloudservice.usm.skit.riskinfocollect;

import android.content.Context;

public class RiskInfoCollector {
    public static void init(Context context) {
    }

    /** The collected device and app information; empty, as none is collected. */
    public static String getDeviceOrAppInfo(Context context) {
        return "";
    }
}
