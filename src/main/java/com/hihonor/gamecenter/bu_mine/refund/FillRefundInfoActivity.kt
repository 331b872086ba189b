/*
 * Hosts a five-page pager, with swiping turned off, for filling in a refund application. Each
 * page's fragment gets its first draft data through LiveData on the shared view model. On start
 * the activity takes an application id from the view model, a cached id or the intent. With no id
 * the fragments start empty; otherwise the existing order is fetched, and a failure shows the
 * retry view. View model navigation events drive page changes, back presses ask for confirmation
 * before finishing, and the cached id is saved on pause and cleared only when the activity is
 * really finishing.
 */
package com.hihonor.gamecenter.bu_mine.refund

import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.hihonor.gamecenter.base_net.data.RefundOrderResultBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.DialogTheme
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityRefundFillInfoBinding
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.FillRefundInfoViewModel
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import unnamed.LogRegistryHelper

/**
 * 填写退款申请
 */
class FillRefundInfoActivity: BaseUIActivity<FillRefundInfoViewModel, ActivityRefundFillInfoBinding>() {


    private lateinit var viewPager: HwViewPager
    private lateinit var adapter: FillRefundInfoAdapter

    /**
     * Follows the pager's selected page through onPageSelected. The navigation observers read it
     * to keep moves within 0 to TOTAL_PAGE_SIZE - 1.
     */
    private var currentPageIndex: Int = 0

    companion object {
        const val TAG = "FillRefundInfoActivity"

        const val REFUND_ORDER_STATUS_CODE = "statusCode" //订单状态码
        const val REFUND_REAL_STATUS = "realStatus" //申请状态
        const val IS_LOOK_COMMITMENT_LETTER = "isLookCommitmentLetter" //是否查看承诺函

        /**
         * Used both as the upper bound for next-page navigation and as the pager's offscreen page
         * limit.
         */
        const val TOTAL_PAGE_SIZE = 5
    }

    //申请单号
    private var refundApplyId: String? = null

    //申请状态
    private var refundRealStatus = 0


    override fun getActivityTitle(): String = getString(R.string.refund_fill_activity_title)

    override fun getLayoutId(): Int = R.layout.activity_refund_fill_info

    override fun supportBlurTopAndBottomBar(): Boolean = false

    override fun supportLoadAndRetry(): Boolean = true

    override fun initData() {
        //申请状态
        refundRealStatus = intent.getIntExtra(REFUND_REAL_STATUS,0)

        refundApplyId = viewModel.getRefundApplyId()

        // Branch order matters. The cached id is used only when the view model has none, and the
        // intent id only when the cache is also invalid. When the view model already holds an id,
        // no request is sent and the fragments get the view model's restore beans instead.
        if(refundApplyId.isNullOrEmpty() 
            && viewModel.isRefundApplyIdCacheValid()) {  //ViewModel中无单号且缓存有效
            // 优先使用缓存的单号
            refundApplyId = GcSPHelper.refundApplyIdCache
            viewModel.initRefundDraftBean(refundApplyId,refundRealStatus)
            // -1 is the default when the caller passed no status code.
            viewModel.refundOrderStatusCode = intent.getIntExtra(REFUND_ORDER_STATUS_CODE, -1)
            loadData()

        } else if (refundApplyId.isNullOrEmpty()) {  // 判断ViewModel中的refundApplyId
            refundApplyId = intent.getStringExtra("refundApplyId")
            viewModel.initRefundDraftBean(refundApplyId,refundRealStatus)
            //订单状态
            viewModel.refundOrderStatusCode = intent.getIntExtra(REFUND_ORDER_STATUS_CODE, -1)
            loadData()

        }else {
            // 已经有数据，直接通知各个Fragment恢复数据
            restoreNotifyInitDataToFragments()
        }
    }

    private fun clearRefundApplyIdCache() {
        // 只有在activity因实际finish()而销毁时才清空
        if (isFinishing) {
            // Called from both onStop and onDestroy. The isFinishing check keeps the cache across
            // stops that are not final, such as going to the background, so the id saved in
            // onPause survives.
            FillRefundInfoViewModel.clearRefundApplyIdCache()
        }
    }


    /**
     * 加载数据
     */
    private fun loadData() {
        LogRegistryHelper.logDebug("refundApplyId:",refundApplyId,TAG)
        // A null or empty id means a new application. Fragments are initialised from a null bean
        // and no request is sent.
        if (refundApplyId.isNullOrEmpty()) {
            // 通知各个Fragment加载数据
            notifyInitDataToFragments(null)
            return
        }

        // The result comes back through refundOrderResultLiveData or refundOrderInfoLiveDataError,
        // both observed in initLiveDataObserve.
        viewModel.getRefundOrder(refundApplyId!!)
    }


    /**
     * 第一次获取到退款申请Bean，初始化各个Fragment的ViewModel的Bean
     */
    private fun notifyInitDataToFragments(refundOrderResultBean: RefundOrderResultBean?) {
        // Each bean is built from the fetched order (or null) together with the order status code.
        // It is posted, so the fragment observers receive it on the main thread.
        viewModel.gameInfoDraftInitLiveData.postValue(viewModel.getGameInfoBeanFromData(refundOrderResultBean,viewModel.refundOrderStatusCode))
        viewModel.guardianInfoInitLiveData.postValue(viewModel.getGuardianInfoBeanFromData(refundOrderResultBean,viewModel.refundOrderStatusCode))
        viewModel.otherInfoDraftInitLiveData.postValue(viewModel.getOtherInfoBeanFromData(refundOrderResultBean,viewModel.refundOrderStatusCode))
        viewModel.receiptDraftInitLiveData.postValue(viewModel.getReceiptBeanFromData(refundOrderResultBean,viewModel.refundOrderStatusCode))
        viewModel.userInfoDraftInitLiveData.postValue(viewModel.getUserInfoBeanFromData(refundOrderResultBean,viewModel.refundOrderStatusCode))
    }

