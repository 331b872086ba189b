/*
 * Plain serializable holder for a post's description and image URL string.
 */
package com.hihonor.gamecenter.base_net.bean

import java.io.Serializable

class PostContentBean : Serializable {
    var desc: String? = null
    var imageUrls: String? = null

}
