/*
 * Request body with an id and a type. Both are nullable, so unset values are left out under Gson's
 * default null handling.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.baselib.BaseReq

class QueryReq : BaseReq() {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("type")
    @Expose
    var type: Int? = null
}
