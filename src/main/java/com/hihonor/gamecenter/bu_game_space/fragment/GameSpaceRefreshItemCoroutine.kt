/*
 * Applies one AssemblyRefreshBean to each game in data that the fragment accepts. It records the
 * game's install state and download progress, then switches to the main thread to redraw that row
 * with a progress payload.
 */
package com.hihonor.gamecenter.bu_game_space.fragment

import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_game_space.bean.SpaceGameAppBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameSpaceRefreshItemCoroutine(
    private val data: List<SpaceGameAppBean>,
    private val fragment: GameSpaceFragment,
    private val refreshBean: AssemblyRefreshBean
) {
    /**
     * Must be called from a coroutine. The per-item updates run on the caller's dispatcher, and
     * only the adapter notify moves to Main.
     */
    suspend fun run() {
        for (i in data.indices) {
            data.getOrNull(i)?.apply {
                if (fragment.isCanRefreshItem(this.appInfoBean, refreshBean)) {
                    // 记录当前状态
                    DownloadInstallDataConvertHelper.setInstalledState(this.appInfoBean, refreshBean)
                    refreshBean.downloadProgress?.run {
                        // The progress value is converted to an Int before it is stored on the app
                        // bean.
                        val progress = this.toInt()
                        this@apply.appInfoBean?.downloadProgress = progress
                    }
                    withContext(Dispatchers.Main) {
                        if (i < fragment.mAdapter.data.size) {
                            // The row is offset by one, so data index 0 redraws adapter row 1.
                            fragment.mAdapter.notifyItemChanged(i+ 1,"payloads_progress")
                        }
                    }
                }
            }
        }
    }
}
