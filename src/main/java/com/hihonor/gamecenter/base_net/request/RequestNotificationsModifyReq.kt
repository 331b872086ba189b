/*
 * Open request class that carries an operation type and a list of message type strings, both null
 * by default; subclasses can add fields.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class RequestNotificationsModifyReq(
    /*操作类型*/
    @Expose
    @SerializedName("operationType")
    var operationType:String? = null,
    /*消息类型*/
    @Expose
    @SerializedName("privmsgsType")
    var privmsgsType:MutableList<String>? = null,


) : CommunityBaseReq() {


}
