/*
 * Gives fragments download actions by forwarding each call to a DownloadManager. onCreate picks
 * the manager: a subclass proxy if getDownloadLifecycleProxy returns one, otherwise a new manager
 * built with this fragment in all three constructor roles. Progress observation is registered when
 * the fragment becomes visible and removed when it becomes invisible.
 */
package com.hihonor.gamecenter.bu_base.mvvm.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadManager
import com.hihonor.gamecenter.bu_base.listener.IBuDownloader
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.gcdownloadinstallservice.listener.IDownloader

// 下载fragment作为具有下载功能父类容器，通过DownloadManager统一管理下载逻辑
abstract class BaseDownloadFragment<VM : BaseDataViewModel<*>, VB : ViewDataBinding> :
    BaseUIFragment<VM, VB>(), IBuDownloader, IDownloader.Callback, IDownloader.RefreshConfig {


    /**
     * Stays null when there is no proxy and no activity at onCreate, and then every download call
     * does nothing.
     */
    private var mDownloadManager: DownloadManager? = null
    open fun getDownloadLifecycleProxy(): DownloadManager? {
        return null
    }

    override fun isFilterSameStateProgress(): Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDownloadManager = if (getDownloadLifecycleProxy() == null) {
            activity?.let { DownloadManager(this, this, this) }
        } else {
            getDownloadLifecycleProxy()
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Registers only for a selected, visible pager page, or when the fragment is visible to
        // the user.
        if ((this.viewPageSelected && mIsPageVisible) || this.mIsFragmentVisibleToUser) {
            mDownloadManager?.registerLifecycleProgressObserve()
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        // Removes the observer on every visibility loss, whatever condition registered it.
        mDownloadManager?.removeLifecycleProgressObserve()
    }

    override fun pauseDownload(appInfo: AppInfoBean?) {
        mDownloadManager?.pauseDownload(appInfo)
    }

    override fun startDownload(appInfo: AppInfoBean?) {
        mDownloadManager?.startDownload(appInfo)
    }

    override fun stopDownload(appInfo: AppInfoBean?) {
        mDownloadManager?.stopDownload(appInfo)
    }

    fun dealDownloadClick(appInfo: AppInfoBean?) {
        mDownloadManager?.dealDownloadClick(appInfo)
    }

    /**
     * A one-argument call resolves to the overload above, since Kotlin prefers a candidate that
     * needs no default values. This overload is reached only when an event id is passed.
     */
    fun dealDownloadClick(
        appInfo: AppInfoBean?,
        downloadEventId: String = ""
    ) {
        mDownloadManager?.dealDownloadClick(appInfo, downloadEventId)
    }
}
