/*
 * Mirrors one image record with snake_case fields for its paths, sizes and compressed variants.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ImageVOListBean : Serializable {
    /**
     * Gson fills idX from the JSON key "id".
     */
    @SerializedName("id")
    var idX: Int = 0
    var image_path: String? = null
    var post_id: Int = 0
    var width: Int = 0
    var height: Int = 0
    var little_comprass_path: String? = null
    var big_comprass_path: String? = null
    var zip_Limg_length: Int = 0
    var zip_Bimg_length: Int = 0
    var zip_Limg_width: Int = 0
    var zip_Bimg_width: Int = 0
}
