/*
 * Data class grouping a package name, PushNotifyType and applyId for one push.
 */
package com.hihonor.gamecenter.bu_base.push

data class PushEventBean(
    var packageName: String? = null,
    var PushNotifyType: Int? = null,
    var applyId: String? = ""
)
