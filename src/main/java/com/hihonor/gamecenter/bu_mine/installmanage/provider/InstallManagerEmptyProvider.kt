/*
 * Binds the empty-state row (view type 3017) of the install-manage list. It picks the
 * download-list or app-list image and text by which screen the shared adapter serves. The empty
 * group shows only when that screen's count is zero and the bean is flagged visible.
 */
package com.hihonor.gamecenter.bu_mine.installmanage.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.installmanage.InstallManageProviderMultiAdapter
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean

class InstallManagerEmptyProvider<T : AssemblyInfoBean> : BaseItemProvider<T>() {

    /**
     * Lazy because the adapter is attached after the provider is built; the cast fails if the
     * provider is used with any other adapter type.
     */
    val multiAdapter by lazy { getAdapter() as InstallManageProviderMultiAdapter }

    override val layoutId: Int
        get() = R.layout.item_install_empty

    override val itemViewType: Int
        get() = 3017

    override fun convert(helper: BaseViewHolder, item: T) {
        val emptyBean = item as? AppManagerBean
        // For example, downloadingCount 0 and isVisible true shows the group. A non-AppManagerBean
        // item makes emptyBean null, so the == true check is false and the group stays hidden.
        if (multiAdapter.isDownloadingFragment) {
            helper.setVisible(R.id.group_install_empty,
                    multiAdapter.downloadingCount == 0 && emptyBean?.isVisible == true)
                    .setImageResource(R.id.iv_install_empty, R.drawable.ic_empty_download_list)
                    .setText(R.id.iv_install_empty_text, R.string.empty_no_app_download)
        } else {
            helper.setVisible(R.id.group_install_empty,
                    multiAdapter.downloadFinishCount == 0 && emptyBean?.isVisible == true)
                    .setImageResource(R.id.iv_install_empty, R.drawable.ic_empty_app_update)
                    .setText(R.id.iv_install_empty_text, R.string.empty_no_app)
        }
    }
}
