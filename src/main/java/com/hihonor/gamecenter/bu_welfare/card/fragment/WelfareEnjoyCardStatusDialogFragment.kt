/*
 * Shows a centered dialog about the welfare enjoy card's state, driven by the shared value
 * GcSPHelper.payStatus. Based on that value it picks the title, tip, colours, backgrounds, button
 * text and which privilege set to list. initView first runs initData, which looks up the view
 * model and starts a 2500 ms auto-close timer. It then binds the views, reads the arguments
 * written by getInstance, applies the chosen styling, builds the coupon list, sizes the layout and
 * sends an exposure report. The timer, clickClose and clickJump all end in closeDialog, which
 * dismisses the dialog, resets payStatus to -1 and finishes the host activity when it is
 * WelfareEnjoyCardActivatedActivity.
 */
package com.hihonor.gamecenter.bu_welfare.card.fragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardDataBean
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardPrivilegeBean
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardPrivilegeCouponBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseDialogFragment
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivatedActivity
import com.hihonor.gamecenter.bu_welfare.card.adapter.WelfareEnjoyCardExclusivePrivilegesAdapter
import com.hihonor.gamecenter.bu_welfare.card.model.WelfareEnjoyCardDataViewModel
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.bu_welfare.databinding.DialogWelfareEnjoyCardStatusBinding
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.FoldScreenManagerExManager
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.secure.android.common.intent.IntentUtils
import unnamed.MiscHelperUtils

/**
 * The binding gets this fragment as its dialog variable in initView, so the layout can refer to
 * the fragment and its public clickClose and clickJump methods.
 */
class WelfareEnjoyCardStatusDialogFragment : BaseDialogFragment(Gravity.CENTER, true) {
    /**
     * Stays null until initView binds rootView, so all view access goes through safe calls.
     */
    private var binding: DialogWelfareEnjoyCardStatusBinding? = null

    private val TAG = "WelfareEnjoyCardStatusDialogFragment"
    private var mViewModel: WelfareEnjoyCardDataViewModel? = null

    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Card type sent with every report. initView sets it to 1 for payStatus 0, 2 and 3, and to 2
     * for payStatus 1, 4, 5 and 6. For any other payStatus it keeps 1.
     */
    private var mCardType: Int = 1
    /**
     * Report status chosen by initView: 4 for payStatus 0 and 1, 1 for 2 and 5, 2 for 3 and 6, and
     * 3 for 4. Any other payStatus leaves the default 1.
     */
    private var mStatus: Int = 1

    /**
     * Report button value. It becomes 1 only for payStatus 0 and 1, which are the cases that show
     * the activate-now button; otherwise it stays 2.
     */
    private var mButtonStatus = 2
    /**
     * Tick interval of 500 ms. onTick is empty, so only mTotalDownTime affects behaviour.
     */
    private val mOneSecond: Long = 500
    /**
     * Total countdown before the timer's onFinish closes the dialog on its own: 2500 ms after
     * initData starts it.
     */
    private var mTotalDownTime: Long = 2500

