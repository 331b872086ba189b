/*
 * Shows a centered promotional dialog built from a DiscountDialogInfo passed in the fragment
 * arguments. The companion's getInstance packs that info and a scene type into a Bundle.
 * showDiscountDialog shows the dialog only when isShowPop() allows it and no dialog with
 * FRAGMENT_TAG is attached to the FragmentManager, so at most one is shown at a time. initView
 * binds the layout, fills the price and title texts, wires the buttons and reports exposure. Every
 * way out (use button, close view, back key) reports a click type and then calls the overridden
 * dismiss, which posts a dismiss event tagged with FRAGMENT_TAG.
 */
package com.hihonor.gamecenter.bu_welfare.card.fragment

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent

import androidx.fragment.app.FragmentManager

import com.hihonor.gamecenter.base_net.data.DiscountDialogInfo
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseDialogFragment
import com.hihonor.gamecenter.bu_base.report.DialogReportHelper
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.bu_welfare.databinding.FragmentWelfareDiscountDialogBinding
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarUtils
import com.hihonor.secure.android.common.intent.IntentUtils

// 17: Gravity.CENTER
class DiscountWelfareDialogFragment : BaseDialogFragment(17, true) {
    /**
     * Bound from rootView in initView and null before that, so the safe calls in
     * onConfigurationChanged do nothing if the configuration changes earlier.
     */
    private var binding: FragmentWelfareDiscountDialogBinding? = null


