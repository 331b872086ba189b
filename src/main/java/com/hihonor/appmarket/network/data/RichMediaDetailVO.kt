/*
 * Gson model for rich-media detail settings: a title position and text, a style, a
 * relative-position string, and lists of positions and styles.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class RichMediaDetailVO : Serializable {
    /**
     * Keeps -1 when the JSON omits this key, as richMediaStyle does.
     */
    @Expose
    @SerializedName("titlePosition")
    var titlePosition: Int? = -1

    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("richMediaStyle")
    var richMediaStyle: Int? = -1

    @Expose
    @SerializedName("richMediaRelativePositions")
    var richMediaRelativePositions: String? = ""

    @Expose
    @SerializedName("richPositionList")
    var richPositionList: List<Int>? = null

    @Expose
    @SerializedName("richMediaStyleList")
    var richMediaStyleList: List<Int>? = null

    companion object {
        /**
         * Pins the serial version that Java serialization checks when reading stored objects.
         */
        private const val serialVersionUID = 1L
    }
}
