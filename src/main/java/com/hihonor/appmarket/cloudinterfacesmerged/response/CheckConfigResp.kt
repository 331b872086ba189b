/*
 * Adds the CheckConfig payload to the fields of BaseInfo.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.network.response.BaseInfo

class CheckConfigResp : BaseInfo() {

    @SerializedName("data")
    @Expose
    var data: CheckConfig? = null
        /**
         * Outside code can only read data. Gson still fills it by reflection.
         */
        private set
}
