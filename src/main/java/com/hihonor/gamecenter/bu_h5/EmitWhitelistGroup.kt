/*
 * Emits one whitelist-group config response into the flow, fetched through the activities
 * singleton after a start log. Nothing here catches errors.
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.i_activities.ActivitiesReqImpl
import com.hihonor.gamecenter.base_net.i_activities.IActivities
import com.hihonor.gamecenter.base_net.response.JsApiWhiteListGroupConfigResp

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<JsApiWhiteListGroupConfigResp>.emitWhitelistGroup() {
    GCLog.i("getWhitelistGroup start")
    // A missing singleton fails with a NullPointerException on the cast
    val activities = ActivitiesReqImpl.singleton as IActivities
    // An exception from getWhitelistGroup propagates to the flow's collector rather than being
    // emitted.
    emit(activities.getWhitelistGroup())
}
