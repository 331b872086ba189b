/*
 * Describes one image. Height and width are stored as strings and parsed to Int by
 * StringUtil.parseInt on each get.
 */
package com.hihonor.gamecenter.base_net.bean

import com.hihonor.gamecenter.com_utils.utils.StringUtil
import java.io.Serializable

class ImageBean : Serializable {
    var imageId: String? = null

    var imagePath: String? = null
    var isLongImage: Boolean = false
    var scale: Float = 0f

    var thumbnailPath: String? = null

    private var height: String? = null
    private var width: String? = null

    fun getHeight(): Int {
        return StringUtil.parseInt(height)
    }

    /**
     * Accepts a string so that raw values are stored unparsed until read.
     */
    fun setHeight(height: String?) {
        this.height = height
    }

    fun getWidth(): Int {
        return StringUtil.parseInt(width)
    }

    fun setWidth(width: String?) {
        this.width = width
    }
}