    /**
     * Sizes the card and its top image either to a fixed 312dp width or to the screen width minus
     * two side margins. The image height always follows the 1196:923 ratio. It is called from
     * initView and again on every configuration change, so the branch is chosen from the device
     * state at that moment.
     */
    private fun adaptLayout() {
        // The fixed-width branch is used when the device type is 1, or when the type is 2 and the
        // device is not a vertical inward fold and the fold display mode is 1.
        var fold: Boolean =
            HonorDeviceUtils.getDeviceType() == 1 || (HonorDeviceUtils.getDeviceType() == 2 && !FoldScreenManagerExManager.isVerticalInWardFoldDevice() && HonorDeviceUtils.getFoldDisplayMode() == 1)

        val dialogLayoutParams =
            binding?.dialogCardView?.layoutParams as ConstraintLayout.LayoutParams
        val privilegeTopLayoutParams =
            binding?.privilegeTop?.layoutParams as ConstraintLayout.LayoutParams

        // The top image keeps a 1196:923 width-to-height ratio
        if (fold) {
            dialogLayoutParams.width = SizeHelper.getPxFromDp(R.dimen.compat_width_height_312dp)

            privilegeTopLayoutParams.width = SizeHelper.getPxFromDp(R.dimen.compat_width_height_312dp)
            // The multiplication happens before the integer division to keep precision. For
            // example, a width of 936 px gives 936 * 923 / 1196 = 722 px.
            privilegeTopLayoutParams.height = privilegeTopLayoutParams.width * 923 / 1196
        } else {
            // Screen width minus the large horizontal margin on each side. For example, 1080 px
            // minus 2 * 48 px gives 984 px, and the image height becomes 984 * 923 / 1196 = 759
            // px.
            dialogLayoutParams.width =
                SizeHelper.getScreenWidth(context) - SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_large_2) * 2

            privilegeTopLayoutParams.width =
                SizeHelper.getScreenWidth(context) - SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_large_2) * 2
            privilegeTopLayoutParams.height = privilegeTopLayoutParams.width * 923 / 1196
            // viewTop takes half the image height and viewBase starts at that same offset, so the
            // base begins halfway down the top image (759 / 2 = 379 px in the example). The
            // fixed-width branch does not touch these two views, so they keep their earlier
            // values.
            binding?.viewTop?.layoutParams?.height = privilegeTopLayoutParams.height / 2;
            val viewBaseLayoutParams =
                binding?.viewBase?.layoutParams as ConstraintLayout.LayoutParams
            viewBaseLayoutParams.topMargin = privilegeTopLayoutParams.height / 2
        }

        // The params objects were changed in place. Setting them back makes the views request a
        // new layout with the new sizes.
        binding?.dialogCardView?.layoutParams = dialogLayoutParams
        binding?.privilegeTop?.layoutParams = privilegeTopLayoutParams
    }

    /**
     * The shared exit path for the timer, clickClose and clickJump. dismiss runs first, which also
     * posts the dismiss event. Resetting payStatus to -1 makes a later initView fall into the
     * default else branch.
     */
    private fun closeDialog() {
        dismiss()
        GcSPHelper.payStatus = -1
        GCLog.i(TAG, "closeDialog set default value.")

        // The host is finished only when it is WelfareEnjoyCardActivatedActivity; any other host,
        // or a null activity, is left alone.
        val activity = activity as? WelfareEnjoyCardActivatedActivity
        activity?.finish(true)
    }

    /**
     * Creates a new timer on each call, replacing the field; initData starts it immediately
     * afterwards.
     */
    private fun countDownTimerInit() {
        mCountDownTimer = object : CountDownTimer(mTotalDownTime, mOneSecond) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                closeDialog()
            }
        }
    }

    /**
     * If the fragment has no activity yet, mViewModel stays null and the view model call below is
     * skipped.
     */
    private fun initData() {
        mViewModel = activity?.let { MiscHelperUtils.getViewModel(it, WelfareEnjoyCardDataViewModel::class.java) }

        // Only payStatus 0 and 1, the two states that offer activate now, query the view model.
        if (GcSPHelper.payStatus == 0 || GcSPHelper.payStatus == 1) {
            mViewModel?.getWelfareEnjoyCardIsHasShow()
        }

        // The countdown starts here, before initView has bound any views, so the 2500 ms include
        // the dialog's own setup.
        countDownTimerInit()
        mCountDownTimer?.start()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_welfare_enjoy_card_status
    }

    @SuppressLint("ResourceType")
    override fun initView() {
        initData()

        rootView?.let {
            binding = DialogWelfareEnjoyCardStatusBinding.bind(it)
            binding?.dialog = this
        }

        // data is null when getInstance received null. leftPrivilege is then null too, and no list
        // adapter is set.
        val data =
            IntentUtils.safeGetSerializable(arguments, KEY_DIALOG_INFO, WelfareEnjoyCardDataBean::class.java)

        // The validity time is formatted into the validity-period string and shown by default.
        // Branches 0 and 1 hide it again.
        val validTime = arguments?.getString(KEY_VALID_TIME)
        binding?.tvValidTime?.text =
            AppContext.appContext.resources.getString(R.string.net_accel_validity_period, validTime)
        binding?.tvValidTime?.visibility = View.VISIBLE

        // These defaults apply to any payStatus outside 0 to 6. Only branches 0 and 1 change
        // buttonText, so states 2 to 6 keep look_coupon; clickJump sends those states to the
        // voucher page.
        var titleStr: Int = R.string.welfare_enjoy_card_out_time
        var tipStr: Int = R.string.welfare_enjoy_card_out_time_normal_tip
        var tipColor: Int = R.color.color_black_p_40
        var tipFontFamilyMedium: Int = R.string.magic_text_font_family_medium
        var tipFontFamilyRegular: Int = R.string.magic_text_font_family_regular
        var normalBg: Int = R.drawable.welfare_enjoy_card_privilege_normal_bg
        var normalTopBg: Int = R.drawable.welfare_enjoy_card_privilege_normal_top_bg
        var buttonBg: Int = R.drawable.shape_common_red923
        var buttonText: Int = R.string.look_coupon

        var leftPrivilege: WelfareEnjoyCardPrivilegeBean? = null

        GCLog.d(TAG, "payStatus:" + GcSPHelper.payStatus)
        // Branches 0 and 1 are the expired states with an activate-now button and hidden validity
        // time. Branches 2, 3 and 4 are activate, renewal and upgrade. Branches 5 and 6 are
        // premium activate and premium renewal. Branches 1, 4, 5 and 6 use the premium backgrounds
        // and the 744 colours.
        when (GcSPHelper.payStatus) {
            0 -> {
                titleStr = R.string.welfare_enjoy_card_out_time
                tipStr = R.string.welfare_enjoy_card_out_time_normal_tip
                tipColor = R.color.color_black_p_40
                tipFontFamilyMedium = R.string.magic_text_font_family_medium
                tipFontFamilyRegular = R.string.magic_text_font_family_regular
                normalBg = R.drawable.welfare_enjoy_card_privilege_normal_bg
                normalTopBg = R.drawable.welfare_enjoy_card_privilege_normal_top_bg
                buttonBg = R.drawable.shape_common_red923
                buttonText = R.string.welfare_enjoy_card_activate_now
                binding?.tvValidTime?.visibility = View.GONE
                // With the validity line hidden, the button gets the large vertical bottom margin.
                // The params are changed in place here, and no layout call follows in this branch.
                val buttonLayoutParams =
                    binding?.btToCoupon?.layoutParams as ConstraintLayout.LayoutParams
                buttonLayoutParams.bottomMargin =
                    SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_large_2)
                mCardType = 1
                mStatus = 4
                mButtonStatus = 1
                // ordinarRight is listed for payStatus 0, 2 and 3; advancedRight is listed for 1,
                // 4, 5 and 6.
                leftPrivilege = data?.ordinarRight
            }

            1 -> {
                titleStr = R.string.welfare_enjoy_card_out_time
                tipStr = R.string.welfare_enjoy_card_out_time_normal_tip
                tipColor = R.color.color_black_p_40
                tipFontFamilyMedium = R.string.magic_text_font_family_medium
                tipFontFamilyRegular = R.string.magic_text_font_family_regular
                normalBg = R.drawable.welfare_enjoy_card_privilege_premium_bg
                normalTopBg = R.drawable.welfare_enjoy_card_privilege_premium_top_bg
                buttonBg = R.drawable.shape_common_red744
                buttonText = R.string.welfare_enjoy_card_activate_now
                binding?.tvValidTime?.visibility = View.GONE
                val buttonLayoutParams =
                    binding?.btToCoupon?.layoutParams as ConstraintLayout.LayoutParams
                buttonLayoutParams.bottomMargin =
                    SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_large_2)
                mCardType = 2
                mStatus = 4
                mButtonStatus = 1
                leftPrivilege = data?.advancedRight
            }

            2 -> {
                titleStr = R.string.welfare_enjoy_card_activate
                tipStr = R.string.welfare_enjoy_card_normal_tip
                tipColor = R.color.color_red_923
                tipFontFamilyMedium = R.string.magic_text_font_family_medium
                tipFontFamilyRegular = R.string.magic_text_font_family_regular
                normalBg = R.drawable.welfare_enjoy_card_privilege_normal_bg
                normalTopBg = R.drawable.welfare_enjoy_card_privilege_normal_top_bg
                buttonBg = R.drawable.shape_common_red923
                mCardType = 1
                mStatus = 1
                leftPrivilege = data?.ordinarRight
            }

            3 -> {
                titleStr = R.string.welfare_enjoy_card_renewal
                tipStr = R.string.welfare_enjoy_card_normal_tip
                tipColor = R.color.color_red_923
                tipFontFamilyMedium = R.string.magic_text_font_family_medium
                tipFontFamilyRegular = R.string.magic_text_font_family_regular
                normalBg = R.drawable.welfare_enjoy_card_privilege_normal_bg
                normalTopBg = R.drawable.welfare_enjoy_card_privilege_normal_top_bg
                buttonBg = R.drawable.shape_common_red923
                mCardType = 1
                mStatus = 2
                leftPrivilege = data?.ordinarRight
            }

            4 -> {
                titleStr = R.string.welfare_enjoy_card_upgrade
                tipStr = R.string.welfare_enjoy_card_premium_tip
                tipColor = R.color.color_red_744
                tipFontFamilyMedium = R.string.magic_text_font_family_medium
                tipFontFamilyRegular = R.string.magic_text_font_family_regular
                normalBg = R.drawable.welfare_enjoy_card_privilege_premium_bg
                normalTopBg = R.drawable.welfare_enjoy_card_privilege_premium_top_bg
                buttonBg = R.drawable.shape_common_red744
                mCardType = 2
                mStatus = 3
                leftPrivilege = data?.advancedRight
            }

            5 -> {
                titleStr = R.string.welfare_enjoy_card_premium_activate
                tipStr = R.string.welfare_enjoy_card_premium_tip
                tipColor = R.color.color_red_744
                tipFontFamilyMedium = R.string.magic_text_font_family_medium
                tipFontFamilyRegular = R.string.magic_text_font_family_regular
                normalBg = R.drawable.welfare_enjoy_card_privilege_premium_bg
                normalTopBg = R.drawable.welfare_enjoy_card_privilege_premium_top_bg
                buttonBg = R.drawable.shape_common_red744
                mCardType = 2
                mStatus = 1
                leftPrivilege = data?.advancedRight
            }

            6 -> {
                titleStr = R.string.welfare_enjoy_card_premium_renewal
                tipStr = R.string.welfare_enjoy_card_premium_tip
                tipColor = R.color.color_red_744
                tipFontFamilyMedium = R.string.magic_text_font_family_medium
                tipFontFamilyRegular = R.string.magic_text_font_family_regular
                normalBg = R.drawable.welfare_enjoy_card_privilege_premium_bg
                normalTopBg = R.drawable.welfare_enjoy_card_privilege_premium_top_bg
                buttonBg = R.drawable.shape_common_red744
                mCardType = 2
                mStatus = 2
                leftPrivilege = data?.advancedRight
            }

            else -> {
                // No privilege list is shown; the default texts and the default report values 1, 1
                // and 2 are kept.
                leftPrivilege = null
            }
        }

        // The font family name comes from a string resource. Typeface.create builds a normal-style
        // face for that family name.
        val tipFontFamilyMediumTypeFace = Typeface.create(
            AppContext.appContext.resources.getString(tipFontFamilyMedium), Typeface.NORMAL
        )

        val tipFontFamilyRegularTypeFace = Typeface.create(
            AppContext.appContext.resources.getString(tipFontFamilyRegular), Typeface.NORMAL
        )

        binding?.tvTitle?.text = AppContext.appContext.resources.getString(titleStr)
        binding?.tvTitle?.setTextColor(ContextCompat.getColor(AppContext.appContext, tipColor))
        binding?.tvTitle?.typeface = tipFontFamilyMediumTypeFace

        binding?.tvScribe?.text = AppContext.appContext.resources.getString(tipStr)
        binding?.tvScribe?.setTextColor(ContextCompat.getColor(AppContext.appContext, tipColor))
        binding?.tvScribe?.typeface = tipFontFamilyRegularTypeFace

        binding?.dialogLayoutContent?.setBackgroundResource(normalBg)
        binding?.privilegeTop?.setBackgroundResource(normalTopBg)
        binding?.btToCoupon?.setBackgroundResource(buttonBg)
        // The button label is passed through LanguageHelper.lowercaseWithFirstCaps before it is
        // shown.
        binding?.btToCoupon?.text =
            LanguageHelper.lowercaseWithFirstCaps(AppContext.appContext.resources.getString(buttonText))

        // The list is built before adaptLayout, and both run only after binding has been set
        // above.
        setRecycleView(leftPrivilege)
        adaptLayout()

        // The exposure report gets the page codes from ReportArgsHelper along with the values the
        // when block chose. It must therefore stay after that block.
        reportStatusDialogExpo(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.from_page_code,
            "${ReportArgsHelper.from_page_id}",
            ReportArgsHelper.from_ass_id,
            mCardType,
            mStatus,
            mButtonStatus
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adaptLayout()
        binding?.recyclerView?.adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending onFinish from calling closeDialog after the fragment is
        // destroyed.
        mCountDownTimer?.cancel()
    }

    /**
     * Builds a horizontal list with one item for each coupon kind that is present, in this order:
     * unconditional (type 0), threshold (1), discount (2), gift (3). For example, a bean with only
     * a threshold coupon and a gift gives two items, of types 1 and 3. A null bean returns early
     * with no adapter set.
     */
    private fun setRecycleView(welfareCardInfoBean: WelfareEnjoyCardPrivilegeBean?) {
        welfareCardInfoBean ?: run {
            return
        }
        val adapter =
            WelfareEnjoyCardExclusivePrivilegesAdapter()
        var itemData: WelfareEnjoyCardPrivilegeCouponBean?

        welfareCardInfoBean.unconditionalCoupon?.let {
            itemData = it
            itemData?.couponType = 0
            adapter.addData(it)
        }

        welfareCardInfoBean.thresholdCoupon?.let {
            itemData = it
            itemData?.couponType = 1
            adapter.addData(it)
        }

        welfareCardInfoBean.discountCoupon?.let {
            itemData = it
            itemData?.couponType = 2
            adapter.addData(it)
        }

        // For the gift, a new bean carrying only couponType 3 is added; the gift object itself is
        // not passed to the adapter.
        welfareCardInfoBean.gift?.let {
            itemData = WelfareEnjoyCardPrivilegeCouponBean(couponType = 3)
            adapter.addData(itemData!!)
        }

        // Over-scroll and physical fling are turned off on the list.
        binding?.recyclerView?.enableOverScroll(false)
        binding?.recyclerView?.enablePhysicalFling(false)
        val linearLayoutManager = LinearLayoutManager(
            AppContext.appContext, LinearLayoutManager.HORIZONTAL, false
        )
        binding?.recyclerView?.layoutManager = linearLayoutManager
        binding?.recyclerView?.adapter = adapter
    }

    /**
     * Reports a close click with the current card type, status and button values, then leaves
     * through closeDialog.
     */
    fun clickClose() {
        reportStatusDialogClick(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.from_page_code,
            "${ReportArgsHelper.from_page_id}",
            ReportArgsHelper.from_ass_id,
            mCardType,
            mStatus,
            mButtonStatus,
            ReportClickType.WELFARE_ENJOY_CARD_CLOSE.code
        )

        closeDialog()
    }

    /**
     * Reports a main-button click first. Then payStatus 0 launches activation for card type 1 and
     * payStatus 1 launches it for card type 2, first setting payStatus to 2 or 5 respectively.
     * Every other state opens the voucher page.
     */
    fun clickJump() {
        reportStatusDialogClick(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.from_page_code,
            "${ReportArgsHelper.from_page_id}",
            ReportArgsHelper.from_ass_id,
            mCardType,
            mStatus,
            mButtonStatus,
            ReportClickType.WELFARE_ENJOY_CARD_MAIN_BUTTON.code
        )
        when (GcSPHelper.payStatus) {
            0 -> {
                GcSPHelper.payStatus = 2
                WelfareEnjoyCardEx.toMonthlyCardActivatedActivity(
                    1,
                    1,
                    "F191",
                    ReportPageCode.All.code
                )
            }

            1 -> {
                GcSPHelper.payStatus = 5
                WelfareEnjoyCardEx.toMonthlyCardActivatedActivity(
                    2,
                    1,
                    "F191",
                    ReportPageCode.All.code
                )
            }

            else -> {
                GoRouterHelper.safeGo(
                    GoRouterHelper.build("/bu_mine/MyVoucherActivity")
                )
            }
        }

        // The dialog closes on every branch; closeDialog also sets payStatus to -1.
        closeDialog()
    }

    /**
     * Every dismiss, including the one in closeDialog, posts dialog_fragment_dismiss with
     * TAG_FRAGMENT after the base dismissal.
     */
    override fun dismiss() {
        super.dismiss()
        XEventBus.post("dialog_fragment_dismiss", TAG_FRAGMENT)
    }


    /**
     * The body is empty; the method carries only its annotations and event id. click_type
     * separates the close button from the main button; the other arguments match those of the
     * exposure report.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100019103")
    private fun reportStatusDialogClick(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        card_type: Int?,
        status: Int?,
        button: Int?,
        click_type: Int?
    ) {
    }


    /**
     * Exposure report point with an empty body, called once from initView after the styling is
     * chosen.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100019102")
    private fun reportStatusDialogExpo(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        card_type: Int?,
        status: Int?,
        button: Int?
    ) {
    }

    companion object {
        /**
         * These argument keys are written by getInstance and read back in initView.
         */
        private const val KEY_DIALOG_INFO = "key_dialog_info"
        private const val KEY_VALID_TIME = "key_valid_time"

        /**
         * Public tag that is sent as the payload of the dismiss event.
         */
        const val TAG_FRAGMENT = "WelfareEnjoyCardStatusDialogFragment"

        /**
         * data is optional and is stored only when it is not null. validTime is always stored and
         * shown by initView, except in payStatus 0 and 1.
         */
        fun getInstance(data: WelfareEnjoyCardDataBean?, validTime: String): WelfareEnjoyCardStatusDialogFragment {
            val fragment = WelfareEnjoyCardStatusDialogFragment()
            val bundle = Bundle()
            data?.let {
                bundle.putSerializable(KEY_DIALOG_INFO, it)
            }
            bundle.putString(KEY_VALID_TIME, validTime)
            fragment.arguments = bundle
            return fragment
        }
    }
}
