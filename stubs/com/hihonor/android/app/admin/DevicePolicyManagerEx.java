/* Stand-in for the device SDK (com.hihonor.android), which no registry serves: asks the
 * platform's DevicePolicyManager whether a package has an active device admin. */
package com.hihonor.android.app.admin;

import android.app.admin.DevicePolicyManager;

public class DevicePolicyManagerEx {
    public static boolean packageHasActiveAdmins(DevicePolicyManager manager, String packageName, int userId) {
        return manager.packageHasActiveAdmins(packageName, userId);
    }
}
