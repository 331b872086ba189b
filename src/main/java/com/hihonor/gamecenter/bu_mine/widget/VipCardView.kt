/*
 * Renders a VIP card: a rank title, stars within the rank, a subtitle showing either a tips text
 * or an unclaimed-coupon count, and a background and logo for each rank tier. setData is the entry
 * point. It stores the vip info and the coupon count, makes the card visible, and then either maps
 * the grade to a tier through showVip or falls back to showDefaultVip when there is no vip info.
 * The coupon count must be stored before showVipInfo runs, because the subtitle reads it. The two
 * display paths write the same views' colors, margins, backgrounds and visibility, so a later call
 * replaces what an earlier one set.
 */
package com.hihonor.gamecenter.bu_mine.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.gamecenter.base_net.data.VipUserDetailInfo
import com.hihonor.gamecenter.base_net.data.WelfareAppUpdateVipBean
import com.hihonor.gamecenter.base_net.utils.CountryCodeProvider
import com.hihonor.gamecenter.base_ui.view.GCRatingBar
import com.hihonor.gamecenter.bu_base.vip.BaseRank
import com.hihonor.gamecenter.bu_base.vip.state.BaseRankFactory
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.TextSizeHelper
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class VipCardView : ConstraintLayout {

    private var mTitle: HwTextView? = null
    private var mRatingBar: GCRatingBar? = null
    private var mSubTitle: HwTextView? = null
    private var mTvMore: HwTextView? = null
    private var mIvMore: HwImageView? = null
    private var mIvVip: HwImageView? = null
    private var mIvBgLogo: HwImageView? = null
    private var mContainer: ViewGroup? = null
    /**
     * Title text sizes in sp: 9 for tall-font languages and 14 for the rest, chosen once in
     * initView.
     */
    val SIZE_9 = 9f
    val SIZE_14 = 14f
    /**
     * Null here means setData received no vip info, which selects the default card.
     */
    private var mVipBean: VipUserDetailInfo? = null
    /**
     * Read by showVipInfo. A count of 0 means the tips text is shown instead of a coupon count.
     */
    private var mVoucherCount: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_vip_card, this, true)
        mTitle = findViewById(R.id.tv_title)
        mRatingBar = findViewById(R.id.rating_bar)
        mSubTitle = findViewById(R.id.tv_subtitle)
        mTvMore = findViewById(R.id.tv_more)
        mIvVip = findViewById(R.id.iv_vip)
        mIvBgLogo = findViewById(R.id.bg_logo)
        mContainer = findViewById(R.id.container)
        // The size is set only at inflation, so a language change later needs the view to be
        // inflated again before the other size applies.
        if (TextSizeHelper.isTallFontLanguage(context)) {
            mTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_9)
        } else {
            mTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_14)
        }
        // These three views are mirrored once at construction. Changing direction afterwards does
        // not call this again.
        LayoutHelper.rotationLayoutFromIsRtl(mIvVip)
        LayoutHelper.rotationLayoutFromIsRtl(mRatingBar)
        LayoutHelper.rotationLayoutFromIsRtl(mIvBgLogo)
    }

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    private fun showDefaultVip() {
        mTitle?.text = AppContext.appContext.resources.getString(R.string.privilege)
        mSubTitle?.text = AppContext.appContext.resources.getString(R.string.vip_privilege_tips)
        mSubTitle?.alpha = 1F
        mTvMore?.text = AppContext.appContext.resources.getString(R.string.see_more)
        mRatingBar?.visibility = GONE
        mIvBgLogo?.visibility = GONE
        mContainer?.setBackgroundResource(R.drawable.card_layout_single_background_no_margin_white)
        mTitle?.setTextColor(AppContext.getColor(R.color.textColorPrimary))
        mSubTitle?.setTextColor(AppContext.getColor(R.color.textColorPrimary))
        // The default card uses a 12dp end margin and the tier card uses 44dp. Each path sets its
        // own value, so switching between them does not keep the other margin.
        val layoutParams = mSubTitle?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginEnd = SizeHelper.dp2px(12F)
        mSubTitle?.layoutParams = layoutParams
        mTvMore?.setTextColor(AppContext.getColor(R.color.textColorSecondary))
        mIvMore?.setImageResource(R.drawable.list_item_right)
        mIvVip?.visibility = VISIBLE
        mIvVip?.setImageResource(R.drawable.mine_vip_icon_default)
    }

    /**
     * Grades 1 to 15 fall into five tiers of three grades each; for example, grade 8 maps to gold.
     * Any other grade, including 0 or a negative one, hides the whole card until the next setData
     * makes it visible again.
     */
    private fun showVip(grade: Int) {
        when (grade) {
            1, 2, 3 -> showVipInfo(
                grade,
                BaseRankFactory.createInstance("copper"),
                R.drawable.shape_gradient_mine_vip_card_copper_bg,
                R.drawable.mine_vip_icon_copper,
                R.drawable.mine_vip_card_copper_logo
            )
            4, 5, 6 -> showVipInfo(
                grade,
                BaseRankFactory.createInstance("silver"),
                R.drawable.shape_gradient_mine_vip_card_silver_bg,
                R.drawable.mine_vip_icon_silver,
                R.drawable.mine_vip_card_silver_logo
            )
            7, 8, 9 -> showVipInfo(
                grade,
                BaseRankFactory.createInstance("gold"),
                R.drawable.shape_gradient_mine_vip_card_gold_bg,
                R.drawable.mine_vip_icon_gold,
                R.drawable.mine_vip_card_gold_logo
            )
            10, 11, 12 -> showVipInfo(
                grade,
                BaseRankFactory.createInstance("platinum"),
                R.drawable.shape_gradient_mine_vip_card_platinum_bg,
                R.drawable.mine_vip_icon_platinum,
                R.drawable.mine_vip_card_platinum_logo
            )
            13, 14, 15 -> showVipInfo(
                grade,
                BaseRankFactory.createInstance("drill"),
                R.drawable.shape_gradient_mine_vip_card_drill_bg,
                R.drawable.mine_vip_icon_drill,
                R.drawable.mine_vip_card_drill_logo
            )
            else -> visibility = GONE
        }
    }

    /**
     * rlBg is the container background, vipIcon is not read in this body, and bgLogo is the
     * decorative logo image. grade only drives the star count.
     */
    private fun showVipInfo(grade: Int, rank: BaseRank, rlBg: Int, vipIcon: Int, bgLogo: Int) {
        mTitle?.text = rank.getRank()
        val layoutParams = mSubTitle?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginEnd = SizeHelper.dp2px(44F)
        mSubTitle?.layoutParams = layoutParams
        mContainer?.setBackgroundResource(rlBg)
        mIvBgLogo?.visibility = VISIBLE
        mIvBgLogo?.setImageResource(bgLogo)

        // With 3 coupons, getQuantityString picks the plural form for 3 and fills it with "3".
        if (mVoucherCount == 0) {
            mSubTitle?.text = AppContext.appContext.resources.getString(R.string.vip_privilege_tips)
        } else {
            mSubTitle?.text = AppContext.appContext.resources
                .getQuantityString(
                    R.plurals.coupon_count_unclaimed,
                    mVoucherCount,
                    mVoucherCount.toString()
                )
        }
        // Stars within the rank: 1..3, a multiple of three shows all three
        val score = (grade % 3).toFloat()
        // Grade 11 gives 11 % 3 = 2, so 2 stars; grade 12 gives 0, which is replaced by 3.
        val rate = if (score == 0f) 3f else score
        mRatingBar?.setStar(rate)
        // The stars are shown only when LanguageHelper treats the device country code as Chinese;
        // otherwise the bar is removed from the layout.
        mRatingBar?.visibility =
            if (LanguageHelper.isChinese(CountryCodeProvider.getDeviceCountryCode())) {
                VISIBLE
            } else {
                GONE
            }
        mTitle?.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
        mSubTitle?.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
        mSubTitle?.alpha = 0.8F
        mTvMore?.setTextColor(AppContext.getColor(R.color.magic_text_secondary_inverse))
        mIvMore?.setImageResource(R.drawable.list_item_right_vip_enjoy_card)
        mIvVip?.visibility = GONE
    }

    /**
     * A null bean, or a bean whose vipInfo is null, both end in showDefaultVip with a coupon count
     * of 0 or the bean's couponNum.
     */
    fun setData(welfareAppUpdateVipBean: WelfareAppUpdateVipBean?) {
        mVipBean = welfareAppUpdateVipBean?.vipInfo
        mVoucherCount = welfareAppUpdateVipBean?.couponNum ?: 0
        // Visibility is set before the branch because showVip may set it back to GONE for a grade
        // outside 1 to 15.
        visibility = VISIBLE
        // apply returns its non-null receiver, so the elvis branch runs only when mVipBean itself
        // is null.
        mVipBean?.apply {
            showVip(grade)
        } ?: showDefaultVip()
    }
}
