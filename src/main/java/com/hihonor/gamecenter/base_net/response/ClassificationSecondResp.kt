/*
 * Maps a label list under the JSON key data into LabelBean items that carry selected and expand
 * flags besides id, name and image.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import java.util.Random

class ClassificationSecondResp : BaseResponseInfo() {

    @Expose
    @SerializedName("data")
    var data: List<LabelBean>? = null

    class LabelBean {
        @Expose
        @SerializedName("imageUrl")
        var imageUrl: String? = null

        @Expose
        @SerializedName("labelId")
        var labelId: Long = 0

        @Expose
        @SerializedName("labelName")
        var labelName: String? = null
        /**
         * selected starts false; expand below is drawn as 0 or 1 from a new Random for each
         * LabelBean, so two labels built the same way can differ.
         */
        var selected: Boolean = false

        // 0-不展开; 1-展开
        var expand = Random().nextInt(2)

        /**
         * The text starts with LeftBean and leaves out selected and expand.
         */
        override fun toString(): String {
            return "LeftBean{" +
                    "labelId=" + labelId +
                    ", labelName='" + labelName +
                    "', imageUrl='" + imageUrl + "'}"
        }
    }
}
