/*
 * Backs the install manager list, which mixes row types. The init block registers one provider per
 * row type and marks the child views that report clicks. Two counters track downloading rows and
 * finished rows, and getItemSize picks one of them according to isDownloadingFragment. The
 * look-all and close-all checks index the data list from that count, so callers must keep the
 * counters in step with the rows they add or remove.
 */
package com.hihonor.gamecenter.bu_mine.installmanage

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.installmanage.provider.InstallManagerCompleteHeaderProvider
import com.hihonor.gamecenter.bu_mine.installmanage.provider.InstallManagerCompleteItemProvider
import com.hihonor.gamecenter.bu_mine.installmanage.provider.InstallManagerDownloadHeaderProvider
import com.hihonor.gamecenter.bu_mine.installmanage.provider.InstallManagerDownloadingItemProvider
import com.hihonor.gamecenter.bu_mine.installmanage.provider.InstallManagerEmptyProvider
import com.hihonor.gamecenter.bu_mine.installmanage.provider.InstallManagerLookAllProvider
import com.hihonor.gamecenter.bu_mine.manager.base.adapter.BaseAppManagerProviderMultiAdapter
import com.hihonor.gamecenter.bu_mine.manager.base.provider.CommonSingleLineTextPItemProvider
import com.hihonor.gamecenter.bu_mine.manager.base.provider.CommonSpacingEmptyProvider
import com.hihonor.gamecenter.bu_mine.manager.base.provider.RecommendSingleLineItemProvider

class InstallManageProviderMultiAdapter(var type: Int = 2) :
    BaseAppManagerProviderMultiAdapter() {
    var downloadFinishCount = 0
    var downloadingCount = 0

    /**
     * 是否为下载中fragment true为下载中，false为下载完成
     */
    var isDownloadingFragment = false
    var isShowAllPause = false

    fun downloadFinishCountIncrease() {
        downloadFinishCount++
    }

    fun downloadFinishCountDecrease() {
        // The count never goes below zero. A decrement at 0 first reaches -1 and is then reset to
        // 0, so an extra removal event cannot push the count negative.
        downloadFinishCount--
        if (downloadFinishCount <= 0) {
            downloadFinishCount = 0
        }
    }

    fun downloadingCountIncrease() {
        downloadingCount++
    }

    fun downloadingCountDecrease() {
        // The same clamp at zero applies here as for the finished counter.
        downloadingCount--
        if (downloadingCount <= 0) {
            downloadingCount = 0
        }
    }

    // 3016: close-all item type
    fun isHaveCloseAll(): Boolean {
        // The index skips one leading row and then getItemSize() item rows. For example, with 3
        // downloading rows it reads data[4]. getOrNull returns null past the end of the list, so a
        // short list gives false rather than an exception.
        val info = this.data.getOrNull(getItemSize() + 1)
        return info != null && info.itemViewType == 3016
    }

    // 3015: look-all item type
    fun isHaveLookAll(): Boolean {
        val info = this.data.getOrNull(getItemSize() + 1)
        return info != null && info.itemViewType == 3015
    }

    fun getItemSize(): Int =
        if (isDownloadingFragment) {
            downloadingCount
        } else {
            downloadFinishCount
        }

    // counts leading install-manager items, stopping at item type 3018
    fun installManagerItemCount() =
        this.data.takeWhile { info ->
            info.itemViewType != 3018 &&
                AssemblyItemTypes.installManagerItemTypeList.contains(info.itemViewType)
        }.size

    init {
        addItemProvider(InstallManagerEmptyProvider())
        addItemProvider(InstallManagerDownloadHeaderProvider())
        addItemProvider(InstallManagerDownloadingItemProvider())
        addItemProvider(InstallManagerCompleteHeaderProvider())
        addItemProvider(InstallManagerCompleteItemProvider())
        addItemProvider(CommonSingleLineTextPItemProvider())
        addItemProvider(RecommendSingleLineItemProvider())
        addItemProvider(CommonSpacingEmptyProvider())
        // One provider class is registered twice, once with 3015 and once with 3016. These are the
        // two footer types that the two checks above look for.
        addItemProvider(InstallManagerLookAllProvider(3015))
        addItemProvider(InstallManagerLookAllProvider(3016))
        // Taps on any of these view ids inside a row reach the adapter's child click listener, not
        // the whole-row click.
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

    companion object {
        const val PAYLOADS_ALL_PAUSE_TEXT = "payloads_all_pause_text"
        const val PAYLOADS_CARD_BG = "payloads_card_bg"
    }
}
