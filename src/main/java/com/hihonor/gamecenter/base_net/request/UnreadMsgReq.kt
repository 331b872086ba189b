/*
 * Request body holding an unreadMsgTypes string array, built on CommunityBaseReq.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data-class equality compares this array by reference, not by its contents.
 */
data class UnreadMsgReq (
    @SerializedName("unreadMsgTypes")
    @Expose var unreadMsgTypes:Array<String>? = null

) : CommunityBaseReq()
