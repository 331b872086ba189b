/*
 * Shows a row of five star icons above a percentage bar, inflated from a layout when the view is
 * built. Callers drive it through setData, which chooses star and bar drawables from the immersive
 * flag or the system night mode. It fills the first currentStarCount stars, can resize each star,
 * and then sets the bar's progress or hides the bar. The two setter methods only swap the stored
 * star drawables, so the change is seen on the next setData call.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar

class RatingStarItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var ivRatingStar1: ImageView? = null
    private var ivRatingStar2: ImageView? = null
    private var ivRatingStar3: ImageView? = null
    private var ivRatingStar4: ImageView? = null
    private var ivRatingStar5: ImageView? = null
    private var pbAppScorePercentLevel: HwProgressBar? = null
    /**
     * These four drawables are resolved once, at construction. Filled and outline pairs exist for
     * both normal and immersive looks, and the setters below can replace any of them.
     */
    private var immersiveDrawableId: Drawable? = ColorUtils.reviseBgColor(R.drawable.ic_score_star_white, null)
    private var immersiveDrawableIdStroke: Drawable? = ColorUtils.reviseBgColor(R.drawable.ic_score_star_grey, null)
    private var normalDrawableId: Drawable? = ColorUtils.reviseBgColor(R.drawable.ic_score_star_black, null)
    private var normalDrawableIdStroke: Drawable? = ColorUtils.reviseBgColor(R.drawable.ic_score_star_light_grey, null)
    
    init {
        initView()
    }

    private fun findViewById() {
        ivRatingStar1 = findViewById(R.id.ivRatingStar1)
        ivRatingStar2 = findViewById(R.id.ivRatingStar2)
        ivRatingStar3 = findViewById(R.id.ivRatingStar3)
        ivRatingStar4 = findViewById(R.id.ivRatingStar4)
        ivRatingStar5 = findViewById(R.id.ivRatingStar5)
        pbAppScorePercentLevel = findViewById(R.id.pbAppScorePercentLevel)
    }

    /**
     * Gives the share as a whole percentage, truncated. For example, 250 of 1000 gives 25, and 3
     * of 1000 gives 0.3, which is raised to 1. setData only calls this when totalNum is greater
     * than 0.
     */
    private fun getProgress(num: Int, totalNum: Int): Int {
        val progress = num * 100.0 / totalNum
        // A non-zero share below one percent still shows as 1
        if (progress < 1 && progress > 0) {
            return 1
        } else {
            return progress.toInt()
        }
    }

    private fun initView() {
        // Attaching the layout to this view must happen before findViewById(), or every star and
        // bar field would stay null.
        LayoutInflater.from(context).inflate(R.layout.item_rating_star, this, true)
        findViewById()
        setView()
    }

    private fun setImmersiveStyle(isImmersive: Boolean, currentStarCount: Int, starSize: Int? = null) {

        // 0x20 is the night-mode bit of uiMode
        val isDark = (AppContext.appContext.resources.configuration.uiMode and 0x20) != 0

        // The bar background uses its immersive variant when either the immersive flag is set or
        // night mode is on.
        if (isImmersive || isDark) {
            R.drawable.zy_app_comment_percent_progress_bar_bg_immersive
        } else {
            R.drawable.zy_app_comment_percent_progress_bar_bg
        }.let { currentBgColor ->

            val currentDrawableId = if (isImmersive) {
                immersiveDrawableId
            } else
                if (isDark) {
                    immersiveDrawableId
                } else {
                    normalDrawableId
                }
            val currentDrawableIdStroke = if (isImmersive) {
                immersiveDrawableIdStroke
            } else
                if (isDark) {
                    immersiveDrawableIdStroke
                } else {
                    normalDrawableIdStroke
                }

            // Index runs 0 to 4, so currentStarCount 3 fills stars 1 to 3 and outlines 4 and 5. A
            // count of 0 or less leaves all five outlined, and 5 or more fills them all.
            listOf(ivRatingStar1, ivRatingStar2, ivRatingStar3, ivRatingStar4, ivRatingStar5).forEachIndexed { index, ratingStar ->
                if (starSize != null) {
                    // starSize is written into the star's existing layout params, so a star
                    // without params keeps its size.
                    ratingStar?.layoutParams?.apply {
                        width = starSize
                        height = starSize
                    }
                }
                if (index < currentStarCount) {
                    ratingStar?.setImageDrawable(currentDrawableId)
                } else {
                    ratingStar?.setImageDrawable(currentDrawableIdStroke)
                }
            }

            // The progress drawable is replaced on every setData call, because the style can
            // change between calls.
            pbAppScorePercentLevel?.progressDrawable = AppContext.appContext.resources.getDrawable(currentBgColor)
            pbAppScorePercentLevel?.isIndeterminate = false
        }
    }

    private fun setView() {
    }

    /**
     * The bar is shown only when both num and totalNum are given. A totalNum of 0 or below shows
     * it at 0 progress.
     */
    fun setData(isImmersive: Boolean, currentStarCount: Int, num: Int? = null, totalNum: Int? = null, starSize: Int? = null) {

        setImmersiveStyle(isImmersive, currentStarCount, starSize)

        if (num != null && totalNum != null) {
            pbAppScorePercentLevel?.visibility = VISIBLE
            if (totalNum > 0) {
                pbAppScorePercentLevel?.progress = getProgress(num, totalNum)
            } else {
                pbAppScorePercentLevel?.progress = 0
            }
        } else {
            pbAppScorePercentLevel?.visibility = GONE
        }
    }


    /**
     * A null argument keeps the current drawable, so one of the pair can be changed alone.
     */
    fun setStarDrawableId(drawableId: Drawable? = null, drawableIdStroke: Drawable? = null) {
        drawableId?.let { normalDrawableId = it }
        drawableIdStroke?.let { normalDrawableIdStroke = it }
    }

    fun setStarImmersiveDrawableId(drawableId: Drawable? = null, drawableIdStroke: Drawable? = null) {
        drawableId?.let { immersiveDrawableId = it }
        drawableIdStroke?.let { immersiveDrawableIdStroke = it }
    }
}