    /**
     * Null when getInstance received null data, since no KEY_DIALOG_INFO entry is written then;
     * every text below is then set to null.
     */
    private var mDiscountDialogInfo: DiscountDialogInfo? = null
    /**
     * Read from KEY_DIALOG_FROM with a default of 0, which matches
     * DISCOUNT_WINDOW_SCENE_WELFARE_CENTER_IN_MAIN_PAGE.
     */
    private var mFrom: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_welfare_discount_dialog
    }

    override fun initView() {
        // Binds to the already inflated rootView rather than inflating a new layout, so
        // getLayoutId must point at the same layout.
        rootView?.run { binding = FragmentWelfareDiscountDialogBinding.bind(this) }
        mDiscountDialogInfo = IntentUtils.safeGetSerializable(arguments, KEY_DIALOG_INFO, DiscountDialogInfo::class.java)
        mFrom = IntentUtils.safeGetInt(arguments, KEY_DIALOG_FROM, 0)

        binding?.run {
            // The raw price goes through WelfareEnjoyCardEx.convertToYuan; the currency symbol is
            // shown separately in the unit view.
            discountDialogHeadPrice.text = WelfareEnjoyCardEx.convertToYuan(mDiscountDialogInfo?.price)
            discountDialogTitle.text = mDiscountDialogInfo?.popMainTitle
            discountDialogSubTitle.text = mDiscountDialogInfo?.popSubTitle
            discountDialogProductName.text = mDiscountDialogInfo?.productName
            discountDialogHeadPriceUnit.text = mDiscountDialogInfo?.currencySymbol

            btnUseRightNow.setOnClickListener {
                // Ignores rapid repeated taps, so the route and the click report fire only once
                // per tap burst.
                if (ViewClickUtil.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                GoRouterHelper.run {
                    build("/bu_welfware/WelfareEnjoyCardActivity").apply {
                        // This builder takes the value first and the key second, unlike putString
                        // below; a missing card type is sent as 0.
                        putInt(mDiscountDialogInfo?.cardType ?: 0, "key_card_type")
                        putString("key_product_id", mDiscountDialogInfo?.productId)
                    }.safeGo()
                }

                // Click type 1 marks the use button; 2 marks the close view and the back key.
                reportCustomDialogClick(1)
                // Goes through the overridden dismiss so the event bus notification is posted.
                this@DiscountWelfareDialogFragment.dismiss()
            }
            closeView.setOnClickListener {
                reportCustomDialogClick(2)
                this@DiscountWelfareDialogFragment.dismiss()
            }
        }

        // Exposure is reported each time initView runs, using the page context held in
        // ReportArgsHelper at that moment.
        DialogReportHelper.reportCustomDialogExposure(
            "88100017102", ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code, ReportArgsHelper.first_page_id.toString(),
            ReportArgsHelper.current_page_id.toString(), 13, null, null
        )
    }

    /**
     * Shared by the use button, the close view and the back key, so all three report the same
     * event and differ only in clickType.
     */
    private fun reportCustomDialogClick(clickType: Int) {
        DialogReportHelper.reportCustomDialogClick(
            "88100017103", ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code, ReportArgsHelper.first_page_id.toString(),
            ReportArgsHelper.current_page_id.toString(), 13, clickType
        )
    }

    companion object {
        const val FRAGMENT_TAG = "DiscountWelfareDialogFragment"
        private const val KEY_DIALOG_INFO = "key_dialog_info"
        private const val KEY_DIALOG_FROM = "key_dialog_from"

        const val DISCOUNT_WINDOW_SCENE_WELFARE_CENTER_IN_MAIN_PAGE = 0
        const val DISCOUNT_WINDOW_SCENE_ENJOY_CARD = 1

        /**
         * The scene type is always stored; the info is stored only when non-null.
         */
        fun getInstance(data: DiscountDialogInfo?, fromType: Int): DiscountWelfareDialogFragment {
            val fragment = DiscountWelfareDialogFragment()
            val bundle = Bundle()
            data?.let { bundle.putSerializable(KEY_DIALOG_INFO, it) }
            bundle.putInt(KEY_DIALOG_FROM, fromType)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Returns true for any fragment under FRAGMENT_TAG, while findDiscountWindowFragment also
         * requires this class.
         */
        fun existDiscountWindow(fragmentManager: FragmentManager): Boolean =
            fragmentManager.findFragmentByTag(FRAGMENT_TAG) != null

        fun findDiscountWindowFragment(fragmentManager: FragmentManager): DiscountWelfareDialogFragment? =
            if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) is DiscountWelfareDialogFragment)
                fragmentManager.findFragmentByTag(FRAGMENT_TAG) as DiscountWelfareDialogFragment
            else
                null

        /**
         * Returns true only when a new dialog was actually shown, for example false when
         * isShowPop() is false or a dialog is already attached.
         */
        fun showDiscountDialog(
            discountDialogInfo: DiscountDialogInfo,
            fragmentManager: FragmentManager, sceneType: Int = DISCOUNT_WINDOW_SCENE_ENJOY_CARD
        ): Boolean {
            if (!discountDialogInfo.isShowPop()) {
                return false
            }
            return if (findDiscountWindowFragment(fragmentManager) == null) {
                getInstance(discountDialogInfo, sceneType).show(fragmentManager, FRAGMENT_TAG)
                true
            } else
                false
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val margin = ImmersionBarUtils.getHasNavBarHeight(AppContext.appContext)
        // In multi-window mode the content gets bottom padding equal to
        // ImmersionBarUtils.getHasNavBarHeight; otherwise the padding is reset to 0, so leaving
        // multi-window undoes it.
        if (activity?.isInMultiWindowMode == true) {
            binding?.mainContent?.setPadding(0, 0, 0, margin)
        } else {
            binding?.mainContent?.setPadding(0, 0, 0, 0)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only the ACTION_UP of the back key is consumed; it reports click type 2 and dismisses,
        // like the close view. Everything else returns false and gets the dialog's default
        // handling.
        dialog.setOnKeyListener { di, keyCode, event ->
            event?.run {
                if (event.action == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        reportCustomDialogClick(2)
                        this@DiscountWelfareDialogFragment.dismiss()
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
        return dialog
    }

    override fun dismiss() {
        // Posts after super.dismiss, so listeners hear of the dismissal once the fragment has
        // started closing.
        super.dismiss()
        XEventBus.post("dialog_fragment_dismiss", FRAGMENT_TAG)
    }
}
