/* Stand-in for the intelligent-analytics access SDK's request manager
 * (com.hihonor.intellianalytics.unifiedaccess), which no registry serves: its log line goes to the
 * platform log. */
package com.hihonor.intellianalytics.unifiedaccess.http;

import android.util.Log;

public class NetworkRequestManager {
    public static void a(String message) {
        Log.i("NetworkRequestManager", message);
    }
}
