package com.hihonor.gamecenter.base_net.data

import java.io.Serializable

/**
 *@des 尊享卡详情-对象曝光
 */
class WelfareEnjoyCardPrivilegeExposureBean(
    var privilege_type: Int?,
    var amount: Int
) : Serializable
