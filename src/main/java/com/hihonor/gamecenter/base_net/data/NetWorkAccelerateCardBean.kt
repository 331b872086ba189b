package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import java.io.Serializable

/**
 * summary：网游加速器实体类
 */
data class NetWorkAccelerateCardBean(var networkCardStatus:Int=0,
                                     @Expose var activateDays:Int=0,
                                     var content:String?="",
                                     var cardStartTime:Long?=0  ,
                                     var cardDeadTime:Long?=0
):Serializable{
}
