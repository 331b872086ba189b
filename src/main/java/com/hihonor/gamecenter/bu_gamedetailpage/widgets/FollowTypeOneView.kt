/*
 * Shows a follow or followed label with an icon, and on the non-immersive path it also paints a
 * gradient behind the detail page's download button container. Callers use setButtonType, which
 * hands straight to initFollowTest. That method treats followCircleStatus equal to statusFollow as
 * followed, and null or any other value as not followed. It then picks the text colour and icon
 * from immersive support and the system dark mode. Only the non-immersive path calls
 * setGradientBackground. That method writes into the activity binding passed in, so this view
 * changes a view it does not own. mColorArray starts with the light colours and is replaced by the
 * dark set when dark mode is seen. mPositions stays fixed.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.hwtextview.widget.HwTextView

/**
 * 关注按钮样式
 */
class FollowTypeOneView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Each START/MIDDLE/END colour lines up, by index, with the matching POSITION_* stop in
    // mPositions when the gradient is built.
    companion object {
        /**
         * 渐变色全部不透明部分
         */
        private const val DARK_COLOR_END = "#FF000000"

        /**
         * 渐变色半透明部分
         */
        private const val DARK_COLOR_MIDDLE = "#F2000000"

        /**
         * 渐变色全透明部分
         */
        private const val DARK_COLOR_START = "#00000000"

        /**
         * 渐变色全部不透明部分
         */
        private const val LIGHT_COLOR_END = "#FFF2F3F6"

        /**
         * 渐变色半透明部分
         */
        private const val LIGHT_COLOR_MIDDLE = "#F2F2F3F6"

        /**
         * 渐变色全透明部分
         */
        private const val LIGHT_COLOR_START = "#00F2F3F6"


        /**
         * 渐变分配结束位置
         */
        private const val POSITION_END = 1.0f

        /**
         * 渐变分配中间部分
         */
        private const val POSITION_MIDDLE = 0.33333334f

        /**
         * 渐变分配开始位置
         */
        private const val POSITION_START = 0.0f
    }

    /**
     * 渐变色数组，依次填入开始 中段 结束的颜色
     */
    private var mColorArray =
        intArrayOf(
            Color.parseColor(LIGHT_COLOR_START),
            Color.parseColor(LIGHT_COLOR_MIDDLE),
            Color.parseColor(LIGHT_COLOR_END),
        )

    /**
     * 渐变分配数组，依次填入开始 中段 结束的位置
     */
    private val mPositions = floatArrayOf(POSITION_START, POSITION_MIDDLE, POSITION_END)

    // attachToRoot is true, so the inflated children become direct children of this
    // ConstraintLayout; the findViewById lookups below depend on that.
    init {
        LayoutInflater.from(context).inflate(R.layout.view_follow_type_one, this, true)
    }

    // Example: statusFollow = 1 and followCircleStatus = 1 give the followed label;
    // followCircleStatus = null or 2 give gc_follow. The mode branches only change colours, icons
    // and the container background.
    private fun initFollowTest(
        statusFollow: Int,
        followCircleStatus: Int?,
        supportImmersive: Boolean,
        binding: ZyAppDetailActivityBinding,
    ) {
        // Views are looked up by id on every call rather than cached, so this works whenever the
        // layout has been inflated.
        val ivImage: AppCompatImageView = findViewById<HwImageView>(R.id.iv_follow_test_one)
        val tvText: TextView = findViewById<HwTextView>(R.id.tv_follow_test_one)

        val image =
            if (!supportImmersive) {
                // Dark mode is read from the application context, not from this view's context.
                val isDarkMode = ImmersionBarHelper.isDarkMode(AppContext.appContext)
                if (isDarkMode) {
                    tvText.setTextColor(AppContext.appContext.getColor(R.color.color_white_p_10))
                    setGradientBackground(binding, true)
                    // The dark branch and the immersive branch use the same icon pair and the same
                    // white text; the light branch uses the _b icons with black text.
                    if (followCircleStatus == null || followCircleStatus != statusFollow) {
                        R.drawable.icon_app_detail_followed
                    } else {
                        R.drawable.icon_app_detail_not_followed
                    }
                } else {
                    tvText.setTextColor(AppContext.appContext.getColor(R.color.color_black_p_10))
                    setGradientBackground(binding, false)
                    if (followCircleStatus == null || followCircleStatus != statusFollow) {
                        R.drawable.icon_app_detail_not_followed_b
                    } else {
                        R.drawable.icon_app_detail_followed_b
                    }
                }
            } else {
                // The immersive path leaves the download button container's background as it is.
                tvText.setTextColor(AppContext.appContext.getColor(R.color.color_white_p_10))
                if (followCircleStatus == null || followCircleStatus != statusFollow) {
                    R.drawable.icon_app_detail_followed
                } else {
                    R.drawable.icon_app_detail_not_followed
                }
            }
        // The label depends only on the follow status, never on dark mode or immersion.
        tvText.setText(
            if (followCircleStatus == null || followCircleStatus != statusFollow) {
                R.string.gc_follow
            } else {
                R.string.gc_followed
            },
        )
        ivImage.setImageResource(image)
    }

    private fun setGradientBackground(
        binding: ZyAppDetailActivityBinding,
        darkMode: Boolean,
    ) {
        if (darkMode) {
            // A fresh array is assigned to the field, so later gradients built in this view use
            // the dark colours.
            mColorArray =
                intArrayOf(
                    Color.parseColor(DARK_COLOR_START),
                    Color.parseColor(DARK_COLOR_MIDDLE),
                    Color.parseColor(DARK_COLOR_END),
                )
        }
        // Builds the gradient from the three colours and the three fixed stops and sets it as the
        // background of the binding's download button container.
        binding.zyAppDetailDownloadBtnContainer.background =
            PaletteForHeaderImageHelper.getGradientDrawable(
                mColorArray,
                mPositions,
            )
    }

    /**
     * 设置状态
     */
    fun setButtonType(
        statusFollow: Int,
        followCircleStatus: Int?,
        isSupportImmersive: Boolean,
        binding: ZyAppDetailActivityBinding,
    ) {
        initFollowTest(statusFollow, followCircleStatus, isSupportImmersive, binding)
    }

    /**
     * 设置文字颜色
     */
    fun setTextColor(textColor: Int) {
        // Overrides the colour set by setButtonType until the next setButtonType call, which sets
        // the text colour again.
        findViewById<HwTextView>(R.id.tv_follow_test_one).setTextColor(textColor)
    }
}
