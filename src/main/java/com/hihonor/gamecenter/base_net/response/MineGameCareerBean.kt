/*
 * Holds a weekly total play time and a list of daily totals as read by Gson, with each day wrapped
 * in DayPlayTimeBean.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

class MineGameCareerBean : BaseResponseInfo() {
    @Expose
    @SerializedName("weekTotalPlayTime")
    var weekTotalPlayTime: Float? = 0F

    @Expose
    @SerializedName("dayPlayTime")
    var dayPlayTime: List<DayPlayTimeBean>? = null

    class DayPlayTimeBean {
        @Expose
        @SerializedName("totalTime")
        var totalTime: Float? = null
    }
}