    private fun restoreNotifyInitDataToFragments() {
        viewModel.gameInfoDraftInitLiveData.postValue(viewModel.getRestoreGameInfoBean())
        viewModel.receiptDraftInitLiveData.postValue(viewModel.getRestoreReceiptBean())
        viewModel.userInfoDraftInitLiveData.postValue(viewModel.getRestoreUserInfoBean())
        viewModel.guardianInfoInitLiveData.postValue(viewModel.getRestoreGuardianInfoBean())
        viewModel.otherInfoDraftInitLiveData.postValue(viewModel.getRestoreOtherBean())
    }



    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.refundOrderResultLiveData.observe(
            this
        ) { refundBean: RefundOrderResultBean ->
            viewModel.initRefundDraftBean(refundApplyId, refundRealStatus, refundBean)
            notifyInitDataToFragments(refundBean)
            showContentView()
        }
        viewModel.refundOrderInfoLiveDataError.observe(
            this
        ) { requestErrorException: RequestErrorException ->
            showRetryView()
        }

        viewModel.navigateToNextPageLiveData.observe(this) {
            val currentPagePosition = currentPageIndex
            // Example: on page 3, 4 < 5, so it moves to page 4. On page 4, 5 is not < 5, so the
            // event is ignored.
            if (currentPagePosition + 1 < TOTAL_PAGE_SIZE) {  // 跳到下一页
                viewPager.setCurrentItem(currentPagePosition + 1, true)
            }
        }

        viewModel.navigateToPreviousPageLiveData.observe(this) {
            val currentPagePosition = currentPageIndex
            // On page 0 the target would be -1, so the event is ignored.
            if (currentPagePosition - 1 >= 0) {  // 跳到上一页
                viewPager.setCurrentItem(currentPagePosition - 1, true)
            }
        }

    }

    override fun initView() {
        setTopBarStatusBarHeight()
        showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_cancel)
        setStatusBar(AppContext.getColor(R.color.magic_color_bg_cardview))

        // 使用 OnBackPressedCallback 处理返回事件
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // This enabled callback intercepts back presses from the dispatcher, so leaving that
            // way always goes through the discard confirmation dialog.
            override fun handleOnBackPressed() {
                showBackDialog()
            }
        })

        viewPager = binding.viewPager
        adapter = FillRefundInfoAdapter(this)
        viewPager.adapter = adapter
        // With swiping off, pages change only through the navigation LiveData observers.
        viewPager.setScrollable(false)
        viewPager.setHovered(false)
        // Offscreen pages stay alive, so every page's fragment exists and can observe its init
        // LiveData before it is shown.
        viewPager.offscreenPageLimit = TOTAL_PAGE_SIZE// 预加载所有Fragment

        viewPager.addOnPageChangeListener(object : HwViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                this@FillRefundInfoActivity.currentPageIndex = position
                // Keeps the view model's pagePosition in step with the selected page.
                viewModel.pagePosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        currentPageIndex = 0

    }


    private fun setStatusBar(color: Int) {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColorInt(color)
            .navigationBarColorInt(color)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .keyboardEnable(false)
            .init()

    }

    private fun showBackDialog() {
        val contentView = View.inflate(this, R.layout.dialog_only_title, null)
        val detailTv = contentView.findViewById<TextView>(R.id.dialog_only_title_tv)
        detailTv.text = resources.getString(R.string.refund_discard)

        DialogCustomFragment.Builder()
            .setDialogType(DialogCustomFragment.DIALOG_CUSTOM_VIEW)
            .setDialogTheme(DialogTheme.ALERT)
            .setCustomView(contentView)
            .setPositive(R.string.picture_completed)
            .setRedPositiveBtn(true)
            .setOnClickPositiveListener { dialog ->
                dialog.dismiss()
                // finish() makes isFinishing true, so the following onStop and onDestroy clear the
                // cached application id.
                finish()
            }
            .setNegative(LanguageHelper.lowercaseWithFirstCaps(R.string.zy_cancel))
            .setOnClickNegativeListener { dialog -> dialog.dismiss() }
            .build()
            .showInActivity(this)

    }



    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // The loading view is shown before reloading. When an id exists, the result observers
        // later switch to the content view or the retry view.
        showLoadingView()
        loadData()  // 重试时重新加载数据
    }


    //触发onStop
    override fun onStop() {
        // Runs before super.onStop and after onPause has already saved the id, so a finishing
        // activity ends with no cache.
        clearRefundApplyIdCache()
        super.onStop()
    }

    //触发onPause
    override fun onPause() {
        super.onPause()
        // Saved on every pause, so initData's cache branch can reuse the id if the activity is
        // re-entered while the cache is still valid.
        viewModel.saveRefundApplyIdCache()
    }

    //销毁
    override fun onDestroy() {
        clearRefundApplyIdCache()
        super.onDestroy()
        // 清理 ViewPager 监听器
        if (this::viewPager.isInitialized) {
            // The check is needed because initView may not have run, in which case viewPager is
            // still uninitialised.
            viewPager.clearOnPageChangeListeners()
        }
    }



}
