/*
 * Holds one DownloadManager per activity and routes start, stop, pause and download-button clicks
 * to it. onCreate, after the parent's setup, takes the manager offered by
 * getDownloadLifecycleProxy. When that returns null, it builds a default manager wired to this
 * activity. Until then, every routed call does nothing.
 */
package com.hihonor.gamecenter.bu_base.mvvm.activity

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadManager
import com.hihonor.gamecenter.bu_base.listener.IBuDownloader
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.gcdownloadinstallservice.listener.IDownloader

/**
 * des : bu_base中可以使用的下载器封装基类
 */
abstract class BaseDownloadActivity<VM : BaseDataViewModel<*>, VB : ViewDataBinding> : BaseUIActivity<VM, VB>(),IBuDownloader, IDownloader.Callback, IDownloader.RefreshConfig {
    //下载管理
    private var mDownloadManager: DownloadManager? = null
    /**
     * 子类实现
     */
    open fun getDownloadLifecycleProxy(): DownloadManager? {
        return null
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
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calls getDownloadLifecycleProxy up to twice, so an override should return the same
        // instance each time.
        mDownloadManager = if (getDownloadLifecycleProxy() == null) DownloadManager(this, this, this) else getDownloadLifecycleProxy()
    }

    open fun onLoadMore() {

    }
    fun dealDownloadClick(appInfo: AppInfoBean?, downloadEventId: String = ""){
        mDownloadManager?.dealDownloadClick(appInfo,downloadEventId)
    }

    override fun isFilterSameStateProgress(): Boolean {
        return true
    }
}
