/*
 * Request body for the download link list call. Gson writes the exposed fields under the shown
 * JSON names, and type holds one of the companion's strategy codes, with performance first as the
 * default.
 */
package com.hihonor.marketcore.handlers.download.down

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.baselib.BaseReq

/**
 * 下载链接接口入参
 *
 */
@Keep
class GetDownUrlListReq : BaseReq() {
    @Expose
    @SerializedName("path")
    var path: String = ""

    @Expose
    @SerializedName("type")
    var type: Int = STRATEGY_TYPE_PERFORMANCE_FIRST

    @Expose
    @SerializedName("version")
    var version: String = ""

    @Expose
    @SerializedName("object")
    var downObject: DownObject = DownObject()

    @Expose
    @SerializedName("priorCode")
    var priorCode: String = ""

    /**
     * DownloadUrlManager's generateStrategyType chooses among these values for the request.
     */
    companion object {
        // 性能优先
        const val STRATEGY_TYPE_PERFORMANCE_FIRST = 1

        // 费用优先
        const val STRATEGY_TYPE_COST_FIRST = 2

        // 静态链接
        const val STRATEGY_TYPE_STATIC = 3
    }
}
