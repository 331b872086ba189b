/*
 * Serializable game report record whose constructor values go straight into the Gson fields
 * ass_id, errCode, pName and strategy_game_id; the strategyId argument is stored as
 * strategy_game_id.
 */
package com.hihonor.appmarket.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReportGameInfo(assId: String?, errCode: String?, packageName: String?,strategyId:String?) :
    Serializable {
    @Expose
    @SerializedName("ass_id")
    var assId: String? = assId

    @Expose
    @SerializedName("errCode")
    var errCode: String? = errCode

    @Expose
    @SerializedName("pName")
    var packageName: String? = packageName

    @Expose
    @SerializedName("strategy_game_id")
    var strategy_game_id: String? = strategyId
}
