package com.hihonor.gamecenter.bu_base.widget

import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean

/**
 * Receives progress refreshes and download speed updates for a progress button.
 */
interface IXProgressButtonObserver {

    /**
     * on refresh progress.
     *
     * @param refreshBean
     */
    fun onRefreshProgress(refreshBean: AssemblyRefreshBean)

    /**
     * on download speed.
     *
     * @param progress 下载速度
     */
    fun onDownloadSpeed(progress: Int)
}
