/*
 * A base layout that hands download clicks, refresh checks and download progress to a
 * BuDownloadManager built from the given lifecycle owner. With no owner, no manager is made, so
 * each delegating call does nothing and isCanRefreshItem returns false. Progress observation is
 * registered once at construction, again on each attach to a window, and removed on each detach.
 */
package com.hihonor.gamecenter.bu_base.adapter.xitemprovider.ranking

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.BuDownloadManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.IBuDownloaderCallback
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.listener.IDownloader

open class BaseDownloadCustomView constructor(
    context: Context, attrs: AttributeSet? = null, lifecycleOwner: LifecycleOwner?
) : ConstraintLayout(context, attrs), IDownloader.Callback, IBuDownloaderCallback {

    /**
     * Stays null when the constructor gets no lifecycle owner; every use goes through a safe call.
     */
    private var mBuDownloadLifecycleProxy: BuDownloadManager? = null

    init {
        lifecycleOwner?.let {
            // The view passes itself twice, once in the second and once in the fourth argument,
            // because it implements both callback interfaces.
            mBuDownloadLifecycleProxy = BuDownloadManager(lifecycleOwner, this, null, this)
            mBuDownloadLifecycleProxy?.registerLifecycleProgressObserve()
        }
    }

    /**
     * An empty event id by default; subclasses may override it.
     */
    override fun itemDownloadEventId(): String = ""

    /**
     * Does nothing here; subclasses override it to redraw an item.
     */
    override suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {
    }

    fun dealDownloadClick(appInfoBean: AppInfoBean?,downloadEventId:String="") {
        mBuDownloadLifecycleProxy?.dealDownloadClick(appInfoBean,downloadEventId)
    }
    fun isCanRefreshItem(appInfoBean: AppInfoBean?,
                         refreshBean: AssemblyRefreshBean?): Boolean {
        // Returns false when no manager exists.
        return mBuDownloadLifecycleProxy?.isCanRefreshItem(appInfoBean,refreshBean)?:false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Progress observation is registered again on every attach, so a view that comes back
        // after detaching gets updates again.
        mBuDownloadLifecycleProxy?.registerLifecycleProgressObserve()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removed on detach, so an off-screen view stops getting progress.
        mBuDownloadLifecycleProxy?.removeLifecycleProgressObserve()
    }

    override suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {
         mBuDownloadLifecycleProxy?.onDownloadProgress(downloadInfoTransfer)
    }

}
