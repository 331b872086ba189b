/*
 * A process-wide singleton that holds a wait flag and replaceable no-op callbacks for entering or
 * cancelling full and basic service.
 */
package com.hihonor.gamecenter.boot.ams

/**
 *@description ams服务状态回调
 */
object AmsInfoCallBack {
    var isNeedToWaitUidSignedFromUser: Boolean = false

    var cancelFullService: () -> Unit = {}
    var enterFullService: () -> Unit = {}
    var cancelBasicService: () -> Unit = {}
    var enterBasicService: () -> Unit = {}

}
