/*
 * Describes one second-level category by id and name, with its nested subcategory frames. Gson
 * reads each field from the key named in @SerializedName.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class CategoryFrameVO : Serializable {
    //二级分类Id
    @Expose
    @SerializedName("secondCateId")
    var secondCateId: Long = 0

    //二级分类名称
    @Expose
    @SerializedName("secondCateName")
    var secondCateName = ""

    /**
     * This stays null when the JSON has no such list.
     */
    @Expose
    @SerializedName("subCategoryFrameVOList")
    var subCategoryFrameVOList: List<SubCategoryFrameVO>? = null
}
