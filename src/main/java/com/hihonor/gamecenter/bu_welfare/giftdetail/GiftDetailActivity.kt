/*
 * Shows the detail screen for one gift package and lets the user claim it, copy its code, use it
 * in the game or open a welfare card to unlock it. The gift comes from injected launch params, or
 * is fetched by giftId when none was passed. showInfo renders the gift and sets the one action
 * button, and the click handler in initView picks its action by comparing the button's current
 * text with string resources. Request results come back through LiveData and event-bus observers,
 * which update the shared dataBean and call showInfo again. mCanClickClaimGift blocks repeat
 * claims until a response arrives, and giftViewModel.giftIdMaybeRedeemed marks a gift to refetch
 * in onResume after the game was launched.
 */
package com.hihonor.gamecenter.bu_welfare.giftdetail

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent
import com.hihonor.gamecenter.bu_base.adapter.GiftPrizeListAdapter
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.constant.BizConstants
import com.hihonor.gamecenter.bu_base.gift.GiftHelper
import com.hihonor.gamecenter.bu_base.gift.GiftViewModel
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.vip.state.BaseRankFactory
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.model.WelfareEnjoyCardDataViewModel
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityGiftDetailBinding
import com.hihonor.gamecenter.bu_welfare.util.WelfareHelper
import com.hihonor.gamecenter.bu_welfare.vipgift.VipGradeExclusiveGiftModel
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBusCore
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.dalrarix.router.annotation.Param

import java.util.LinkedHashMap

import kotlin.jvm.JvmField

import kotlinx.coroutines.Dispatchers

/**
 * Activity typed on VipGradeExclusiveGiftModel, whose calls here fetch gift detail, app info, the
 * user's role list, and send receive requests; the binding holds the gift detail layout views.
 */
@NBSInstrumented
class GiftDetailActivity : BaseUIActivity<VipGradeExclusiveGiftModel, ActivityGiftDetailBinding>() {

    /**
     * Created in showInfo. onConfigurationChanged checks isInitialized because a configuration
     * change can happen before any gift has been shown.
     */
    private lateinit var adapter: GiftPrizeListAdapter
    /**
     * Scoped to this activity in initViewModel. It launches TL gifts and refetches a gift after
     * the user returns from the game.
     */
    private var giftViewModel: GiftViewModel? = null

    /**
     * Gift whose install dialog is open. The install-success listener compares its package name
     * with the installed package.
     */
    private var mCurrentItem: GiftInfoBean? = null
    /**
     * Kept so the dialog can be dismissed when the matching app finishes installing, and again in
     * onDestroy.
     */
    private var mNeedInstallDialog: DialogCustomFragment? = null
    /**
     * Last gift passed to showInfo. onConfigurationChanged rebuilds the prize adapter from its
     * giftContent.
     */
    private var reserveGiftData: GiftInfoBean? = null
    /**
     * Install state of the gift's package, recorded each time showInfo runs.
     */
    private var isInstall = false
    /**
     * Captured in onCreate before the current page code is overwritten, so every report names the
     * page that opened this screen.
     */
    private var mFromPageCode = ""
    /**
     * Created in initData. The card-status observer and the purchase-success refresh read it
     * through a null-safe call.
     */
    private var mWelfareEnjoyCardViewModel: WelfareEnjoyCardDataViewModel? = null
    /**
     * Turns on the base class's load and retry views, which lead to onRetryRequestData.
     */
    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // Refetches only when the retry view triggered the call, using giftId, which showDate may
        // have copied from the injected bean.
        if (isRetryView) {
            viewModel.getGiftDetailById(giftId, BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        }
    }

