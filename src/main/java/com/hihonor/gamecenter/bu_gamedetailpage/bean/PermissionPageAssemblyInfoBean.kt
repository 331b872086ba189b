/*
 * Holds two integer visibility values, a privacy agreement string and a package name for a
 * permission page item, all starting null.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

class PermissionPageAssemblyInfoBean : AssemblyInfoBean() {
    var permissionItemVisible: Int? = null
    var privacyItemVisible: Int? = null
    var privacyAgreement: String? = null
    var packageName: String? = null
}
