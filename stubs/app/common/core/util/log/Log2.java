/* Stand-in for the account SDK's common log helper (app.common.core), which no registry serves:
 * lines go to the platform log. */
package app.common.core.util.log;

import android.util.Log;

public class Log2 {
    public static void b(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void c(String tag, String msg, boolean isSensitive) {
        Log.i(tag, msg);
    }
}
