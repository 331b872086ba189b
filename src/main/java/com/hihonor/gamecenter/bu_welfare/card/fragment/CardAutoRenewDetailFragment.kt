/*
 * Shows the details of a card auto-renew subscription and lets the user cancel it. initData asks
 * the view model for the detail and fills in the reminder text. initLiveDataObserve links two
 * LiveData streams to handlers and sets up the close button. The detail handler fills in the name,
 * icon, dates and price, then builds a savings table with a header row followed by one row per
 * scheme. The close button opens a confirmation dialog whose negative button sends the cancel
 * request, and a successful result disables the button.
 */
package com.hihonor.gamecenter.bu_welfare.card.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.util.valueIterator

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.response.CardAutoRenewDetailResp
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.DialogTheme
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.bu_base.widget.dialog.NotifyDialogHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.data.CardSaveMoneyBean
import com.hihonor.gamecenter.bu_welfare.card.model.CardAutoRenewDetailViewModel
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.bu_welfare.card.view.CardSaveMoneyTableRow
import com.hihonor.gamecenter.bu_welfare.databinding.FragmentCardAutoRenewBinding
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.XToast

class CardAutoRenewDetailFragment :
    BaseUIFragment<CardAutoRenewDetailViewModel, FragmentCardAutoRenewBinding>() {
    companion object {
        /**
         * Number of days filled into the reminder string's format placeholder in initData.
         */
        private const val REMINDER_DAY = 3
        private const val TAG: String = "CardAutoRenewDetailFragment"
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_card_auto_renew

    override val rollView: View?
        get() = binding.rollView

    override fun initView() = Unit

    override fun lazyLoad() = Unit

    override fun initData() {
        viewModel.getUserAutoRenewDetail()
        // String.format puts REMINDER_DAY into the resource string's placeholder, so the text
        // shows 3.
        binding.tvCardAutoRenewReminderContent.text = String.format(
            getString(R.string.welfare_enjoy_card_auto_renew_reminder_content),
            REMINDER_DAY)
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Observing with the fragment as lifecycle owner means responses are delivered only while
        // the fragment is active.
        viewModel.mCardAutoRenewDetailLiveData.observe(this) {
            onAutoRenewDetailResponse(it)
        }
        // The click only opens the dialog, and the actual cancel request is sent from the dialog's
        // negative button.
        binding.tvCardAutoRenewClose.setOnClickListener {
            showCancelDialog()
        }
        viewModel.mCancelAutoRenewServiceResult.observe(this) {
            onCancelServiceResult(it)
        }
    }

    private fun onAutoRenewDetailResponse(response: CommonDataResponse<CardAutoRenewDetailResp>) {
        val data = response.data
        // Nothing is rendered unless data is present and subStatus equals 1, so in any other case
        // the views keep their layout defaults.
        if (data == null || data.subStatus != 1) return
        with(binding) {
            tvCardAutoRenewName.text = WelfareEnjoyCardEx.getAutoRenewTitle(data.cardType,
                data.subPeriod)
            // The card's icon background is chosen by isOrdinaryType: ordinary cards get the
            // normal drawable and all others get the premium one.
            val bgResource =
                if (WelfareEnjoyCardEx.isOrdinaryType(data.cardType)) {
                    R.drawable.ic_welfare_enjoy_card_has_bg_normal
                } else {
                    R.drawable.ic_welfare_enjoy_card_has_bg_premium
                }
            GlideHelper.loadRoundImage(
                activity, ivCardAutoRenewServiceIcon,
                resources.getDrawable(bgResource),
                8,
                R.drawable.shape_icon_stroke_small
            )
            tvCardAutoRenewOpeningTime.text = data.bookTime
            tvCardAutoRenewNextTime.text = data.nextExecuteTime
            tvCardAutoRenewNextMoney.text = WelfareEnjoyCardEx.convertToYuanByTips(data
                .nextPrice)
            // dataPlace: 1 = header row, 2 = middle row, 3 = last row
            val headData =
                CardSaveMoneyBean().apply {
                    purchaseMethod =
                        resources.getString(R.string
                            .welfare_enjoy_card_auto_renew_save_money_method_purchase)
                    singlePurchase =
                        resources.getString(R.string
                            .welfare_enjoy_card_auto_renew_save_money_method_single)
                    continuousRenewal =
                        resources.getString(R.string
                            .welfare_enjoy_card_auto_renew_save_money_method_subscription)
                    dataPlace = 1
                }
            // The header row is added before the scheme rows, so it is always the first child of
            // tlCardSaveMoney.
            CardSaveMoneyTableRow(activity).let {
                tlCardSaveMoney.addView(it)
                it.setTableData(headData)
            }
            // valueIterator from androidx.core walks the sparse array's values in ascending key
            // order, which sets the table's row order.
            val iterator = WelfareEnjoyCardEx.getSaveMonkeySchemeList(data.productList).valueIterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                // hasNext is checked after next, so only the final bean gets 3 and all earlier
                // beans get 2. Three schemes give 2, 2, 3, and a single scheme gets 3. An empty
                // list leaves only the header row.
                bean.dataPlace = if (iterator.hasNext()) 2 else 3
                CardSaveMoneyTableRow(activity).let { row ->
                    tlCardSaveMoney.addView(row)
                    row.setTableData(bean)
                }
            }
        }
    }

    private fun showCancelDialog() {
        // The exposure is reported each time the dialog is about to be shown, using the same
        // trailing value 11 as the click reports below.
        NotifyDialogHelper.reportNotifyExposure(ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code, ReportArgsHelper.first_page_id,
            ReportArgsHelper.current_page_id, null, 11)
        // The negative button is labelled with the ensure string and performs the cancellation.
        // The positive button is labelled with the cancel string and only keeps the subscription.
        DialogCustomFragment.Builder()
            .setTitle(R.string.welfare_enjoy_card_cancel_auto_renew_service_title)
            .setContent(R.string.welfare_enjoy_card_cancel_auto_renew_service_content)
            .setDialogType(0)
            .setDialogTheme(DialogTheme.POSITIVE)
            .setNegative(R.string.welfare_enjoy_card_cancel_auto_renew_service_ensure)
            .setPositive(R.string.welfare_enjoy_card_cancel_auto_renew_service_cancel)
            .setOnClickNegativeListener {
                // isFastExecute keyed by TAG drops repeated taps, so cancelService is not sent
                // twice. When a tap is dropped, the dialog stays open.
                if (isFastExecute(key = TAG)) {
                    GCLog.i(TAG, "Fast click, return")
                    return@setOnClickNegativeListener
                }
                // The outcome comes back through mCancelAutoRenewServiceResult to
                // onCancelServiceResult.
                viewModel.cancelService()
                NotifyDialogHelper.reportNotifyClick(ReportArgsHelper.first_page_code,
                    ReportArgsHelper.current_page_code, ReportArgsHelper.first_page_id,
                    ReportArgsHelper.current_page_id, null,
                    ReportClickType.DIALOG_NEGATIVE_CLICK.code, 11)
                it.dismiss()
            }
            .setOnClickPositiveListener {
                // Keeping the subscription only reports the click and closes the dialog, with no
                // request sent.
                NotifyDialogHelper.reportNotifyClick(ReportArgsHelper.first_page_code,
                    ReportArgsHelper.current_page_code, ReportArgsHelper.first_page_id,
                    ReportArgsHelper.current_page_id, null,
                    ReportClickType.DIALOG_POSITIVE_CLICK.code, 11)
                it.dismiss()
            }
            .build()
            .showInFragment(this)
    }

    private fun onCancelServiceResult(info: BaseResponseInfo) {
        if (info.isSuccess()) {
            // This flag lives on WelfareEnjoyCardEx rather than on this fragment, so clearing it
            // outlasts this screen.
            WelfareEnjoyCardEx.mEquityStatementShowGiftTab = false
            binding.tvCardAutoRenewClose.text = WelfareEnjoyCardEx.getStringById(R.string
                .switch_off)
            // Disabling the button after success stops the dialog from being opened again for a
            // subscription that is already cancelled.
            binding.tvCardAutoRenewClose.isEnabled = false
        } else {
            // Error code 13 gets a long toast with the cancel-specific failure message. Every
            // other failure gets a short toast with a generic message.
            if (info.errorCode == 13) {
                XToast.showLongToast(R.string.welfare_enjoy_card_cancel_fail)
            } else {
                XToast.showShortToast(R.string.pin_fail)
            }
        }
    }
}
