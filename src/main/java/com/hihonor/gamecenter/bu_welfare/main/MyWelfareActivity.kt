/*
 * Shows the user's welfare hub: entry cards for gifts, coupons, red packets, the points mall and
 * other prizes, with counts and an unread dot. initData asks the view model for gift info, coupon
 * count, unread count and the mall link, but only for a logged-in user. initLiveDataObserve wires
 * the card clicks and the observers that draw those results; the mall link the observer stores is
 * read later by the mall click. onResume sets report page fields, reports a page visit and
 * re-reads the wallet desktop icon state on an IO coroutine.
 */
package com.hihonor.gamecenter.bu_welfare.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.DialogTheme
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.app.MainProcessStartHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.member.getHonorMemberProvider
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_mine.provider.getWelfareProvider
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityMyWelfareBinding
import com.hihonor.gamecenter.bu_welfare.receive.MyReceiveGiftMainActivity
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each card click checks login, navigates and sends two click reports: one through
 * reportMyWelfareHomeClick and one through XMarketingReportManager.
 */
class MyWelfareActivity : BaseUIActivity<MyWelfareViewModel, ActivityMyWelfareBinding>() {

    /**
     * Set only by the getPointsMallLink observer; while it is null or empty, a logged-in mall
     * click does nothing.
     */
    private var pointsMallLink: String? = null
    /**
     * Read from the "from_page_code" intent extra in initView, "" when absent, and passed to every
     * report call.
     */
    private var fromPageCode: String = ""
    /**
     * This field and currentPageCode start as MyBenefitCenter and are never reassigned in this
     * class, so every report sends that code for both.
     */
    private var firstPageCode: String = ReportPageCode.MyBenefitCenter.code
    private var currentPageCode: String = ReportPageCode.MyBenefitCenter.code

    /**
     * 钱包桌面图标是否显示
     */
    var isWalletIconShow = false

    companion object {
        const val WALLET_DPLINK = "tsmclient://card?businessId=red_envelope&cid="
        const val PACKAGE_NAME_WALLET = "com.hihonor.wallet"
        const val HTTP_URL_EXPRESS = "^https?://"
        /**
         * Compared with the installed version code of the com.hihonor.id package; anything lower
         * shows the too-low dialog instead of opening red packets.
         */
        private const val MIN_VERSION_FOR_RED_ENVELOPE = 100090350;
        const val KEY_METADATA_RED_ENVELOPE_VERSION = "wallet.redenvelope_version"

        /**
         * Provider URI, method name and result key used together by loadWalletIconState.
         */
        private const val WALLET_DESK_URL = "content://com.hihonor.wallet.desk.icon.provider/"

        private const val METHOD_CHECK_WALLET_ICON = "check_wallet_icon"

        /**
         * 1代表在桌面上显示 0 代表不在桌面显示
         */
        private const val WALLET_DESK_ICON_SHOW = 1

        private const val BUNDLE_KEY_RESULT = "result"
    }

    override fun initData() {
        // Logged-out users get no loads here, so the counts and mall link stay unset until the
        // activity runs initData again.
        if (GcAccountManager.isUserLogin) {
            viewModel.getUserGiftInfo()
            viewModel.getUserCouponNum()
            viewModel.loadUnreadWelfareCount()
            viewModel.getMyPointsMallLink()
            // 请求系统配置文件
            val gameSysConfigBean = BaseConfigMonitor.gameSysConfigLiveData.value
            // Fetched only when the cached config has no red packet deep link; it runs in
            // appScope, not the activity's scope, and any new config value reaches the
            // gameSysConfigLiveData observer below.
            if (gameSysConfigBean?.redPacketDeepLink == null) {
                appScope.launch {
                    MainProcessStartHelper.getNetSysConfig()
                }
            }
        }
    }

