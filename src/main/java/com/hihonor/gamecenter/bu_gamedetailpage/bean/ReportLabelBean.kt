/*
 * Gson maps this pair to the JSON keys item_pos and tag_id, and @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ReportLabelBean(

    @SerializedName("item_pos")
    @Expose
    var item_pos: Int? = null,
    @SerializedName("tag_id")
    @Expose
    var tag_id: String? = null,

    ) {

}
