/* Stand-in for the device SDK (com.hihonor.android), which no registry serves: the device's
 * power service is not rebuilt, so there is no instance to read thermal data from. */
package com.hihonor.android.pgmng.plug;

import android.content.Context;

public class PowerKit {
    public static PowerKit getInstance() {
        return null;
    }

    public int getThermalInfo(Context context, int type) {
        throw new UnsupportedOperationException("power service not available");
    }
}
