/*
 * Shows at most one badge over an app icon: a text mark on a tinted background, a top image mark,
 * an enlarged frame image or a bottom-left image mark. Callers use showBorderMark, which picks the
 * type, makes only that child visible through showView, and then fills it with text or with an
 * image loaded by GlideHelper. If the text type has no text or the top type has no url, the whole
 * view is hidden instead.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.databinding.LayoutAppIconBorderMarkViewBinding
import com.hihonor.gamecenter.com_utils.image.GlideHelper

/**
 * 右上角/左上角/左下角/边框 标识
 */
class AppIconBorderMarkView constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    ConstraintLayout(context, attrs) {
    companion object {
        /**
         * Frame side length relative to the icon width, so a 100 px icon gets a 127 px frame.
         */
        const val FRAME_ENLARGE_SCALE = 1.27f

        const val MARK_TYPE_LEFT_TOP = 0 //右上角标识
        const val MARK_TYPE_TOP = 1 //左上角标识
        const val MARK_TYPE_FRAME = 2 //边框
        const val MARK_TYPE_LEFT_BOTTOM = 3 //左下角角标
        const val MARK_TYPE_EMPTY = -1 //空
    }

    private val mBinding: LayoutAppIconBorderMarkViewBinding

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_app_icon_border_mark_view,
            this, true
        )
        // Turning off clipping lets the enlarged frame and the marks draw past this view's bounds.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Any value other than the four mark types leaves every child's visibility unchanged.
     */
    fun showView(type: Int) {
        when (type) {
            MARK_TYPE_LEFT_TOP -> {
                showView(mBinding.tvMarkLeftTop)
            }

            MARK_TYPE_TOP -> {
                showView(mBinding.tvMarkTop)

            }

            MARK_TYPE_FRAME -> {
                showView(mBinding.tvMarkFrame)
            }

            MARK_TYPE_LEFT_BOTTOM -> {
                showView(mBinding.tvMarkLeftBottom)
            }
        }
    }

    /**
     * Each direct child listed in views becomes VISIBLE and every other direct child becomes GONE,
     * so only the chosen mark keeps its space.
     */
    fun showView(vararg views: View) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            childAt?.visibility = if (views.contains(childAt)) View.VISIBLE else View.GONE
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the view keeps its layout space while hidden.
     */
    fun hide() {
        visibility = INVISIBLE
    }

    fun showBorderMark(
        iconWidth: Int,
        colorInt: Int? = null, text: String? = null, url: String = "", type: Int = MARK_TYPE_EMPTY
    ) {
        if (type == MARK_TYPE_EMPTY) {
            hide()
            return
        }
        visibility = VISIBLE
        // Children are switched before the content checks below, so hiding on missing text or url
        // leaves the chosen child visible inside an invisible view.
        showView(type)
        when (type) {
            MARK_TYPE_LEFT_TOP -> {
                if (text.isNullOrEmpty()) {
                    hide()
                    return
                }
                mBinding.tvMarkLeftTop.text = text
                // SRC_IN tints the background with colorInt; a null colorInt becomes 0, which is a
                // fully transparent color.
                mBinding.tvMarkLeftTop.background.setColorFilter(
                    colorInt ?: 0, PorterDuff.Mode.SRC_IN
                )
            }

            MARK_TYPE_TOP -> {
                if (url.isEmpty()) {
                    hide()
                    return
                }
                GlideHelper.loadImage(context, mBinding.tvMarkTop, url)
            }

            MARK_TYPE_FRAME -> {
                GlideHelper.loadImage(context, mBinding.tvMarkFrame, url, 0, false)
                val layoutParams = mBinding.tvMarkFrame.layoutParams
                // The product is truncated to Int, so an iconWidth of 90 gives 114.3 and then 114.
                val size = (iconWidth * FRAME_ENLARGE_SCALE).toInt()
                layoutParams.height = size
                layoutParams.width = size
                mBinding.tvMarkFrame.layoutParams = layoutParams
            }

            MARK_TYPE_LEFT_BOTTOM -> {
                GlideHelper.loadImage(context, mBinding.tvMarkLeftBottom, url)
            }
        }
    }
}
