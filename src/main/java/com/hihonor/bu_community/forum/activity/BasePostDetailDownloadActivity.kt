/*
 * Adds download handling to post-detail screens. On creation it builds one BuDownloadManager that
 * takes this activity for all five of its callback and downloader roles, and binds it to a single
 * adapter if the subclass supplies one. That same object then serves as the DownloadManager behind
 * every click, start, stop and pause call. Progress events and single-button refreshes go to the
 * BuDownloadManager, and download actions go through mDownloadManager, so both paths end at one
 * instance when the proxy exists. Before onCreate runs, both fields are null and every delegating
 * method does nothing.
 */
package com.hihonor.bu_community.forum.activity

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.BuDownloadManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.IBuDownloaderCallback
import com.hihonor.gamecenter.bu_base.listener.IBuDownloader
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.listener.IDownloader

abstract class BasePostDetailDownloadActivity<VM : BaseDataViewModel<*>, VB : ViewDataBinding> :
    BasePictureUploadActivity<VM, VB>(),
    IBuDownloaderCallback, IBuDownloaderCallback.IAdapterItemClick,
    IBuDownloader, IDownloader.Callback, IDownloader.RefreshConfig {

    /**
     * Assigned only in onCreate, so any call that arrives before then is dropped by the safe calls
     * below.
     */
    private var mBuDownloadLifecycleProxy: BuDownloadManager? = null
    /**
     * Hook for subclasses: returning an adapter makes onCreate bind it to the download proxy,
     * while the default null skips binding.
     */
    open fun getSingleAssemblyAdapter(): BaseAssemblyProviderMultiAdapter<*>? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate so the proxy already exists while the base class creation
        // runs. The activity is passed for every argument because it implements each required
        // callback and downloader interface.
        mBuDownloadLifecycleProxy = BuDownloadManager(
            this, this, this, this, this
        )
        super.onCreate(savedInstanceState)

        val singleAssemblyAdapter = getSingleAssemblyAdapter()
        singleAssemblyAdapter?.let {
            mBuDownloadLifecycleProxy?.bindAdapter(it)
        }
        //下载管理类
        mDownloadManager = if (downloadLifecycleProxy == null) {
            DownloadManager(
                this, this, this
            )
        } else {
            downloadLifecycleProxy
        }
    }

    /**
     * 是否过滤相同进度的刷新
     * 相同状态且相同进度的View，不会重复刷新
     */
    override fun isFilterSameStateProgress(): Boolean {
        return true
    }

    override fun itemDownloadEventId(): String {
        return ""
    }

    override fun dispatchItemChildClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ): Boolean {
        return true
    }

    override fun dispatchItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ): Boolean {
        return true
    }

    override suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {

    }

    /**
     * 校验bean是否更新,只用来过滤数据校验
     * @param appInfoBean
     * @param refreshBean
     */
    fun isCanRefreshItem(appInfoBean: AppInfoBean?, refreshBean: AssemblyRefreshBean?): Boolean {
        // Comparing with true turns a missing proxy into false, so without a proxy no item is
        // treated as refreshable.
        return mBuDownloadLifecycleProxy?.isCanRefreshItem(appInfoBean, refreshBean) == true
    }

    override suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {
        mBuDownloadLifecycleProxy?.onDownloadProgress(downloadInfoTransfer)
    }

    /**
     * 外部接管单独更新某一个btn
     */
    fun refreshXBtnProgress(
        xProgressButton: XProgressButton, appInfoBean: AppInfoBean?, refreshBean: AssemblyRefreshBean
    ) {
        mBuDownloadLifecycleProxy?.refreshXBtnProgress(xProgressButton, appInfoBean, refreshBean)
    }

    /**
     * Read-only view of the proxy, typed as its DownloadManager supertype, that onCreate uses to
     * choose mDownloadManager.
     */
    private val downloadLifecycleProxy: DownloadManager?
        get() = mBuDownloadLifecycleProxy

    /**
     * 接入下载Manager来统一执行相关下载操作
     */
    private var mDownloadManager: DownloadManager? = null
    /**
     * @param downloadEventId 用于生成事件埋点上报的事件id
     */
    fun dealDownloadClick(appInfo: AppInfoBean?, downloadEventId: String = "") {
        // Does nothing while mDownloadManager is null, and passes the event id through unchanged.
        mDownloadManager?.dealDownloadClick(appInfo, downloadEventId)
    }

    override fun startDownload(appInfo: AppInfoBean?) {
        mDownloadManager?.startDownload(appInfo)
    }

    override fun stopDownload(appInfo: AppInfoBean?) {
        mDownloadManager?.stopDownload(appInfo)
    }

    override fun pauseDownload(appInfo: AppInfoBean?) {
        mDownloadManager?.pauseDownload(appInfo)
    }
}
