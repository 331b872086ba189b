/*
 * Process-wide mutable push-related fields; each stays null until something assigns it.
 */
package com.hihonor.gamecenter.base_report.utils

object PushInfo {

    var cid: String? = null
    var taskId: String? = null

    var wi: String? = null
}
