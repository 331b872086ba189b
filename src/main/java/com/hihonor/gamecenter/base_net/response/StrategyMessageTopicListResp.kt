/*
 * Holds a page of strategy posts and their total count from a community endpoint, and reports
 * success only for error code 0.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.PostBean

class StrategyMessageTopicListResp : CommunityBaseResp() {

    @Expose
    @SerializedName(value="dataList")
    var dataList: List<PostBean>? = null

    /**
     * Has no Gson annotations and stays null until assigned.
     */
    var messageList: List<BaseCommunityAssBean>? = null

    @Expose
    @SerializedName(value="total")
    var total: Int? = null

    /**
     * The errorCode is inherited from the base type and compared with SUCCESS.
     */
    override fun isSuccess(): Boolean = errorCode == SUCCESS

    companion object {
        const val SUCCESS = 0
    }
}
