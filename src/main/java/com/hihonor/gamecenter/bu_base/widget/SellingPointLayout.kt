/*
 * Lays out up to three short selling-point labels for an app item in one row. Later labels are
 * hidden when they would not fit a width budget worked out from the item type and the screen
 * columns. setData picks either the banner or the normal sale-info list and styles each label from
 * the tri-state immersive flag. It then measures each text without constraints and compares the
 * running widths against the budget. When the second label is dropped, setData records this on the
 * data bean, and the companion's getSaleType reads that flag when it builds the comma-joined
 * type_subtype string. setImmersiveStyle and the shared page type are read during setData, so they
 * must be set before it.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.databinding.SellingPointLayoutBinding
import com.hihonor.gamecenter.bu_base.uitls.FontCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * isImmersiveStyle is tri-state and drives every styling choice. null gives no padding, no
 * background, body3 text and wrap-content height. true gives the white background, white_p_20 text
 * and the medium typeface. false gives the red background and red text.
 */
@SuppressLint("ViewConstructor")
class SellingPointLayout : LinearLayout {

    /**
     * Root of the inflated binding; it is only assigned, in initView.
     */
    private var mLlRoot: LinearLayout? = null
    /**
     * Gap in pixels counted between adjacent labels in the fit checks of setData; resolved once at
     * construction.
     */
    private var mSpacing: Int = resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small)
    /**
     * This and the next three style fields are recomputed from isImmersiveStyle at the start of
     * every setData call and then read by createTextView.
     */
    private var mTextSize: Float? = null
    private var mTextColor: Int? = null;
    private var mTypeFace: Typeface? = null;
    /**
     * Shared by the first and second text views: the same instance is assigned as layoutParams to
     * both.
     */
    private var mLayoutParams: LinearLayout.LayoutParams? = null;
    /**
     * Defaults to false; null is a separate style of its own, not an unset state.
     */
    private var isImmersiveStyle: Boolean? = false;
    private var binding: SellingPointLayoutBinding? = null;

    constructor(context: Context?) : super(context) {
        initView(context, null)
    }

    /**
     * Requires a non-null context; the !! throws otherwise.
     */
    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context!!, attrs) {
        initView(context, attrs)
    }

    /**
     * Icons are tinted with the inverse secondary text color for the null and true styles; with
     * false they keep their own colors.
     */
    private fun createIconView(imageView: HwImageView?, imgUrl: String?) {
        GlideHelper.loadImage(context, imageView, imgUrl)
        if (isImmersiveStyle == null || isImmersiveStyle == true) {
            imageView?.setColorFilter(
                AppContext.getColor(R.color.magic_text_secondary_inverse), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * params defaults to mLayoutParams as it is at call time, so setTvLayoutParams must have run
     * first. The view is left GONE here, and callers make it visible afterwards.
     */
    private fun createTextView(
        textString: String?,
        textView: HwTextView?,
        params: LinearLayout.LayoutParams? = mLayoutParams
    ) {
        textView?.run {
            visibility = GONE
            gravity = Gravity.CENTER_VERTICAL
            maxLines = 1
            mTextColor?.let {
                setTextColor(it)
            }
            typeface = mTypeFace
            mTextSize?.let {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    it
                )
            }
            text = textString
            layoutParams = params

            // Measuring with UNSPECIFIED specs puts the full single-line text width in
            // measuredWidth, which the fit checks in setData read before any layout pass.
            measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        }
    }

    private fun initView(context: Context?, attrs: AttributeSet?) {
        // The layout is inflated into this view itself, so the binding is bound to this.
        inflate(context, R.layout.selling_point_layout, this)
        binding = SellingPointLayoutBinding.bind(this);
        mLlRoot = binding?.root

    }


    /**
     *  @description        infos的参数传递到设置属性，再到填充数据
     *  @param itemType:    当前infos所属的item类型，itemTYpe => BannerInfosList or gameInfos
     */
    fun setData(appInfo: AppInfoBean?, itemType: Int, view: View) {
        // Normal items use the first three brief introductions; missing entries become null
        // through getOrNull.
        val briefIntroductions = appInfo?.saleInfo?.briefIntroductionSaleInfos
        var briefIntroduction0 = briefIntroductions?.getOrNull(0)
        var briefIntroduction1 = briefIntroductions?.getOrNull(1)
        var briefIntroduction2 = briefIntroductions?.getOrNull(2)
        // Banner items replace all three with entries from the banner list, even when that list is
        // shorter or null.
        if (isBannerSaleInfos(itemType)) {
            val bannerBriefIntroductions = appInfo?.saleInfo?.bannerBriefIntroductionSaleInfos
            briefIntroduction0 = bannerBriefIntroductions?.getOrNull(0)
            briefIntroduction1 = bannerBriefIntroductions?.getOrNull(1)
            briefIntroduction2 = bannerBriefIntroductions?.getOrNull(2)
        }

        // Budget width for the whole row; it is 0 for item types with no branch in
        // getMaxSellingPointWidth.
        val ww = getMaxSellingPointWidth(itemType, view)
        // These must be computed before any createTextView call below, since that method reads the
        // fields and the default params.
        mTextSize = getCustomTextSize()
        mTextColor = getCustomTextColor()
        mTypeFace = getCustomTypeFace()
        mLayoutParams = setTvLayoutParams()

        // A shown icon costs its 12dp width plus the xs padding; an empty URL hides the icon and
        // costs nothing.
        val image1Offset = if (!briefIntroduction0?.imgUrl.isNullOrEmpty()) {
            val imageWidth = resources.getDimensionPixelSize(R.dimen.compat_width_height_12dp)
            val imageOffset = resources.getDimensionPixelSize(R.dimen.padding_xs).plus(imageWidth)
            binding?.ivSaleIcon1?.visibility = VISIBLE
            createIconView(binding?.ivSaleIcon1, briefIntroduction0?.imgUrl)

            imageOffset
        } else {
            //没有图片则不显示也不占位
            binding?.ivSaleIcon1?.visibility = GONE
            0
        }
        // realWidth collects icon offsets and label paddings but not text widths, which
        // shownTextWidth adds from the measured views.
        var realWidth = image1Offset

        if (!briefIntroduction0?.saleDesc.isNullOrEmpty()) {
            // Also applies the padding to the container; the returned value is both sides
            // together.
            realWidth += paddingHorizontal(binding?.llSellingPoint1)
            binding?.llSellingPoint1?.background = getBackgroundDrawable()
            createTextView(
                textString = briefIntroduction0?.saleDesc,
                textView = binding?.tvSaleDesc1
            )

            binding?.llSellingPoint1?.visibility = VISIBLE
            binding?.tvSaleDesc1?.visibility = VISIBLE

        } else {
            binding?.llSellingPoint1?.visibility = GONE
        }

        // Space left after the first label and one spacing. Example: ww 300, icon offset 16,
        // padding 16 and text 150 with spacing 8 give 300 - (150 + 8 + 32) = 110, which keeps the
        // second label if the 48dp dimension is at most 110 px.
        val restWidth = ww - (shownTextWidth(binding?.llSellingPoint1, binding?.tvSaleDesc1) + mSpacing + realWidth)

        //剩余宽度不足48dp时直接隐藏第二个卖点信息
        if (restWidth < resources.getDimensionPixelSize(R.dimen.compat_width_height_48dp)) {
            binding?.llSellingPoint2?.visibility = GONE
            binding?.tvSaleDesc2?.visibility = GONE
            // Recorded on the bean so that getSaleType leaves the second type out of its string.
            briefIntroduction1?.isSecondSaleInfoHidden = true

        } else {
            //文字卖点后再紧挨着第二个图标的offset
            val image2Offset = if (!briefIntroduction1?.imgUrl.isNullOrEmpty()) {
                val imageWidth2 = resources.getDimensionPixelSize(R.dimen.compat_width_height_12dp)
                val imageOffset2 = resources.getDimensionPixelSize(R.dimen.padding_xs).plus(imageWidth2)
                binding?.ivSaleIcon2?.visibility = VISIBLE
                createIconView(binding?.ivSaleIcon2, briefIntroduction1?.imgUrl)

                imageOffset2
            } else {
                //没有图片则不显示也不占位
                binding?.ivSaleIcon2?.visibility = GONE
                0
            }
            // The second icon's offset is added before the text check, so it counts toward the
            // third label's fit even when the second text is empty.
            realWidth += image2Offset

            //文字卖点后的所需的offset
            if (!briefIntroduction1?.saleDesc.isNullOrEmpty()) {
                realWidth += paddingHorizontal(binding?.llSellingPoint2)
                binding?.llSellingPoint2?.background = getBackgroundDrawable()
                createTextView(
                    textString = briefIntroduction1?.saleDesc,
                    textView = binding?.tvSaleDesc2
                )

                binding?.llSellingPoint2?.visibility = VISIBLE
                binding?.tvSaleDesc2?.visibility = VISIBLE
                // Cleared again when the second label is shown, so a reused bean does not keep a
                // stale hidden flag.
                briefIntroduction1?.isSecondSaleInfoHidden = false
            } else {
                binding?.llSellingPoint2?.visibility = GONE
            }
        }

        if (!briefIntroduction2?.saleDesc.isNullOrEmpty()) {
            binding?.tvSaleDesc3?.visibility = VISIBLE
            // The third label gets its padding and background on the text view itself. It keeps
            // its existing layout params instead of mLayoutParams.
            realWidth += paddingHorizontal(binding?.tvSaleDesc3)
            binding?.tvSaleDesc3?.background = getBackgroundDrawable()
            createTextView(
                briefIntroduction2?.saleDesc,
                binding?.tvSaleDesc3,
                binding?.tvSaleDesc3?.layoutParams as? LinearLayout.LayoutParams
            )

            // The full row is both visible texts, two spacings, every icon offset and padding in
            // realWidth, and the third text; the third is hidden when that total exceeds the
            // budget. The second text counts only if llSellingPoint2 is visible.
            if (shownTextWidth(binding?.llSellingPoint1, binding?.tvSaleDesc1) + mSpacing + shownTextWidth(binding?.llSellingPoint2, binding?.tvSaleDesc2) + realWidth
                + mSpacing + (binding?.tvSaleDesc3?.measuredWidth ?: 0) > ww
            ) {
                binding?.tvSaleDesc3?.visibility = GONE
            } else {
                binding?.tvSaleDesc3?.visibility = VISIBLE
            }

        } else {
            binding?.tvSaleDesc3?.visibility = GONE
        }

    }

    /**
     * Decides whether setData reads the banner introduction list instead of the normal one.
     */
    private fun isBannerSaleInfos(itemType: Int) = itemType == AssemblyItemTypes.IMG_VIDEO_HORIZONTAL_SCROLL

    /**
     * Counts a text's measured width only when its container is VISIBLE, so hidden labels add
     * nothing.
     */
    private fun shownTextWidth(container: View?, textView: View?): Int =
        if (container?.visibility == VISIBLE) textView?.measuredWidth ?: 0 else 0

    /**
     * Sets equal left and right padding on the view and returns the horizontal total. That is
     * padding_s per side for a non-null style and zero for null; for example, a padding_s of 8 px
     * returns 16.
     */
    private fun paddingHorizontal(view: View?): Int {
        val padding = if (isImmersiveStyle != null) {
            resources.getDimensionPixelSize(R.dimen.padding_s).apply {
                view?.setPadding(this, 0, this, 0)
            }
        } else {
            0.apply {
                view?.setPadding(this, 0, this, 0)
            }
        }
        return padding * 2
    }

    /**
     * Takes effect on the next setData call only, since the styles are resolved there.
     */
    fun setImmersiveStyle(isImmersiveStyle: Boolean?) {
        this.isImmersiveStyle = isImmersiveStyle
    }


    /**
     * null and true both give white_p_20; only false gives the red text color.
     */
    private fun getCustomTextColor(): Int {
        return if (isImmersiveStyle != null) {
            if (isImmersiveStyle!!) {
                ContextCompat.getColor(context, R.color.color_white_p_20)
            } else {
                ContextCompat.getColor(context, R.color.color_red_f46)
            }
        } else {
            ContextCompat.getColor(context, R.color.color_white_p_20)
        }
    }

    /**
     * Non-null styles use the caption size, or the 8sp size when FontCompatUtils reports that the
     * font scale should change.
     */
    private fun getCustomTextSize(): Float {
        return if (isImmersiveStyle == null) {
            resources.getDimension(R.dimen.magic_text_size_body3)
        } else {
            if (FontCompatUtils.shouldChangeFontScale(resources.configuration)) {
                resources.getDimension(R.dimen.compat_text_8sp)
            } else {
                resources.getDimension(R.dimen.magic_text_size_caption1)
            }
        }
    }

    /**
     * The null style has no background drawable, so labels stay transparent.
     */
    private fun getBackgroundDrawable(): Drawable? {
        return if (isImmersiveStyle != null) {
            if (isImmersiveStyle!!) {
                ContextCompat.getDrawable(context, R.drawable.shape_rectangle_corner_4_solid_white_p_85)
            } else {
                ContextCompat.getDrawable(context, R.drawable.shape_rectangle_corner_4_solid_red_f46_p_90)
            }
        } else {
            null
        }
    }

    /**
     * Only the true style uses the medium font family; null and false use the default typeface.
     */
    private fun getCustomTypeFace(): Typeface? {
        return if (isImmersiveStyle == true) {
            Typeface.create(AppContext.appContext.resources.getString(R.string.magic_text_font_family_medium), Typeface.NORMAL)
        } else {
            Typeface.DEFAULT //获取默认字体
        }
    }

    /**
     * Non-null styles fix the text height at 16dp; null wraps the content.
     */
    private fun setTvLayoutParams(): LinearLayout.LayoutParams? {
        return if (isImmersiveStyle == null) {
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, resources.getDimensionPixelSize(R.dimen.compat_width_height_16dp)
            )

        }
    }

    /**
     * Each branch takes one column's width and subtracts the fixed widths beside the labels for
     * that item type.
     */
    private fun getMaxSellingPointWidth(itemType: Int, view: View): Int {
        return when (itemType) {
            5 -> {
                val dp60 = resources.getDimensionPixelSize(R.dimen.compat_width_height_60dp)
                val edge16 = resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_large)
                val dp56 = resources.getDimensionPixelSize(R.dimen.compat_width_height_56dp)
                val margin24 = resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle_2)
                (UIColumnHelper.screenWidth - UIColumnHelper.startSize - UIColumnHelper.endSize) / when (pageType) {
                    MORE_COLUMN_PAGE -> UIColumnHelper.commCount
                    A_COLUMN_PAGE -> 1
                    else -> {
                        UIColumnHelper.commCount
                    }
                } - (margin24 * 3) - dp56 - edge16 - dp60

            }
            // Needs a non-null view.layoutParams with a pixel width. MATCH_PARENT and WRAP_CONTENT
            // are negative constants and would give a negative budget.
            95 -> {
                //banner宽度 减去左边距和右边距，减去两个场景图片之间的间距
                val width = view.layoutParams.width - resources.getDimensionPixelSize(R.dimen.compat_margin_padding_84dp) - 2 * resources.getDimensionPixelSize(
                    R.dimen.magic_dimens_element_horizontal_middle_2
                )
                val bannerPicOffset40 = resources.getDimensionPixelSize(R.dimen.compat_width_height_40dp)
                width - bannerPicOffset40
            }
            // Removes 92dp from the content width before dividing by the column count, then
            // subtracts the margins and fixed widths.
            46 -> {
                val dp92 = context.resources.getDimensionPixelSize(R.dimen.compat_width_height_92dp)
                val dp60 = context.resources.getDimensionPixelSize(R.dimen.compat_width_height_60dp)
                val edge16 = context.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_large)
                val dp56 = context.resources.getDimensionPixelSize(R.dimen.compat_width_height_56dp)
                val margin24 = context.resources.getDimensionPixelSize(R.dimen.compat_margin_padding_24dp)
                val margin16 = context.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle_2)
                (UIColumnHelper.screenWidth - UIColumnHelper.startSize - UIColumnHelper.endSize - dp92) / UIColumnHelper.commCount - margin16 - dp56 - margin24 - edge16 * 2 - dp60

            }
            // Both item types share one deduction: four middle_2 spacings plus 40dp and 60dp from
            // the column width.
            106, TYPE_ITEM_SEARCH_VERTICAL_RECOMMEND -> {
                val dp60 = resources.getDimensionPixelSize(R.dimen.compat_width_height_60dp)
                val dp40 = resources.getDimensionPixelSize(R.dimen.compat_width_height_40dp)
                val margin16 = resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle_2)
                (UIColumnHelper.screenWidth - UIColumnHelper.startSize - UIColumnHelper.endSize) / UIColumnHelper.commCount - margin16 * 4 - dp40 - dp60
            }
            // Uses SizeHelper.getScreenWidth() instead of UIColumnHelper.screenWidth, then
            // subtracts seven fixed dimensions from the column width.
            128 -> {
                (SizeHelper.getScreenWidth() - UIColumnHelper.startSize - UIColumnHelper.endSize) / UIColumnHelper.commCount -
                        (resources.getDimensionPixelSize(R.dimen.compat_margin_padding_24dp)) -
                        (resources.getDimensionPixelSize(R.dimen.compat_margin_padding_12dp)) -
                        (resources.getDimensionPixelSize(R.dimen.compat_margin_padding_40dp)) -
                        (resources.getDimensionPixelSize(R.dimen.compat_margin_padding_12dp)) -
                        (resources.getDimensionPixelSize(R.dimen.compat_margin_padding_12dp)) -
                        (resources.getDimensionPixelSize(R.dimen.compat_margin_padding_60dp)) -
                        resources.getDimensionPixelSize(R.dimen.compat_margin_padding_12dp)
            }

            // Not divided by columns: the full screen width less three max_end margins and 60dp.
            1001 -> {
                UIColumnHelper.screenWidth - resources.getDimensionPixelSize(R.dimen.magic_dimens_max_end) * 3 - resources.getDimensionPixelSize(R.dimen.compat_width_height_60dp)
            }

            else -> {
                // A zero budget makes restWidth non-positive, so the second label is hidden, and
                // the third shows only when every counted width is zero.
                GCLog.i(TAG, "itemType:$itemType can't get width")
                0
            }
        }
    }

    companion object {
        const val TAG: String = "SellingPointLayout"
        const val TYPE_ITEM_SEARCH_VERTICAL_RECOMMEND = 4004
        private const val DEFAULT_MAX_LINE: Int = 1
        const val DEFAULT_MAX_SELLING_SIZE: Int = 2
        const val DEFAULT_MAX_TOTAL_SIZE: Int = 3
        /**
         * Shared by all instances; set through getPageType and read only by the item type 5
         * branch.
         */
        private var pageType : Int ?= null ;
        const val MORE_COLUMN_PAGE : Int = 0;
        const val A_COLUMN_PAGE : Int = 1 ;
        const val NUM_ZERO = 0
        const val NUM_ONE = 1
        const val NUM_TWO = 2

        /**
         * Stores the page type for every instance; it affects the next width computed for item
         * type 5.
         */
        fun getPageType(type : Int){
            pageType = type
        }
        /**
         * 获取卖点字符串
         */
        fun getSaleType(appInfo: AppInfoBean?, eventId : Int ?= null): String? {
            // Builds up to four type_subtype strings in fixed slots: corner icon, sub-text icon,
            // and the first two brief introductions. The banner list supplies the introductions
            // when eventId is 95.
            val iconCorner = appInfo?.salePointFeatureInfo?.iconCorner
            val subTextIconInfo = appInfo?.salePointFeatureInfo?.subTextIconInfo
            var briefIntroductions = appInfo?.saleInfo?.briefIntroductionSaleInfos
            if(eventId == 95)
                briefIntroductions = appInfo?.saleInfo?.bannerBriefIntroductionSaleInfos

            val saleTypes = arrayListOf<String?>(
                iconCorner?.type?.let { String.format("%d_%d", it, iconCorner.subtype) },
                subTextIconInfo?.type?.let { String.format("%d_%d", it, subTextIconInfo.subtype) },
                briefIntroductions?.getOrNull(NUM_ZERO)?.run { String.format("%d_%d", type, subtype) },
                briefIntroductions?.getOrNull(NUM_ONE)?.run { String.format("%d_%d", type, subtype) }
            )

            // Clears slots per event. 10, 54 and 34 keep only the corner icon; 1001 drops both
            // icon slots; 95, 22 and 52 drop the sub-text icon. Any other id, including null,
            // keeps all four.
            when (eventId) {
                10, 54, 34 -> {
                    saleTypes.run {
                        set(1, null)
                        set(2, null)
                        set(3, null)
                    }
                }
                1001 -> {
                    saleTypes.run {
                        set(0, null)
                        set(1, null)
                    }
                }
                95, 22, 52 -> {
                    saleTypes.set(1, null)
                }
            }
            // maxShowNum is the newStyle of the last entry of the same list the slots came from. A
            // value of 1 drops both introduction slots below.
            var maxShowNum =
                appInfo?.saleInfo?.briefIntroductionSaleInfos?.lastOrNull()?.newStyle ?: 0
            if (eventId == 95) {
                //banner新的样式
                maxShowNum =
                    appInfo?.saleInfo?.bannerBriefIntroductionSaleInfos?.lastOrNull()?.newStyle
                        ?: 0
            }
            val secondDesc = briefIntroductions?.getOrNull(NUM_ZERO)?.saleDesc
            if (secondDesc.isNullOrEmpty() || maxShowNum == 1) {
                saleTypes[2] = null
            }
            // isSecondSaleInfoHidden is written by setData, so the result reflects the last layout
            // pass on this bean.
            if (briefIntroductions?.getOrNull(NUM_ONE)?.isSecondSaleInfoHidden == true){
                saleTypes[3] = null
            }else if (briefIntroductions?.getOrNull(NUM_ONE)?.saleDesc.isNullOrEmpty() || maxShowNum == 1){
                saleTypes[3] = null
            }
            // Joins the remaining slots with commas, or returns null when all are null. For
            // example, corner 3_1, a cleared sub-text slot and introductions 2_5 and 2_6 with the
            // second hidden give 3_1,2_5.
            return saleTypes.filterNotNull().takeIf { it.isNotEmpty() }?.joinToString(",") {
                it
            }
        }
    }
}
