/* Stand-in for the device SDK (com.hihonor.android), which no registry serves: reads the
 * vendor flags field of ApplicationInfo, which only the device's framework has (elsewhere the
 * read throws). */
package com.hihonor.android.content.pm;

import android.content.pm.ApplicationInfo;

public class ApplicationInfoEx {
    private final ApplicationInfo info;

    public ApplicationInfoEx(ApplicationInfo info) {
        this.info = info;
    }

    public int getHwFlags() throws ReflectiveOperationException {
        return ApplicationInfo.class.getField("hwFlags").getInt(info);
    }
}
