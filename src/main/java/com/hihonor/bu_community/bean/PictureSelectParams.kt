/*
 * Mutable options for a picture selection screen, with defaults of images only through the Glide
 * engine, one to 18 picks in a four-column grid, and preview, camera, compression and GIFs on;
 * callers change fields before passing the object on.
 */
package com.hihonor.bu_community.bean

import com.hihonor.bu_community.image.GlideEngine
import com.hihonor.picture.lib.config.SelectMimeType
import com.hihonor.picture.lib.engine.ImageEngine
import com.hihonor.picture.lib.entity.LocalMedia

/**
 * @ClassName PictureSelectParams
 */
class PictureSelectParams {
    var chooseMode = SelectMimeType.ofImage()
    var engine: ImageEngine = GlideEngine.getInstance()
    var maxSelectNum: Int = 18
    var minSelectNum: Int = 1
    var imageSpanCount: Int = 4
    var selectionMode: Int = 2
    var enablePreview: Boolean = true
    var isCamera: Boolean = true
    var zoomAnim: Boolean = true
    var isCompress: Boolean = true
    /**
     * Null here means no file size, minimum video length or MIME type limit is set.
     */
    var maxFileSize: Int? = null
    var videoMinSecond: Int? = null
    var mimeType: String? = null
    var isGif: Boolean = true
    var isAndroidQTransform: Boolean = true
    var isPageStrategy: Boolean = true
    var isFilterInvalidFile: Boolean = true
    var selectionData: MutableList<LocalMedia> = arrayListOf()
}
