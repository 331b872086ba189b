/*
 * Names of one mall report event and of the parameter keys sent with it.
 */
package com.hihonor.gamecenter.bu_mall.utils

/**
 * 商城打点事件与参数名
 */
object MallCommonConstants {
    const val EVENT_HONOR_PAY_CHECK = "honor_pay_check"
    const val PARAM_SUCCESS = "success"
    const val PARAM_CODE = "code"
    const val PARAM_MESSAGE = "message"
    const val PARAM_USE_TIME = "use_time"
}
