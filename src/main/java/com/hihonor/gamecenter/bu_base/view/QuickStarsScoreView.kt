/*
 * A horizontal five-star rating bar that builds its star image views once, keeps a score held
 * between 0 and 5, and redraws the stars whenever the score or the immersive style changes.
 * Construction runs initView and then initListener. A tap and the starScore setter both go through
 * updateStarsScore, which stores the held-in-range score and then calls updateImmersiveState with
 * the stored immersive flag and color, so choosing and tinting drawables happens in one place.
 * updateImmersiveState picks the drawable pair, and updateStarsScoreDrawable fills the first N
 * stars and empties the rest.
 */
package com.hihonor.gamecenter.bu_base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.setOnSingleClickListener
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class QuickStarsScoreView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(context, attributeSet, style) {
    /**
     * Upper bound of the score range; the stars are five fixed fields, so changing this value adds
     * or removes no star views.
     */
    private val mTotalStars = 5
    private var mCurrentStarScore = 0
    private var mOnStarScoreClickListener: OnStarScoreClickListener? = null
    /**
     * Used as both width and height of every star, converted from dp to pixels.
     */
    private val DP_SIZE_STAR = 22F
    private var firstStar: HwImageView? = null
    private var secondStar: HwImageView? = null
    private var thirdStar: HwImageView? = null
    private var fourthStar: HwImageView? = null
    private var fifthStar: HwImageView? = null
    /**
     * Kept so that a later score change redraws the stars in the same style that was last applied.
     */
    private var mIsImmersive = false
    /**
     * Zero means no custom color; the non-immersive path then falls back to the game_accent color.
     */
    private var mImmersiveBtnColor: Int = 0

    companion object {
        const val TAG = "QuickStarsScoreView"
    }

    /**
     * initView must run first, because initListener reaches the stars through safe calls and would
     * attach nothing to stars that are still null.
     */
    init {
        initView()
        initListener()
    }

    /**
     * Setting the score redraws the stars but does not call the click listener; 7 is stored as 5,
     * and -2 is stored as 0.
     */
    var starScore: Int
        get() = mCurrentStarScore
        set(score) {
            updateStarsScore(score)
        }

    /**
     * Each star sets the score to its own position, and the listener gets the stored score only
     * after the stars have been redrawn.
     */
    private fun initListener() {
        firstStar?.setOnSingleClickListener {
            updateStarsScore(1)
            mOnStarScoreClickListener?.onClick(mCurrentStarScore)
        }
        secondStar?.setOnSingleClickListener {
            updateStarsScore(2)
            mOnStarScoreClickListener?.onClick(mCurrentStarScore)
        }
        thirdStar?.setOnSingleClickListener {
            updateStarsScore(3)
            mOnStarScoreClickListener?.onClick(mCurrentStarScore)
        }
        fourthStar?.setOnSingleClickListener {
            updateStarsScore(4)
            mOnStarScoreClickListener?.onClick(mCurrentStarScore)
        }
        fifthStar?.setOnSingleClickListener {
            updateStarsScore(5)
            mOnStarScoreClickListener?.onClick(mCurrentStarScore)
        }
    }

    private fun initView() {
        orientation = HORIZONTAL
        // The second to fifth stars hold this one LayoutParams instance, so the margin set below
        // applies to every star that shares it; the first star gets its own copy.
        val params = LayoutParams(SizeHelper.dp2px(DP_SIZE_STAR), SizeHelper.dp2px(DP_SIZE_STAR))
        // If building the star views fails, the whole rating bar is hidden.
        runCatching {
            firstStar = HwImageView(AppContext.appContext)
            with(firstStar) {
                this@with?.setImageResource(R.drawable.quick_star_score_empty)
                // This copy is made before marginStart is set on params, so the first star has no
                // start margin.
                this@with?.layoutParams = LayoutParams(params)
                this@with?.id = R.id.comment_quick_star1
                this@QuickStarsScoreView.addView(this@with)
            }
            secondStar = HwImageView(AppContext.appContext)
            with(secondStar) {
                this@with?.setImageResource(R.drawable.quick_star_score_empty)
                // Set once on the shared params, which gives the second to fifth stars the same
                // gap before them.
                params.marginStart = SizeHelper.getPxFromDp(R.dimen.dp_4)
                this@with?.layoutParams = params
                this@with?.id = R.id.comment_quick_star2
                this@QuickStarsScoreView.addView(this@with)
            }

            thirdStar = HwImageView(AppContext.appContext)
            with(thirdStar) {
                this@with?.setImageResource(R.drawable.quick_star_score_empty)
                this@with?.layoutParams = params
                this@with?.id = R.id.comment_quick_star3
                this@QuickStarsScoreView.addView(this@with)
            }

            fourthStar = HwImageView(AppContext.appContext)
            with(fourthStar) {
                this@with?.setImageResource(R.drawable.quick_star_score_empty)
                this@with?.layoutParams = params
                this@with?.id = R.id.comment_quick_star4
                this@QuickStarsScoreView.addView(this@with)
            }
            fifthStar = HwImageView(AppContext.appContext)
            with(fifthStar) {
                this@with?.setImageResource(R.drawable.quick_star_score_empty)
                this@with?.layoutParams = params
                this@with?.id = R.id.comment_quick_star5
                this@QuickStarsScoreView.addView(this@with)
            }
        }.onFailure { visibility = View.GONE }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateStarsScore(score: Int) {
        // Keeps the score in 0..mTotalStars; 3 stays 3, 0 or any negative value becomes 0, and 6
        // becomes 5.
        mCurrentStarScore = if (score <= 0) {
            0
        } else if (score >= mTotalStars) {
            mTotalStars
        } else {
            score
        }
        // Redraws with the stored immersive flag and color, so a score change keeps the current
        // style.
        updateImmersiveState(mIsImmersive, mImmersiveBtnColor)
    }

    private fun updateStarsScoreDrawable(
        score: Int,
        emptyDrawable: Drawable,
        fillDrawable: Drawable
    ) {
        // The when has no else branch, so a score outside 0..5 would leave the images as they are;
        // the only caller passes the stored score, which is already in range. For example, a score
        // of 3 fills stars one to three and empties stars four and five.
        when (score) {
            0 -> {
                firstStar?.setImageDrawable(emptyDrawable)
                secondStar?.setImageDrawable(emptyDrawable)
                thirdStar?.setImageDrawable(emptyDrawable)
                fourthStar?.setImageDrawable(emptyDrawable)
                fifthStar?.setImageDrawable(emptyDrawable)
            }

            1 -> {
                firstStar?.setImageDrawable(fillDrawable)
                secondStar?.setImageDrawable(emptyDrawable)
                thirdStar?.setImageDrawable(emptyDrawable)
                fourthStar?.setImageDrawable(emptyDrawable)
                fifthStar?.setImageDrawable(emptyDrawable)
            }

            2 -> {
                firstStar?.setImageDrawable(fillDrawable)
                secondStar?.setImageDrawable(fillDrawable)
                thirdStar?.setImageDrawable(emptyDrawable)
                fourthStar?.setImageDrawable(emptyDrawable)
                fifthStar?.setImageDrawable(emptyDrawable)
            }

            3 -> {
                firstStar?.setImageDrawable(fillDrawable)
                secondStar?.setImageDrawable(fillDrawable)
                thirdStar?.setImageDrawable(fillDrawable)
                fourthStar?.setImageDrawable(emptyDrawable)
                fifthStar?.setImageDrawable(emptyDrawable)
            }

            4 -> {
                firstStar?.setImageDrawable(fillDrawable)
                secondStar?.setImageDrawable(fillDrawable)
                thirdStar?.setImageDrawable(fillDrawable)
                fourthStar?.setImageDrawable(fillDrawable)
                fifthStar?.setImageDrawable(emptyDrawable)
            }

            5 -> {
                firstStar?.setImageDrawable(fillDrawable)
                secondStar?.setImageDrawable(fillDrawable)
                thirdStar?.setImageDrawable(fillDrawable)
                fourthStar?.setImageDrawable(fillDrawable)
                fifthStar?.setImageDrawable(fillDrawable)
            }
        }
    }

    /**
     * Only one listener is held, and a new call replaces it; it is called on taps only.
     */
    fun setStarScoreClickListener(listener: OnStarScoreClickListener) {
        mOnStarScoreClickListener = listener
    }

    interface OnStarScoreClickListener {
        fun onClick(score: Int)
    }

    fun getIsImmersive(): Boolean {
        return mIsImmersive
    }

    /**
     * Only stores the flag; the stars are not redrawn until the score changes or
     * updateImmersiveState is called.
     */
    fun setIsImmersive(isImmersive: Boolean) {
        mIsImmersive = isImmersive
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateImmersiveState(isImmersive: Boolean, immersiveBtnColor: Int?) {
        mIsImmersive = isImmersive
        // A null color is stored as 0, which later selects the accent color.
        this.mImmersiveBtnColor = immersiveBtnColor?:0
        // Fresh drawables are loaded on every call, before the style decides whether they are
        // replaced.
        var emptyDrawable: Drawable = resources.getDrawable(R.drawable.quick_star_score_empty)
        var fillDrawable: Drawable = resources.getDrawable(R.drawable.quick_star_score_fill)
        if (isImmersive) {
            // The immersive drawables are used as loaded, without a tint.
            emptyDrawable = resources.getDrawable(R.drawable.quick_star_score_empty_immersive)
            fillDrawable = resources.getDrawable(R.drawable.quick_star_score_fill_immersive)
        } else {
            // For example, a stored color of 0 gives AppContext.getColor(R.color.game_accent); any
            // other value is used directly as the tint.
            val realColor: Int = if (mImmersiveBtnColor != 0) {
                mImmersiveBtnColor
            } else
                AppContext.getColor(R.color.game_accent)
            // mutate() gives each drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            emptyDrawable.mutate().setTint(realColor)
            fillDrawable.mutate().setTint(realColor)
        }
        // Repaints with the stored score, so a style change alone keeps the same number of filled
        // stars.
        updateStarsScoreDrawable(mCurrentStarScore, emptyDrawable, fillDrawable)
    }
}
