/*
 * Package and action used to reach the MMS channel service, plus the string result and error codes
 * used in reports.
 */
package com.hihonor.gamecenter.core_mms

object MMSConstants {
    const val MMS_CHANNEL_SERVICE_PACKAGE = "com.hihonor.id"
    const val MMS_CHANNEL_SERVICE_ACTION = "com.hihonor.android.mms.CHANNEL_SERVICE"
    const val NULL_CHANNELINFO = "1"
    /**
     * 200 marks a successful write, separate from the generic SUCCESS and FAIL flags 1 and 0.
     */
    const val WRITE_SUCCESS = "200"
    const val EXCEPTION = "0-3" //异常缺省
    const val TIME_OUT = "0-2" //超时
    const val BIND_SERVICE_FAIL = "0-1" //绑定服务失败
    const val SUCCESS = "1"
    const val FAIL = "0"
}