    /**
     * Reads first_page_code before setting this page's report codes, and sets all of them before
     * super.onCreate runs the base setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mFromPageCode = ReportArgsHelper.first_page_code
        ReportArgsHelper.current_page_code = ReportPageCode.GiftDetail.code
        XReportParams.PagesParams.current_page_type = "F58"
        XReportParams.PagesParams.first_page_type = "F58"
        super.onCreate(savedInstanceState)
    }

    /**
     * The button's label is the only state that picks an action. A new label set in showInfo,
     * commonGiftBtText or setWelfareEnjoyCardBtText must also be matched here, or tapping it does
     * nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        setActivityTitle(R.string.gift_detail)
        binding.tvReceiveBtn.setOnClickListener {
            val receiveButtonText = binding.tvReceiveBtn.text
            val context = AppContext.appContext
            // The receive label claims the gift, the go-use label uses it, the copy label copies
            // the code. The match is on text only, so a disabled button never reaches this point.
            if (receiveButtonText == context.resources.getText(R.string.app_welfare_gift_receive)) {
                claim()
            } else if (receiveButtonText == context.getString(R.string.go_game_use)) {
                clickUse()
            } else if (receiveButtonText == context.resources.getText(R.string.copy)) {
                dataBean?.let {
                    copy(it)
                }
            } else if (receiveButtonText == context.resources.getText(R.string.app_welfare_gift_open_receive)) {
                // The open-receive label sends the user to the card activation screen with the
                // injected rights level. It reports click type 3, the CLICK_ACTIVATED value.
                WelfareEnjoyCardEx.toMonthlyCardActivatedActivity(
                    mWelfareEnjoyCardRightsLevel,
                    1,
                    "F73",
                    mFromPageCode
                )
                WelfareHelper.reportGiftDetailClick(
                    mFromPageCode,
                    ReportPageCode.GiftDetail.code,
                    dataBean?.giftId,
                    dataBean?.packageName ?: "",
                    3
                )
            }
        }
        DeviceCompatUtils.regionCompat(binding.llContent)
    }

    /**
     * Adds the gift id to the visit report. It is an empty string if the screen was opened without
     * a giftId param.
     */
    override fun addSpecialReportVisitParam(): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        map["gift_id"] = giftId
        return map
    }

    /**
     * Returns the updated gift to the caller only after a successful claim set isCallBack and the
     * caller passed a position of 0 or more. Otherwise it finishes with no result. Back presses
     * also come here.
     */
    override fun onCloseNavBtnClick() {
        if (isCallBack && position > -1) {
            val intent = Intent()
            intent.putExtra("position", position)
            intent.putExtra("gift_info", dataBean)
            setResult(RESULT_OK, intent)
            GCLog.d(
                TAG,
                "onActivityResult onCloseNavBtnClick position = $position  giftReceived = ${dataBean?.giftReceived.toString()}"
            )
        }
        finish()
    }

    /**
     * Rebuilds the prize adapter from the last shown gift so its items are inflated again under
     * the new configuration. With no gift shown yet, it logs and returns.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        reserveGiftData?.let {
            adapter = GiftPrizeListAdapter(
                this@GiftDetailActivity,
                it.giftContent
            ) { }
            binding.rvGiftPrizeList.adapter = adapter
        } ?: run {
            if (!::adapter.isInitialized) {
                GCLog.i(TAG, "onConfigurationChanged adapter==null,return")
                return
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Used for unclaimed gifts outside the welfare-card flow. A giftLevel of 1 means no VIP
     * requirement. Example: giftLevel 3 with mGrade 2 while logged in gives a disabled, dimmed
     * insufficient-level button. A logged-out user always gets an enabled receive button, so
     * tapping it starts login first.
     */
    private fun commonGiftBtText(item: GiftInfoBean) {
        if (GcAccountManager.isUserLogin() && item.giftLevel != 1 && mGrade < item.giftLevel) {
            binding.tvReceiveBtn.text =
                getString(R.string.app_welfare_gift_vip_insufficient_level)
            binding.tvReceiveBtn.isEnabled = false
            binding.tvReceiveBtn.alpha = 0.38f
        } else {
            binding.tvReceiveBtn.isEnabled = true
            binding.tvReceiveBtn.alpha = 1.0f
            binding.tvReceiveBtn.text = getString(R.string.app_welfare_gift_receive)
        }
    }

    /**
     * Central render, called on first display, after a detail fetch, after a claim and after the
     * post-use refresh. It must leave the button label in a state the initView click handler
     * recognises.
     */
    private fun showInfo(item: GiftInfoBean) {
        // The VIP requirement line appears only for levels above 1. The grade name comes from
        // BaseRankFactory.
        if (item.giftLevel > 1) {
            binding.appGiftVipinfo.visibility = View.VISIBLE
            val requirementFormat = getString(R.string.app_welfare_gift_vip_receive_requirement)
            val requirementText =
                String.format(requirementFormat, BaseRankFactory.getNameByGrade(item.giftLevel))
            binding.appGiftVipinfo.text = requirementText
        } else {
            binding.appGiftVipinfo.visibility = View.GONE
        }
        isInstall = isInstall(item.packageName)
        binding.appGiftName.text = item.giftName
        // Validity shows start and end as medium dates joined by an em dash.
        binding.tvReceiveValid.text =
            DateTimeUtils.getTimeToMediumDate(item.startDateGmt) + "—" +
                DateTimeUtils.getTimeToMediumDate(item.endDateGmt)
        binding.tvReceiveTip.text = item.receiveInstruction
        // 礼包用途为 1 或 6 时不显示领取按钮和兑换码
        if ("1" == item.giftPurpose || "6" == item.giftPurpose) {
            binding.tvReceiveBtn.visibility = View.GONE
            binding.appWelfareRedemptionCode.visibility = View.GONE
        } else {
            binding.tvReceiveBtn.visibility = View.VISIBLE
            binding.appWelfareRedemptionCode.visibility = View.VISIBLE
        }
        // 已领取：普通礼包展示兑换码和复制按钮，TL礼包按兑换状态展示按钮
        // 未领取：按等级或福利卡状态展示按钮
        val isGiftReceived = item.giftReceived
        var isBtnShow = true
        var isTxtShow = true
        // Claimed gifts: type 1 shows its code with a copy button, type 4 sets the button by
        // redeemStatus, and any other type hides both the button and the code text. The claimed
        // tag shows in every case.
        if (isGiftReceived) {
            if (item.giftType == 1) {
                var giftCodeForDisplay = item.giftCode
                // In right-to-left layouts the dash-separated segments are reversed for display.
                // Example: "AB-CD-EF" shows as "EF-CD-AB". The stored giftCode is not changed, so
                // copy still uses the original.
                if (LayoutHelper.isRtl(AppContext.appContext)) {
                    val split = giftCodeForDisplay.split("-")
                    giftCodeForDisplay = split.reversed().joinToString("-")
                }
                binding.tvReceiveBtn.text = getString(R.string.app_welfare_gift_copy)
                binding.appWelfareRedemptionCode.text = getString(
                    R.string.app_welfare_gift_redemption_code,
                    giftCodeForDisplay
                )
                isTxtShow = true
                isBtnShow = true
            } else if (item.giftType == 4) {
                // redeemStatus 0 gives an enabled go-use button. Status 1 gives a disabled share
                // label. Any other value is logged and gets a disabled ended label.
                when (item.redeemStatus) {
                    0 -> {
                        isBtnShow = true
                        isTxtShow = false
                        binding.tvReceiveBtn.isEnabled = true
                        binding.tvReceiveBtn.alpha = 1.0f
                        binding.tvReceiveBtn.text =
                            AppContext.appContext.getString(R.string.go_game_use)
                    }

                    1 -> {
                        isBtnShow = true
                        isTxtShow = false
                        binding.tvReceiveBtn.isEnabled = false
                        binding.tvReceiveBtn.alpha = 0.38f
                        binding.tvReceiveBtn.text =
                            AppContext.appContext.getString(R.string.app_welfare_gift_receive_share)
                    }

                    else -> {
                        GCLog.e(TAG, "error gift redeemStatus:${item.redeemStatus}")
                        isBtnShow = true
                        isTxtShow = false
                        binding.tvReceiveBtn.isEnabled = false
                        binding.tvReceiveBtn.alpha = 0.38f
                        binding.tvReceiveBtn.text =
                            AppContext.appContext.getString(R.string.banner_activity_state_end)
                    }
                }
            } else {
                isBtnShow = false
                isTxtShow = false
            }
            binding.tvReceiveBtn.visibility = if (isBtnShow) View.VISIBLE else View.GONE
            binding.appWelfareRedemptionCode.visibility = if (isTxtShow) View.VISIBLE else View.GONE
            binding.tvTitleTag.visibility = View.VISIBLE
            binding.tvTitleTag.text = getString(R.string.app_welfare_gift_receive_finish)
        } else {
            GCLog.d(
                "initReceiveButton grade = $mGrade   giftLevel = ${item.giftLevel}"
            )
            binding.tvTitleTag.visibility = View.GONE
            // A card status of -1 means the screen was not opened through a welfare card, so the
            // VIP-grade rules apply. Otherwise the label depends on the card status and the rights
            // level.
            if (mWelfareEnjoyCardStatus == -1) {
                commonGiftBtText(item)
            } else {
                setWelfareEnjoyCardBtText()
            }
        }
        // Prizes scroll horizontally inside the page with nested scrolling off, so the outer
        // content handles vertical scrolling.
        binding.rvGiftPrizeList.isNestedScrollingEnabled = false
        binding.rvGiftPrizeList.clipToPadding = false
        binding.rvGiftPrizeList.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        binding.rvGiftPrizeList.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Recorded before the adapter is created so onConfigurationChanged can rebuild the adapter
        // from the same gift.
        reserveGiftData = item
        adapter = GiftPrizeListAdapter(
            this,
            item.giftContent
        ) { }
        val giftPrizeAdapterItemDecoration = adapter.provideItemDecoration()
        // showInfo runs many times per screen. Without this check, each call would add another
        // decoration and the prize spacing would grow.
        if (binding.rvGiftPrizeList.itemDecorationCount == 0) {
            binding.rvGiftPrizeList.addItemDecoration(giftPrizeAdapterItemDecoration)
        }
        binding.rvGiftPrizeList.adapter = adapter
    }

    /**
     * Requests app info only when the gift has no icon URL. The appDetailLiveData observer then
     * loads the returned icon.
     */
    private fun showAppIcon(item: GiftInfoBean) {
        if (item.appIcon.isEmpty()) {
            GCLog.d(TAG, "  getAppInfoByPkgName ${item.packageName}")
            viewModel.getAppInfoByPkgName((item.packageName))
        }
    }

    /**
     * With an injected gift, renders it at once and copies its id into giftId for later refetches.
     * Without one, fetches by the injected giftId.
     */
    private fun showDate() {
        GCLog.d(TAG, " showDate mGrade $mGrade")
        dataBean?.let {
            giftId = it.giftId
            showInfo(it)
            showAppIcon(it)
            showContentView()
        } ?: run {
            viewModel.getGiftDetailById(giftId, BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        }
    }

    /**
     * Gift type 3 is treated as a direct gift, which may need a server and role chosen before
     * claiming.
     */
    private fun isDirectGift(giftInfoBean: GiftInfoBean?): Boolean {
        return giftInfoBean != null &&
            giftInfoBean.giftType == 3
    }

    private fun isInstall(pkg: String?): Boolean {
        return PackageHelper.checkApkIsInstalledWithPkg(pkg)
    }

    private fun isNeedQueryGameRole(giftInfoBean: GiftInfoBean): Boolean {
        return giftInfoBean.needQueryGameRole == 1
    }

    /**
     * Logged-out taps only start login. mCanClickClaimGift is cleared before any request, and the
     * receive and role-list observers set it again. Paths that send nothing, such as an
     * insufficient level or the install dialog, set it back at once.
     */
    private fun claim() {
        dataBean?.let { giftInfoBean ->
            if (!GcAccountManager.isUserLogin()) {
                GcAccountManager.startLogin()
            } else {
                if (!mCanClickClaimGift) return
                mCanClickClaimGift = false
                // 防止双击
                val packageName = giftInfoBean.packageName
                val apkIsInstalledWithPkg = PackageHelper.checkApkIsInstalledWithPkg(packageName)
                if (apkIsInstalledWithPkg) {
                    // A card status of -1 is the normal flow. Any other status claims through the
                    // welfare-card request instead of checking the VIP grade.
                    if (mWelfareEnjoyCardStatus == -1) {
                        // A direct gift needing a role query first loads the role list. Its dialog
                        // in the userRoleListResp observer then sends the receive request with the
                        // chosen server and role.
                        if (isDirectGift(giftInfoBean) && isNeedQueryGameRole(giftInfoBean)) {
                            // 直充礼包&&需要查询角色列表
                            viewModel.getUserRoleListResp(giftInfoBean)
                        } else {
                            GCLog.d("GiftDetailActivity", "start receive")
                            // Example: giftLevel 3 sends the request with mGrade 3, but with
                            // mGrade 2 nothing is sent and only the flag is reset.
                            if (giftInfoBean.giftLevel == 1 || mGrade >= giftInfoBean.giftLevel) {
                                // 无级别要求||有级别要求&&级别足够
                                viewModel.getReceiveGiftInfo(giftInfoBean, null, null)
                            } else {
                                // 有级别要求但级别不足
                                mCanClickClaimGift = true
                            }
                        }
                    } else {
                        viewModel.getReceiveWelfareEnjoyGiftInfo(giftInfoBean)
                    }
                } else {
                    // The package is not installed. With no download record, the default
                    // install-now message is used. A record in START, WAITING or DOWNLOADING state
                    // picks the install-now variant, and any other recorded state picks the
                    // continue-install tip.
                    var message = R.string.dialog_receive_install_now
                    val downloadInfoEntity = XDownloadInstallHelper.findDownloadInfo(packageName)
                    GCLog.d(TAG, "downloadInfoEntity state:${downloadInfoEntity?.state}")
                    downloadInfoEntity?.let {
                        message = if (it.state == DownloadStatus.START.status ||
                            it.state == DownloadStatus.WAITING.status ||
                            it.state == DownloadStatus.DOWNLOADING.status
                        ) {
                            R.string.zy_app_install_now
                        } else {
                            R.string.continue_install_tip
                        }
                    }
                    // Dialog and gift are kept so the install-success listener can dismiss this
                    // dialog when the same package finishes installing.
                    mNeedInstallDialog =
                        ReceiveGiftDialogHelper.needInstallDialog(false, giftInfoBean, this, message, "1")
                    mCurrentItem = giftInfoBean
                    mCanClickClaimGift = true
                }
                // Report type 1 (CLICK_GET) goes out for every logged-in tap that got past the
                // flag check, whether or not a request was sent.
                WelfareHelper.reportGiftDetailClick(
                    mFromPageCode,
                    ReportPageCode.GiftDetail.code,
                    giftInfoBean.giftId,
                    dataBean?.packageName ?: "",
                    1
                )
                XMarketingReportManager.reportGiftDetailClick(
                    giftInfoBean.giftId,
                    dataBean?.packageName ?: "",
                    6
                )
            }
        }
    }

    /**
     * True while no claim request is pending. Declared here but read and written by claim and by
     * the receive and role-list observers.
     */
    private var mCanClickClaimGift = true

    /**
     * Only a claimed TL gift (type 4, redeemStatus 0) in the normal flow that meets the level
     * check is launched, through giftViewModel. Other cases only log. Unlike claim, this path does
     * not use mCanClickClaimGift. A missing app opens the install dialog in use mode, passing
     * true.
     */
    private fun clickUse() {
        dataBean?.let {
            if (!GcAccountManager.isUserLogin()) {
                GcAccountManager.startLogin()
            } else {
                val packageName = it.packageName
                val apkIsInstalledWithPkg = PackageHelper.checkApkIsInstalledWithPkg(packageName)
                if (apkIsInstalledWithPkg) {
                    if (mWelfareEnjoyCardStatus == -1) {
                        if (it.giftType == 4 && it.redeemStatus == 0) {
                            GCLog.d("GiftDetailActivity", "start use")
                            if (it.giftLevel == 1 || mGrade >= it.giftLevel) { // 无级别要求||有级别要求&&级别足够
                                giftViewModel?.let { viewModel ->
                                    GiftHelper.goUseTLGift(viewModel, it.giftId, it)
                                }
                            } else { // 有级别要求但级别不足
                                GCLog.e("BaseUIActivity", "use gift fail, giftLevel:${it.giftLevel}")
                            }
                        } else {
                            GCLog.e("GiftDetailActivity", "click use, type:${it.giftType} redeemStatus:${it.redeemStatus}")
                        }
                    } else {
                        GCLog.e("GiftDetailActivity", "TL gift cannot be mWelfareEnjoyCardStatus")
                    }
                } else {
                    var message = R.string.dialog_receive_install_now
                    val downloadInfoEntity = XDownloadInstallHelper.findDownloadInfo(packageName)
                    GCLog.d(TAG, "downloadInfoEntity state:${downloadInfoEntity?.state}")
                    downloadInfoEntity?.let { downloadInfo ->
                        message = if (downloadInfo.state == DownloadStatus.START.status ||
                            downloadInfo.state == DownloadStatus.WAITING.status ||
                            downloadInfo.state == DownloadStatus.DOWNLOADING.status
                        ) {
                            R.string.zy_app_install_now
                        } else {
                            R.string.continue_install_tip
                        }
                    }
                    mNeedInstallDialog =
                        ReceiveGiftDialogHelper.needInstallDialog(true, it, this, message, "1")
                    mCurrentItem = it
                }
                // Report type 4 (CLICK_USE) goes out for every logged-in tap, whether or not the
                // gift was launched.
                WelfareHelper.reportGiftDetailClick(
                    mFromPageCode,
                    ReportPageCode.GiftDetail.code,
                    it.giftId,
                    dataBean?.packageName ?: "",
                    4
                )
                XMarketingReportManager.reportGiftDetailClick(
                    it.giftId,
                    dataBean?.packageName ?: "",
                    7
                )
            }
        }
    }

    /**
     * An empty code shows a toast and stops before any report. A clipboard failure is only logged,
     * and the copy dialog and reports still follow.
     */
    private fun copy(item: GiftInfoBean) {
        val giftCode = item.giftCode
        if (TextUtils.isEmpty(giftCode)) {
            XToast.showShortToast(R.string.app_welfare_gift_code_empty)
            return
        }

        GCLog.d(TAG, "onActivityResult data size  position = $position")
        runCatching {
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                    null,
                    giftCode
                )
            )
        }.onFailure { GCLog.e(TAG, "copy failed, msg=${it.message}") }

        ReceiveGiftDialogHelper.showCopyDialog(
            ReportPageCode.MY_RECEIVE_GIFT_ACTIVITY.code,
            this,
            item,
            position
        )
        // Report type 2 matches CLICK_COPY.
        WelfareHelper.reportGiftDetailClick(
            mFromPageCode,
            ReportPageCode.GiftDetail.code,
            item.giftId,
            dataBean?.packageName ?: "",
            2
        )
        XMarketingReportManager.reportGiftDetailClick(
            item.giftId,
            dataBean?.packageName ?: "",
            5
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gift_detail
    }

    /**
     * Gets a second view model from this activity's store, separate from the base viewModel, for
     * TL use and the post-use refresh.
     */
    override fun initViewModel() {
        super.initViewModel()
        giftViewModel = ViewModelProvider(this)[GiftViewModel::class.java]
    }

    /**
     * Registers every result observer. Most of them update dataBean and call showInfo, so the
     * button label always follows the latest server state.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        addAppInstallSuccessListener()
        observeAccountMessage()
        viewModel.appDetailLiveData.observe(this) {
            GlideHelper.loadImage(this, binding.ivAppIcon, it.detailInfo?.iconUrl ?: "", 4, 0)
        }
        // 前往使用后刷新礼包的领取与兑换状态
        giftViewModel?.updateGiftDetailLiveData?.observe(this) {
            // Response to the post-use refetch. Clearing giftIdMaybeRedeemed stops onResume from
            // refetching again. Only claim status, type, code and redeem status are copied onto
            // the existing dataBean before it is rendered again.
            val giftDetail = it?.giftDetail
            if (giftDetail != null) {
                giftViewModel?.giftIdMaybeRedeemed = null
                dataBean?.apply {
                    giftReceived = giftDetail.giftReceived
                    giftType = giftDetail.giftType
                    giftCode = giftDetail.giftCode
                    redeemStatus = giftDetail.redeemStatus
                    showInfo(this)
                }
            }
        }

        // Detail fetch result. vipGrade, or 0 when missing, replaces the injected grade. A missing
        // body or gift detail shows the empty view. In the card flow it also shows an expired
        // toast and clears the card's gift-tab flag.
        viewModel.getGiftDetailLiveData.observe(this) {
            val detailBean = it.data
            if (detailBean != null) {
                mGrade = detailBean.vipGrade ?: 0
                val data: GiftInfoBean? = detailBean.giftDetail
                if (data == null) {
                    showEmptyView()
                    // 福利卡礼包详情为空时提示礼包已失效
                    if (mWelfareEnjoyCardStatus != -1) {
                        XToast.showShortToast(AppContext.appContext.resources.getString(R.string.welfare_card_gift_expiration_reminder))
                        WelfareEnjoyCardEx.mEquityStatementShowGiftTab = false
                    }
                } else {
                    // Replacing dataBean makes every click handler act on the fetched copy, not
                    // the injected one.
                    dataBean = data
                    showInfo(data)
                    showAppIcon(data)
                    WelfareHelper.reportGiftDetailExposure(mFromPageCode, data)
                }
            } else {
                showEmptyView()
            }
        }

        viewModel.receiveGiftLiveData.observe(this) { resp ->
            mCanClickClaimGift = true
            if (resp != null) {
                val data = resp.data
                // Marks the gift claimed, copies the returned fields, with 0 or "" when they are
                // missing, and sets isCallBack so closing returns the updated gift to the caller.
                if (dataBean != null) {
                    dataBean?.giftReceived = true
                    dataBean?.giftType = data?.giftType ?: 0
                    dataBean?.giftCode = data?.giftCode ?: ""
                    dataBean?.redeemStatus = data?.redeemStatus ?: 0
                    dataBean?.tokenLinkVO = data?.tokenLinkVO
                    isCallBack = true
                }
                dataBean?.let {
                    showInfo(it)
                }
                // Direct gifts show a success dialog with the server and role from the response.
                // Type 4 gifts show a toast and launch the game with tokenLinkRst, and an empty
                // token is only logged. Other gifts show a toast if the app is installed, or an
                // install dialog if not.
                if (isDirectGift(dataBean)) {
                    ReceiveGiftDialogHelper.showDirectGiftReceiveSuccessDialog(
                        dataBean,
                        resp.serviceAreaBean,
                        resp.giftRoleBean,
                        this
                    )
                } else {
                    if (dataBean != null && dataBean!!.giftType == 4) {
                        XToast.showLongToast(R.string.dialog_receive_success)
                        val tokenLink = dataBean?.tokenLinkRst
                        val token = tokenLink ?: ""
                        if (token.isNotEmpty()) {
                            GiftHelper.startGameAppWithTokenLink(
                                token,
                                dataBean?.packageName
                            ) { isStarted ->
                                // 拉起游戏后记录可能已兑换的礼包，返回时刷新
                                if (isStarted) {
                                    // Recorded only when the game was actually started. onResume
                                    // then refetches this gift to pick up a redemption made in the
                                    // game.
                                    giftViewModel?.giftIdMaybeRedeemed = dataBean?.giftId
                                }
                            }
                        } else {
                            GCLog.e(TAG, "tokenLink is null")
                        }
                    } else {
                        if (isInstall(dataBean?.packageName)) {
                            XToast.showShortToast(R.string.dialog_receive_success)
                        } else {
                            ReceiveGiftDialogHelper.showInstallDialog(dataBean, this)
                        }
                    }
                }
                // Sent after every non-null response so other screens can refresh their gift
                // lists.
                XEventBus.post("WELFARE_GIFT_RECEIVE_SUCCESS", "")
            }
        }

        // Resets the claim flag, then shows the server and role picker. On confirm it checks the
        // level again against the gift in the role-list response, and sends nothing if the level
        // is too low.
        viewModel.userRoleListResp.observe(this) { data ->
            mCanClickClaimGift = true
            ReceiveGiftDialogHelper.showServiceAreaDialog(
                data,
                object : ReceiveGiftDialogHelper.ServiceAreaDialogBtnClick {
                    override fun onClick(
                        dialog: DialogCustomFragment,
                        serviceAreaBean: GiftServiceAreaBean?,
                        giftRoleBean: GiftRoleBean?,
                        serviceAreaBeanList: DirectGiftBaseResponse?
                    ) {
                        serviceAreaBeanList?.giftInfoBean?.apply {
                            // 无级别要求||有级别要求&&级别足够
                            if (giftLevel == 1 || mGrade >= giftLevel) {
                                viewModel.getReceiveGiftInfo(
                                    this,
                                    serviceAreaBean,
                                    giftRoleBean
                                )
                            }
                        }
                    }
                }, this@GiftDetailActivity
            )
        }

        // New card status from the card request changes the button label. This covers a card
        // bought while the screen is open.
        mWelfareEnjoyCardViewModel?.myWelfareCardInfoLiveData?.observe(this) {
            it?.data?.apply {
                GCLog.i(TAG, "activated state:$userMonthlyCardStatus")
                mWelfareEnjoyCardStatus = this.userMonthlyCardStatus
                setWelfareEnjoyCardBtText()
            }
        }
    }

    /**
     * Status 1 allows receiving only at rights level 1, and otherwise offers an enabled
     * open-receive. Status 2 allows receiving only at rights level 2, and otherwise shows a
     * disabled open-receive. Any other status offers an enabled open-receive. Example: status 2
     * with rights level 1 gives a disabled button.
     */
    private fun setWelfareEnjoyCardBtText() {
        when (mWelfareEnjoyCardStatus) {
            1 -> {
                if (mWelfareEnjoyCardRightsLevel == 1) {
                    binding.tvReceiveBtn.isEnabled = true
                    binding.tvReceiveBtn.alpha = 1.0f
                    binding.tvReceiveBtn.text = getString(R.string.app_welfare_gift_receive)
                } else {
                    binding.tvReceiveBtn.isEnabled = true
                    binding.tvReceiveBtn.alpha = 1.0f
                    binding.tvReceiveBtn.text = getString(R.string.app_welfare_gift_open_receive)
                }
            }

            2 -> {
                if (mWelfareEnjoyCardRightsLevel == 2) {
                    binding.tvReceiveBtn.isEnabled = true
                    binding.tvReceiveBtn.alpha = 1.0f
                    binding.tvReceiveBtn.text = getString(R.string.app_welfare_gift_receive)
                } else {
                    binding.tvReceiveBtn.isEnabled = false
                    binding.tvReceiveBtn.alpha = 0.38f
                    binding.tvReceiveBtn.text =
                        getString(R.string.app_welfare_gift_open_receive)
                }
            }

            else -> {
                binding.tvReceiveBtn.isEnabled = true
                binding.tvReceiveBtn.alpha = 1.0f
                binding.tvReceiveBtn.text = getString(R.string.app_welfare_gift_open_receive)
            }
        }
    }

    /**
     * showDate either renders the injected gift or starts the detail fetch.
     */
    override fun initData() {
        showDate()
        mWelfareEnjoyCardViewModel = ViewModelProvider(this).get(WelfareEnjoyCardDataViewModel::class.java)
    }

    override fun onBackPressed() {
        reportBackPress()
        onCloseNavBtnClick()
    }

    /**
     * Unregisters the account and purchase observers. The dialog is dismissed here so it does not
     * outlive the activity's window.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeObserveAccountMessage()

        XEventBus.removeObserve(
            "app_install_success", this
        )

        // 在onDestroy回收dialog，防止出现窗口泄露
        mNeedInstallDialog?.dismiss()
        mNeedInstallDialog = null
    }

    override fun onNewIntentParams(bundle: Bundle?) {
        super.onNewIntentParams(bundle)
        `GiftDetailActivity$$Param`.inject(this, bundle)
    }

    /**
     * Reports a visit and an exposure on every resume. A non-empty giftIdMaybeRedeemed means the
     * game was launched from here, so the gift detail is fetched again.
     */
    override fun onResume() {
        super.onResume()
        WelfareHelper.reportGiftDetailVisit(mFromPageCode, ReportPageCode.GiftDetail.code, giftId)
        WelfareHelper.reportGiftDetailExposure(mFromPageCode, dataBean)
        // 前往使用后可能已兑换的礼包id
        val giftIdMaybeRedeemed = giftViewModel?.giftIdMaybeRedeemed
        if (!TextUtils.isEmpty(giftIdMaybeRedeemed)) {
            // 重新获取礼包详情
            giftViewModel?.getGiftDetail(giftIdMaybeRedeemed!!)
        } else {
            GCLog.i("GiftDetailActivity", "onResume giftIdMaybeRedeemed is not exist")
        }
    }

    /**
     * Clears the gift-detail exposure flag before stopping.
     */
    override fun onStop() {
        WelfareHelper.mIsGiftDetailExposure = false
        super.onStop()
    }

    /**
     * Only acts while the activity is at least STARTED, on the main thread. The dialog is
     * dismissed with a continue-claiming tip only when the installed package matches mCurrentItem
     * and that dialog is showing.
     */
    private fun addAppInstallSuccessListener() {
        AppScopeViewModelProvider.getApplicationScopeViewModel(FlowEventBusCore::class.java)
            ?.observeEvent(
                this,
                "app_install_success",
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { packageName: String ->
                GCLog.d(TAG, "observeEvent packageName:$packageName")
                val isShowing = mNeedInstallDialog?.isShowing
                GCLog.d(TAG, "observeEvent isShowing:$isShowing")
                if (packageName == mCurrentItem?.packageName && mNeedInstallDialog != null && isShowing == true) {
                    mNeedInstallDialog?.dismiss()
                    XToast.showLongToast(getString(R.string.install_complete_and_continue_claim_gift_tip))
                }
            }
    }

    /**
     * Fetched again after account info loads, so claim status and grade reflect the logged-in
     * user. Nothing runs if no gift has been loaded yet.
     */
    private val getInfoSuccess =
        Observer<AccountInfoFinishEvent> {
            dataBean?.apply {
                GCLog.i(TAG, "start get by API  getInfoSuccess")
                viewModel.getGiftDetailById(giftId, BaseDataViewModel.GetListDataType.DEFAULT)
            }
        }

    /**
     * Refetches only when the user really is logged out, and only if a gift has been loaded.
     */
    private val accountLoginOutObserver =
        Observer<AccountLogoutEvent> {
            if (!GcAccountManager.isUserLogin()) {
                dataBean?.apply {
                    GCLog.i(TAG, "start get by API  accountLoginOutObserver")
                    viewModel.getGiftDetailById(giftId, BaseDataViewModel.GetListDataType.DEFAULT)
                }
            }
        }

    /**
     * The purchase observer refreshes card info only after a successful purchase in the card flow,
     * where card status is not -1.
     */
    private fun observeAccountMessage() {
        XEventBus.observe(this, "AccountInfoFinishEvent", false, getInfoSuccess)
        XEventBus.observe(this, "AccountLogoutEvent", true, accountLoginOutObserver)
        XEventBus.observe(
            this,
            "refresh_flash_sale_all",
            false,
            Observer<Int> { state ->
                GCLog.i(TAG, "purchase state:$state")
                // 购买成功后刷新福利卡信息
                if (BizConstants.PurchaseState.isPurchaseSuccess(state) && mWelfareEnjoyCardStatus != -1) {
                    mWelfareEnjoyCardViewModel?.getCardInfo(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
                }
            }
        )
    }

    /**
     * The first two observers are removed by reference. The anonymous purchase observer keeps no
     * reference, so it is removed by this owner.
     */
    private fun removeObserveAccountMessage() {
        XEventBus.removeObserve("AccountInfoFinishEvent", getInfoSuccess)
        XEventBus.removeObserve("AccountLogoutEvent", accountLoginOutObserver)
        XEventBus.removeObserve("refresh_flash_sale_all", this)
    }

    /**
     * The fields below come from the launch bundle and from onNewIntentParams. An empty giftId
     * means the detail fetch runs with an empty id.
     */
    @Param(name = "giftId")
    @JvmField
    var giftId: String = ""

    @Param(name = "gift_info")
    @JvmField
    var dataBean: GiftInfoBean? = null

    /**
     * Starts as the caller's value and is replaced by vipGrade from every detail fetch.
     */
    @Param(name = "grade")
    @JvmField
    var mGrade = 0

    /**
     * -1 means the caller gave no list position, so no result is returned on close.
     */
    @Param(name = "position")
    @JvmField
    var position = -1

    /**
     * -1 selects the ordinary VIP-grade flow. Other values are compared with the rights level in
     * setWelfareEnjoyCardBtText.
     */
    @Param(name = "userWelfareEnjoyCardStatus")
    @JvmField
    var mWelfareEnjoyCardStatus = -1

    /**
     * Rights level compared with the card status for the button label, and passed to the
     * activation screen.
     */
    @Param(name = "rights_level")
    @JvmField
    var mWelfareEnjoyCardRightsLevel = 1

    /**
     * Set only by a non-null receive response while a gift was loaded. It lets onCloseNavBtnClick
     * return a result.
     */
    private var isCallBack = false

    companion object {
        const val TAG = "GiftDetailActivity"

        /**
         * Values match the click types passed to reportGiftDetailClick: 1 claim, 2 copy, 3 open
         * card, 4 use.
         */
        const val CLICK_GET = 1
        const val CLICK_COPY = 2
        const val CLICK_ACTIVATED = 3
        const val CLICK_USE = 4
    }
}
