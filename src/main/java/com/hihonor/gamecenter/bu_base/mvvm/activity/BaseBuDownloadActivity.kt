/*
 * Extends the download base so that one BuDownloadManager, created in onCreate, is both the
 * general download manager and the handler for item progress, adapter binding and progress-button
 * refreshes. onCreate must build that manager before calling super, because the parent's onCreate
 * asks getDownloadLifecycleProxy for a manager and would otherwise build a plain one. Progress
 * events, refresh checks and button updates all go to that single instance; before onCreate it is
 * null, so those calls do nothing.
 */
package com.hihonor.gamecenter.bu_base.mvvm.activity

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.BuDownloadManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.IBuDownloaderCallback
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer

/**
 * des : bu_base中可以使用的下载器封装基类
 */
abstract class BaseBuDownloadActivity<VM : BaseDataViewModel<*>, VB : ViewDataBinding> : BaseDownloadActivity<VM, VB>(),IBuDownloaderCallback,IBuDownloaderCallback.IAdapterItemClick {

    /**
     * Set in onCreate before the parent's onCreate runs, and null until then, so every forwarding
     * method here is a no-op before creation.
     */
    private var mBuDownloadLifecycleProxy: BuDownloadManager? = null
    /**
     * 刷新本地游戏item
     *
     * @param xProgressButton [XProgressButton].
     * @param refreshBean 透传的实体
     */
    fun refreshXBtnProgress(
        xProgressButton: XProgressButton, appInfoBean: AppInfoBean?,
        refreshBean: AssemblyRefreshBean, showLinkGP: Boolean = false,
        needShowInstantPlayButton: Boolean = true
    ) {
        mBuDownloadLifecycleProxy?.refreshXBtnProgress(xProgressButton, appInfoBean, refreshBean, showLinkGP, needShowInstantPlayButton)
    }

    /**
     * Registers a draw callback that, when the list reports its draw end, takes the milliseconds
     * since startDrawTime and reports them; for example, a start of 1000 and an end of 1450
     * reports "450". A null pageId is sent as the text "null" because of the string template.
     */
    fun registerMainContentDrawCallback(assListView : AssListRecyclerView, bizType : String = "", drawActionId: Int = 0, pageId : String? = null, startDrawTime : Long){
        GCLog.d("registerMainContentDrawCallback. start bizType = $bizType  drawActionId = $drawActionId  pageId = $pageId")
        assListView.setDrawCallback(object : AssListRecyclerView.DrawCallback {
            override fun onDrawEnd() {
                val duration = System.currentTimeMillis() - startDrawTime
                GCReportManager.reportDetailApiReqLoadTime(
                    bizType,
                    drawActionId,
                    "$pageId",
                    "0",
                    duration.toString(),
                    null,
                    "0",
                    null
                )
                GCLog.d("registerMainContentDrawCallback. onDrawEnd task duration = $duration")
            }
        })
    }

    //刷新item
    override suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {
    }

    /**
     * Returns true without handling the click; subclasses override this and dispatchItemClick to
     * act on item clicks.
     */
    override fun dispatchItemChildClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View, position: Int
    ): Boolean {
        return true
    }

    override fun dispatchItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View, position: Int
    ): Boolean {
        return true
    }

    override fun getDownloadLifecycleProxy(): DownloadManager? {
        return mBuDownloadLifecycleProxy
    }

    override fun itemDownloadEventId(): String {
        return ""
    }

    fun isCanRefreshItem(
        appInfoBean: AppInfoBean?,
        refreshBean: AssemblyRefreshBean?
    ): Boolean {
        // Comparing with true turns a null proxy or a null result into false.
        return mBuDownloadLifecycleProxy?.isCanRefreshItem(appInfoBean, refreshBean) == true
    }

    open fun getSingleAssemblyAdapter(): BaseAssemblyProviderMultiAdapter<*>? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because the parent reads getDownloadLifecycleProxy there
        // and adopts this instance as its download manager instead of building a default one.
        mBuDownloadLifecycleProxy = BuDownloadManager(this, this, this, this, this)
        super.onCreate(savedInstanceState)
        val adapter = getSingleAssemblyAdapter()
        // Subclasses that return no adapter from getSingleAssemblyAdapter skip binding.
        if (adapter != null) {
            mBuDownloadLifecycleProxy?.bindAdapter(adapter)
        }
    }

    suspend override fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {
        mBuDownloadLifecycleProxy?.onDownloadProgress(downloadInfoTransfer)
    }
}
