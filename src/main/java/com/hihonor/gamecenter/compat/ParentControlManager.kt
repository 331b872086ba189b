/*
 * Builds parent-control package and activity names by inserting the compat flag from CompatUtil.
 * The names are computed once, when this object is first accessed.
 */
package com.hihonor.gamecenter.compat

object ParentControlManager {

    private const val TAG = "ParentControlManager"

    val PARENT_CONTROL_PKG = "com." + CompatUtil.getCompatFlag() + ".parentcontrol"

    val PARENT_CONTROL_PASSWORD_PKG = "com." + CompatUtil.getCompatFlag() +
        ".parentcontrol.ui.activity.ConfirmPasswordActivity"

    val PARENT_CONTROL_HOME_PKG = "com." + CompatUtil.getCompatFlag() +
        ".parentcontrol.ui.activity.HomeActivity"

    private val PERMISSION_HW_SIGNATURE_OR_SYSTEM =
        CompatUtil.getCompatFlag() + ".android.permission.HW_SIGNATURE_OR_SYSTEM"


}