    override fun initLiveDataObserve() {
        // 跳转到我的礼包页面
        binding.clMyGift.setOnClickListener {
            // Logged out: start login and return, so neither navigation nor reporting happens.
            if (!BootController.isLoginAccount) {
                GCLog.i(TAG, "initLiveDataObserve()  to MyReceiveGiftMainActivity and startLogin")
                GcAccountManager.startLogin()
                return@setOnClickListener
            }
            startActivity(Intent(this, MyReceiveGiftMainActivity::class.java))
            reportMyWelfareHomeClick(fromPageCode, firstPageCode, currentPageCode, ReportClickType.WELFARE_GIFT.code)
            XMarketingReportManager.reportMyWelfareHomeClick(
                "00",
                ReportClickType.WELFARE_GIFT.code
            )
        }
        // 跳转到优惠券页面
        binding.clMyCoupon.setOnClickListener {
            if (!BootController.isLoginAccount) {
                GCLog.i(TAG, "initLiveDataObserve()  to MY_VOUCHER and startLogin")
                GcAccountManager.startLogin()
                return@setOnClickListener
            }
            // The from_page_code extra tells the voucher page where the user came from; safeGo
            // performs the routing.
            val card = GoRouterHelper.build("/bu_mine/MyVoucherActivity")
            card.withString("from_page_code", ReportPageCode.MyBenefitCenter.code)
            GoRouterHelper.safeGo(card)
            reportMyWelfareHomeClick(fromPageCode, firstPageCode, currentPageCode, ReportClickType.WELFARE_VOUCHER.code)
            XMarketingReportManager.reportMyWelfareHomeClick(
                "00",
                ReportClickType.WELFARE_VOUCHER.code
            )
        }
        // 跳转到其他奖品页面
        binding.clMyOther.setOnClickListener {
            if (!BootController.isLoginAccount) {
                GCLog.i(TAG, "initLiveDataObserve()  to MY_VOUCHER and startLogin")
                GcAccountManager.startLogin()
                return@setOnClickListener
            }
            GoRouterHelper.safeGo(
                GoRouterHelper.build("/bu_welfware/MyOtherPrizesActivity")
            )
            reportMyWelfareHomeClick(fromPageCode, firstPageCode, currentPageCode, ReportClickType.WELFARE_OTHER.code)
            XMarketingReportManager.reportMyWelfareHomeClick("00", ReportClickType.WELFARE_OTHER.code)
        }
        // 跳转到卡包券包
        binding.clRedPackage.setOnClickListener {
            // Taps that come too close together are dropped before the login and version checks
            // run.
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.d(TAG, "the speed of clicking is fast")
                return@setOnClickListener
            }
            if (!BootController.isLoginAccount) {
                GCLog.i(TAG, "initLiveDataObserve()  to MY_VOUCHER and startLogin")
                GcAccountManager.startLogin()
                return@setOnClickListener
            }
            // Installed version at or above the minimum goes on to the country check; lower shows
            // a one-button dialog that only dismisses itself.
            if (PackageHelper.getVersionByPkgName(
                    AppContext.appContext,
                    "com.hihonor.id"
                ) >= MIN_VERSION_FOR_RED_ENVELOPE
            ) {
                // The account country and the GRS country are both passed; the deep link is opened
                // only when the helper accepts the pair, otherwise a "not supported" toast shows.
                if (AMSCountryCodeHelper.deviceAndAccountIsChina(
                        BootController.countryCode,
                        BootController.getGrsCountryCode()
                    )
                ) {
                    // Read from the current config value at click time, not from a copy made
                    // earlier.
                    val deeplink = (BaseConfigMonitor.gameSysConfigLiveData.value)?.redPacketDeepLink ?: ""
                    DeepLinkUtils.deeplinkJump(deeplink)
                } else {
                    XToast.showShortToast(R.string.app_red_envelope_not_support)
                }
            } else {
                DialogCustomFragment.Builder()
                    .setDialogTheme(DialogTheme.ALERT)
                    .setDialogType(0)
                    .setContent(R.string.app_red_envelope_account_version_too_low)
                    .setNegative(R.string.i_see)
                    .setOnClickNegativeListener { dialog ->
                        dialog.dismiss()
                    }
                    .build()
                    .showInActivity(this)
            }
            // Reached by every logged-in tap, so the click is reported even when the toast or the
            // dialog was shown instead of a jump.
            reportMyWelfareHomeClick(
                fromPageCode, firstPageCode, currentPageCode,
                ReportClickType.WELFARE_RED_PACKAGE.code
            )
            XMarketingReportManager.reportMyWelfareHomeClick(
                "00",
                ReportClickType.WELFARE_RED_PACKAGE.code
            )
        }
        // 跳转到积分商城
        binding.clMyMall.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.d(TAG, "the speed of clicking is fast")
                return@setOnClickListener
            }
            if (!BootController.isLoginAccount) {
                GCLog.i(TAG, "initLiveDataObserve()  to MY_VOUCHER and startLogin")
                // Unlike the other cards, the mall reports the click before login, with link_type
                // taken from the member provider's pullLoginValue.
                reportMyWelfareHomeClick(
                    fromPageCode,
                    firstPageCode,
                    currentPageCode,
                    ReportClickType.WELFARE_POINTS_MALL.code,
                    getHonorMemberProvider()?.pullLoginValue
                )
                GcAccountManager.startLogin()
                return@setOnClickListener
            }
            // Checks run in order: link present, network available, then http(s) scheme; each
            // failure returns without reporting.
            if (pointsMallLink.isNullOrEmpty()) {
                GCLog.d(TAG, "the url of pointsMall is empty")
                return@setOnClickListener
            }
            if (!NetworkHelper.isNetworkAvailable()) {
                GCLog.d(TAG, "netWork is not available")
                showToast(R.string.upsdk_no_available_network_prompt_toast)
                return@setOnClickListener
            }
            // A link without an http or https prefix makes the tap do nothing: no jump and no
            // report.
            if (Pattern.compile(HTTP_URL_EXPRESS).matcher(pointsMallLink).find()) {
                getHonorMemberProvider()?.jumpPointsMallPage(this, pointsMallLink!!)
                reportMyWelfareHomeClick(
                    fromPageCode, firstPageCode, currentPageCode,
                    ReportClickType.WELFARE_POINTS_MALL.code,
                    getHonorMemberProvider()?.isSuitMyHonorVersion(this)
                )
                // Only the first 10 characters are logged.
                GCLog.d(TAG, "link:${pointsMallLink!!.take(10)}")
            }
        }

        // 设置红包按钮是否展示
        BaseConfigMonitor.gameSysConfigLiveData.observe(this) { gameSysConfigBean ->
            if (gameSysConfigBean?.redPacketDeepLink == null) {
                binding.clRedPackage.visibility = View.GONE
            } else {
                binding.clRedPackage.visibility = View.VISIBLE
            }
        }
        // 设置兑换的礼包数量
        viewModel.userGiftInfoLiveData.observe(this) {
            it?.let {
                // Stored on the layout binding, which draws the gift numbers.
                binding.userGiftInfoBean = it.data
            }
        }
        // 设置可用优惠券
        viewModel.userAvailNumLiveData.observe(this) { couponNumResp ->
            couponNumResp?.let {
                val couponNumResData = it.data
                couponNumResData?.let {
                    GCLog.d(TAG, "availableNum  = " + it.availableNum)
                    // Zero or a negative count leaves the badge text empty rather than showing
                    // "0".
                    if (it.availableNum > 0) {
                        binding.tvNum.text = it.availableNum.toString()
                    } else binding.tvNum.text = ""
                }
            }
        }
        // Two sources drive the same dot and the last one to emit wins: if the provider emits 3
        // and then the view model emits 0, the dot is hidden.
        getWelfareProvider()?.getUnreadWelfareGiftCount()?.observe(this) {
            initUnreadPoint(it ?: 0)
        }
        // A missing response or data counts as 0 and hides the dot.
        viewModel.unreadWelfareCount.observe(this) {
            initUnreadPoint(it?.data?.unreadCount ?: 0)
        }
        // A null response clears the link; a response with null data or url also leaves it null.
        viewModel.getPointsMallLink.observe(this) { response ->
            if (response == null) {
                pointsMallLink = null
            } else {
                pointsMallLink = response.data?.url

                GCLog.d(TAG, "link:${pointsMallLink?.take(10)}")
            }
        }
    }

    override fun getActivityTitle(): String = getString(R.string.app_my_assets)

    override fun initView() {
        // Must be set before any report call, since every report uses it.
        fromPageCode = intent.getStringExtra("from_page_code") ?: ""
        initItemBackground()
        DeviceCompatUtils.regionCompat(binding.llContent)
        // The mall card is shown only for a China country code; the red packet card's visibility
        // comes from the config observer instead.
        if (AMSCountryCodeHelper.isChinaCountryCode(BootController.countryCode)) {
            binding.clMyMall.visibility = View.VISIBLE
        } else {
            binding.clMyMall.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_my_welfare

    /**
     * Each card gets its index out of 5 in on-screen order: gift, coupon, red packet, mall, other;
     * a new card means changing the total on every line.
     */
    private fun initItemBackground() {
        CardStyleHelper.setListCardBackground(binding.clMyGift, 0, 5)
        CardStyleHelper.setListCardBackground(binding.clMyCoupon, 1, 5)
        CardStyleHelper.setListCardBackground(binding.clRedPackage, 2, 5)
        CardStyleHelper.setListCardBackground(binding.clMyMall, 3, 5)
        CardStyleHelper.setListCardBackground(binding.clMyOther, 4, 5)
    }

    /**
     * Any positive count shows the dot; zero or below hides it.
     */
    private fun initUnreadPoint(unreadCount: Int) {
        if (unreadCount > 0) {
            binding.viewMyWelfareUnRead.visibility = View.VISIBLE
        } else {
            binding.viewMyWelfareUnRead.visibility = View.GONE
        }
    }

    /**
     * Runs on every return to the page, so a visit is reported and the wallet state re-read each
     * time.
     */
    override fun onResume() {
        super.onResume()
        XReportParams.PagesParams.current_page_type = "F32"
        XReportParams.PagesParams.first_page_type = "F32"
        ReportArgsHelper.first_page_code = firstPageCode
        reportMyWelfareHomeVisit(fromPageCode, firstPageCode, currentPageCode)
        loadWalletIconState()
    }

    /**
     * The body is empty, so the annotation is what gives this call its effect; callers pass the
     * page codes in the declared order.
     */
    @GCVarReportPoint(eventId = "8810320001")
    @AopKeep
    fun reportMyWelfareHomeVisit(from_page_code: String, first_page_code: String, current_page_code: String) {}

    /**
     * Also empty; link_type defaults to null, so only the mall card sends it.
     */
    @GCVarReportPoint(eventId = "8810320003")
    @AopKeep
    fun reportMyWelfareHomeClick(
        from_page_code: String,
        first_page_code: String,
        current_page_code: String,
        click_type: Int,
        link_type: Int? = null
    ) {
    }

    /**
     * 异步线程中获取钱包桌面图标是否显示
     */
    private fun loadWalletIconState() {
        // The provider call runs on IO to keep it off the main thread; resultBundle stays null if
        // the call throws.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            var resultBundle: Bundle? = null
            runCatching {
                // Called with an empty argument and null extras; the provider's reply carries its
                // answer under BUNDLE_KEY_RESULT.
                resultBundle = contentResolver.call(
                    Uri.parse(WALLET_DESK_URL),
                    METHOD_CHECK_WALLET_ICON,
                    "",
                    null
                )
            }.onFailure {
                GCLog.e(TAG, "loadWalletIconState failed")
            }

            launch(Dispatchers.Main) {
                // A missing bundle or key reads as 0, so only a result of exactly 1 sets the flag
                // to true; the write happens on the main thread.
                isWalletIconShow = (resultBundle?.getInt(BUNDLE_KEY_RESULT) ?: 0) == WALLET_DESK_ICON_SHOW
            }
        }
    }
}
