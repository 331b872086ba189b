/*
 * Models the Gson-parsed response of a gift receive-record request, where the "data" object holds
 * the "giftDetail" list of GiftInfoBean; either level stays null when absent.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.GiftInfoBean

import java.io.Serializable

/**
 * 礼包领取记录
 */
data class ReceiveRecordResp(
    @Expose
    @SerializedName("data")
    var data: ReceiveRecordBean? = null,
) : BaseResponseInfo() {

    /**
     * Prints only data and leaves out any inherited fields.
     */
    override fun toString(): String {
        return "ReceiveRecordResp(data=$data)"
    }

    data class ReceiveRecordBean(
        @Expose
        @SerializedName("giftDetail")
        var giftDetail: List<GiftInfoBean>? = null,
    ) : Serializable {
        override fun toString(): String {
            return "ReceiveRecordBean(giftDetail=${giftDetail})"
        }

    }
}
