/*
 * Builds one bottom-navigation page. It reads its page index and flags from arguments and looks up
 * the page info and capsule in the activity-scoped MainShareViewModel. It then creates one child
 * fragment per sub-menu entry inside a view pager, and delegates tab selection, red dots and
 * immersive colors to MainNavTabHelper. initView reads mPageIndex and mMainShareViewModel, so
 * initParam and initViewModel must run before it, or no page info is found. Tab switch requests
 * that arrive before the view exists are held in pendingIndexList and replayed at the end of
 * initView.
 */
package com.hihonor.gamecenter.module.newmain

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp
import com.hihonor.gamecenter.bu_base.adapter.HwSubTabFragmentHwPagerAdapter
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.EmptyViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager
import com.hihonor.gamecenter.bu_base.router.nav.SearchNavHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.databinding.FragmentMainNavBinding
import com.hihonor.gamecenter.module.newmain.helper.MainNavTabHelper
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern
import com.hihonor.uikit.hnblurtoppattern.widget.HnSearchViewAutoHideAnimation
import java.lang.ref.SoftReference

/**
 * 首页底部导航的一级页面：顶部搜索栏与二级tab，二级页面放在 viewPager 中
 */
class MainNavFragment : BaseUIFragment<EmptyViewModel, FragmentMainNavBinding>() {

    /**
     * Activity-scoped, so it is the same instance other fragments of that activity get; it stays
     * null when the fragment has no activity at that point.
     */
    private var mMainShareViewModel: MainShareViewModel? = null
    private var mPagerAdapter: HwSubTabFragmentHwPagerAdapter? = null
    /**
     * Page info found for mPageIndex; when it is null, no sub tabs are added.
     */
    private var mPageInfoBean: PageInfoBean? = null
    private var mPageIndex = 0
    private var mIsLoadCache = false
    private var mIsNewFramework = false
    private var mFrameworkType = 0
    private var mIsImmersivePage = false
    /**
     * Holds the latest switch request made before the view and adapter exist; a newer early
     * request replaces an older one.
     */
    private var pendingIndexList: List<Int>? = null
    private val mainNavTabHelper = MainNavTabHelper()

    /**
     * Set in initView from the horizontal search layout's visibility; false when that layout is
     * absent.
     */
    var mSearchBtnVisible = false
    val mResultExposureList = mutableListOf<String>()
    var mSearchViewAutoHideAnim: HnSearchViewAutoHideAnimation? = null

    val tabBitmapCatchMap: HashMap<String, SoftReference<Bitmap>>
        get() = mainNavTabHelper.tabBitmapCatchMap

    val blurBasePattern: HnBlurBasePattern
        get() = binding.hnBlurPattern

    /**
     * Returns whatever was last assigned to mSearchViewAutoHideAnim, and null until then.
     */
    override val hnSearchViewAutoHideAnimation: HnSearchViewAutoHideAnimation?
        get() = mSearchViewAutoHideAnim

    /**
     * 当前选中的二级页面
     */
    val currentChildFragment: Fragment?
        get() = if (bindingIsInitialized()) mPagerAdapter?.getItem(binding.viewPager.currentItem) else null

