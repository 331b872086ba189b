/*
 * Defines the abstract visual profile of one membership rank. Subclasses must supply the rank
 * name, colors and the fill, empty, level, logo and progress drawables. Optional members fall back
 * to defaults: null drawables, NO_SRC_RESOURCE ids, false for animation and empty strings. The
 * grade passed at construction only feeds the level label.
 */
package com.hihonor.gamecenter.bu_base.vip

import android.graphics.drawable.Drawable

/**
 * The default grade of 0 means the rank shows no level label.
 */
abstract class BaseRank(private val mGrade: Int = 0) {

    abstract fun getNewVipLogo(): Drawable?

    /**
     * 新版会员文本颜色
     */
    abstract fun getNewFontColor(): Int

    /**
     * 文本颜色
     */
    abstract fun fontColor(): Int

    /**
     * 沉浸式头部底部颜色
     */
    abstract fun getImmersiveHeadBottomColorId(): Int

    /**
     * 沉浸式头部顶部颜色
     */
    abstract fun getImmersiveHeadTopColorId(): Int

    abstract fun controlBackColorFill(): Drawable?

    abstract fun controlBackColorEmpty(): Drawable?


    abstract fun getNewLevelDrawable(): Drawable?


    abstract fun controlNewVipBackColorFill(): Drawable?

    abstract fun controlNewVipBackColorEmpty(): Drawable?

    abstract fun newVipProgressDrawable(): Drawable?

    abstract fun progressDrawable(): Drawable?


    open fun iconDrawable(): Drawable? = null

    open fun iconGreyDrawable(): Drawable? = null

    open fun levelDrawable(): Drawable? = null

    open fun cardBackground(): Drawable? = null

    /**
     * background and iconBackDrawable return Int resource ids rather than drawables, so "none" is
     * NO_SRC_RESOURCE (0) instead of null.
     */
    open fun background(): Int = NO_SRC_RESOURCE

    open fun iconBackDrawable(): Int = NO_SRC_RESOURCE

    abstract fun getRank(): String

    /**
     * For example, grade 3 gives "LV.3", while grade 0 gives an empty string.
     */
    fun getRankLevel(): String = if (mGrade != 0) "LV.${mGrade}" else ""

    /**
     * Subclasses that override this to true would be expected to supply the animation getters
     * below, which otherwise return empty strings.
     */
    open fun isAnimation(): Boolean = false

    open fun getFirstJsonData(): String {
        return ""
    }

    open fun getAnimationPath(): String {
        return ""
    }

    open fun getAnimationJsonData(): String {
        return ""
    }


    companion object {
        const val NO_SRC_RESOURCE = 0
    }
}
