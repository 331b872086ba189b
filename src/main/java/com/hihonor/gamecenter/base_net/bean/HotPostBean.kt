/*
 * Adds a list position and a title with an image to PostBean.
 */
package com.hihonor.gamecenter.base_net.bean

import com.hihonor.gamecenter.com_utils.utils.StringUtils

class HotPostBean : PostBean() {
    /**
     * Defaults to -1 until a position is assigned.
     */
    var itemPos: Int? = -1

    var title: String? = null
        get() {
            // A null title reads as an empty string, and any other title is run through
            // pureTextReturn.
            return if (field == null) "" else StringUtils.pureTextReturn(
                field
            )
        }
    var imgPath: String? = null
}
