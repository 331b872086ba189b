/*
 * Provides a TextSwitcher that builds its own TextView children from a layout and plays in and out
 * animations when they swap. Values from setTextColor and setTextSize are only used by makeView
 * when it builds a child. changeTextColor recolours both existing children. Animations are loaded
 * once the view first has a non-zero size, and releaseRes drops them along with the context.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.annotation.ColorRes

import com.hihonor.gamecenter.bu_base.R

class AnimTextView : TextSwitcher, ViewSwitcher.ViewFactory {
    var mColor = 0
    var mContext: Context? = null
    private var mHeight = 0
    private var mInUp: Animation? = null
    private var mOutUp: Animation? = null
    private var mRatio = 0
    var mTextSize = 0
    private var mWidth = 0

    @JvmOverloads
    constructor(mContext: Context?, attrs: AttributeSet? = null) : super(mContext, attrs) {
        this.mContext = mContext
        mRatio = 1
        init()
    }

    private fun init() {
        // ViewSwitcher.setFactory builds both children at once, inside the constructor, while
        // mColor and mTextSize are still 0, so later setters do not reach those children.
        setFactory(this)
    }

    private fun setAnim() {
        // Once releaseRes has cleared the context, no animations are loaded again.
        if (mContext == null) {
            return
        }
        if (mInUp == null) {
            mInUp = AnimationUtils.loadAnimation(mContext, R.anim.text_in_animation)
            setInAnimation(mInUp)
        }
        if (mOutUp == null) {
            mOutUp = AnimationUtils.loadAnimation(mContext, R.anim.text_out_animation)
            setOutAnimation(mOutUp)
        }
    }

    fun changeTextColor(@ColorRes colorRes: Int) {
        // This throws if called after releaseRes, because the context is then null.
        val color = mContext!!.getColor(colorRes)
        val currentView = currentView as TextView
        currentView.setTextColor(color)
        val nextView = nextView as TextView
        nextView.setTextColor(color)
    }

    override fun makeView(): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.zy_title_anim_view, null) as TextView
        // The layout params are -2 (wrap content) wide and -1 (match parent) high.
        val layoutParams = FrameLayout.LayoutParams(-2, -1)
        layoutParams.gravity = 8388627
        // Zero means unset, so a colour whose int value is 0 is never applied here.
        if (mColor != 0) {
            view.setTextColor(mColor)
        }
        val textSize = mTextSize
        if (textSize > 0) {
            // The value is given in TextView's default unit, scaled pixels.
            view.setTextSize(textSize.toFloat())
        }
        view.setLayoutParams(layoutParams)
        return view
    }

    fun next() {
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mWidth = getWidth()
        mHeight = getHeight()
        // Both sides must be positive; the null checks in setAnim stop later size changes from
        // loading the animations again.
        if (mWidth > 0 && mHeight > 0) {
            setAnim()
        }
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun releaseRes() {
        clearAnimation()
        mInUp = null
        mOutUp = null
        mContext = null
    }

    fun setRotateRatio(ratio: Int) {
        mRatio = ratio
    }

    fun setTextColor(color: Int) {
        mColor = color
    }

    fun setTextSize(textSize: Int) {
        mTextSize = textSize
    }
}
