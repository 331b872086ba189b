/*
 * Tracks one video upload: the picked local media, the cover and video URLs, the id, the list
 * position and the bytes sent so far.
 */
package com.hihonor.gamecenter.base_net.bean

import com.hihonor.picture.lib.entity.LocalMedia
import java.io.Serializable

class VideoFileUploadBean(
    var sourceFile: LocalMedia,
    var coverURL: String,
    var videoURL: String,
    var videoId: String,
    var position: Int = -1,

    var uploadBytes: Long = 0L
) : Serializable {
    /**
     * Equality depends only on position, so two uploads at the same index compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is VideoFileUploadBean) {
            return this.position == other.position
        } else {
            return super.equals(other)
        }
    }

    /**
     * Returns position, which matches equals.
     */
    override fun hashCode(): Int {
        return position
    }
}
