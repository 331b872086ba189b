/*
 * Adapter for the install-management list, holding download and completed sections, their headers,
 * an empty state, recommendation rows and two look-all rows. It keeps separate download and
 * completed counters that callers adjust as tasks change, and completeTabSelected picks which
 * counter currentTabCount reports. The look-all checks use that count to predict the index of the
 * look-all row that follows the current section's items.
 */
package com.hihonor.gamecenter.bu_mine.installmanage

import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.installmanage.provider.InstallManagerCompleteHeaderProvider
import com.hihonor.gamecenter.bu_mine.installmanage.provider.InstallManagerCompleteItemProvider
import com.hihonor.gamecenter.bu_mine.installmanage.provider.InstallManagerDownloadHeaderProvider
import com.hihonor.gamecenter.bu_mine.installmanage.provider.InstallManagerDownloadingItemProvider
import com.hihonor.gamecenter.bu_mine.installmanage.provider.InstallManagerEmptyProvider
import com.hihonor.gamecenter.bu_mine.installmanage.provider.InstallManagerLookAllProvider
import com.hihonor.gamecenter.bu_mine.manager.base.adapter.BaseAppManagerAdapter
import com.hihonor.gamecenter.bu_mine.manager.base.provider.CommonSingleLineTextPItemProvider
import com.hihonor.gamecenter.bu_mine.manager.base.provider.RecommendSingleLineItemProvider

class InstallManageAdapter @JvmOverloads constructor(
    var columnCount: Int = 2
) : BaseAppManagerAdapter() {

    var downloadCount = 0

    var completeCount = 0

    val currentTabCount: Int
        get() {
            return if (completeTabSelected) {
                completeCount
            } else {
                downloadCount
            }
        }

    var completeTabSelected = false

    var batchMode = false

    // 计数减一，最小为 0
    fun decrementDownloadCount() {
        val count = downloadCount - 1
        // Example: a downloadCount of 0 gives -1, which is stored as 0, so extra decrements never
        // drive the counter negative.
        downloadCount = if (count <= 0) 0 else count
    }

    fun incrementDownloadCount() {
        downloadCount++
    }

    // 计数减一，最小为 0
    fun decrementCompleteCount() {
        val count = completeCount - 1
        completeCount = if (count <= 0) 0 else count
    }

    fun incrementCompleteCount() {
        completeCount++
    }

    init {
        addItemProvider(InstallManagerEmptyProvider())
        addItemProvider(InstallManagerDownloadHeaderProvider())
        addItemProvider(InstallManagerDownloadingItemProvider())
        addItemProvider(InstallManagerCompleteHeaderProvider())
        addItemProvider(InstallManagerCompleteItemProvider())
        addItemProvider(CommonSingleLineTextPItemProvider())
        addItemProvider(RecommendSingleLineItemProvider())
        // The two look-all providers differ only by view type: isNextItemLookAllDownload checks
        // for 1005, and isNextItemLookAllComplete checks for 1006.
        addItemProvider(
            InstallManagerLookAllProvider(
                itemViewType = 1005
            )
        )
        addItemProvider(
            InstallManagerLookAllProvider(
                itemViewType = 1006
            )
        )
        addChildClickViewIds(
            R.id.btn_download,
            R.id.expand_view_download,
            R.id.delete_task,
            R.id.delete_record,
            R.id.install_manage_operate_btn,
            R.id.tv_all_pause_continue,
            R.id.install_manage_app_image
        )
    }

    // 是否是完成列表下面的全部按钮
    fun isNextItemLookAllComplete(): Boolean {
        // Example: with the completed tab selected and a completeCount of 3, this checks data[4];
        // an index past the end yields null, so the result is false.
        return data.elementAtOrNull(currentTabCount + 1)?.itemViewType == 1006
    }

    // 是否是下载列表下面的全部按钮
    fun isNextItemLookAllDownload(): Boolean {
        return data.elementAtOrNull(currentTabCount + 1)?.itemViewType == 1005
    }

    companion object {

    }
}
