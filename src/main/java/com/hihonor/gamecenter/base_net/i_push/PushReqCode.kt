/*
 * Holds compile-time integer codes for the stop-service, push-token, setting-switch and token
 * binding requests, so each request type has one shared value.
 */
package com.hihonor.gamecenter.base_net.i_push

object PushReqCode {
    /**
     * 停服
     */
    const val STOP_SERVICE = 104021

    /**
     * 上传pushToken
     */
    const val UPLOAD_PUSH_TOKEN = 104018

    const val GET_SETTING_SWITCH_LIST = 106001
    const val UPDATE_SETTING_SWITCH_LIST = 106002

    const val LOGIN_BINDING_TOKEN = 104019
    const val LOGOUT_UNBINDING_TOKEN = 104020
}
