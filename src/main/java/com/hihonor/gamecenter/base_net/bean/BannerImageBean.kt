/*
 * Serializable holder of an image url, a title and a number.
 */
package com.hihonor.gamecenter.base_net.bean

import java.io.Serializable

class BannerImageBean : Serializable {
    var url: String? = null
    var title: String? = null
    var num = 0
}
