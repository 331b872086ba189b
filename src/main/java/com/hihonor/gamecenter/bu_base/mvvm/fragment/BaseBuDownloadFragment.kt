/*
 * Fragment base that routes download progress and list refresh through a BuDownloadManager proxy
 * created in onViewCreated, which gets this fragment in all five of its constructor roles.
 * Progress events and isCanRefreshItem are forwarded to that proxy, and getDownloadLifecycleProxy
 * exposes it to the base class. Visibility and destroy callbacks are passed on to
 * fragmentViewLifecycleOwner after the superclass has handled them.
 */
package com.hihonor.gamecenter.bu_base.mvvm.fragment

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_ui.view.lifecycle.ViewLifecycleOwner
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.BuDownloadManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.IBuDownloaderCallback
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer

abstract class BaseBuDownloadFragment<VM : BaseDataViewModel<*>, VB : ViewDataBinding> :
    BaseDownloadFragment<VM, VB>(), IBuDownloaderCallback,
    IBuDownloaderCallback.IAdapterItemClick {
    /**
     * Stays null when no activity is attached at view creation; every forwarding call then does
     * nothing.
     */
    private var mBuDownloadLifecycleProxy: BuDownloadManager? = null
    val fragmentViewLifecycleOwner = ViewLifecycleOwner()

    open fun getSingleAssemblyAdapter(): BaseAssemblyProviderMultiAdapter<*>? = null

    override fun itemDownloadEventId(): String = ""

    override suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {}

    override suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {
        mBuDownloadLifecycleProxy?.onDownloadProgress(downloadInfoTransfer)
    }

    override fun getDownloadLifecycleProxy(): DownloadManager? = mBuDownloadLifecycleProxy

    /**
     * Visibility changes reach the view owner only after the superclass has processed them.
     */
    override fun onInvisible() {
        super.onInvisible()
        fragmentViewLifecycleOwner.onViewInvisible()
    }

    override fun onVisible() {
        super.onVisible()
        fragmentViewLifecycleOwner.onViewVisible()
    }

    override fun dispatchItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = true

    override fun dispatchItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before super.onViewCreated, so any call to getDownloadLifecycleProxy during the
        // base setup already gets the proxy.
        mBuDownloadLifecycleProxy =
            activity?.let { BuDownloadManager(this, this, this, this, this) }
        super.onViewCreated(view, savedInstanceState)
        with(mBuDownloadLifecycleProxy) {
            // The adapter is bound only after the base setup has run; with the default null
            // adapter, nothing is bound.
            getSingleAssemblyAdapter()?.let { this?.bindAdapter(it) }
        }
    }

    /**
     * False when the proxy is null, since null == true is false.
     */
    fun isCanRefreshItem(appInfoBean: AppInfoBean?, refreshBean: AssemblyRefreshBean?): Boolean =
        mBuDownloadLifecycleProxy?.isCanRefreshItem(appInfoBean, refreshBean) == true

    override fun onDestroy() {
        super.onDestroy()
        fragmentViewLifecycleOwner.onViewDestroy()
    }

}
