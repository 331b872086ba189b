package com.hihonor.gamecenter.base_net.i_appinfo

/**
* @Description: 签约信息状态
*/
object AboutInfoConstant {

    /**
     * 包含完整签约信息
     */
    const val REGISTRATION_COMPLETE = 1

    /**
     * 默认，未获取到包含完整签约信息
     */
    const val REGISTRATION_DEFAULT = 0

    /**
     * 不包含完整签约信息
     */
    const val REGISTRATION_NOT = 2

    /**
     * 无需根据签约信息判断
     */
    const val REGISTRATION_NOT_NEED = 3
}
