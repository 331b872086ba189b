/*
 * Draws a row of five tappable star icons for picking a score from 0 to 5. Taps on a star, and
 * touch moves or releases anywhere over the row, all feed updateStarsScore. That method clamps the
 * value and ignores repeats. It then stores the value, tells the registered listener and repaints
 * each star as filled or empty. Callers can set a score and tint color together through
 * setCurrentStarScores. The tint defaults to the game accent color when none is given.
 */
package com.hihonor.gamecenter.bu_base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import kotlin.math.ceil

class StarScoreView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(context, attributeSet, style) {
    companion object {
        const val TAG = "StarsScoreView"
    }

    /**
     * Null only until initView assigns them; each star sits at index score minus one in the arrays
     * that initView and updateStarsScore build from these fields.
     */
    private var firstStar: HwImageView? = null
    private var secondStar: HwImageView? = null
    private var thirdStar: HwImageView? = null
    private var fourthStar: HwImageView? = null
    private var fifthStar: HwImageView? = null
    private var mOnStarScoreChangeListener: OnStarScoreChangeListener? = null
    /**
     * -1 means no score has been set yet, so the first update, even to 0, passes the change check
     * and paints the stars.
     */
    private var mCurrentStarsScore: Int = -1
    private val mTotalStars = 5.0 //获取星星的总份数
    /**
     * 0 means no custom tint; updateStarsScore then uses R.color.game_accent instead.
     */
    private var immersiveBtnColor = 0
    private val DP_SIZE_STAR = 40f

    init {
        initView()
        initListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        firstStar?.setOnClickListener { updateStarsScore(1) }
        secondStar?.setOnClickListener { updateStarsScore(2) }
        thirdStar?.setOnClickListener { updateStarsScore(3) }
        fourthStar?.setOnClickListener { updateStarsScore(4) }
        fifthStar?.setOnClickListener { updateStarsScore(5) }
    }

    private fun initView() {
        orientation = HORIZONTAL
        // Forced left-to-right so the stars appear in the same order that dispatchTouchEvent
        // counts them, from the left edge, even in right-to-left locales.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        try {
            firstStar = HwImageView(AppContext.appContext)
            secondStar = HwImageView(AppContext.appContext)
            thirdStar = HwImageView(AppContext.appContext)
            fourthStar = HwImageView(AppContext.appContext)
            fifthStar = HwImageView(AppContext.appContext)
            val views = arrayOf(firstStar, secondStar, thirdStar, fourthStar, fifthStar)
            val ids = arrayOf(
                R.id.comment_quick_star1,
                R.id.comment_quick_star2,
                R.id.comment_quick_star3,
                R.id.comment_quick_star4,
                R.id.comment_quick_star5
            )
            val paramFirst =
                LayoutParams(SizeHelper.dp2px(DP_SIZE_STAR), SizeHelper.dp2px(DP_SIZE_STAR))
            val paramsNotFirst =
                LayoutParams(SizeHelper.dp2px(DP_SIZE_STAR), SizeHelper.dp2px(DP_SIZE_STAR))
            // Only stars two to five get this start margin, so the first star sits flush with the
            // start edge.
            paramsNotFirst.marginStart = SizeHelper.getPxFromDp(R.dimen.dp_4)
            views.mapIndexed { index, hwImageView ->
                hwImageView?.id = ids[index]
                hwImageView?.setImageResource(R.drawable.star_score_empty)
                hwImageView?.layoutParams = if (index == 0) paramFirst else paramsNotFirst
                addView(hwImageView)
            }
        } catch (t: Throwable) {
            // Any failure while building the stars hides the whole widget rather than showing a
            // partial row.
            visibility = View.GONE
        }
    }

    private fun updateStarsScore(targetStarsScore: Int) {  //更新星星点亮个数
        var targetScores = targetStarsScore
        // Repeated values are ignored, so dragging within one star, or the click that follows a
        // release, does not notify the listener again.
        if (targetScores != mCurrentStarsScore) {
            if (targetScores <= 0) {
                targetScores = 0
            } else if (targetScores > 5) {
                targetScores = 5
            }
            mCurrentStarsScore = targetScores
            // The listener receives the clamped score before the stars are repainted, and this
            // also happens for scores set through setCurrentStarScores.
            mOnStarScoreChangeListener?.onScoreChange(targetScores)
            val immersiveColor: Int =
                if (immersiveBtnColor == 0) {
                    AppContext.appContext.getColor(R.color.game_accent)
                } else {
                    immersiveBtnColor
                }
            val bgColorEmpty: Drawable? =
                ColorUtils.reviseBgColor(R.drawable.star_score_empty, immersiveColor)
            val bgColorFill: Drawable? =
                ColorUtils.reviseBgColor(R.drawable.star_score_fill, immersiveColor)
            val views = arrayOf(firstStar, secondStar, thirdStar, fourthStar, fifthStar)
            // Stars whose index is below the score get the fill drawable; for example, score 3
            // fills indices 0 to 2 and empties indices 3 and 4.
            views.forEachIndexed { index, hwImageView ->
                if (index < mCurrentStarsScore) {
                    hwImageView?.setImageDrawable(bgColorFill)
                } else {
                    hwImageView?.setImageDrawable(bgColorEmpty)
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean { //根据触摸位置更新点亮个数
        val action = ev?.action
        // Runs before super, so moves and releases anywhere over the row set the score even when a
        // child star handles the event.
        if (ev != null && (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP)) {
            val width = this.width / mTotalStars
            // Example: a width of 200 px gives 40 px per star, and x = 85 gives ceil(2.125) = 3.
            // An x at or left of 0 yields 0 or less, and an x past the right edge yields more than
            // 5; updateStarsScore clamps both.
            val co = ceil(ev.x / width).toInt()
            updateStarsScore(co)
        }
        return super.dispatchTouchEvent(ev)
    }

    fun getCurrentStarScores(): Int {
        return mCurrentStarsScore
    }

    /**
     * The color is stored first because updateStarsScore reads it for the tint; if the score
     * equals the current one, nothing is repainted, so a new color alone has no visible effect.
     */
    fun setCurrentStarScores(score: Int, immersiveBtnColor: Int) {
        this.immersiveBtnColor = immersiveBtnColor
        updateStarsScore(score)
    }

    fun setStarScoreChangeListener(listener: OnStarScoreChangeListener) {
        mOnStarScoreChangeListener = listener
    }

    interface OnStarScoreChangeListener {
        fun onScoreChange(stars: Int)
    }
}