    /**
     * 后台配置为默认展示的二级页面，没有则为第一个
     */
    val defaultSubTabIndex: Int
        get() = mPageInfoBean?.subMenu?.indexOfFirst { it.isDefaultPage() }?.takeIf { it >= 0 } ?: 0

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_main_nav
    }

    override fun initParam() {
        super.initParam()
        // A page_index that is absent or not an Int falls back to 0, the first page.
        mPageIndex = arguments?.getSerializable("page_index") as? Int ?: 0
        mIsLoadCache = arguments?.getBoolean("is_load_cache", false) ?: false
        mIsNewFramework = arguments?.getBoolean("is_new_framework", false) ?: false
        mFrameworkType = arguments?.getInt("framework_type", 0) ?: 0
    }

    override fun initViewModel() {
        super.initViewModel()
        mMainShareViewModel = activity?.let { ViewModelProvider(it)[MainShareViewModel::class.java] }
    }

    override fun initView() {
        binding.fragment = this
        val pageInfo = mMainShareViewModel?.findPageInfoByIndex(mPageIndex)
        mPageInfoBean = pageInfo
        // Uses the same capsule that topBannerClick later looks up by this page id.
        binding.hnBlurTopView.initSearchTab(mFrameworkType, mMainShareViewModel?.findCapsuleInfoByPageId(pageInfo?.pageId))
        binding.hnBlurTopView.setOnClickListener { view ->
            if (view == binding.hnBlurTopView.ivSearch) {
                SearchNavHelper.toSearchAppActivity(activity = activity, reportParamBean = reportFragmentParamBean)
            }
        }
        mSearchBtnVisible = binding.hnBlurTopView.layoutSearchHorizontal?.visibility == View.VISIBLE
        mPagerAdapter = HwSubTabFragmentHwPagerAdapter(childFragmentManager, binding.viewPager, binding.hnBlurTopView.blurHwsubtabHeader)
        // Tab order follows subMenu order, so a tab's position equals the index used by
        // switchFragment and defaultSubTabIndex.
        pageInfo?.subMenu?.forEachIndexed { index, subMenuBean ->
            val fragment = MainSubPageFilterHelper.getSubMenuFragmentByPageType(
                subMenuBean,
                index,
                mIsLoadCache,
                isNewFramework = mIsNewFramework,
                mainNavPageInfoBean = pageInfo,
                mainNavPos = mPageIndex
            )
            // Only the first tab passes true as the last argument. Each child's menu-visibility
            // callback calls blurBindSelectedPage so that the selected page's list gets the blur
            // container padding.
            mPagerAdapter?.addSubTab(binding.hnBlurTopView.blurHwsubtabHeader?.newSubTab(subMenuBean.pageName), fragment, null, index == 0)
            (fragment as? BaseUIFragment<*, *>)?.setOnMenuVisibility { blurBindSelectedPage() }
        }
        mainNavTabHelper.setData(pageInfo, mFrameworkType)
        // The selection callback only logs the position and returns true.
        mainNavTabHelper.initViewPager(binding) { position ->
            GCLog.i(TAG, "sub tab selected position=$position")
            true
        }
        // For example, with three sub menus where only the second is default, this gives 1; with
        // no default entry or no subMenu, the -1 or null falls back to 0.
        binding.viewPager.currentItem = defaultSubTabIndex
        mainNavTabHelper.setSelectorPosition(defaultSubTabIndex)
        // Runs after the default selection so that a queued request overrides it, and is cleared
        // first so it is replayed only once.
        pendingIndexList?.let {
            pendingIndexList = null
            switchFragment(it)
        }
    }

    override fun initData() {
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Activity-scoped; without an activity, no observer is registered.
        val mainViewModel = activity?.let { ViewModelProvider(it)[XMainViewModel::class.java] } ?: return
        // Each new frame response installs a text-change listener built with that response.
        mainViewModel.getFrameInfoLiveData().observe(this) { resp: GameConfigFrameResp ->
            binding.hnBlurTopView.layoutSearchHorizontal?.setOnTextChangeListener(SearchTextChangeListener(this, resp))
        }
    }

    override fun lazyLoad() {
        // 二级页面已创建，通知主页面可以继续首页弹框流程
        mMainShareViewModel?.comSubLazyLoad(mPageIndex)
    }

    /**
     * Defers to the selected child when it is a BaseUIFragment; any other child, or none, allows
     * going back.
     */
    override fun canGoBack(): Boolean {
        val fragment = currentChildFragment
        if (fragment is BaseUIFragment<*, *>) {
            return fragment.canGoBack()
        }
        return true
    }

    /**
     * indexList: [一级tab, 二级tab, 三级tab]，-1 表示不切换
     */
    fun switchFragment(indexList: List<Int>) {
        // Before initView has created the binding and adapter, the request is only stored, and it
        // is replayed at the end of initView.
        if (!bindingIsInitialized() || mPagerAdapter == null) {
            pendingIndexList = indexList
            return
        }
        val subIndex = indexList.getOrElse(1) { -1 }
        // A missing or out-of-range sub index is ignored; for example, [0, 5] with three sub tabs
        // changes nothing.
        if (subIndex < 0 || subIndex >= (mPagerAdapter?.count ?: 0)) return
        binding.viewPager.currentItem = subIndex
        // currentChildFragment now refers to the page just selected. That page gets the whole
        // list, not just the third index, and only when it is a SubTabsFragment.
        if (indexList.getOrElse(2) { -1 } != -1) {
            (currentChildFragment as? SubTabsFragment)?.switchFragment(indexList)
        }
    }

    fun showRedDot(index: Int, isShowDot: Boolean) {
        mainNavTabHelper.showRedDot(index, isShowDot)
    }

    fun setBlurBottomContainerHeight(height: Int) {
        // Skipped before the binding exists; reassigning layoutParams makes the view lay out again
        // at the new height.
        if (!bindingIsInitialized()) return
        val container = binding.hnBlurBottomContainer
        container.layoutParams?.let {
            it.height = height
            container.layoutParams = it
        }
    }

    /**
     * The top banner (ivTopBanner, bound to this click) opens its page's capsule link, reported
     * as a capsule click with the fields its exposure reports.
     */
    fun topBannerClick() {
        // Nothing happens when no capsule is found for this page.
        val capsule = mMainShareViewModel?.findCapsuleInfoByPageId(mPageInfoBean?.pageId) ?: return
        val reportParam = TrackingChannelHelper.generateNonStdTrackingParameter(null, capsule.channelInfo)
        // The click is reported before the jump, with a tracking parameter built from the
        // capsule's channel info.
        GCReportManager.reportMainNavCapsuleClick(capsule.capsuleId, "1", DeepLinkUtils.getPackageName(capsule.linkUrl),
            capsule.channelInfo, null, capsule.linkUrl, capsule.pageId, capsule.exItemReportInfo, reportParam)
        DeepLinkUtils.jumpH5orDeeplink(capsule.linkUrl, channelInfo = capsule.channelInfo)
    }

    /**
     * 底部导航高度变化后，当前二级页面的列表重新按模糊容器留出边距
     */
    fun blurBindSelectedPage() {
        // Skipped when the selected child is not a BaseUIFragment or its binding is not yet
        // created; a null rollView also leaves the padding unchanged.
        val fragment = currentChildFragment as? BaseUIFragment<*, *> ?: return
        if (!fragment.bindingIsInitialized()) return
        fragment.rollView?.let { blurBasePattern.setPaddingForView(it) }
    }

    /**
     * Java callers see this method as setImmersivePageWithTabs.
     */
    @JvmName("setImmersivePageWithTabs")
    fun setImmersivePage(isImmersivePage: Boolean) {
        mIsImmersivePage = isImmersivePage
        mainNavTabHelper.setImmersive(
            isImmersivePage,
            null,
            AppContext.getColor(R.color.game_accent),
            AppContext.getColor(R.color.color_white_p_40)
        )
    }

    fun reportMainText(
        main_text: String?,
        app_name: String?,
        word_type: String?,
        sale_point_obj: String?,
        app_package: String?,
        app_version: String?,
        ass_id: String?,
        ass_pos: String?,
        item_pos: String?,
        algo_trace_id: String?,
        is_cache: Int,
        ex_item_report_info: String?
    ) {
    }

    fun reportSearchBarClick(click_type: Int?, main_text: String?) {
    }

    fun reportMineFragmentStayTime(first_page_code: String?, time: Long?) {
        MineFragmentReportManager.reportMineFragmentStayTime(first_page_code, time)
    }

    companion object {
        const val TAG = "MainNavFragment"
    }
}
