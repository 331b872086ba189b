/*
 * Keys under which the image visitor puts values into RenderProps, for the image span factory to
 * read back.
 */
package com.hihonor.gamecenter.com_utils.markdown.image

import io.noties.markwon.Prop

/**
 * 说明: markdown 图片 props
 */
object MarkdownImageProps {
    val DESTINATION = Prop.of<String>("image-destination")
    /**
     * The index in the builder where the image span begins.
     */
    val START_LOC = Prop.of<Int>("start-loc")
    val TITLE = Prop.of<String>("title")
    val IS_IN_LIST = Prop.of<Boolean>("is_in_list")
    val IS_FIRST_LINE = Prop.of<Boolean>("is_first_line")
    /**
     * Set only for images inside an ordered list item.
     */
    val IMG_MARGIN_LEFT = Prop.of<Int>("img_margin_left")
}
