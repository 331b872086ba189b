/*
 * Shows one coupon benefit of a welfare card statement by inflating a layout into itself and
 * caching its child views. initData fills those views from a CouponInfo, choosing ordinary or
 * advanced drawables and colors by card type. It also stores the card type, coupon info and
 * privilege type that the click handlers read later. Until initData runs, those handlers see card
 * type 1 and a null coupon. Taps on the coupon area or its button open the voucher page, a login,
 * or a toast. Taps on the applicable-game title, icon or list report a click and open the first
 * coupon's detail.
 */
package com.hihonor.gamecenter.bu_welfare.card.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.hihonor.gamecenter.base_net.response.CouponInfo
import com.hihonor.gamecenter.base_net.utils.CountryCodeProvider
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.adapter.WelfareEnjoyCardEquityStatementGameAdapter
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardReportHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * Constructor overloads let the view be created from code or inflated from XML with optional
 * attributes and default style.
 */
class WelfareEnjoyCardCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Passed to setEms so the status text is one em wide, which wraps it to about one
         * character per line.
         */
        const val CN_TEXT_EMS = 1
    }

    private var imageView: HwImageView? = null
    private var titleView: HwTextView? = null
    private var couponContentView: View? = null
    private var couponBackgroundView: View? = null
    private var couponCurrencySymbolView: HwTextView? = null
    private var couponPriceView: HwTextView? = null
    private var couponNameView: HwTextView? = null
    private var couponDescView: HwTextView? = null
    private var couponStatusView: HwTextView? = null
    private var couponSeeView: HwButton? = null
    private var applicableTitleView: HwTextView? = null
    private var applicableImageView: HwImageView? = null
    private var applicableRecyclerview: HwRecyclerView? = null
    private var rightDescView: HwTextView? = null

    /**
     * Compared against 1 and 2 in initData and in both navigation handlers; initData overwrites it
     * before it matters.
     */
    private var mCardType: Int = 1
    private var mCouponInfo: CouponInfo? = null
    /**
     * Stays null until initData runs; the report calls send 0 in that case.
     */
    private var mPrivilegeType: Int? = null

    init {
        // Inflation and view lookup run during construction, so every view field is ready before
        // any initData call.
        initView()
    }

    private fun initView() {
        // attachToRoot is true, so the layout's children become direct children of this
        // ConstraintLayout and the lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.item_card_equity_statement_coupon, this, true)
        findViewById()
    }

    /**
     * Takes no arguments, so the calls inside resolve to View.findViewById(id) and not to this
     * method.
     */
    private fun findViewById() {
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        // This line and the next resolve the same id, so the click listener and the background
        // work act on one view.
        couponContentView = findViewById(R.id.coupon_background)
        couponBackgroundView = findViewById(R.id.coupon_background)
        couponCurrencySymbolView = findViewById(R.id.coupon_currency_symbol)
        couponPriceView = findViewById(R.id.coupon_price)
        couponNameView = findViewById(R.id.coupon_name)
        couponDescView = findViewById(R.id.coupon_desc)
        couponStatusView = findViewById(R.id.coupon_status)
        couponSeeView = findViewById(R.id.coupon_see)

        applicableTitleView = findViewById(R.id.applicable_title)
        applicableImageView = findViewById(R.id.applicable_image)
        applicableRecyclerview = findViewById(R.id.applicable_recyclerview)
        rightDescView = findViewById(R.id.right_desc)

        // setOnClickListener makes the view clickable; initData resets isClickable afterwards from
        // the card status.
        couponContentView?.setOnClickListener {
            toMyVoucherActivity()
            reportWelfareEnjoyCardStatementCouponListClick()
        }
        applicableTitleView?.setOnClickListener {
            toApplicableGameScopeActivity()
        }
        applicableImageView?.setOnClickListener {
            toApplicableGameScopeActivity()
        }
        couponSeeView?.setOnClickListener {
            toMyVoucherActivity()
            reportWelfareEnjoyCardStatementCouponListClick()
        }
        // Mirrors the coupon background when the layout direction is right to left.
        LayoutHelper.rotationLayoutFromIsRtl(couponBackgroundView)
    }

    @SuppressLint("StringFormatInvalid")
    fun initData(cardType: Int = 1, couponType: Int = 0, couponInfo: CouponInfo?) {
        mCardType = cardType
        mCouponInfo = couponInfo

        val name: String? = when (couponType) {
            0 -> {
                imageView?.setImageDrawable(ContextCompat.getDrawable(AppContext.appContext, if (WelfareEnjoyCardEx.isOrdinaryType(cardType)) R.drawable.welfare_enjoy_card_privilege_ordinary_unconditional else R.drawable.welfare_enjoy_card_privilege_advanced_unconditional))
                val currentName = AppContext.appContext.getString(R.string.privilege_unconditional_coupon)
                couponNameView?.text = AppContext.appContext.getString(R.string.welfare_card_rights_unconditional_coupon_title)
                currentName
            }
            1 -> {
                imageView?.setImageDrawable(ContextCompat.getDrawable(AppContext.appContext, if (WelfareEnjoyCardEx.isOrdinaryType(cardType)) R.drawable.welfare_enjoy_card_privilege_ordinary_threshold else R.drawable.welfare_enjoy_card_privilege_advanced_threshold))
                val currentName = AppContext.appContext.getString(R.string.privilege_threshold_coupon)
                couponNameView?.text = AppContext.appContext.getString(R.string.welfare_card_rights_threshold_coupon_title)
                currentName
            }
            2 -> {
                imageView?.setImageDrawable(ContextCompat.getDrawable(AppContext.appContext, if (WelfareEnjoyCardEx.isOrdinaryType(cardType)) R.drawable.welfare_enjoy_card_privilege_ordinary_discount else R.drawable.welfare_enjoy_card_privilege_advanced_discount))
                val currentName = AppContext.appContext.getString(R.string.privilege_discount_coupon)
                couponNameView?.text = AppContext.appContext.getString(R.string.welfare_card_rights_discount_coupon_title)
                currentName
            }
            else -> ""
        }
        // Always couponType plus one, even for unknown types, so a threshold coupon (1) reports
        // privilege type 2 and type 5 reports 6.
        mPrivilegeType = couponType + 1

        imageView?.let { WelfareEnjoyCardEx.setBackground(cardType, it, R.drawable.privileged_welfare_card_ordinary_shape_icon, R.drawable.privileged_welfare_card_advanced_shape_icon) }
        // The name is appended to the spaced amount text; with an unknown coupon type the title
        // shows only the amount part.
        titleView?.text = WelfareEnjoyCardEx.convertToYuanByTipsSpace(couponInfo?.totalAmount) + name
        couponBackgroundView?.let { WelfareEnjoyCardEx.setBackground(cardType, it, R.drawable.ic_welfare_card_coupon_background_ordinary, R.drawable.ic_welfare_card_coupon_background_advanced) }

        // Only the first coupon is read here, for its currency symbol; an empty or missing list
        // leaves the symbol text null.
        val firstCoupon = couponInfo?.couponList?.getOrNull(0)
        couponCurrencySymbolView?.text = firstCoupon?.currencySymbol
        couponCurrencySymbolView?.let { WelfareEnjoyCardEx.setTextColor(cardType, it, R.color.privileged_welfare_card_ordinary_price_color, R.color.privileged_welfare_card_ordinary_advanced_color) }
        couponPriceView?.text = WelfareEnjoyCardEx.convertToYuan(couponInfo?.totalAmount)
        couponPriceView?.let { WelfareEnjoyCardEx.setTextColor(cardType, it, R.color.privileged_welfare_card_ordinary_price_color, R.color.privileged_welfare_card_ordinary_advanced_color) }
        // The game count shown comes from WelfareEnjoyCardEx, not from the size of
        // couponInfo.gameList.
        couponDescView?.text = AppContext.appContext.getString(R.string.welfare_card_applicable_game_range_by_num, WelfareEnjoyCardEx.getDefaultGameListSizeText())

        // Runs on every initData call; when the game list is null or empty nothing is attached to
        // the list.
        initAdapter(couponInfo)

        applicableTitleView?.text = AppContext.appContext.getString(R.string.welfare_card_applicable_game_range)
        rightDescView?.text = couponInfo?.rightDesc

        // Only a Chinese device country narrows the status text; other countries leave its width
        // untouched.
        if (LanguageHelper.isChinese(CountryCodeProvider.getDeviceCountryCode())) {
            couponStatusView?.setEms(CN_TEXT_EMS)
        }

        couponStatusView?.let { WelfareEnjoyCardEx.setTextColor(cardType, it, R.color.privileged_welfare_card_coupon_ordinary_open_text_color, R.color.privileged_welfare_card_coupon_advanced_open_text_color) }
        couponSeeView?.let { WelfareEnjoyCardEx.setTextColor(cardType, it, R.color.privileged_welfare_card_ordinary_price_color, R.color.privileged_welfare_card_ordinary_advanced_color) }
        couponSeeView?.let { WelfareEnjoyCardEx.setBackground(cardType, it, R.drawable.selector_btn_ordinary, R.drawable.selector_btn_advanced) }
        couponSeeView?.text = AppContext.appContext.getString(R.string.app_welfare_gift_show)
        couponStatusView?.text = AppContext.appContext.getString(R.string.welfare_card_activated_provide)

        val userMonthlyCardStatus = couponInfo?.userMonthlyCardStatus
        // Card type 1 is active when the status is 1 or 2, and card type 2 only when it is 2. For
        // example, card 2 with status 1 is not clickable, hides the button and shows the status
        // text.
        val visibilityOrdinary = mCardType == 1 && (userMonthlyCardStatus == 1 || userMonthlyCardStatus == 2)
        val visibilityAdvanced = mCardType == 2 && userMonthlyCardStatus == 2
        couponContentView?.isClickable = visibilityAdvanced || visibilityOrdinary
        couponSeeView?.visibility = if (visibilityAdvanced || visibilityOrdinary) View.VISIBLE else View.GONE
        couponStatusView?.visibility = if (visibilityAdvanced || visibilityOrdinary) View.GONE else View.VISIBLE
    }

    private fun initAdapter(couponInfo: CouponInfo?) {
        // A null couponInfo and an empty game list both return here.
        if (couponInfo?.gameList.isNullOrEmpty()) return
        val adapter = WelfareEnjoyCardEquityStatementGameAdapter().apply {
            setOnItemClickListener { _, _, _ ->
                toApplicableGameScopeActivity()
            }
        }
        // One column per game
        val gridLayoutManager = GridLayoutManager(AppContext.appContext, couponInfo?.gameList?.size ?: 0)
        // Uses the project's init extension to set the adapter and layout manager on the list.
        applicableRecyclerview?.init(AppContext.appContext, adapter, gridLayoutManager)
        // The list is filled after the adapter is attached, so the grid lays out with the column
        // count set above.
        couponInfo?.gameList?.let { adapter.setList(it) }
    }

    /**
     * Tagged as a coupon tap; a missing totalAmount is sent as null.
     */
    private fun reportWelfareEnjoyCardStatementCouponListClick() {
        WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardStatementCouponListClick(
            mCardType,
            mPrivilegeType ?: 0,
            mCouponInfo?.totalAmount?.toString(),
            click_type = ReportClickType.WELFARE_ENJOY_CARD_STATEMENT_COUPON_LIST_COUPON.code
        )
    }

    /**
     * The report is sent before the branch, so every tap is counted, including those that end in
     * the toast.
     */
    private fun toApplicableGameScopeActivity() {
        WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardStatementCouponListClick(
            mCardType,
            mPrivilegeType ?: 0,
            mCouponInfo?.totalAmount?.toString(),
            click_type = ReportClickType.WELFARE_ENJOY_CARD_STATEMENT_COUPON_LIST_RANGE_TEXT.code
        )
        // Card type 1 with status 2 shows a reminder toast instead of opening the detail.
        if (mCouponInfo?.userMonthlyCardStatus == 2 && mCardType == 1) {
            XToast.showShortToast(AppContext.appContext.getString(R.string.welfare_card_high_version_view_low_version_benefit_reminder))
        } else {
            // Only the first coupon opens a detail; with no coupons the tap does nothing after the
            // report.
            mCouponInfo?.couponList?.getOrNull(0)?.let {
                VoucherEx.goToDetail(it, it.couponType, 0, true)
            }
        }
    }

    /**
     * The same status check as the game-scope handler comes first, then login state decides
     * between the voucher page and the login flow.
     */
    private fun toMyVoucherActivity() {
        if (mCouponInfo?.userMonthlyCardStatus == 2 && mCardType == 1) {
            XToast.showShortToast(AppContext.appContext.getString(R.string.welfare_card_high_version_view_low_version_benefit_reminder))
        } else if (GcAccountManager.isUserLogin()) {
            with(GoRouterHelper) {
                // Routes by path string to the voucher list page.
                build("/bu_mine/MyVoucherActivity").safeGo()
            }
        } else {
            GcAccountManager.startLogin()
        }
    }
}
