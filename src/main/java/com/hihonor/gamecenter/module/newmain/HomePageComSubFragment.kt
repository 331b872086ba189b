package com.hihonor.gamecenter.module.newmain

import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.boot.export.event.AccountChangeEvent
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.BootStartupResultEvent
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.databinding.FragmentCommonSubBinding

/**
 * 首页-普通子界面
 */
open class HomePageComSubFragment<VM : HomePageComSubViewModel> :
    HomePageComSubBaseFragment<VM, FragmentCommonSubBinding>() {
    private var mHomeId: String? = null
    private var mSafeUdId: String? = null

    /**
     * page参数
     */
    private var fromPage: String? = null
    private var mUri: Uri? = null

    /**
     * 是否由跳转进入
     */
    private var isDeepLink = false

    var itemStyle: Int = 0
    private var itemViewType: Int = 0
    private var innerStyle: Int = 0

    /**
     * 预约类型
     */
    private var reservationType: Int = 0
    private var isLoadFiltered: Boolean = false
    /**
     * Starts at ASS_INDEX_INIT, which is 1, not 0.
     */
    private var mAssIndex: Int? = ASS_INDEX_INIT

    /**
     * 用于上报的浏览任务ID
     */
    private var mBrowseTask: String? = null

    /**
     * Data Origin Channel Info
     */
    private var dataOriginChannelInfo: String? = null
    private var packageName: String? = null
    /**
     * Both delays are in milliseconds.
     */
    private val DURATION_DATA_TRANSFER: Long = 800L
    private val REPORT_DELAYED_TIME: Long = 500L
    /**
     * Page numbering starts at 1.
     */
    private var pageIndex: Int = 1
    private var isNeedReportReqLoadDrawTime: Boolean = true
    private var isFirst: Boolean = true
    /**
     * The 240dp resource is converted to pixels once, when the fragment is created.
     */
    private var rankScrollHeight: Int = SizeHelper.getPxFromDp(R.dimen.compat_width_height_240dp)
    /**
     * Both lists start empty rather than null, so they can be read before any data has loaded.
     */
    private var dataRankStandBy: ArrayList<AssemblyInfoBean> = arrayListOf()
    private var dataRankTemp: ArrayList<AssemblyInfoBean> = arrayListOf()
    private var isRankSwitchOn: Boolean = false
    private var isNewRankPage: Boolean = false
    private var isVerticalScrollTop: Boolean = true
    private var mEmptyView: View? = null
    private var mLoadingView: View? = null
    private var mRetryView: View? = null
    private var mMainShareViewModel: MainShareViewModel? = null
    private var immersiveBtnColor: Int = 0
    private var immersiveColor: Int = 0
    private var isNewSearchBg = false
    private var isFilterProviderVisible = false
    private var isAutoRefresh = false
    private var totalY = 0
    private var isImmersive: Boolean = false
    private var tabContainerView: View? = null
    private var isTabImmersive = false
    private var isImmersiveHScrollBannerScrollOutOfScreen = false


    /**
     * 使用缓存状态
     */
    private var isCache: Int? = null

    private var isNeedSupplementaryReportDuration = false
    private var isAlreadyRegisterStartUp = false
    private var isShowFilterProvider = false

    /**
     * 是否需要跳过检测
     */
    private var isSkipCheck = false

    /**
     * 首页数据返回对象
     */
    private var resp: PageAssemblyListResp? = null

    /**
     * 开机启动
     */
    private val bootColdStartUp: androidx.lifecycle.Observer<BootStartupResultEvent> =
        Observer {
            GCLog.i(TAG, "reGetPageData bootColdStartUp")
            // Every reload trigger passes its own invokeFrom tag, so the log shows which event
            // caused the reload.
            reGetPageData("invoke_from_re_get_page_data_boot_start_up")
        }

    /**
     * 账号信息获取完成
     */
    private val accountInfoFinish: androidx.lifecycle.Observer<AccountInfoFinishEvent> =
        Observer {
            // Cancel the pending timeout first, so that once account info has arrived the timeout
            // cannot trigger a second reload.
            AppExecutors.mainThread().removeCallbacks(waitTimeOutRunnable)
            GCLog.i(TAG, "reGetPageData accountInfoFinish")
            reGetPageData("invoke_from_re_get_page_data_boot_account_info_finish")
        }

    /**
     * 账号变更
     */
    private val accountChange: androidx.lifecycle.Observer<AccountChangeEvent> =
        Observer {
            GCLog.i(TAG, "reGetPageData accountChange")
            reGetPageData("invoke_from_re_get_page_data_boot_account_change")
        }

    /**
     * 等待账号信息超时
     */
    private val waitTimeOutRunnable: Runnable = Runnable {
        GCLog.i(TAG, "reGetPageData waitTimeOut")
        reGetPageData("invoke_from_re_get_page_data_wait_time_out")
    }

    /**
     * ViewModelProvider(this) scopes the instance to this fragment, so each sub-page gets its own.
     * The class requested is always HomePageComSubViewModel, whatever VM is.
     */
    override fun provideViewModel(): VM? = ViewModelProvider(this)[HomePageComSubViewModel::class.java] as? VM

    private fun reGetPageData(invokeFrom: String) {
        GCLog.d(TAG, "reGetPageData:onRegainFocus")
    }

    companion object {
        private const val ASS_INDEX_INIT = 1
        const val BANNER_OFFSET = 150
        const val COM_SUB_FIRST_INDEX = 0
        const val FIRST_ITEM_POS_HIGH = 1
        /**
         * A fraction (0.75), not a pixel count.
         */
        const val TAB_IMMERSIVE_THRESHOLD = 0.75f
        private const val TAG = "HomePageComSubFragment"
    }
}
