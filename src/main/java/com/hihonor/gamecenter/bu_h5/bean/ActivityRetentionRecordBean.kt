package com.hihonor.gamecenter.bu_h5.bean

/**
 *描述: 活动预约出现留存栏
 */
class ActivityRetentionRecordBean {
    var recordNumber = 0//活动用户触发留存栏的累计次数
    /**
     * limitNumber and limitDay are text, so they must be parsed before comparing with
     * recordNumber.
     */
    var limitNumber //限制触发次数
            : String? = null
    var limitDay //限制天数
            : String? = null
    var limitStartDate //限制开始时间
            : Long? = null
    var limitEndDate //限制结束时间
            : Long? = null
    var activityId //活动主体ID
            : String? = null
    var activityStartDate //活动开始时间
            = 0L
    var activityEndDate //活动结束时间
            = 0L
}
