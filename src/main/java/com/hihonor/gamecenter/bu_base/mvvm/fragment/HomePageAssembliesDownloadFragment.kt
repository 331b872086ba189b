/*
 * Serves as a base fragment for assembly-list pages that keeps flash-sale mall components current.
 * In initLiveDataObserve it subscribes to four XEventBus channels. Reservation toggles and order
 * counts are patched in place on the adapter's data and redrawn with item payloads, a successful
 * purchase calls the overridable paySuccessRefresh, and schedule status changes are copied into
 * mScheduleChangeBean. Subclasses hand freshly downloaded lists to dealMallAssData, which reads
 * that saved state to choose between refreshing, retrying or removing the mall component through
 * updateMallAssInfo. onDestroyView removes the same four observers.
 */
package com.hihonor.gamecenter.bu_base.mvvm.fragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.bean.ScheduleChangeBean
import com.hihonor.gamecenter.bu_base.constant.BizConstants
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.ImmersiveBannerHelper
import com.hihonor.gamecenter.bu_base.uitls.ImmersiveHScrollBannerHelper
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.bu_base.videoplayer.VideoPlayerHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.Pair
import unnamed.MiscHelperUtils

/**
 * 主页/分类/应用游戏分区等
 *
 */
abstract class HomePageAssembliesDownloadFragment<VM : BaseDataViewModel<*>, VB : ViewDataBinding, T : AssemblyInfoBean>
    : BaseAssembliesDownloadFragment<VM, VB, T>() {
    /**
     * Uses this base class's simple name, so subclasses log under this tag unless they override
     * it.
     */
    override val TAG: String? = HomePageAssembliesDownloadFragment::class.java.simpleName
    companion object {
        const val REPORT_PAGE_PARAM_BEAN = "report_page_param_bean"
        const val IS_SUB_TAB="is_sub_tab"
        const val PAGE_INFO="page_info"//扩展信息
    }

    /**
     * Read from the "is_new_framework" argument in initParam and stays false when there are no
     * arguments.
     */
    var isNewFramework = false
    /**
     * JvmField exposes the field directly to Java, next to the protected getter and setter pair.
     * onItemChildClickCallBack toggles video volume through this helper's binding.
     */
    @JvmField
    var immersiveBannerHelper: ImmersiveBannerHelper?=null
    @JvmField
    var immersiveHScrollBannerHelper: ImmersiveHScrollBannerHelper?=null
    protected fun getImmersiveBannerHelper()=immersiveBannerHelper
    protected fun setImmersiveBannerHelper(helper: ImmersiveBannerHelper?){
        immersiveBannerHelper=helper
    }
    protected fun getImmersiveHScrollBannerHelper()=immersiveHScrollBannerHelper
    protected fun setImmersiveHScrollBannerHelper(helper: ImmersiveHScrollBannerHelper?){
        immersiveHScrollBannerHelper=helper
    }

    /**
     * Obtained from the host activity through MiscHelperUtils in initViewModel, and null before
     * that call or when no activity is attached.
     */
    var mainShareViewModel: MainShareViewModel? = null
    /**
     * Starts as an empty ScheduleChangeBean and is changed field by field, never replaced.
     * scheduleStatusChangeRefresh writes the statuses, ids and empty flag, saveHomeMallAssInfo
     * writes assIndex and pageIndex, and dealMallAssData reads them.
     */
    var mScheduleChangeBean: ScheduleChangeBean? = ScheduleChangeBean()

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // The payload pair is (scheduleId as Int, hasOrdered), and the Int is widened to Long so
        // it can be compared with schedule ids.
        XEventBus.observe<Pair<Int, Boolean>>(
            this, "refresh_mall_reservation", false,
            Observer<Pair<Int, Boolean>> {
                refreshMallBanner(it.first.toLong(), it.second)
            }
        )
        XEventBus.observe<Int>(
            this, "refresh_mall_reservation_count", false,
            Observer<Int> {
                refreshMallOrderCount(it)
            }
        )
        // paySuccessRefresh runs only for states that BizConstants reports as a purchase success;
        // all other states are only logged.
        XEventBus.observe<Int>(
            this, "refresh_flash_sale_all", false,
            Observer<Int> {
                GCLog.i(TAG, "purchase state:$it")
                if (BizConstants.PurchaseState.isPurchaseSuccess(it)) {
                    paySuccessRefresh()
                }
            }
        )
        // A change is applied only when isFastExecute, called with false, 60000L and this class's
        // simple name, returns false.
        XEventBus.observe<ScheduleChangeBean>(
            this, "mall_schedule_status_change", false,
            Observer<ScheduleChangeBean> { status ->
                if (!isFastExecute(false, 60000L, javaClass.simpleName)) {
                    scheduleStatusChangeRefresh(status)
                }
            }
        )
    }

    override fun initParam() {
        super.initParam()
        arguments?.let {
            // getBoolean yields false when the key is absent.
            isNewFramework = it.getBoolean("is_new_framework")
        }
    }
    /**
     * 初始化ViewModel参数
     */
    override fun initViewModel() {
        super.initViewModel()
        // When the fragment has no activity the let block is skipped and mainShareViewModel stays
        // null.
        mainShareViewModel = activity?.let  { MiscHelperUtils.getViewModel(it, MainShareViewModel::class.java as Class<ViewModel>) as MainShareViewModel }
    }
    /**
     *   判断是否需要刷新 mall 组件
     */
    fun needUpdateMallAss(
        adapter: BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>?,
        assId: Int?,
        isEmpty: Boolean = false
    ): Boolean {
        // The checks run in order. Without network the result is false whatever the other
        // arguments are. Otherwise it is true when the adapter holds an item of type 96 with this
        // assId, and isEmpty in every other case. For example, a present assId 5 gives true, and a
        // null assId with isEmpty true also gives true.
        if (!NetworkHelper.isNetAvailable()) {
            GCLog.i(TAG, "retryRequestMallAssData isNetAvailable false, return")
            return false
        }
        if (assId != null) {
            val position = getWaitFreshMallAssPosition(assId, adapter)
            if (position >= 0) {
                return true
            }
        }
        return isEmpty
    }
    /**
     * 处理 mall 组件数据，按排期状态决定刷新、重试或删除组件
     *
     * @param innerTag 上层结构 log 标记
     * @param assemblyList 网络下载组件列表
     * @param adapter 适配器
     * @param retryRequest 网络请求数据
     * @param waitUpdateView 刷新指定组件
     * @param retryCount 重试次数
     * */
    fun dealMallAssData(
        innerTag: String,
        assemblyList: ArrayList<AssemblyInfoBean>?,
        adapter: BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>?,
        retryRequest: () -> Unit = {},
        waitUpdateView: (AssemblyInfoBean) -> Unit = {},
        retryCount: Int
    ) {
        // mallAssData is the first MALL_BENEFITS_HORIZONTAL_SCROLL component with isCache 0 in the
        // download, or null.
        val mallAssData = getNetMallAssemblyData(assemblyList)
        GCLog.i(TAG, innerTag + " dealMallAssData retryCount:" + retryCount
                + ", assId:" + mScheduleChangeBean?.assId + ", scheduleId:" + mScheduleChangeBean?.scheduleId + "}")
        if (assemblyList != null && assemblyList.isNotEmpty()) {
            // Only the first schedule is examined. For an empty or null list getOrNull gives null,
            // so every started check below fails.
            val mallSchedule = mallAssData?.flashSaleScheduleList?.getOrNull(0)
            GCLog.i(TAG, innerTag + " dealMallAssData net schedule started:" + mallSchedule?.started
                    + ", finish:" + mallSchedule?.isFinish + ", nextScheduleStatus:" + mScheduleChangeBean?.nextScheduleStatus)
            if (mallAssData == null) {
                // A non-empty download without a mall component removes the component found by the
                // saved assId, and -1 is passed when that id is null.
                updateMallAssInfo(innerTag, mScheduleChangeBean?.assId ?: -1, adapter, null, true)
                GCLog.i(TAG, innerTag + " dealMallAssData change to null schedule removed")
            } else {
                val nextScheduleId = mallSchedule?.scheduleId
                // Any other nextScheduleStatus, including null, matches no branch, so the data is
                // neither applied nor retried.
                when (mScheduleChangeBean?.nextScheduleStatus) {
                    // Status 2 is logged as "change to start". The component goes to
                    // waitUpdateView only when its first schedule has started and carries the
                    // saved scheduleId. A schedule that has not started is retried.
                    2 -> {
                        if (mallSchedule?.started == true) {
                            if (nextScheduleId == mScheduleChangeBean?.scheduleId) {
                                GCLog.i(TAG, innerTag + " dealMallAssData change to start, data ready")
                                waitUpdateView(mallAssData)
                            } else {
                                GCLog.i(TAG, "$innerTag dealMallAssData scheduleId same, nothing todo")
                            }
                        } else {
                            // retryCount values 0, 1 and 2 call retryRequest, while 3 or more
                            // gives up. The caller has to raise the count on each retry for the
                            // retries to end.
                            if (retryCount < 3) {
                                retryRequest()
                            } else {
                                GCLog.i(TAG, innerTag + " dealMallAssData change to start exceed limit, give up refresh")
                            }
                        }
                    }
                    3 -> {
                        // Status 3 is logged as "change to next schedule". The data counts as
                        // ready only when the first schedule id differs from the saved one and the
                        // saved one is not 0L. For example, saved 100 and downloaded 101 updates
                        // the view, while downloaded 100 retries.
                        if (nextScheduleId != mScheduleChangeBean?.scheduleId
                            && mScheduleChangeBean?.scheduleId != 0L
                        ) {
                            GCLog.i(TAG, innerTag + " dealMallAssData change to next schedule, data ready")
                            waitUpdateView(mallAssData)
                        } else {
                            if (retryCount < 3) {
                                retryRequest()
                            } else {
                                GCLog.i(TAG, "$innerTag dealMallAssData change to next schedule exceed limit, give up refresh")
                            }
                        }
                    }
                }
            }
        } else {
            // A null or empty download follows the same limit of three retries.
            if (retryCount < 3) {
                retryRequest()
            } else {
                GCLog.i(TAG, "$innerTag dealMallAssData exceed limit, give up refresh")
            }
        }
    }

    /**
     * 获取对端返回的节目单组件数据
     * */
    private fun getNetMallAssemblyData(netAssemblyList: List<AssemblyInfoBean>?): AssemblyInfoBean? {
        // Returns on the first match, so any later mall component is ignored. When itemViewType is
        // 0 the type is computed from type through MiscHelperUtils; otherwise the stored view type
        // is used.
        netAssemblyList?.forEach {
            val itemType =  if(it.itemViewType ==0){
                MiscHelperUtils.getItemTypeForBean(it,AssemblyItemTypes,it.type)
            } else {
                it.itemViewType
            }
            if ( itemType== AssemblyItemTypes.MALL_BENEFITS_HORIZONTAL_SCROLL
                && it.isCache == 0
            ) {
                return it
            }
        }
        return null
    }

    /**
     * 获取待刷新的 mall 组件 position
     * */
    private fun getWaitFreshMallAssPosition(assId: Int, adapter: BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>?): Int {
        // Returns the index of the first adapter item whose computed type is 96 and whose assId
        // matches. It returns -1 when the adapter is null or nothing matches. Unlike
        // getNetMallAssemblyData, the type is always computed here and itemViewType is never read.
        if (adapter == null) {
            return -1
        }
        adapter.data?.forEachIndexed { position, it ->
            if (MiscHelperUtils.getItemTypeForBean(
                    it,
                    AssemblyItemTypes,
                    it.type
                ) == 96
                && assId == it.assId
            ) {
                return position
            }
        }
        return -1
    }

    /**
     * 组件刷新
     * @param assId 待更新组件 assId
     * @param adapter 适配器
     * @param assInfo 待更新数据
     * @param isDelete 删除组件标记
     * */
    @SuppressLint("NotifyDataSetChanged")
    fun updateMallAssInfo(
        innerTag: String,
        assId: Int,
        adapter: BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>?,
        assInfo: AssemblyInfoBean?,
        isDelete: Boolean
    ) {
        if ((adapter == null)) {
            GCLog.i(TAG, "$innerTag updateMallAssInfoView adapter null, return")
            return
        }
        // A deletion needs no assInfo, but a replacement does.
        if (isDelete == false && assInfo == null) {
            GCLog.i(TAG, "$innerTag updateMallAssInfoView assInfo null, return")
            return
        }
        // The position is -1 when nothing matches. Any exception that using it raises below is
        // caught and only logged.
        val position = getWaitFreshMallAssPosition(assId, adapter)
        try {
            if (isDelete) {
                // notifyItemChanged at the same index redraws the item that moved into the emptied
                // slot.
                adapter.data.removeAt(position)
                adapter.notifyItemRemoved(position)
                adapter.notifyItemChanged(position)
            } else {
                if (assInfo != null) {
                    // Replaces the item at that position and then redraws the whole list.
                    adapter.setData(position, assInfo)
                    adapter.notifyDataSetChanged()
                }
            }
            GCLog.i(TAG, innerTag + " updateMallAssInfoView success, isDelete:" + isDelete)
        } catch (e: Throwable) {
            GCLog.i(TAG, "$innerTag updateMallAssInfo failure isDelete:$isDelete, reason:${e.message}")
        }
    }

    /**
     * 刷新指定商城排期的预约状态
     */
    private fun refreshMallBanner(scheduleId:Long,hasOrdered:Boolean) {
        // The search runs on Dispatchers.Main. The count change and notify run on Main.
        // withContext works inside forEach only because forEach is inline.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // Ends quietly when the adapter or its data is null.
            val adapter = assembliesAdapter?:return@launch
            val assemblyBean = adapter.data?:return@launch
            // assIndex is the adapter position used for the payload notify. Components without
            // flashSaleScheduleList are skipped by returning from the labelled lambda. Every
            // schedule with a matching id is updated, not only the first.
            assemblyBean.iterator().withIndex().forEach findTarTgt@{ (assIndex,assInfo) ->
                val scheduleList = assInfo.flashSaleScheduleList?: return@findTarTgt
                scheduleList.forEach find@{ scheduleInfo ->
                    if (scheduleInfo.scheduleId == scheduleId) {
                        withContext(Dispatchers.Main){
                            scheduleInfo.orderInfo?.hasOrdered=hasOrdered
                            val temOrderCount=scheduleInfo.orderInfo?.orderUserCount
                            scheduleInfo.orderInfo?.apply {
                                // The count follows the toggle: 10 becomes 11 when hasOrdered is
                                // true and 9 when it is false. A null count stays null, and
                                // nothing is written when orderInfo is null.
                                this.orderUserCount = if (hasOrdered) temOrderCount?.plus(1) else temOrderCount?.minus(1)
                            }
                            // The "refresh_mall_reservation" payload lets a binder that handles
                            // payloads update the item partially instead of rebinding it.
                            assembliesAdapter?.notifyItemChanged(assIndex,"refresh_mall_reservation")
                        }
                    }
                }
            }
        }
    }

    /**
     * Open for subclasses. The base version copies five fields into the existing
     * mScheduleChangeBean and leaves assIndex and pageIndex as they are, so the next
     * dealMallAssData call sees the latest event.
     */
    open fun scheduleStatusChangeRefresh(changeBean: ScheduleChangeBean) {
        GCLog.i(
            TAG, "scheduleStatusChangeRefresh "
                    + "currentScheduleStatus:" + changeBean.currentScheduleStatus
                    + ", nextScheduleStatus:" + changeBean.nextScheduleStatus
                    + ", assId:" + changeBean.assId
                    + ", scheduleId:" + changeBean.scheduleId
                    + ", isEmpty:" + changeBean.flashShopActivityEmpty
        )
        mScheduleChangeBean?.assId = changeBean.assId
        mScheduleChangeBean?.scheduleId = changeBean.scheduleId
        mScheduleChangeBean?.flashShopActivityEmpty =  changeBean.flashShopActivityEmpty
        mScheduleChangeBean?.currentScheduleStatus = changeBean.currentScheduleStatus
        mScheduleChangeBean?.nextScheduleStatus = changeBean.nextScheduleStatus
    }

    /**
     * 商城预约人数刷新
     */
    private fun refreshMallOrderCount(userOrderCount: Int) {
        // A count of zero is treated as no update.
        if (userOrderCount == 0) {
            return
        }
        // The list reference is taken before the coroutine starts. The scan runs on
        // Dispatchers.Default, notifies switch to Main, and runCatching logs any exception instead
        // of passing it on.
        val assemblyList = assembliesAdapter?.data
        if (assemblyList.isNullOrEmpty()) {
            return
        }
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            kotlin.runCatching {
                // Every schedule in every component is set to the same userOrderCount, and each
                // change sends its own notify for that component's index.
                for (index in 0 until assemblyList.size) {
                    val assemblyInfo = assemblyList.getOrNull(index) as? AssemblyInfoBean
                    val scheduleInfo = assemblyInfo?.flashSaleScheduleList
                    if (scheduleInfo.isNullOrEmpty()) {
                        continue
                    }
                    for (scheduleIndex in 0 until scheduleInfo.size) {
                        // return@launch ends the whole scan, not just this component. A null
                        // schedule entry stops every later update. A schedule whose count already
                        // equals userOrderCount is skipped.
                        val schedule = scheduleInfo.getOrNull(scheduleIndex) ?: return@launch
                        // 人数未变化则无需刷新
                        if (schedule.orderInfo?.orderUserCount == userOrderCount) {
                            continue
                        }
                        schedule.orderInfo?.orderUserCount = userOrderCount
                        withContext(Dispatchers.Main) {
                            assembliesAdapter?.notifyItemChanged(
                                index,
                                "refresh_mall_reservation_count"
                            )
                        }
                    }
                }
            }.onFailure {
                GCLog.e(TAG, "refreshMallOrderCount onFailure:${it.message}")
            }
        }
    }

    /**
     * 支付成功刷新
     */
    open fun paySuccessRefresh() {
    }

    /**
     * 保存当前首页 mall 组件用于后续刷新
     * @param assList 首页所有组件数据
     * @param assIndex mall组件在页面中的位置
     * @param pageIndex mall组件在页面中的中的tab索引
     */
    fun saveHomeMallAssInfo(assList: List<AssemblyInfoBean>?, assIndex: Int?, pageIndex: Int) {
        // A null assIndex or a null or empty list only logs a warning.
        if (assIndex != null && !assList.isNullOrEmpty()) {
            // Iterates over a copy, so changes to assList during the loop do not affect it.
            val tempList = CopyOnWriteArrayList(assList)
            tempList.forEach {
                // Every item of type 96 stores the same assIndex and pageIndex that were passed
                // in. The item's own position in assList is not used, so several matches write
                // identical values.
                if (MiscHelperUtils.getItemTypeForBean(it, AssemblyItemTypes, it.type) == 96) {
                    mScheduleChangeBean?.assIndex = assIndex
                    mScheduleChangeBean?.pageIndex = pageIndex
                    GCLog.i(
                        TAG, "saveHomeMallAssInfo: update assIndex=" + assIndex
                                + ", pageIndex=" + pageIndex
                                + ", assInfo=" + it
                    )
                }
            }
        } else {
            GCLog.w(
                TAG, "saveHomeMallAssInfo: Invalid input parameters，assIndex=" + assIndex
                        + ", assList=" + assList?.size
            )
        }
    }
    override fun onItemChildClickCallBack(
        view: View, position: Int,
        childPos: Int, item: T?
    ) {
        super.onItemChildClickCallBack(view, position, childPos, item)
        // Only the immersive video volume view is handled here, and every other child click is
        // left to super.
        when(view.id) {
            R.id.immersive_video_volume_view -> {
                immersiveBannerHelper?.binding?.videoPlayerView?.apply {
                    // Flips the mute flag and passes the new state, with the volume view and the
                    // player, to VideoPlayerHelper.volumeOperate. Nothing happens when the helper,
                    // its binding or the video player view is null.
                    videoIsMute = !videoIsMute
                    VideoPlayerHelper.volumeOperate(getVolumeView(),getPlayerView()?.player,videoIsMute)
                }
            }
        }
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The play detector hears about a configuration change only while this page is both
        // selected and visible. The adapter is always told, before super runs.
        if (viewPageSelected && mIsPageVisible) {
            pagePlayDetector?.onConfigurationChanged()
        }
        assembliesAdapter?.onConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
    }
    /**
     * 销毁
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the four keys that initLiveDataObserve registered.
        XEventBus.removeObserve("refresh_mall_reservation", this)
        XEventBus.removeObserve("refresh_flash_sale_all", this)
        XEventBus.removeObserve("mall_schedule_status_change", this)
        XEventBus.removeObserve("refresh_mall_reservation_count", this)
        // Lets the adapter release its own resources after the observers are removed.
        assembliesAdapter?.onDestroy()
    }
}
