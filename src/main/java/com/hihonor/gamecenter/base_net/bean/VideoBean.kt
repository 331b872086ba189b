/*
 * Describes one video with every value, including width and height, kept as a nullable String.
 */
package com.hihonor.gamecenter.base_net.bean

import java.io.Serializable

class VideoBean : Serializable {
    var videoHeight: String? = null
    var videoWidth: String? = null
    var videoImg: String? = null
    var videoUrl: String? = null
    var videoNum: String? = null
    var videoId: String? = null
    var topicId: String? = null
}
