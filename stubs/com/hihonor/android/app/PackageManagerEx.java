/* Stand-in for the device SDK (com.hihonor.android), which no registry serves: the device's
 * list of removable preinstalled apks is not rebuilt: the list is empty and no apk is reinstalled
 * from it. */
package com.hihonor.android.app;

import java.util.ArrayList;
import java.util.List;

public class PackageManagerEx {
    public static List<String> getScanInstallList() {
        return new ArrayList<>();
    }

    public static boolean scanInstallApk(String path) {
        return false;
    }
}
