/*
 * Shows one prize in detail and lets the user copy its codes to the clipboard. initParam reads the
 * JSON that MyOtherPrizesAdapter puts in the intent and stores the parsed bean. initView and the
 * two copy handlers set up in initData all read that bean, so they do nothing useful when it is
 * null. Only category 9 gets its views filled. copy writes plain text to the system clipboard and
 * shows a toast, logging instead of throwing if that fails.
 */
package com.hihonor.gamecenter.bu_welfare.otherprizes

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.hihonor.gamecenter.base_net.data.MyOtherPrizeBean
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.EmptyViewModel
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityMyOtherPrizesDetailsBinding
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.LogRegistryHelper

/**
 * Log tag used only when a clipboard write fails.
 */
private const val TAG = "GiftDetailActivity"

@NBSInstrumented
class MyOtherPrizesDetailsActivity :
    BaseUIActivity<EmptyViewModel, ActivityMyOtherPrizesDetailsBinding>() {
    /**
     * Null until initParam runs; every reader guards with ?. or an early return.
     */
    var myOtherPrizeBean: MyOtherPrizeBean? = null
    override fun getActivityTitle() = getString(R.string.app_my_other_prize_card_details)

    override fun getLayoutId() = R.layout.activity_my_other_prizes_details

    override fun supportBlurTopAndBottomBar() = true

    override fun getRollView(): View = binding.scrollView

    override fun getTopbarStyle(): TOPBAR_STYLE = TOPBAR_STYLE.TOP

    override fun initData() {
        // The bean is read at tap time, so a null bean makes both buttons no-ops. tvEditBtn copies
        // prizeSecrets and tvEditNumberBtn copies prizeValue, matching the texts shown beside them
        // in initView.
        binding.tvEditBtn.setOnClickListener {
            myOtherPrizeBean?.let {
                copy(it.prizeSecrets)
            }
        }
        binding.tvEditNumberBtn.setOnClickListener {
            myOtherPrizeBean?.let {
                copy(it.prizeValue)
            }
        }
    }

    override fun initParam(): Boolean {
        val myOtherPrizesMsg = intent.getStringExtra("my_other_prizes_data")
        this.myOtherPrizeBean = GsonUtil.fromJson(myOtherPrizesMsg, MyOtherPrizeBean::class.java)
        return super.initParam()
    }

    override fun initView() {
        // Without a bean the views keep their layout defaults.
        if (myOtherPrizeBean == null) return

        GlideHelper.loadImage(
            this, binding.iconImg, myOtherPrizeBean?.prizeImg, 8, 0,            )

        binding.tvPrizeType.text = myOtherPrizeBean?.categoryName
        binding.tvName.text = myOtherPrizeBean?.prizeName

        // Any category other than 9, or a null one, leaves every view below untouched.
        when (myOtherPrizeBean?.category) {
            9 -> {
                val beginTime = myOtherPrizeBean?.beginTime
                val endTime = myOtherPrizeBean?.endTime
                // isNullOrEmpty lets the compiler treat both values as non-null String in the else
                // branch, where toLong parses them and throws on non-numeric text.
                if (beginTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
                    binding.tvDesc.text = ""
                    binding.tvDesc.visibility = View.GONE

                } else {
                    binding.tvDesc.text = String.format(
                        AppContext.appContext.resources.getString(R.string.app_welfare_gift_receive_valid),
                        DateTimeUtils.getTimeToMediumDate(beginTime.toLong()),
                        DateTimeUtils.getTimeToMediumDate(endTime.toLong())
                    )
                }
                binding.tvClaimInstructions.text = resources.getString(R.string.app_welfare_gift_receive_tip_title)
                // getString with arguments formats the same resource strings that the list row
                // formats with String.format.
                binding.addressTip.text = resources.getString(R.string.app_welfare_gift_redemption_code,myOtherPrizeBean?.prizeSecrets)
                binding.addressNumber.text = resources.getString(R.string.app_welfare_gift_card_number,myOtherPrizeBean?.prizeValue)
                binding.tvEditBtn.text = resources.getString(R.string.copy)
                binding.tvEditNumberBtn.text = resources.getString(R.string.copy)
                binding.tvClaimInstructionsData.text = myOtherPrizeBean?.receiveInfo //领取说明

            }
        }
    }

    private fun copy(text: String?) {
        // The let yields Unit for any non-null text, so the elvis return fires only for null.
        // Together with the inner check, null or empty text copies nothing and shows no toast.
        text?.let {
            if (text.isEmpty()) return
        } ?: return
        // Any exception from the clipboard service or the toast is caught and logged with its
        // message, so a failed copy never crashes the screen and shows no success toast.
        runCatching {
            val clipboard =
                AppContext.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip has no label; only the text itself is placed on the clipboard.
            val clip = ClipData.newPlainText(
                null, text
            )
            clipboard.setPrimaryClip(clip)
            val infoToast = resources.getString(R.string.app_welfare_gift_copy_success)
            XToast.showLongToast(infoToast)
        }.exceptionOrNull()?.let {
            LogRegistryHelper.logError("copy failed, msg=", it.message, TAG)
        }
    }

}
