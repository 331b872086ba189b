/*
 * Binds one row of the ignored-updates section of the app manager list. If the item is missing or
 * marked not visible, the row is hidden and shrunk to zero size. Otherwise the row shows the icon,
 * name, version, update notes and either a size or a paused label. The card background and divider
 * come from the row's offset below the ignore-update header, which the adapter provides, and from
 * the count in MineUtils.getIgnoreUpdateList(). A partial rebind with the "detail_dec_expand_anim"
 * payload only reapplies the notes' expand state, which setDescribeAndAnima reads from
 * item.isExpand.
 */
package com.hihonor.gamecenter.bu_mine.manager.update.provider

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.DownCountHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.manager.base.adapter.AppManagerProviderMultiAdapter
import com.hihonor.gamecenter.bu_mine.manager.base.provider.BaseAppManagerItemProvider
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import com.hihonor.gamecenter.bu_mine.utils.MineUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.dalrarix.router.utils.TextUtils

class ResumeUpdateItemProvider<T : AssemblyInfoBean> : BaseAppManagerItemProvider<T>() {

    /**
     * The multi-type adapter uses this view type to send items to this provider, so it must differ
     * from the other providers' types (WaitUpdateItemProvider uses 3004).
     */
    override val itemViewType: Int
        get() = 3005

    override val layoutId: Int
        get() = R.layout.item_ignore_update

    override fun isNeedPressing(): Boolean = true

    override fun convert(holder: BaseViewHolder, item: T) {
        val bean = item as? AppManagerBean
        // An unchecked cast: it throws if the row's parent does not supply
        // RecyclerView.LayoutParams.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        when {
            // Items that are not AppManagerBean, and beans with isVisible false, both fall to the
            // else branch.
            bean != null && bean.isVisible -> {

                //可见时默认有实际高宽，重置
                holder.itemView.visibility = View.VISIBLE
                // A recycled holder may have been shrunk to 0x0 by the else branch, so both sizes
                // must be restored here.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT


                //下载进度
                holder.setText(R.id.install_manage_size_speed, getFileSizeText(item.appInfo))


                //应用图片&名称等
                GlideHelper.loadImage(context, holder.getView(R.id.update_manage_app_image), item.appInfo?.imgUrl, 12, 0)
                holder.setText(R.id.update_manage_app_name, item.appInfo?.name)
                holder.setText(R.id.tv_install_version, item.appInfo?.versionName)
                // let also runs when appInfo is null, so that case reaches the isEmpty check with
                // null.
                item.appInfo?.verUptDes.let {
                    if (!TextUtils.isEmpty(it)) holder.setText(R.id.update_manage_null, it)
                    else holder.setText(R.id.update_manage_null, R.string.no_update_tips)
                }
                // This cast cannot fail, because a non-null bean means item is an AppManagerBean.
                setDescribeAndAnima(holder, item as AppManagerBean)

                //处理数据卡片
                val size = MineUtils.getIgnoreUpdateList().size
                val managerAdapter = getAdapter() as AppManagerProviderMultiAdapter
                val ignoreUpdateHeaderPosition = managerAdapter.getIgnoreUpdateHeaderPosition()
                // Without a header there is no offset to work from, so card background and divider
                // are left as they are.
                if (ignoreUpdateHeaderPosition == -1) return
                // The card index is the offset below the header, starting at 0. For example, with
                // the header at 4 and 3 ignored apps, the row at 5 gets index 0 and count 4; with
                // a single app the count stays 1.
                CardStyleHelper.setListCardBackground(
                    holder.itemView,
                    holder.layoutPosition - ignoreUpdateHeaderPosition - 1,
                    if (size > 1) size + 1 else size
                )

                //处理分割线
                if (managerAdapter.isResumeUpdateFold(managerAdapter.getIgnoreUpdateList())) {
                    // When folded, only the first row under the header (offset 1) hides its
                    // divider.
                    holder.setVisible(
                        R.id.line_view,
                        holder.layoutPosition - ignoreUpdateHeaderPosition != 1
                    )
                } else {
                    // When unfolded, the row at offset size hides its divider; with the header at
                    // 4 and size 3, that is the row at 7.
                    holder.setVisible(
                        R.id.line_view,
                        holder.layoutPosition - ignoreUpdateHeaderPosition != size
                    )
                }
            }
            else -> {
                // GONE together with 0x0 params means the hidden row takes no space in the list.
                holder.itemView.visibility = View.GONE
                layoutParams.height = 0
                layoutParams.width = 0
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (item !is AppManagerBean) return
        // Only payload 0 is inspected, and only "detail_dec_expand_anim" is handled; other
        // payloads change nothing here.
        if (payloads.isEmpty()) return

        if (payloads[0] == "detail_dec_expand_anim") {
            //处理文本展开逻辑
            setDescribeAndAnima(holder, item)
            return
        }
    }

    /**
     * For a diff package that has diffApk set, the diff's fileSize replaces the full getFileSize()
     * value before formatting. A null appInfo gives "".
     */
    private fun getFileSizeStr(appInfo: AppInfoBean?): String {
        if (appInfo == null) {
            return ""
        }
        var size = appInfo.getFileSize()
        if (DownloadInstallDataConvertHelper.isDiffPkgApk(appInfo)) {
            appInfo.diffApk?.let {
                size = it.fileSize
            }
        }
        return DownCountHelper.byteCount(
            size,
            false
        )
    }

    /**
     * A paused download shows the paused string instead of a size.
     */
    private fun getFileSizeText(appInfo: AppInfoBean?): String {
        if (appInfo == null) {
            return ""
        }
        return when {
            appInfo.downloadState == DownloadStatus.PAUSED.status -> {
                context.getString(R.string.zy_download_paused)
            }
            else -> {
                getFileSizeStr(appInfo)
            }
        }
    }


    /**
     * 展开状态箭头转向
     */
    private fun setDescribeAndAnima(holder: BaseViewHolder, item: AppManagerBean) {
        // Expanded means up to 200 lines, the expand text shown and the close arrow. Collapsed
        // means one line, the expand text gone and the open arrow. Missing views are skipped
        // through getViewOrNull.
        val updateDescView = holder.getViewOrNull<TextView>(R.id.update_manage_null)
        val updateArrowView = holder.getViewOrNull<HwImageView>(R.id.update_expand_arrow)
        when {
            item.isExpand -> {
                updateDescView?.maxLines = 200
                holder.setGone(R.id.update_manage_expand_text, false)
                updateArrowView?.setImageResource(R.drawable.icon_fold_close)
            }
            else -> {
                updateDescView?.maxLines = 1
                holder.setGone(R.id.update_manage_expand_text, true)
                updateArrowView?.setImageResource(R.drawable.icon_fold_open)
            }
        }
    }
}
