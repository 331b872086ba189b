/*
 * Ad report payload that extends AdAppReport with an id, an error code and a package name,
 * serialized as ass_id, errCode and pName.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class ReportAdInfo(
    assId: String? = "",
    errCode: String? = "0",
    packageName: String? = "",
    adAppReport: AdAppReport
) : AdAppReport() {

    @Expose
    @SerializedName("ass_id")
    var assId: String? = assId

    @Expose
    @SerializedName("errCode")
    var errCode: String? = errCode

    @Expose
    @SerializedName("pName")
    val packageName: String? = packageName

    /**
     * Copies seven fields from the given report at construction. The source object is not kept, so
     * later reassignments on it are not seen here.
     */
    init {
        code = adAppReport.code
        adId = adAppReport.adId
        mediaId = adAppReport.mediaId
        adUnitId = adAppReport.adUnitId
        adType = adAppReport.adType
        adRequestId = adAppReport.adRequestId
        mediaRequestId = adAppReport.mediaRequestId
    }
}
