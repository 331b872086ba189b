/*
 * Loads an image into an ImageView as described by an McImageConfig.
 */
package com.hihonor.membercard.callback

import android.widget.ImageView
import com.hihonor.membercard.image.McImageConfig

/**
 * 图片加载器，未配置时使用GlideAgent
 */
interface McImageAgent {
    fun loadImage(view: ImageView, config: McImageConfig)
}
