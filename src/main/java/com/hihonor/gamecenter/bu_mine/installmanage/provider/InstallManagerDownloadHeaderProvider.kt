/*
 * Binds the downloading-section header with view type 3013. Its content is shown only while
 * multiAdapter.downloadingCount is above 0. The all pause/continue label follows isShowAllPause.
 * The "payloads_all_pause_text" payload refreshes just that label.
 */
package com.hihonor.gamecenter.bu_mine.installmanage.provider

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.installmanage.InstallManageProviderMultiAdapter
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean

class InstallManagerDownloadHeaderProvider<T: AssemblyInfoBean> : BaseItemProvider<T>() {

    val multiAdapter by lazy { getAdapter() as InstallManageProviderMultiAdapter }

    override val itemViewType: Int
        get() = 3013

    override val layoutId: Int
        get() = R.layout.header_install_uncomplete

    override fun convert(helper: BaseViewHolder, item: T) {
        val bean = item as? AppManagerBean
        //其他的布局显示
        helper.setVisible(R.id.layout_downloading_header, multiAdapter.downloadingCount > 0)
        // When the bean is missing or not visible, the row height is left as it was. Otherwise the
        // height is 0 with no downloads and wrap content with at least one.
        bean?.run g@{
            if (!isVisible) {
                return@g
            }
            (helper.itemView.layoutParams as RecyclerView.LayoutParams).run {
                if (multiAdapter.downloadingCount == 0) {
                    height = 0
                } else {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
        // isShowAllPause true shows the all-pause label, false the all-continue label.
        helper.setText(
            R.id.tv_all_pause_continue,
            if (multiAdapter.isShowAllPause) R.string.all_pause else R.string.all_continue
        )
    }

    override fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // Only payloads[0] is checked, and payloads other than the pause text are ignored here.
        if (payloads.isNotEmpty()) {
            when (payloads[0]) {
                "payloads_all_pause_text" -> {
                    helper.setText(
                        R.id.tv_all_pause_continue,
                        if (multiAdapter.isShowAllPause) R.string.all_pause else R.string.all_continue
                    )
                }
            }
        }
    }

}
