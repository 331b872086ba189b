/* Stand-in for the device risk-information SDK's exception logger (com.hihonor.cloudservice.usm),
 * which no registry serves: the message and exception go to the platform log. */
package com.hihonor.cloudservice.usm.skit.riskinfocollect.proguard;

import android.util.Log;

public class RiskInfoExceptionLogger {
    public static void logException(Throwable t, StringBuilder message, String tag) {
        Log.e(tag, message.toString(), t);
    }
}
