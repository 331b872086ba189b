/*
 * Holds Gson-annotated paging and filtering parameters on top of BaseRequestInfo: a GameUpdateBean
 * list, a cursor and start offset, label, market and parent ids, a request type and a page id.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

class ClassificationAppListReq : BaseRequestInfo() {
    /**
     * The JSON key is "appLst", not the property name, so renaming the property leaves the wire
     * format unchanged.
     */
    @SerializedName("appLst")
    @Expose
    var appList: List<GameUpdateBean>? = null

    @SerializedName("cursorId")
    @Expose
    var cursorId: Long? = null

    /**
     * Serialized under the key "fixed".
     */
    @SerializedName("fixed")
    @Expose
    var fixedLength = 0
    @SerializedName("labelId")
    @Expose
    var labelId: String? = null

    @SerializedName("marketId")
    @Expose
    var marketId: String? = null

    @SerializedName("parent")
    @Expose
    var parent: Long = 0

    @SerializedName("start")
    @Expose
    var start = 0

    /**
     * Stays -2 unless a caller assigns a request type.
     */
    @SerializedName("reqType")
    @Expose
    var reqType = -2

    /**
     * Nullable but starts at 0L, so it is null only when set to null.
     */
    @SerializedName("pageId")
    @Expose
    var pageId: Long? = 0L
}
