/*
 * Builds fully qualified activity class names for the parental-control password, home and
 * install-limit screens. The package prefix comes from CommonUtils.getCompatFlag(). All three
 * values are computed when the object is first initialized, so CommonUtils' injected Context must
 * be available by then.
 */
package com.hihonor.cloudservice.distribute.system.compat

import androidx.annotation.RequiresPermission

internal object ParentControlCompat {
    // 家长控制
    @RequiresPermission(allOf = ["hihonor.android.permission.HW_SIGNATURE_OR_SYSTEM"])
    val PARENT_CONTROL_PASSWORD_PKG: String =
        "com.${CommonUtils.getCompatFlag()}.parentcontrol.ui.activity." +
                "ConfirmPasswordActivity"

    @RequiresPermission(allOf = ["hihonor.android.permission.HW_SIGNATURE_OR_SYSTEM"])
    val PARENT_CONTROL_HOME_PKG: String =
        "com.${CommonUtils.getCompatFlag()}.parentcontrol.ui.activity.HomeActivity"

    @RequiresPermission(allOf = ["hihonor.android.permission.HW_SIGNATURE_OR_SYSTEM"])
    val PARENT_CONTROL_LIMIT_PKG: String =
        "com.${CommonUtils.getCompatFlag()}.parentcontrol.ui.activity.InstallAppLimitActivity"
}
