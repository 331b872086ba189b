/*
 * Binds one row of the pending-updates section of the app manager list. Hidden or
 * non-AppManagerBean items shrink to zero size. Visible ones show the icon, name, version, update
 * notes, a size or speed label and the operate progress button. The card background and divider
 * come from the absolute layoutPosition and the adapter's wait-update list, so rows are assumed to
 * start at position 1. Partial rebinds are driven by the first payload: "payloads_progress" reruns
 * setProgressBtn, and "detail_dec_expand_anim" reruns setDescribeAndAnima.
 */
package com.hihonor.gamecenter.bu_mine.manager.update.provider

import android.annotation.SuppressLint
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
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.manager.base.adapter.AppManagerProviderMultiAdapter
import com.hihonor.gamecenter.bu_mine.manager.base.provider.BaseAppManagerItemProvider
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.dalrarix.router.utils.TextUtils

class WaitUpdateItemProvider<T : AssemblyInfoBean> : BaseAppManagerItemProvider<T>() {

    /**
     * This view type must differ from the other providers' types (ResumeUpdateItemProvider uses
     * 3005).
     */
    override val itemViewType: Int
        get() = 3004

    override val layoutId: Int
        get() = R.layout.item_wait_update

    override fun isNeedPressing(): Boolean = true

    override fun convert(holder: BaseViewHolder, item: T) {
        val bean = item as? AppManagerBean
        // An unchecked cast: it throws if the parent does not supply RecyclerView.LayoutParams.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        when {
            bean != null && bean.isVisible -> {
                //可见时默认有实际高宽，重置
                holder.itemView.visibility = View.VISIBLE
                // Restores the size in case this recycled holder was shrunk to 0x0 earlier.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                //应用图片&名称等
                GlideHelper.loadImage(context, holder.getView(R.id.update_manage_app_image), item.appInfo?.imgUrl, 12, 0)
                holder.setText(R.id.update_manage_app_name, item.appInfo?.name)
                holder.setText(R.id.tv_install_version, item.appInfo?.versionName)
                // let runs even when appInfo is null, passing null to the isEmpty check.
                item.appInfo?.verUptDes.let {
                    if (!TextUtils.isEmpty(it)) holder.setText(R.id.update_manage_null, it)
                    else holder.setText(R.id.update_manage_null, R.string.no_update_tips)
                }
                // This cast cannot fail here, because bean is non-null.
                setDescribeAndAnima(holder, item as AppManagerBean)
                //进度条
                setProgressBtn(holder, item)
                // A full bind sets the button twice: first with appInfo inside setProgressBtn,
                // then here with state and progress. A "payloads_progress" rebind makes only the
                // first call.
                holder.getViewOrNull<XProgressButton>(R.id.update_manage_operate_btn)?.setText(
                    item.appInfo?.downloadState, item.appInfo?.downloadProgress
                )

                //处理数据卡片
                val updateList = (getAdapter() as AppManagerProviderMultiAdapter).getWaitUpdateList()
                // The index is layoutPosition - 1, so position 1 gets 0. The count grows by one
                // only above 2 items: 5 items give count 6, and 2 items give 2.
                CardStyleHelper.setListCardBackground(
                    holder.itemView,
                    holder.layoutPosition - 1,
                    if (updateList.size > 2) updateList.size + 1 else updateList.size
                )

                //处理分割线
                if ((getAdapter() as AppManagerProviderMultiAdapter).isUpdateFold(updateList)) {
                    // When folded, the divider is hidden at position 2 if there are more than 2
                    // items, otherwise at position size. For example, with 5 items the row at 2
                    // hides it.
                    holder.setVisible(
                        R.id.line_view,
                        holder.layoutPosition != (if (updateList.size > 2) 2 else updateList.size)
                    )
                } else {
                    // When unfolded, the row at position size, the last update, hides its divider.
                    holder.setVisible(
                        R.id.line_view,
                        holder.layoutPosition != updateList.size
                    )
                }
            }
            else -> {
                // GONE plus 0x0 params keeps a hidden row from taking space.
                holder.itemView.visibility = View.GONE
                layoutParams.height = 0
                layoutParams.width = 0
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (item !is AppManagerBean) return
        // Nothing is redrawn for an empty payload list or for a non-AppManagerBean item.
        if (payloads.isEmpty()) return

        // Only the first payload is examined; an unknown key changes nothing.
        when (payloads[0]) {
            "payloads_progress" -> {
                //处理进度条
                setProgressBtn(holder, item)
            }
            "detail_dec_expand_anim" -> {
                //处理文本展开逻辑
                setDescribeAndAnima(holder, item)
            }
        }
    }

    /**
     * For a diff package with diffApk present, the diff's fileSize is used instead of
     * getFileSize(). A null appInfo gives "".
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
     * A paused state shows the paused string; every other state shows the formatted size.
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
     * Passes the whole appInfo to the button and does nothing if the button view is absent.
     */
    private fun initBtnState(xProgressButton: XProgressButton?, item: AssemblyInfoBean) {
        xProgressButton?.setText(item.appInfo)
    }

    /**
     * 展开状态箭头转向
     */
    private fun setDescribeAndAnima(holder: BaseViewHolder, item: AppManagerBean) {
        // Expanded means up to 200 lines, the expand text visible and the close arrow. Otherwise
        // it is one line, the expand text gone and the open arrow.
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

    /**
     * While downloading, the label reads "<done>/<total> <speed>", for example "0MB/<total>
     * <speed>" when curSize formats to an empty string. Other states fall back to getFileSizeText.
     * In both cases the operate button is refreshed afterwards through initBtnState.
     */
    @SuppressLint("SetTextI18n")
    private fun setProgressBtn(holder: BaseViewHolder, item: AppManagerBean) {
        when {
            item.appInfo?.downloadState == DownloadStatus.DOWNLOADING.status -> {
                val countSize = DownCountHelper.byteCount(item.curSize, false)
                val finishSize = countSize.ifEmpty { "0MB" }
                val totalSize =
                    "$finishSize/${getFileSizeStr(item.appInfo)}"

                holder.setText(
                    R.id.install_manage_size_speed,
                    "$totalSize ${DownCountHelper.getCountSpeedInfo(item.speed)}"
                )
            }
            else -> {
                holder.setText(R.id.install_manage_size_speed, getFileSizeText(item.appInfo))
            }
        }
        //处理进度条
        initBtnState(holder.getViewOrNull(R.id.update_manage_operate_btn), item)
    }
}
