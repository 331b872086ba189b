/*
 * Shows the welfare center page as a grid of assembly cards that the view model loads, and keeps
 * that list in step with account, coupon, payment and schedule changes. Loading starts in
 * lazyLoad, or straight from initView when the host is XMainActivity: it marks the page as
 * initialised, takes a snapshot of the user id and nickname, subscribes to account events and asks
 * the view model for data. The LiveData observers in initLiveDataObserve diff each result into the
 * adapter, pick the banner background, set up the immersive header and turn load-more for hot game
 * activities on or off. onVisible and onInvisible drive exposure and visit reporting, the
 * deep-link report parameters, the top background and any discount dialog that is still waiting.
 * Child clicks open the VIP, enjoy-card or hot-gift pages or claim a coupon; a claim shows a
 * delayed loading dialog that the claim result closes.
 */
package com.hihonor.gamecenter.bu_welfare.center

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.WelfareVipInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.AccountInfoUpdateEvent
import com.hihonor.gamecenter.boot.export.event.UniteCountryCodeFinishEvent
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.bean.ScheduleChangeBean
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.ext.initScrollListenerWithSearchAnimation
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.bu_base.mvvm.fragment.HomePageAssembliesDownloadFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel.PageState
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.WelfareNavHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.fragment.DiscountWelfareDialogFragment
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardReportHelper
import com.hihonor.gamecenter.bu_welfare.databinding.FragmentWelfareCenterNewBinding
import com.hihonor.gamecenter.bu_welfare.hot.WelfareHotGiftActivity
import com.hihonor.gamecenter.bu_welfare.report.WelfareReportManager
import com.hihonor.gamecenter.bu_welfare.util.WelfareHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.IpAddressHelper
import com.hihonor.gamecenter.com_utils.utils.SafeIdHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.picture.lib.tools.ScreenUtils
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern
import java.util.concurrent.ConcurrentHashMap

