/* Stand-in for the device SDK (com.hihonor.android), which no registry serves: the device's
 * enterprise policy is not rebuilt, so no package is barred from uninstalling. */
package com.hihonor.android.app.admin;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.List;

public class DevicePackageManager {
    public List<String> getDisallowedUninstallPackageList(ComponentName admin) {
        return new ArrayList<>();
    }
}
