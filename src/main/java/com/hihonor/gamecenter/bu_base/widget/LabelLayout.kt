/*
 * Shows a game's category tags in one row, fitted to a width the caller gives in pixels. setData
 * reads the second- and third-level category names from the bean's app info and builds one styled
 * HwTextView per non-empty name through createTextView. Each tag is measured at its natural size,
 * so setData can drop tags whose widths plus mSpacing exceed maxWidth before addViews puts the
 * rest into mLlRoot. mLlRoot comes from the layout inflated by initView in the init block, so it
 * exists before setData runs.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.TextSizeHelper
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * 游戏标签控件 LabelLayout
 */
class LabelLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Gap in pixels after each tag. It is used both as each tag's marginEnd and in the width sums
     * in setData, so the fit check matches the laid-out row.
     */
    private val mSpacing: Int
    /**
     * Container inside the inflated layout; tags go here rather than directly into this
     * LinearLayout. Calls on it are null-safe, so a layout without ll_root just shows nothing.
     */
    private var mLlRoot: LinearLayout? = null
    private var mAssemblyInfoBean: AssemblyInfoBean? = null

    init {
        mSpacing = resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small)
        initView(context, attrs)
    }

    /**
     * Appends tags in list order, so a second-level category sits left of a third-level one.
     */
    private fun addViews(textViewList: List<HwTextView>) {
        if (textViewList.isNotEmpty()) {
            textViewList.forEach { view: View? ->
                mLlRoot?.addView(view)
            }
        }
    }

    /**
     * Builds one single-line, ellipsized tag of fixed height and measures it before it is
     * attached. setData relies on the resulting measuredWidth, which covers text, padding and any
     * icon. setData never passes a drawable, so the icon branch is taken only by other callers.
     */
    private fun createTextView(
        textString: String,
        drawable: Drawable? = null,
        bgColor: Int? = null,
        bgAlpha: Float? = null,
        textColor: Int? = null
    ): HwTextView {
        val itemLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            resources.getDimensionPixelSize(R.dimen.compat_width_height_16dp)
        )
        itemLayoutParams.marginEnd = mSpacing
        val hwTextView = HwTextView(context)
        hwTextView.gravity = Gravity.CENTER
        setBg(bgColor, hwTextView, bgAlpha)
        hwTextView.maxLines = DEFAULT_MAX_LINE
        hwTextView.ellipsize = TextUtils.TruncateAt.END
        val normalTextColor = resources.getColor(R.color.magic_text_secondary_inverse)
        // 0 is handled like null, so a fully transparent colour value falls back to the default
        // secondary inverse text colour.
        hwTextView.setTextColor(if (textColor == null || textColor == 0) normalTextColor else textColor)
        // Tall-script languages get the horizontal text dimension instead of the caption size used
        // otherwise.
        if (TextSizeHelper.isTallFontLanguage(AppContext.appContext)) {
            hwTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.magic_dimens_text_horizontal).toFloat()
            )
        } else {
            hwTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.magic_text_size_caption).toFloat()
            )
        }
        hwTextView.setPadding(
            resources.getDimensionPixelSize(R.dimen.padding_s),
            NUM_ZERO,
            resources.getDimensionPixelSize(R.dimen.padding_s),
            NUM_ZERO
        )
        if (drawable != null) {
            // setCompoundDrawables draws the drawable at its current bounds (unlike the
            // WithIntrinsicBounds variant), so a 10dp square is set here first.
            drawable.setBounds(
                NUM_ZERO,
                NUM_ZERO,
                resources.getDimensionPixelSize(R.dimen.compat_width_height_10dp),
                resources.getDimensionPixelSize(R.dimen.compat_width_height_10dp)
            )
            hwTextView.setCompoundDrawables(drawable, null, null, null)
            hwTextView.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.padding_xs)
        }
        hwTextView.layoutParams = itemLayoutParams
        hwTextView.text = textString
        // UNSPECIFIED specs let the tag take its full unclipped width, which is what the fit
        // checks in setData compare against maxWidth.
        hwTextView.measure(
            makeMeasureSpec(
                NUM_ZERO,
                MeasureSpec.UNSPECIFIED
            ), makeMeasureSpec(NUM_ZERO, MeasureSpec.UNSPECIFIED)
        )
        return hwTextView
    }


    private fun initView(context: Context?, attrs: AttributeSet?) {
        // Inflates with this view as parent, so the label layout becomes this LinearLayout's
        // child.
        inflate(context, R.layout.view_layout_linear_label, this)
        mLlRoot = findViewById(R.id.ll_root)
    }

    /**
     * A null, 0 or -1 colour gives the white rounded shape, optionally faded by bgAlpha. Any other
     * colour tints the immersive label shape and fixes its alpha at 153 of 255.
     */
    private fun setBg(btnColor: Int?, hwTextView: HwTextView, bgAlpha: Float?) {
        if (btnColor == null || btnColor == 0 || btnColor == -1) {
            val customBg = ContextCompat.getDrawable(
                context,  // 自定义圆角矩形背景的XML资源Id
                R.drawable.shape_rectangle_corner_4_solid_white_p_85
            )
            // mutate gives this tag its own drawable state, so changing its alpha does not change
            // other views loaded from the same resource.
            val mCustomDrawable = customBg?.mutate()
            if (bgAlpha != null) {
                // bgAlpha is a 0..1 fraction scaled to 0..255 and truncated: 0.85 gives 216.
                // Without bgAlpha the shape keeps its own alpha.
                val alpha = (bgAlpha * 255).toInt()
                mCustomDrawable?.alpha = alpha
            }
            hwTextView.background = mCustomDrawable
        } else {
            // 找到自定义圆角矩形背景的XML资源Id
            val customBg = ContextCompat.getDrawable(
                context,
                R.drawable.hwprogressbutton_btn_normal_bg_immersive_label
            )
            val mCustomDrawable = customBg?.mutate()
            // SRC_IN keeps the shape's outline but paints it entirely in btnColor.
            mCustomDrawable?.setColorFilter(btnColor, PorterDuff.Mode.SRC_IN)
            mCustomDrawable?.alpha = 153 // 60%
            hwTextView.background = mCustomDrawable
        }
    }

    /**
     * Rebuilds all tags on every call. maxWidth is in pixels and is compared against measured
     * widths. A null appInfo leaves the row empty.
     */
    fun setData(
        assemblyInfoBean: AssemblyInfoBean,
        maxWidth: Int,
        bgColor: Int? = null,
        bgAlpha: Float? = null,
        textColor: Int? = null
    ) {
        val appInfoBean = assemblyInfoBean.appInfo
        // Cleared first, so each early return below leaves an empty row rather than stale tags.
        mLlRoot?.removeAllViews()
        if (appInfoBean != null) {
            val textViewList = arrayListOf<HwTextView>()
            // 二级分类
            val secondLevelCategoryString = appInfoBean.secondLevelCategory?.classifyName
            if (!secondLevelCategoryString.isNullOrEmpty()) {
                textViewList.add(
                    createTextView(
                        secondLevelCategoryString,
                        bgColor = bgColor,
                        bgAlpha = bgAlpha,
                        textColor = textColor
                    )
                )
            }
            // 三级分类
            val thirdLevelCategoryString = appInfoBean.thirdLevelCategory?.classifyName
            if (!thirdLevelCategoryString.isNullOrEmpty()) {
                textViewList.add(
                    createTextView(
                        thirdLevelCategoryString,
                        bgColor = bgColor,
                        bgAlpha = bgAlpha,
                        textColor = textColor
                    )
                )
            }
            //要显示的控件数量为空
            if (textViewList.isEmpty()) return
            val count = textViewList.size
            when (count) {
                NUM_ONE -> {
                    // If even the first tag does not fit, nothing is shown rather than a clipped
                    // tag.
                    if (textViewList[NUM_ONE - 1].measuredWidth > maxWidth) return
                }

                NUM_TWO -> {
                    if (textViewList[NUM_ONE - 1].measuredWidth > maxWidth) return
                    // Example: widths 120 and 90 with mSpacing 8 and maxWidth 200 give 120 + 8 +
                    // 90 = 218 > 200, so only the first tag is kept.
                    if (textViewList[NUM_ONE - 1].measuredWidth + mSpacing + textViewList[NUM_TWO - 1].measuredWidth > maxWidth) {
                        textViewList.removeAt(NUM_TWO - 1)
                    }
                }

                NUM_THREE -> {
                    // 三个控件最左边的没有与控件显示完全
                    if (textViewList[NUM_ONE - 1].measuredWidth > maxWidth) return
                    // 三个控件只能显示一个
                    if (textViewList[NUM_ONE - 1].measuredWidth + mSpacing + textViewList[NUM_TWO - 1].measuredWidth > maxWidth) {
                        textViewList.removeAt(NUM_THREE - 1)
                        textViewList.removeAt(NUM_TWO - 1)
                        // 三个控件只能显示两个
                    } else if (textViewList[NUM_ONE - 1].measuredWidth + mSpacing +
                        textViewList[NUM_TWO - 1].measuredWidth + mSpacing +
                        textViewList[NUM_THREE - 1].measuredWidth > maxWidth
                    ) {
                        textViewList.removeAt(NUM_THREE - 1)
                    }
                }
            }

            addViews(textViewList)
            mAssemblyInfoBean = assemblyInfoBean
        }
    }

    companion object {
        private const val DEFAULT_MAX_LINE = 1
        private const val NUM_ZERO = 0
        private const val NUM_ONE = 1
        private const val NUM_TWO = 2
        private const val NUM_THREE = 3
    }
}