class WelfareCenterFragment : HomePageAssembliesDownloadFragment<WelfareCenterViewModel,
    FragmentWelfareCenterNewBinding, AssemblyInfoBean>() {

    /**
     * Created in initView, so it is null before then; every later use goes through safe calls or a
     * null check.
     */
    private var mAdapter: GcWelfareProviderMultiAdapter? = null

    /**
     * First assembly of the last non-empty list; initBgColor reads its imgList to pick the image
     * for the selected banner page.
     */
    private var bannerItem: AssemblyInfoBean? = null

    /**
     * The homeid query value of the deep link; extReportParamHashMap compares it with the view
     * model page id to see whether the link targets this tab.
     */
    private var mHomeId: String? = null

    /**
     * Filled once in initParam and passed into the browse report map built by
     * prepareReportParamMap.
     */
    private var mSafeUdId: String? = null

    /**
     * The browse_task query value of the deep link; when it is null or empty,
     * extReportParamHashMap clears the extra report map instead of filling it.
     */
    private var mBrowseTask: String? = null

    /**
     * Parsed in onVisible from the activity's deep_link_uri extra; it keeps the previous value
     * when the activity has no intent.
     */
    private var mUri: Uri? = null

    /**
     * from_page_code extra of the activity intent; when it is non-empty, banner image URLs go to
     * the shared view model instead of being turned into a palette colour here.
     */
    private var mFromPageCode: String? = null

    /**
     * Stays false until lazyLoad runs; the three account observers check it so that account events
     * handled before the first load do not start a request of their own.
     */
    private var isInit = false

    /**
     * Vertical scroll added up since the list last sat at its top; the scroll listener resets it
     * to 0 there and passes it to changeHeadAlpha.
     */
    private var scrollTotalY = 0

    /**
     * Time at which the loading dialog was scheduled or shown; delayDismissLoading subtracts it so
     * the dialog stays up for a minimum time.
     */
    private var showLoadingStartTime = 0L

    /**
     * bgimage的背景颜色
     */
    private var mBgColor: Int = 0

    /**
     * List that is handed to WelfareHelper.reportSingleItem on every exposure report; onInvisible
     * clears it, so each visible session starts from an empty list.
     */
    private var mGcExposureList = ArrayList<String>()

    /**
     * Gradient produced by palette extraction; setTopBg only shows the background image once this
     * is non-null.
     */
    private var mGradientDrawable: GradientDrawable? = null

    /**
     * True between onVisible and onInvisible; a palette result that arrives while it is false is
     * only stored, and setTopBg applies it on the next onVisible.
     */
    private var isViewVisible = false
    /**
     * Banner URL kept when mFromPageCode is set, so setTopBg can send it again each time the page
     * becomes visible; it is reset to empty when the first assembly is not an image banner.
     */
    private var imageUrl = ""

    /**
     * 登录成功后调用接口时的用户 Id（如果已登录）
     */
    private var mCurrentLoginUserId = ""

    /**
     * 登录成功后调用接口时的用户昵称（如果已登录）
     */
    private var mCurrentLoginUserNickName = ""

    /**
     * 当前的页面层级
     */
    private var mCurrentPageLevel = 1

    /**
     * 是否是福利中心
     */
    private var isFromWelfareCenter: Boolean? = false

    /**
     * 权益卡的高度
     */
    private var mNewVipAssHeight : Int? = null

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_welfare_center_new
    }

    /**
     * Handles AccountInfoFinishEvent by reloading only after the first load and only when the user
     * id differs from the snapshot; the snapshot is updated first, so a repeated event for the
     * same account does nothing.
     */
    private val getInfoSuccess = Observer<AccountInfoFinishEvent> {
        GCLog.i(TAG, "getInfoSuccess is different account:${mCurrentLoginUserId != GcAccountManager.userId}, isInit:$isInit")
        if (isInit && mCurrentLoginUserId != GcAccountManager.userId) {
            mCurrentLoginUserId = GcAccountManager.userId
            viewModel.getWelfareCenterData(getType = GetListDataType.DEFAULT)
        }
    }

    /**
     * A nickname change is pushed straight into the adapter, without reloading the list, once the
     * page is initialised and the name differs from the snapshot.
     */
    private val userInfoUpdateInfo = Observer<AccountInfoUpdateEvent> {
        GCLog.i(TAG, "userInfoUpdateInfo is different name:${mCurrentLoginUserNickName != GcAccountManager.userNickName}")
        if (isInit && mCurrentLoginUserNickName != GcAccountManager.userNickName) {
            mCurrentLoginUserNickName = GcAccountManager.userNickName
            mAdapter?.updateUserNickName(nickName = mCurrentLoginUserNickName)
        }
    }

    /**
     * Receives the selected banner page index; negative values are ignored, and any other value
     * recolours the background from that page's image, for example page 2 uses imgList[2].
     */
    private val bannerPageChangeReceiver = Observer<Int> { page ->
        GCLog.d(TAG, "welfareCenter -> bannerPageChangeObserver page = $page")
        if (page > -1) {
            initBgColor(page)
        }
    }

    /**
     * When the country code finishes loading and no user is signed in, both snapshots are cleared,
     * so a later sign-in counts as a different account in getInfoSuccess; the page then reloads
     * and the header drawable is reset to the card background colour.
     */
    private val bootReadObserver = Observer<UniteCountryCodeFinishEvent> {
        GCLog.i(TAG, "isInit and isUserLogin are: $isInit, ${GcAccountManager.isUserLogin}")
        if (isInit && !GcAccountManager.isUserLogin) {
            mCurrentLoginUserId = ""
            mCurrentLoginUserNickName = ""
            viewModel.getWelfareCenterData(getType = GetListDataType.DEFAULT)
            viewModel.mImmersiveHeadColorDrawable = ColorDrawable(AppContext
                .getColor(R.color.magic_color_bg_cardview))
            initImmersive()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when the key is missing, so mPageId falls back to 0 both without
        // arguments and without a page_id entry.
        mPageId = arguments?.getInt("page_id") ?: 0
    }

    override fun initParam() {
        super.initParam()
        // Falls back to 0 when the argument is missing; getInstance always writes this key, with 1
        // as its default.
        mCurrentPageLevel = arguments?.getInt(KEY_PAGE_LEVEL, 0) ?: 0
        // Tells whether this fragment is a sub-page inside the welfare center; it changes the
        // adapter page level, the discount dialog check and the immersive header height.
        isFromWelfareCenter = arguments?.getBoolean(KEY_PAGE_IN_WELFARE_CENTER, false) ?: false
        mSafeUdId = SafeIdHelper.getSafeUdId()
    }

    override fun initData() {
        super.initData()
        // Hands the launching intent to the view model when it targets this page
        arguments?.let {
            // A value of -1 means no page id was passed, and the report helper's global current
            // page id is used instead.
            val currentId = it.getInt("key_page_id", -1)
            viewModel.pageId = if (currentId == -1) ReportArgsHelper.current_page_id else currentId
            // The id is compared as text with the key_gift_center_id extra, for example 12 matches
            // "12"; only on a match is the activity intent handed over.
            if (currentId.toString() == activity?.intent?.getStringExtra("key_gift_center_id")) {
                viewModel.intent = activity?.intent
            }
        }

        // Any throwable in the discount dialog check is only logged, so initData still finishes.
        try {
            isFromWelfareCenter?.let { fromWelfareCenter ->
                if (fromWelfareCenter) {
                    // A sub-page inside the welfare center does not ask for the discount dialog at
                    // all.
                    return
                }

                val fragmentManager = childFragmentManager
                // Skips the request when a discount window is already attached to the child
                // fragment manager, so a second one is not stacked on top.
                if (DiscountWelfareDialogFragment.existDiscountWindow(fragmentManager)) {
                    return
                }

                // The answer comes back through discountDialogLiveData, where visibility decides
                // whether the dialog shows now or later.
                viewModel.mightShowDiscountDialog(0)
            }
        } catch (ex: Throwable) {
            GCLog.e(TAG, "Getting key of the KEY_PAGE_IN_WELFARE_CENTER failed")
        }
    }

    private fun observeAccountMessage() {
        // Called from lazyLoad; the observers are kept as fields so that
        // removeObserveAccountMessage can remove the very same instances in onDestroy.
        XEventBus.observe(
            this@WelfareCenterFragment,
            "AccountInfoFinishEvent",
            isRetainEvent = true,
            observer = getInfoSuccess
        )
        XEventBus.observe(
            this@WelfareCenterFragment,
            "AccountInfoUpdateEvent",
            isRetainEvent = true,
            observer = userInfoUpdateInfo
        )
        XEventBus.observe(
            this@WelfareCenterFragment,
            "UniteCountryCodeFinishEvent",
            isRetainEvent = true,
            observer = bootReadObserver
        )
    }

    private fun removeObserveAccountMessage() {
        // Removal matches on event name and observer instance, so the names here must match those
        // used in observeAccountMessage.
        XEventBus.removeObserve("AccountInfoFinishEvent", getInfoSuccess)
        XEventBus.removeObserve("AccountInfoUpdateEvent", userInfoUpdateInfo)
        XEventBus.removeObserve("UniteCountryCodeFinishEvent", bootReadObserver)
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Each mall refresh response increments the retry counter and goes to dealMallAssData with
        // two callbacks: one retries using the assembly from the last schedule change, the other
        // marks the bean as refreshed and posts it to waitNotifyMallAssListLiveData.
        viewModel.updateMallAssDataLiveData.observe(this@WelfareCenterFragment) {
            // scheduleStatusChangeRefresh resets this counter to 0, so it counts the responses
            // since the last schedule change.
            viewModel.retryUpdateMallCount = viewModel.retryUpdateMallCount + 1
            dealMallAssData(WelfareCenterFragment.TAG, it?.data?.assemblies, mAdapter, {
                retryRequestMallAssData(
                    mAdapter,
                    mScheduleChangeBean?.assId,
                    mScheduleChangeBean?.flashShopActivityEmpty == true
                )
            }, { bean ->
                bean?.isMallRefreshData = true
                viewModel.waitNotifyMallAssListLiveData.postValue(bean)
            }, viewModel.retryUpdateMallCount)
        }
        // The pending mall update reaches the adapter only while the page is visible; otherwise
        // the value stays in the LiveData, and onVisible applies it.
        viewModel.waitNotifyMallAssListLiveData.observe(this@WelfareCenterFragment) {
            if (mIsPageVisible) {
                updateMallAssInfo(WelfareCenterFragment.TAG, mScheduleChangeBean?.assId ?: -1, mAdapter, it, false)
            }
        }
        // Padding, overscroll and the immersive header are refreshed on every full list response,
        // even when the list is null or empty.
        viewModel.myWelfareDataLiveData.observe(this@WelfareCenterFragment) {
            initRecyclerViewPaddingAndEnableOverScroll(viewModel.isImmersiveHead)
            initImmersive()
            GcSPHelper.vipCouponRefresh = false
            // A null assembly list leaves the adapter as it is; an empty list turns off load-more
            // and posts the EMPTY page state.
            if (it?.data?.assemblies != null) {
                if (it.data?.assemblies?.isNotEmpty() == true) {
                    GCLog.i(TAG, "initLiveDataObserve refresh all")
                    it.data?.assemblies?.let { assemblies ->
                        mAdapter?.setDiffNewData(assemblies) {
                            if (mIsPageVisible) {
                                WelfareHelper.reportSingleItem(
                                    binding.recyclerView,
                                    mGcExposureList,
                                    mAdapter,
                                    getReportFragmentParamBean()
                                )
                            }
                            updateLoadMore()
                        }
                        // The list is non-empty here, so index 0 exists; the background always
                        // restarts from the first banner page after a refresh.
                        bannerItem = assemblies[0]
                        initBgColor(0)
                    }
                } else {
                    mAdapter?.loadMoreModule?.isEnableLoadMore = false
                    //没有福利数据，展示为空
                    viewModel.pageStateLiveData.postValue(PageState.EMPTY)
                }
            }
            // Load time is reported only for the first response, only when a start time was
            // recorded, and only when the host is XMainActivity.
            if (viewModel.subFragmentLoadStartTime > 0 && it?.isFirstResp == true) {
                if (activity?.javaClass?.simpleName == NAME_XMAINACTIVITY) {
                    viewModel.subFragmentLoadEndTime = System.currentTimeMillis()
                    WelfareReportManager.calculateAndReportHomePageWelfareSubFragmentReqLoadTime(
                        getReportFragmentParamBean(),
                        viewModel.pageId.toString(),
                        viewModel.subFragmentRequestStartTime,
                        viewModel.subFragmentRequestEndTime,
                        viewModel.subFragmentLoadStartTime,
                        viewModel.subFragmentLoadEndTime
                    )
                    registerMainContentDrawCallback(binding.recyclerView as AssListRecyclerView,
                        "home",
                        5,
                        viewModel.pageId.toString(),
                        System.currentTimeMillis())
                }
            }
        }
        // The pair holds a request id and the new hot game entries; they are merged into a copy of
        // the current data so that the adapter's own list changes only through the diff.
        viewModel.hotGameActivitiesLiveData.observe(this@WelfareCenterFragment) { pair ->
            if (pair != null) {
                val requestId = pair.first
                val welfareList = pair.second
                mAdapter?.data?.let {
                    val newData = ArrayList(it)
                    viewModel.mergeHotGameActivityList(requestId, welfareList, newData)
                    mAdapter?.setDiffNewData(newData) {
                        // hasMoreData can return null; only true keeps load-more on, while null or
                        // false turns it off.
                        if (viewModel.hasMoreData(mAdapter?.data) == true) {
                            mAdapter?.loadMoreModule?.isEnableLoadMore = true
                            mAdapter?.loadMoreModule?.loadMoreComplete()
                        } else {
                            mAdapter?.loadMoreModule?.isEnableLoadMore = false
                        }
                    }
                }
            } else {
                // A null pair means the hot game page failed to load, so the load-more footer
                // shows its failure state.
                mAdapter?.loadMoreModule?.loadMoreFail()
            }
        }

        viewModel.isVipUserObtainCouponLiveData.observe(this@WelfareCenterFragment) {
            // The loading dialog is closed before the result is checked, so it goes away on
            // success and on failure alike.
            delayDismissLoading()
            // Only a result code of 0 counts as success; null or any other code shows the failure
            // toast.
            if (it == null || it != 0) {
                GCLog.e(TAG, "failed to receive the voucher, error code:$it")
                XToast.showShortToast(R.string.pin_fail)
            }else {
                // viewModel.index is the child position that the claim request was made for, so
                // only that coupon is refreshed.
                val refreshIndex = viewModel.index
                mAdapter?.refreshCouponStatus(refreshIndex)
                XToast.showShortToast(R.string.dialog_receive_success)
            }
        }

        // The dialog is shown only while the fragment is visible to the user; when it is hidden,
        // or showing fails, discountDialogToBeShow lets onVisible try again.
        viewModel.discountDialogLiveData.observe(this@WelfareCenterFragment) { info ->
            if (mIsFragmentVisibleToUser) {
                val fragmentManager = childFragmentManager
                if (DiscountWelfareDialogFragment.showDiscountDialog(info, fragmentManager, 0)) {
                    // popId falls back to an empty string when it is null.
                    viewModel.reportDiscountWindowRecord(info.popId.orEmpty())
                } else {
                    viewModel.discountDialogToBeShow = true
                }
            } else {
                viewModel.discountDialogToBeShow = true
            }
        }

        FlowEventBus.observeEvent<Boolean>(
            this@WelfareCenterFragment,
            "REFRESH_WELFARE_CENTER"
        ) { flag ->
            GCLog.i(TAG, "coupon update refresh  page data by observeEvent $flag")
            // Any REFRESH_WELFARE_CENTER event, whatever its flag, starts a pull refresh.
            viewModel.getWelfareCenterData(getType = GetListDataType.PULL_REFRESH)
        }
        // Banner page changes are not retained; this observer is removed in onDestroy.
        XEventBus.observe(this@WelfareCenterFragment, "banner_page_change",
            isRetainEvent = false, observer = bannerPageChangeReceiver)
    }

    override fun initView() {
        GCLog.i(TAG, "initView")
        mFromPageCode = activity?.intent?.getStringExtra("from_page_code") ?: ""
        // Falls back to white when there is no activity yet.
        mBgColor = activity?.getColor(R.color.magic_color_bg_cardview) ?: Color.WHITE
        mAdapter?.loadMoreModule?.isEnableLoadMore = false
        // The span count comes from the current column count and is recomputed in
        // onConfigurationChanged.
        mGridDecoration.setSpanCount(getGridSpanSize())
        binding.recyclerView.addItemDecoration(mGridDecoration)
        // The lookup gives hot game items (view type 111) the grid span, and every other item the
        // full 6 columns.
        mGridLayoutManager.setSpanSizeLookup(mComSpanSizeLookup)
        binding.recyclerView.layoutManager = mGridLayoutManager
        // The adapter gets page level 2 for a sub-page inside the welfare center, and the level
        // from the arguments otherwise.
        mAdapter = GcWelfareProviderMultiAdapter(getReportFragmentParamBean(),
            if (isFromWelfareCenter == true) 2 else mCurrentPageLevel, isNewFramework).apply {
            setDiffCallback(object : DiffUtil.ItemCallback<AssemblyInfoBean>() {
                override fun areItemsTheSame(
                    oldItem: AssemblyInfoBean,
                    newItem: AssemblyInfoBean
                ): Boolean {
                    // Two items count as the same when their hash codes match, so whether an edit
                    // counts as a change or as a remove plus insert depends on
                    // AssemblyInfoBean.hashCode.
                    return oldItem.hashCode() == newItem.hashCode()
                }

                override fun areContentsTheSame(
                    oldItem: AssemblyInfoBean,
                    newItem: AssemblyInfoBean
                ): Boolean {
                    return oldItem == newItem
                }
            })
        }
        // mAdapter was assigned on the line above, so it is not null at this point.
        mAdapter!!.setHnBlurBasePattern(myBlurBasePattern)
        // Without an item animator, diff updates rebind rows without change animations.
        binding.recyclerView.itemAnimator = null
        // The load-more footer colour follows dark mode: one colour resource for dark mode and
        // another for light mode.
        val adapterColor = AppContext.appContext.getColor(if (ImmersionBarHelper.isDarkMode(requireActivity())) {
            R.color.color_white_p_14
        } else {
            R.color.color_black_p_11
        })
        mAdapter?.loadMoreModule?.loadMoreView = LoadingMoreView(adapterColor)
        binding.recyclerView.adapter = mAdapter

        // On every scroll, exposure is reported while the page is visible; after that, only
        // immersive pages track the header alpha.
        binding.recyclerView.initScrollListenerWithSearchAnimation(mainShareViewModel, { dy: Int ->
            if (mIsPageVisible) {
                WelfareHelper.reportSingleItem(
                    binding.recyclerView,
                    mGcExposureList,
                    mAdapter,
                    getReportFragmentParamBean()
                )
            }
            if (!viewModel.isImmersiveHead) return@initScrollListenerWithSearchAnimation
            // When the list cannot scroll up it is at its top, so the running total and the tab
            // alpha both go back to 0.
            if (!binding.recyclerView.canScrollVertically(-1)) {
                scrollTotalY = 0
                refreshTabAlpha(0f)
            } else {
                // dy is added up, so, for example, scrolling 100 then 50 gives changeHeadAlpha a
                // total of 150.
                scrollTotalY += dy
                changeHeadAlpha(dy = scrollTotalY)
            }
        })

        // Inside XMainActivity the page loads at once, and the base class isLoaded flag is set to
        // true.
        if (activity?.javaClass?.simpleName == NAME_XMAINACTIVITY) {
            isLoaded = true
            lazyLoad()
        }

        // Posting waits until the top container has been laid out, so its height is the real
        // height rather than 0.
        getBlurBasePattern()?.topContainer?.post {
            adjustBgImageTopMargin()
        }
    }

    private fun adjustBgImageTopMargin() {
        (binding.bgImage.layoutParams as? RelativeLayout.LayoutParams)?.topMargin =
            getBlurBasePattern()?.topContainer?.height ?: 0
        // Setting the same parameters again makes the view request a new layout with the changed
        // margin.
        binding.bgImage.layoutParams = binding.bgImage.layoutParams
    }

    private fun go2toWelfareEnjoyCard(position: Int) {
        // The global ass_id is set before navigation so that reports made by the next page carry
        // it.
        XReportParams.AssParams.ass_id = "F28" // ass_id 带上
        WelfareNavHelper.toWelfareEnjoyCardActivity()
        reportWelfareEnjoyCardItemClick(position)
    }

    private fun initBgColor(page: Int) {
        // Banner colouring only happens when device blur is off and the header is not immersive;
        // in every other case the background image is hidden.
        if (!HnBlurSwitch.isDeviceBlurAbilityOn(context) && !viewModel.isImmersiveHead) {
            // When bannerItem is missing, a default bean is used so that the type check below can
            // still run.
            val bean = bannerItem ?: AssemblyInfoBean()
            val itemViewType = AssemblyItemTypes.getItemType(bean.type, bean.style)
            // For a banner of item type 11 with images, the selected page's URL is used; for
            // example, with 3 images, pages 0 to 2 are valid.
            if (itemViewType == 11 && bean.imgList.size > 0) {
                if (page < bean.imgList.size) {
                    bean.imgList[page].imageUrl?.let { imageUrl ->
                        if (mFromPageCode.isNullOrEmpty()) {
                            getBgColor(imageUrl)
                        } else {
                            this.imageUrl = imageUrl
                            mainShareViewModel?.setTopViewImageUrl(imageUrl)
                        }
                    }
                } else {
                    // An out-of-range page logs and returns before the visibility change, so the
                    // image keeps its current state.
                    GCLog.e(
                        TAG,
                        "initBgColor  pageSelect Error by $page  size = ${bean.imgList.size}")
                    return
                }
                binding.bgImage.visibility = View.VISIBLE
            } else {
                // When the first item is not an image banner, the colour and tab background go
                // back to the card background, or the shared top image URL is cleared when a from
                // page code is set.
                if (mFromPageCode.isNullOrEmpty()) {
                    activity?.let {
                        mBgColor = it.getColor(R.color.magic_color_bg_cardview)
                        binding.bgImage.visibility = View.GONE
                        tabBackgroundColor = it.getColor(R.color.magic_color_bg_cardview)
                        mainShareViewModel?.resetTabViewBackground(this,
                            viewModel.pageId ?: -1)
                    }
                } else {
                    imageUrl = ""
                    mainShareViewModel?.setTopViewImageUrl("")
                    binding.bgImage.visibility = View.VISIBLE
                }
            }
        } else {
            GCLog.i(TAG, "initBgColor isImmersiveHead:${viewModel.isImmersiveHead}, bgImage GONE")
            binding.bgImage.visibility = View.GONE
        }
    }

    private fun getBgColor(bannerUrl: String) {
        // Palette extraction reports back through onColorListener; the colour is always stored,
        // while the gradient is stored only when non-null.
        activity?.let { activity ->

            PaletteForHeaderImageHelper.onPageTopBgByFromUrl(
                activity,
                bannerUrl,
                object : onColorListener{
                    override fun onBgColor(
                        bgColor: Int,
                        bgDrawable: GradientDrawable?
                    ) {
                        mBgColor = bgColor
                        bgDrawable?.let {
                            mGradientDrawable = it
                            // The gradient is applied at once only while the page is visible;
                            // otherwise setTopBg applies it in the next onVisible.
                            if (isViewVisible) {
                                setTopBg()
                            }
                        }
                        GCLog.d(TAG, " onBgcolor  isViewVisible = $isViewVisible")
                    }

                    override fun onError(msg: String) {
                        GCLog.e(TAG, " onPageTopBgByFromUrl  onError $msg")
                    }

                }
            )
        }
    }

    private fun setTopBg() {
        // Without a from page code nothing happens until a gradient exists; with one, the stored
        // URL is sent again only when it is non-empty.
        if (mFromPageCode.isNullOrEmpty()) {
            mGradientDrawable?.let {
                binding.bgImage.visibility = View.VISIBLE
                // The tab background takes the extracted colour so that the tab bar matches the
                // banner image.
                tabBackgroundColor = mBgColor
                mainShareViewModel?.setTabViewBackground(this,
                    tabBackgroundColor, viewModel.pageId ?: -1)
                binding.bgImage.setImageDrawable(it)
            }
        } else {
            if (imageUrl.isNotEmpty()) {
                mainShareViewModel?.setTopViewImageUrl(imageUrl)
            }
        }
    }


    override fun lazyLoad() {
        // The flag and the snapshots are set before the observers are registered, so any account
        // event handled afterwards is compared with the account used for this load.
        isInit = true
        mCurrentLoginUserId = GcAccountManager.userId
        mCurrentLoginUserNickName = GcAccountManager.userNickName
        observeAccountMessage()
        // The first request uses PAGE_REFRESH, the same type used for retries and coupon-driven
        // reloads.
        viewModel.getWelfareCenterData(getType = GetListDataType.PAGE_REFRESH)

        GCLog.d(TAG, " WelfareCenterHelper  lazyLoad")
    }

    override fun scheduleStatusChangeRefresh(changeBean: ScheduleChangeBean) {
        super.scheduleStatusChangeRefresh(changeBean)
        // The counter is reset before the retry, so dealMallAssData counts attempts for this
        // schedule change only.
        viewModel.retryUpdateMallCount = 0
        retryRequestMallAssData(mAdapter,changeBean.assId, changeBean.flashShopActivityEmpty)
    }

    override fun reportItemClick(item: AssemblyInfoBean?,position:Int) {
        super.reportItemClick(item,position)
        val adapter = mAdapter
        // The report is made only when the adapter's item at this position equals the clicked
        // item, which guards against a list that changed since the click.
        if (adapter != null && adapter.getItem(position) == item){
            val list = adapter.data
            item?.let {
                // Items without a hot game bean are logged and skipped, whatever their type.
                if (it.hotGameActivityBean == null) {
                    GCLog.e(TAG, "reportHotGameClick hotGameActivityBean is null")
                    return
                }
                // Only hot game items (view type 111) are reported, along with the whole adapter
                // list and the position.
                if (it.itemViewType == 111) {
                    WelfareHelper.reportHotGameActivityClick(list, position,getReportFragmentParamBean())
                }
            }
            return
        }
        GCLog.e(TAG, "reportItemClick adapter is null or item not matched")
    }

    override fun isNeedReportSingle(): Boolean {
        // Single-item exposure reports come from WelfareHelper.reportSingleItem here, called on
        // scroll, on list update and in onVisible.
        return false
    }

    override fun onVisible() {
        super.onVisible()
        // Passing true lets initImmersive reset the tab background without changing its alpha.
        initImmersive(true)
        setOldFrameworkSearchBackground()
        activity?.let { activity ->
            activity.intent?.let { intent ->
                mUri = DeepLinkUtils.uriStrToUri(IntentUtils.safeGetStringExtra(intent, "deep_link_uri"))
            }
        }
        // Both values come from the deep link URI; with no URI, DeepLinkUtils decides what is
        // returned.
        mBrowseTask = DeepLinkUtils.getUriValue(mUri, "browse_task")
        mHomeId = DeepLinkUtils.getUriValue(mUri, "homeid")
        // Applies any mall update that arrived while the page was hidden.
        updateMallAssInfo(
            WelfareCenterFragment.TAG,
            mScheduleChangeBean?.assId ?: -1,
            mAdapter,
            viewModel.waitNotifyMallAssListLiveData.value,
            false
        )

        // These report globals are shared; each visible page overwrites them, and an empty from
        // page code also resets from_page_id to 0.
        ReportArgsHelper.current_page_code = ReportPageCode.BenefitCenter.code

        if (!mFromPageCode.isNullOrEmpty()) {
            ReportArgsHelper.from_page_code = mFromPageCode.toString()
        } else {
            ReportArgsHelper.from_page_id = 0
            ReportArgsHelper.from_page_code = ""
        }
        // The visible flag is set before setTopBg, so a palette result that arrives later is
        // applied directly in its callback.
        isViewVisible = true
        setTopBg()
        // The extra report map is built with the visit event id before the visit report that
        // carries it.
        extReportParamHashMap("8810310001")
        GCReportManager.reportWelfareCenterVisit(
            mFromPageCode,
            getReportFragmentParamBean()?.first_page_code
                ?: ReportArgsHelper.first_page_code,
            getReportFragmentParamBean()?.first_page_id
                ?: ReportArgsHelper.first_page_id.toString(),
            getReportFragmentParamBean()?.current_page_code
                ?: ReportPageCode.BenefitCenter.code,
            getReportFragmentParamBean()?.current_page_id
                ?: ReportArgsHelper.current_page_id.toString(),
            mExtFragmentReportParamMap
        )
        if (activity?.javaClass?.simpleName == NAME_XMAINACTIVITY) {
            MainAssReportHelper.reportHomePageVisit(
                pageId = mPageId,
                reportPageParamBean = getReportFragmentParamBean()
            )
        }
        // The adapter is told about the visibility change here and in onInvisible with onPause.
        mAdapter?.onResume()
        WelfareHelper.reportSingleItem(
            binding.recyclerView,
            mGcExposureList,
            mAdapter,
            getReportFragmentParamBean()
        )
        // Reload the page once a coupon status has changed
        if (mAdapter != null && mAdapter!!.checkRefreshCouponStatus()) {
            // Reloads the page when the adapter reports that a coupon status has changed.
            viewModel.getWelfareCenterData(getType = GetListDataType.PAGE_REFRESH)
        }

        // Uses the latest LiveData value; the flag is cleared whether or not the dialog shows, so
        // a failed attempt is not repeated on later visits.
        if (viewModel.discountDialogToBeShow) {
            val info = viewModel.discountDialogLiveData.value
            info?.let {
                val fragmentManager = childFragmentManager
                if (DiscountWelfareDialogFragment.showDiscountDialog(info, fragmentManager, 0)) {
                    viewModel.reportDiscountWindowRecord(info.popId.orEmpty())
                }
            }
            viewModel.discountDialogToBeShow = false
        }
    }

    override fun onInvisible() {
        // The map is rebuilt with the leave event id before super.onInvisible runs.
        extReportParamHashMap("8810000000045")
        super.onInvisible()
        isViewVisible = false
        mAdapter?.onPause()
        // Clearing the list lets the next visit report the same items again.
        mGcExposureList.clear()
    }

    override val rollView: View
        get() = binding.recyclerView

    private fun extReportParamHashMap(eventId: String?) {
        // Inside XMainActivity, the deep link must also point at this page through homeid; outside
        // it, only browse_task and a non-empty URI are needed.
        val isMainActivity = activity?.javaClass?.simpleName == NAME_XMAINACTIVITY
        val isMainDeepLink = mHomeId == viewModel.pageId?.toString()
        // Example: host XMainActivity, homeid "7", page id 7, browse_task set and URI present
        // fills the map; homeid "8" clears it.
        if (isMainActivity && isMainDeepLink
            && !mBrowseTask.isNullOrEmpty() && mUri?.toString().isNullOrEmpty().not()
        ) {
            prepareReportParamMap(eventId)
        } else if (!isMainActivity && !mBrowseTask.isNullOrEmpty() && mUri?.toString().isNullOrEmpty().not()) {
            prepareReportParamMap(eventId)
        } else {
            clearExtReportParamMap()
        }
    }

    private fun prepareReportParamMap(eventId: String?) {
        // The map is created lazily and cleared before filling, so entries from an earlier event
        // are not carried over.
        mExtFragmentReportParamMap ?: run {
            mExtFragmentReportParamMap = ConcurrentHashMap()
        }
        mExtFragmentReportParamMap?.clear()
        fragmentBrowseExtReportParamMap(
            mBrowseTask,
            mUri?.toString(),
            mSafeUdId,
            mExtFragmentReportParamMap,
            eventId,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same observer instances that were registered in lazyLoad and
        // initLiveDataObserve.
        removeObserveAccountMessage()
        XEventBus.removeObserve("banner_page_change", bannerPageChangeReceiver)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The cached component height is dropped because the new configuration can change item
        // sizes; getNewVipProviderHeight measures it again.
        mNewVipAssHeight = null
        mAdapter?.setConfigChange(true)
        super.onConfigurationChanged(newConfig)
        // Device information is refreshed before the span count is recomputed, because the count
        // depends on the column helper.
        context?.let { HonorDeviceUtils.initDevice(it) }
        mGridDecoration.setSpanCount(getGridSpanSize())
        // A full rebind applies the new span sizes to every row.
        mAdapter?.notifyDataSetChanged()
        setImmersiveHeadHeightAndBackground()
    }

    override fun onItemClickCallBack(item: AssemblyInfoBean?, view: View, position: Int) {
        super.onItemClickCallBack(item, view, position)
        item?.let {
            // Hot game items (view type 111) open an in-app web page with the activity's URL and
            // main title.
            if (item.itemViewType == 111) {
                val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                card.putString("key_web_url", it.hotGameActivityBean?.url)
                card.putString("key_web_title", it.hotGameActivityBean?.mainTitle)
                card.putBoolean("key_is_inside", true)
                GoRouterHelper.safeGo(card)
            }
        }
    }

    override fun dispatchItemChildClick(item: AssemblyInfoBean?, view: View, position: Int,childPos:Int): Boolean {
        // Returns true for the cases that are handled and consumed here; the hot game type
        // selector is handled but still falls through to false.
        super.dispatchItemChildClick(item, view, position, childPos)
        when (view.id) {
            R.id.tv_more -> {
                item?.let {
                    // Only view type 79 opens the hot gift list, passing the assembly id, name and
                    // type.
                    if (it.itemViewType == 79) {
                        val intent =
                            Intent(context, WelfareHotGiftActivity::class.java)
                        intent.putExtra("key_ass_id", it.assId)
                        intent.putExtra("key_ass_name", it.assName)
                        intent.putExtra(
                            "key_ass_type",
                            it.itemViewType
                        )
                        // NEW_TASK together with CLEAR_TOP reuses an existing hot gift activity in
                        // its task, finishing the activities above it.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        context?.let { ctx -> IntentUtils.safeStartActivity(ctx, intent) }
                        GCReportManager.reportWelfareCenterClick(
                            MainAssReportHelper.from_page_code,
                            ReportPageCode.BenefitCenter.code,
                            getReportFragmentParamBean()?.first_page_id ?: MainAssReportHelper.first_page_id.toString(),
                            getReportFragmentParamBean()?.current_page_code ?: MainAssReportHelper.current_page_code,
                            getReportFragmentParamBean()?.current_page_id ?: MainAssReportHelper.current_page_id.toString(),
                            "",
                            -1,
                            "",
                            MainAssReportHelper.ass_pos,
                            2,
                            it.assId,
                            position
                        )
                        //XMarketing_ClickEvent
                        XMarketingReportManager.reportWelfareCenterClick(
                            "",
                            -1,
                            MainAssReportHelper.ass_pos,
                            2,
                            it.assId,
                            position
                        )
                        return true
                    }
                }
            }

            R.id.view_welfare_hotgame_activity_select_type -> {
                mAdapter?.data?.let {
                    // The hot game list is reset on a copy of the data, and load-more is checked
                    // again after the diff.
                    val newData = ArrayList(it)
                    viewModel.resetHotGameActivityList(newData)
                    mAdapter?.setDiffNewData(newData) {
                        updateLoadMore()
                    }
                }
                WelfareHelper.reportHotGameLabelClick(
                    mAdapter?.data, getReportFragmentParamBean()
                )
            }

            R.id.rl_coupon -> {
                // Coupon, VIP info and default VIP clicks all go through go2Vip with the item's
                // VIP info.
                go2Vip(item?.vipInfoVO)
                return true
            }

            R.id.cl_vip_info -> {
                go2Vip(item?.vipInfoVO)
                return true
            }
            R.id.cl_default_vip -> {
                go2Vip(item?.vipInfoVO)
                return true
            }

            R.id.view_point_claim_coupon -> {
                // A fast double click is consumed without a request or a report.
                if (ViewClickUtil.isFastDoubleClick()){
                    GCLog.i(TAG,"isFastDoubleClick")
                    return true
                }
                // The batch tag is looked up by child position; an empty tag shows the failure
                // toast and sends no request.
                val couponBatchTag = mAdapter?.getCouponBatchTag(childPos) ?: ""
                if (couponBatchTag.isNotEmpty()) {
                    // The loading dialog appears only if the claim takes longer than 500 ms; the
                    // claim result cancels or dismisses it.
                    delayShowLoading()
                    // Exactly one coupon is requested, using the stored VIP id, the user id and
                    // the local IP, or an empty string when there is no IP.
                    viewModel.getVipUserReceiveCouponCmdInfo(childPos, vipId = GcSPHelper.vipId, receiveNum = 1,
                        batchTag = couponBatchTag, udid = GcAccountManager.userId,
                        ip = IpAddressHelper.getLocalIpAddress().orEmpty())
                }else{
                    XToast.showShortToast(R.string.pin_fail)
                }
                // The click is reported whether or not a request was sent.
                GCReportManager.reportWelfareCenterVipClick(
                    getReportFragmentParamBean()?.first_page_code ?: MainAssReportHelper.first_page_code,
                    getReportFragmentParamBean()?.first_page_id ?: MainAssReportHelper.first_page_id.toString(),
                    MainAssReportHelper.second_page_code,
                    getReportFragmentParamBean()?.current_page_code ?: MainAssReportHelper.current_page_code,
                    getReportFragmentParamBean()?.current_page_id ?: MainAssReportHelper.current_page_id.toString(),
                    (MainAssReportHelper.second_page_pos),MainAssReportHelper.ass_id,MainAssReportHelper.ass_pos,
                    2,MainAssReportHelper.grade,
                    if (GcAccountManager.isUserLogin) 2 else 1,"")
                //XMarketing_ClickEvent
                XMarketingReportManager.reportWelfareCenterVipClick(
                    MainAssReportHelper.first_page_code,
                    MainAssReportHelper.first_page_id,
                    MainAssReportHelper.current_page_code,
                    MainAssReportHelper.current_page_id,
                    "F47",
                    MainAssReportHelper.ass_pos,
                    2,
                    MainAssReportHelper.grade,
                    if (GcAccountManager.isUserLogin) 2 else 1,
                    ""
                )
                return true
            }

            R.id.view_welfare_enjoy_card_item -> {
                // Opens the enjoy card page and reports the card shown at this position.
                go2toWelfareEnjoyCard(position)
                return true
            }

            R.id.view_vip_child_coupon_item_btn -> {
                // A user who is not signed in is sent to sign in first, and the click is consumed.
                if(!GcAccountManager.isUserLogin) {
                    GcAccountManager.startLogin()
                    return true
                }
                // Same claim path as view_point_claim_coupon, but without a click report.
                val couponBatchTag = mAdapter?.getCouponBatchTag(childPos) ?: ""
                if (couponBatchTag.isNotEmpty()) {
                    delayShowLoading()
                    viewModel.getVipUserReceiveCouponCmdInfo(childPos, vipId = GcSPHelper.vipId,
                        receiveNum = 1, batchTag = couponBatchTag,
                        udid = GcAccountManager.userId,
                        ip = IpAddressHelper.getLocalIpAddress().orEmpty())
                }else{
                    XToast.showShortToast(R.string.pin_fail)
                }
                return true
            }
        }
        return false
    }

    private fun go2Vip(vipInfo: WelfareVipInfoBean?) {
        // A signed-in user opens the VIP page, with the serialized VIP info when it exists; a user
        // who is not signed in is sent to sign in, and each branch reports its own action and
        // login values.
        if (GcAccountManager.isUserLogin) {
            if (vipInfo != null) {
                val card = GoRouterHelper.build("/bu_mine/VipPrivilegesActivity")
                card.putString("from_ass_id", "F47")
                card.putSerializable("vipInfo", vipInfo.vipInfo)
                GoRouterHelper.safeGo(card)
                GCLog.d(TAG, "  go2Vip  vipinfo")
            } else {
                val card = GoRouterHelper.build("/bu_mine/VipPrivilegesActivity")
                card.putString("from_ass_id", "F47")
                GoRouterHelper.safeGo(card)
                GCLog.d(TAG, "  go2Vip null ")
            }
            GCReportManager.reportWelfareCenterVipClick(
                getReportFragmentParamBean()?.first_page_code ?: MainAssReportHelper.first_page_code,
                getReportFragmentParamBean()?.first_page_id ?: MainAssReportHelper.first_page_id.toString(),
                MainAssReportHelper.second_page_code,
                getReportFragmentParamBean()?.current_page_code ?: MainAssReportHelper.current_page_code,
                getReportFragmentParamBean()?.current_page_id ?: MainAssReportHelper.current_page_id.toString(),
                (MainAssReportHelper.second_page_pos),MainAssReportHelper.ass_id,MainAssReportHelper.ass_pos,
                4,MainAssReportHelper.grade,
                2,"")
            //XMarketing_ClickEvent
            XMarketingReportManager.reportWelfareCenterVipClick(
                MainAssReportHelper.first_page_code,
                MainAssReportHelper.first_page_id,
                MainAssReportHelper.current_page_code,
                MainAssReportHelper.current_page_id,
                "F47",
                MainAssReportHelper.ass_pos,
                4,
                MainAssReportHelper.grade,
                2,
                ""
            )
        } else {
            GcAccountManager.startLogin()
            GCReportManager.reportWelfareCenterVipClick(
                getReportFragmentParamBean()?.first_page_code ?: MainAssReportHelper.first_page_code,
                getReportFragmentParamBean()?.first_page_id ?: MainAssReportHelper.first_page_id.toString(),
                MainAssReportHelper.second_page_code,
                getReportFragmentParamBean()?.current_page_code ?: MainAssReportHelper.current_page_code,
                getReportFragmentParamBean()?.current_page_id ?: MainAssReportHelper.current_page_id.toString(),
                (MainAssReportHelper.second_page_pos),MainAssReportHelper.ass_id,MainAssReportHelper.ass_pos,
                3,MainAssReportHelper.grade,
                1,"")
            //XMarketing_ClickEvent
            XMarketingReportManager.reportWelfareCenterVipClick(
                MainAssReportHelper.first_page_code,
                MainAssReportHelper.first_page_id,
                MainAssReportHelper.current_page_code,
                MainAssReportHelper.current_page_id,
                "F47",
                MainAssReportHelper.ass_pos,
                3,
                MainAssReportHelper.grade,
                1,
                ""
            )
        }
    }

    override fun paySuccessRefresh() {
        super.paySuccessRefresh()
        GCLog.i(TAG, "paySuccessRefresh")
        // After a payment the whole list is reloaded with the DEFAULT request type.
        viewModel.getWelfareCenterData(getType = GetListDataType.DEFAULT)
    }


    /**
     * The grid has 6 columns, so a span of 6 fills a row, 3 fills half and 2 fills a third.
     */
    private val mGridLayoutManager = object : GridLayoutManager(activity, 6) {}

    private val mComSpanSizeLookup: GridLayoutManager.SpanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions outside the data get the full 6 columns.
                return if (mAdapter?.data?.getOrNull(position)?.itemViewType == 111) getGridSpanSize()
                else 6
            }
        }

    /**
     * Created lazily on first use in initView, then reused when the configuration changes.
     */
    private val mGridDecoration: GridWelfareCenterAssemblyDecoration by lazy {
        GridWelfareCenterAssemblyDecoration()
    }

    private fun getGridSpanSize(): Int {
        // Maps the common column count to a span: 2 columns give span 3, 3 columns give span 2,
        // and any other count gives 6, which is one item per row.
        return when (UIColumnHelper.getCommCount()) {
            2 -> 3
            3 -> 2
            else -> 6
        }
    }

    private fun reportWelfareEnjoyCardItemClick(position: Int) {
        // Reads the adapter back from the recycler view and casts it to
        // GcWelfareProviderMultiAdapter.
        val adapter = binding.recyclerView.adapter as GcWelfareProviderMultiAdapter
        adapter.data.getOrNull(position)?.let {
            it.mcardInfo?.let { cardInfo ->
                val cardType = if (cardInfo.userMonthlyCardStatus == 0 || cardInfo.userMonthlyCardStatus == 2 || cardInfo.userMonthlyCardStatus == 4) {
                    2
                } else {
                    1
                }
                val maxDiscount = if (cardType == 2) {
                    cardInfo.activeAdvancedDiscount
                } else {
                    cardInfo.activeOrdinaryDiscount
                }
                WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardItemClick(
                    getReportFragmentParamBean()?.first_page_code ?: MainAssReportHelper.first_page_code,
                    getReportFragmentParamBean()?.first_page_id ?: MainAssReportHelper.first_page_id.toString(),
                    getReportFragmentParamBean()?.current_page_code ?: MainAssReportHelper.current_page_code,
                    getReportFragmentParamBean()?.current_page_id ?: MainAssReportHelper.current_page_id.toString(),
                    cardType, cardInfo.userMonthlyCardStatus,
                    maxDiscount, it.assId, position, it.itemViewType,
                    "F190")
            }
        }
    }

    override fun getAssembliesAdapter(): BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>? {
        return mAdapter
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * Retry reloads the whole page with PAGE_REFRESH.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getWelfareCenterData(getType = GetListDataType.PAGE_REFRESH)
    }

    private val delayShowLoading: Runnable = Runnable {
        // Skipped when the fragment is no longer attached; the start time is set again to the
        // moment the dialog actually appears.
        if (isAdded) {
            showLoadingDialog()
            showLoadingStartTime = System.currentTimeMillis()
        }
    }

    private val delayCloseLoading: Runnable = Runnable {
        // Only dismisses while the fragment is still attached.
        if (isAdded) {
            dismissLoadingDialog()
        }
    }

    private fun delayShowLoading(delayTime: Long = 500) {
        // The time is recorded at scheduling, so a result that comes before the dialog appears is
        // measured from the request.
        showLoadingStartTime = System.currentTimeMillis()
        AppExecutors.mainThread().execute(delayShowLoading, delayTime)
    }

    private fun delayDismissLoading(delayTime: Long = 1000) {
        loadingDialog?.let {
            // Keeps a shown dialog up for the full delay; for example, shown at t and answered at
            // t+300 ms, it closes 700 ms later.
            val newDelay = delayTime - (System.currentTimeMillis() - showLoadingStartTime)
            if (newDelay > 0) {
                AppExecutors.mainThread().execute(delayCloseLoading, newDelay)
            } else {
                dismissLoadingDialog()
            }
        }
        // Cancels a show that is still pending, so a fast result leaves no dialog behind.
        AppExecutors.mainThread().removeCallbacks(delayShowLoading)
    }

    private fun retryRequestMallAssData(
        adapter: BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>?,
        assId: Int?,
        isEmpty: Boolean = false
    ) {
        // needUpdateMallAss decides whether the mall assembly still needs data; if not, no request
        // is made.
        if (!needUpdateMallAss(adapter, assId, isEmpty)) {
            GCLog.i(TAG, "retryRequestMallAssData needUpdate false, return")
            return
        }
        // A DEFAULT request with updateMallAss set answers through updateMallAssDataLiveData
        // rather than the full list.
        viewModel.getWelfareCenterData(getType = GetListDataType.DEFAULT,
            updateMallAss = true)
    }

    private fun updateLoadMore() {
        if (viewModel.hasMoreData(mAdapter?.data) == true) {
            mAdapter?.loadMoreModule?.isEnableLoadMore = true
            // The listener is set again on each check that finds more data.
            mAdapter?.loadMoreModule?.setOnLoadMoreListener {
                refreshLoadMore()
            }
            mAdapter?.loadMoreModule?.loadMoreComplete()
        } else {
            mAdapter?.loadMoreModule?.isEnableLoadMore = false
        }
    }

    private fun refreshLoadMore() {

        // The result is three-valued: null means failure, false means nothing more to load, and
        // true means the data arrives through hotGameActivitiesLiveData.
        val rst = viewModel.requestHotGameActivityList()
        GCLog.i(TAG, "initLiveDataObserve OnLoadMore rst:$rst")
        if (rst == null) {
            GCLog.i(TAG, "initLiveDataObserve load fail")
            mAdapter?.loadMoreModule?.loadMoreFail()
        } else if (rst == false) {
            mAdapter?.loadMoreModule?.isEnableLoadMore = false
        }
    }

    private fun initRecyclerViewPaddingAndEnableOverScroll(isSupportImmersiveHead: Boolean) {
        // Immersive pages get no top padding and no overscroll or physical fling; other pages use
        // the argument-driven padding with both turned on.
        if (isSupportImmersiveHead) {
            setRecyclerItemDecorationPadding(binding.recyclerView, 0,
                R.dimen.magic_dimens_element_vertical_middle_2)
            binding.recyclerView.enableOverScroll(false)
            binding.recyclerView.enablePhysicalFling(false)
        } else {
            setRecyclerItemDecorationPadding()
            binding.recyclerView.enableOverScroll(true)
            binding.recyclerView.enablePhysicalFling(true)
        }
    }

    private fun setRecyclerItemDecorationPadding() {
        val reportPageParamBean = IntentUtils.safeGetSerializable(arguments,
            "report_page_param_bean", ReportPageParamBean::class.java) as? ReportPageParamBean
        val isSubTab = arguments?.getBoolean(
            "is_sub_tab", false
        ) ?: false
        // The report bean's first page id decides which navigation page's sub-menu count is
        // checked.
        val isSingleMenu = isSingleSubMenu(
            StringUtil.parseInt(reportPageParamBean?.first_page_id))

        // Top padding is used only outside sub tabs, and only with a single sub-menu or the old
        // framework; for example, the new framework with two sub-menus gets 0.
        val paddingTop = if ((isSingleMenu || !isNewFramework) && !isSubTab) {
            R.dimen.magic_dimens_element_vertical_middle_2
        }else{
            0
        }
        setRecyclerItemDecorationPadding(binding.recyclerView, paddingTop,
            R.dimen.magic_dimens_element_vertical_middle_2)
    }

    /**
     * 按滑动距离与权益组件高度的比例调整tab栏透明度
     */
    private fun changeHeadAlpha(dy: Int) {
        // Scroll tracking stops early when the binding is not ready or the page is not immersive.
        if (!bindingIsInitialized() || !viewModel.isImmersiveHead) {
            GCLog.d(TAG, "changeHeadAlpha: binding is not initialized or the immersive header is not enabled")
            return
        }

        // The cached height is used first, and the component is measured only when the cache is
        // empty.
        var height = mNewVipAssHeight
        if (height == null) {
            height = getNewVipProviderHeight()

            if (height == null) {
                GCLog.w(TAG, "changeHeadAlpha: failed to obtain component height")
                return
            }
        }
        // Example: height 400 and offset 100 give alpha 0.25; an offset of 400 or more, or a dy of
        // 0, goes to setMaxTabBackground instead.
        val realOffset = Math.abs(dy)
        //滑动比例
        if (realOffset < height && dy != 0) {
            val rate = realOffset / height.toFloat()
            refreshTabAlpha(minOf(rate, 1f))
        } else {
            setMaxTabBackground()
        }
    }

    private fun getNewVipProviderHeight(): Int? {
        // Only the first adapter position is measured, and only when its view holder is currently
        // bound.
        val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(0)

        if (viewHolder == null) {
            GCLog.w(TAG, "getNewVipProviderHeight: viewHolder is null")
            return null
        }

        // For view type 101 the height is the item height minus 130dp, floored at 0 and cached;
        // for example, a 500 px item with 390 px for 130dp gives 110.
        if (viewHolder.itemViewType == 101) {
            return (viewHolder.itemView.height -
                    SizeHelper.getPxFromDp(R.dimen.compat_width_height_130dp)).run {
                if (this >= 0) {
                    this
                } else {
                    0
                }
            }.also {
                mNewVipAssHeight = it
            }
        } else {
            GCLog.w(TAG, "getNewVipProviderHeight: itemViewType does not match")
            return null
        }
    }

    /**
     * 设置最大的tab栏背景色
     */
    private fun setMaxTabBackground() {
        val binding = view?.findViewById<View>(R.id.tab_container)
        // Only writes when the tab container is not yet fully opaque, so repeated scrolls past the
        // component cost nothing.
        if (binding != null && 1.0f != binding.alpha) {
            binding.alpha = 1.0f
            binding.setBackgroundResource(R.color.magic_color_bg_cardview)
            binding.foreground = null
        }
    }

    private fun refreshTabAlpha(alpha: Float, isFromVisible: Boolean = false) {
        if (!viewModel.isImmersiveHead) {
            GCLog.d(TAG, "refreshTabAlpha: immersive head is not enabled")
            return
        }

        val tabContainer = view?.findViewById<View>(R.id.tab_container)

        // When called from onVisible, only the background is reset and the alpha stays as it was.
        if (isFromVisible) {
            tabContainer?.setBackgroundResource(R.color.magic_color_bg_cardview)
            tabContainer?.foreground = null
            GCLog.d(TAG, "refreshTabAlpha: from visible state")
            return
        }

        // Alpha, background and content style are updated only when the alpha actually changes.
        if (tabContainer != null && alpha != tabContainer.alpha) {
            tabContainer.alpha = alpha
            tabContainer.setBackgroundResource(R.color.magic_color_bg_cardview)
            tabContainer.foreground = null
            mainShareViewModel?.setContentStyle(
                ImmersionBarHelper.isDarkMode(AppContext.appContext),
                viewModel.pageId ?: -1
            )
        }

        // The old framework search background is only touched while the page is visible.
        if (!mIsPageVisible) return

        setOldFrameworkSearchBackground()
    }

    /**
     * 设置沉浸头部的高度和背景色
     */
    private fun setImmersiveHeadHeightAndBackground() {
        val bgImageHeight = getImmersiveBackgroundImageHeight()
        // A height of 0, as for sub-pages inside the welfare center, hides the immersive header
        // view.
        if (bgImageHeight == 0) {
            binding.bgViewImmersiveHead.visibility = View.GONE
            return
        }

        val params = binding.bgViewImmersiveHead.layoutParams
        params.height = bgImageHeight
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.bgViewImmersiveHead.layoutParams = params
        // The header takes the same drawable that initImmersive sends to the tab bar, so the two
        // match.
        binding.bgViewImmersiveHead.background = viewModel.mImmersiveHeadColorDrawable
    }

    private fun getImmersiveBackgroundImageHeight(): Int {
        GCLog.i(TAG, "getImageHeight mCurrentPageLevel:$mCurrentPageLevel, isNewFramework:${
            isNewFramework}, isFromWelfareCenter:${isFromWelfareCenter}")
        if (isFromWelfareCenter == true) {
            return 0 //二级页面高度为0
        }

        // Reads the search bar height from the parent fragment, or uses 0 when that view is absent
        // or not yet laid out.
        val searchBarHeight = parentFragment?.view?.findViewById<ConstraintLayout>(
            com.hihonor.gamecenter.bu_base.R.id.layout_search_tab)?.height ?: 0

        var paddingTop: Int
        // Adds the status bar height unless the device needs it removed; for example, 168 px of
        // search bar plus 72 px of status bar gives 240.
        if (HonorDeviceUtils.isNeedRemoveStatusBarHeight(activity)) {
            paddingTop = searchBarHeight
        } else {
            paddingTop = searchBarHeight + ScreenUtils.getStatusBarHeight(AppContext.appContext)
        }

        return paddingTop
    }

    /**
     * 设置沉浸头部的背景色，以同步tab的背景色
     */
    private fun setTopTabBackground(drawable: Drawable?) {
        // A null drawable leaves the tab and navigation backgrounds as they were.
        if (drawable == null) {
            GCLog.i(TAG, "setTopTabBackground: invalid drawable resource id")
            return
        }
        mainShareViewModel?.setTabViewBackground(this,
            drawable, viewModel.pageId ?: -1)
        mainShareViewModel?.setNavBackgroundColor(this, true)
    }

    /**
     * 沉浸头部模式的初始化
     */
    private fun initImmersive(fromVisible: Boolean = false) {
        // Does nothing while the page is hidden; onVisible calls it again with fromVisible set to
        // true.
        if (!mIsPageVisible) {
            GCLog.i(TAG, "initImmersive fromVisible:$fromVisible, page not visible, return.")
            return
        }

        //通知上层tab的背景色
        setTopTabBackground(viewModel.mImmersiveHeadColorDrawable)

        //通知上层改变导航栏背景色
        if (!fromVisible || mAdapter?.data?.isEmpty() == false) {
            // When called from onVisible, the top bar colour is only sent once the adapter holds
            // at least one item.
            mainShareViewModel?.setWelfareCenterTopBarColorLiveData(viewModel.isImmersiveHead,
                viewModel.mImmersiveHeadColorDrawable,
                mCurrentPageLevel == 1 && viewModel.isImmersiveHead, true)
        }


        if (!viewModel.isImmersiveHead) {
            // Non-immersive pages get a fully opaque tab bar and no header view.
            refreshTabAlpha(1f, fromVisible)//非沉浸头部直接初始化，并且不往下执行
            GCLog.i(TAG, "initImmersive non-immersive header, no longer executed below.")
            return
        }

        // Immersive pages start with a transparent tab bar, which changeHeadAlpha raises as the
        // list scrolls.
        refreshTabAlpha(0f, fromVisible)
        setImmersiveHeadHeightAndBackground()
    }

    /**
     * 从父级或祖父级Fragment中获取 HnBlurBasePattern
     */
    private fun getBlurBasePattern(): HnBlurBasePattern? {
        // Looks in the parent fragment's view first, then the grandparent's, and returns null when
        // neither has the pattern.
        val myBlurView: HnBlurBasePattern? = parentFragment?.view?.findViewById(R.id.hn_blur_pattern)
        if (myBlurView != null) {
            return myBlurView
        }
        return parentFragment?.parentFragment?.view?.findViewById(R.id.hn_blur_pattern)
    }

    override fun isAutoBindBlur(): Boolean = false

    /**
     * 老框架下的沉浸头部界面，查找侧边栏的搜索框
     */
    private fun setOldFrameworkSearchBackground() {
        if (!isNewFramework && viewModel.isImmersiveHead) {
            parentFragment?.view?.findViewById<View>(R.id.blur_hwsearchview)?.let {

            }
        }
    }

    /**
     * 是否是沉浸头部的tab界面
     */
    fun isCurTabImmersive(): Boolean = viewModel.isImmersiveHead

    /**
     * 导航页是否只有一个子菜单
     */
    private fun isSingleSubMenu(navPageId: Int?):Boolean {
      // Returns false when the frame config is missing or no page matches, and true only when
      // exactly one sub-menu exists.
      val subMenu =   BaseConfigMonitor.frameInfoResp?.pageList?.find {
            it.pageId == navPageId
        }?.subMenu
        return subMenu?.size == 1
    }

    companion object {

        const val NAME_XMAINACTIVITY = "XMainActivity"
        private const val KEY_PAGE_IN_WELFARE_CENTER = "page_in_welfare_center"
        private const val KEY_PAGE_LEVEL = "key_page_level"

        private const val TAG = "WelfareCenterFragment"

        /**
         * Packs the arguments read in initParam, initData and setRecyclerItemDecorationPadding; a
         * null page id is stored as -1, which initData treats as absent.
         */
        fun getInstance(
            pageId: Int? = -1,
            isFromWelfareCenter: Boolean = false,
            isNewFramework: Boolean = false,
            pageLevel: Int = 1,
            reportPageParamBean: ReportPageParamBean? = null
        ): WelfareCenterFragment {
            val fragment = WelfareCenterFragment()
            val bundle = Bundle()
            bundle.putInt("key_page_id", pageId ?: -1)
            bundle.putBoolean(KEY_PAGE_IN_WELFARE_CENTER, isFromWelfareCenter)
            bundle.putBoolean("is_new_framework", isNewFramework)
            bundle.putSerializable("report_page_param_bean", reportPageParamBean)
            bundle.putInt(KEY_PAGE_LEVEL, pageLevel)
            fragment.arguments = bundle
            return fragment
        }
    }
}
