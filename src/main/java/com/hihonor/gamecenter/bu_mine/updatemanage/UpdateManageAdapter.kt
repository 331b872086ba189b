/*
 * Multi-type list adapter for the update management screen. The data is one flat list of
 * UpdateManageBean whose mItemType selects the layout: wait-update header, wait rows, wait footer,
 * ignored-section text header, ignored rows, resume footer or empty state. Counts for titles, card
 * shapes and dividers are recomputed by scanning data during each bind rather than stored. The two
 * expansion flags are only read while binding, so whoever sets them must refresh the rows
 * afterwards. String payloads allow partial rebinds of download progress or description state.
 */
package com.hihonor.gamecenter.bu_mine.updatemanage

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.utils.TextUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.DiffApkBean
import com.hihonor.gamecenter.bu_base.bean.UpdateManageBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.DownCountHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.hwtextview.widget.HwTextView

class UpdateManageAdapter : BaseMultiItemQuickAdapter<UpdateManageBean, BaseViewHolder>,
    LoadMoreModule {
    /**
     * Both flags start true; while true, the matching footer shows look_up_all and the divider
     * rule for that section changes, as traced in convert.
     */
    private var waitExpanded = true
    private var ignoreExpanded = true

    /**
     * Starts with no data; each addItemType pairs a type constant with its layout, and the listed
     * ids are the child views whose taps reach the child click listener.
     */
    constructor() : super(null) {
        addItemType(ITEM_TYPE_WAIT, R.layout.item_wait_update)
        addItemType(ITEM_TYPE_IGNORE, R.layout.item_ignore_update)
        addItemType(ITEM_TYPE_HEADER_WAIT, R.layout.header_update_wait)
        addItemType(ITEM_TYPE_HEADER_TEXT, R.layout.item_text_header)
        addItemType(ITEM_TYPE_FOOTER_WAIT, R.layout.look_all)
        addItemType(ITEM_TYPE_FOOTER_RESUME, R.layout.resume_update_look_all)
        addItemType(ITEM_TYPE_EMPTY, R.layout.layout_common_empty)
        addChildClickViewIds(
            R.id.expand_view_download, R.id.ignore, R.id.uninstall,
            R.id.update_manage_operate_btn, R.id.ignore_operate_btn, R.id.layout_app_content,
            R.id.update_expand_arrow, R.id.expand_view_resume_update
        )
    }

    companion object {
        const val ITEM_TYPE_WAIT = 1
        const val ITEM_TYPE_IGNORE = 2
        const val ITEM_TYPE_HEADER_WAIT = 3
        const val ITEM_TYPE_HEADER_TEXT = 4
        const val ITEM_TYPE_FOOTER_WAIT = 5
        const val ITEM_TYPE_FOOTER_RESUME = 7
        const val ITEM_TYPE_EMPTY = 6
    }

    /**
     * Collects every row of this type in data order, including rows whose isVisible is false; the
     * scan is linear and runs on each call, and convert may call it more than once per bind.
     */
    fun getIgnoreItems(): MutableList<UpdateManageBean> {
        val list = mutableListOf<UpdateManageBean>()
        if (data.isEmpty()) {
            return list
        }
        for (item in data) {
            if (item.mItemType == ITEM_TYPE_IGNORE) {
                list.add(item)
            }
        }
        return list
    }

    /**
     * Same scan as getIgnoreItems, for wait rows; hidden rows are included too.
     */
    fun getWaitItems(): MutableList<UpdateManageBean> {
        val list = mutableListOf<UpdateManageBean>()
        if (data.isEmpty()) {
            return list
        }
        for (item in data) {
            if (item.mItemType == ITEM_TYPE_WAIT) {
                list.add(item)
            }
        }
        return list
    }

    fun isIgnoreExpanded(): Boolean {
        return ignoreExpanded
    }

    fun isWaitExpanded(): Boolean {
        return waitExpanded
    }

    fun setIgnoreExpanded(expanded: Boolean) {
        ignoreExpanded = expanded
    }

    fun setWaitExpanded(expanded: Boolean) {
        waitExpanded = expanded
    }

    /**
     * Size shown for an update: the diff patch size when the helper reports a diff update and a
     * DiffApkBean is present, otherwise the full file size; a null app gives an empty string.
     */
    private fun formatFileSize(item: AppInfoBean?): String {
        return if (item != null) {
            var currentFileSize = item.getFileSize()
            if (DownloadInstallDataConvertHelper.isDiffApkUpdate(item)) {
                val diffApk: DiffApkBean? = item.diffApk
                if (diffApk != null) {
                    currentFileSize = diffApk.fileSize
                }
            }
            DownCountHelper.formatSize(currentFileSize, false)
        } else ""
    }

    /**
     * Paused downloads show the paused label in place of the size.
     */
    private fun getSizeOrPausedText(item: AppInfoBean?): String {
        return if (item != null) {
            if (item.downloadState == DownloadStatus.PAUSED.status) {
                context.getString(R.string.zy_download_paused)
            } else {
                formatFileSize(item)
            }
        } else ""
    }

    private fun bindAppInfo(holder: BaseViewHolder, item: UpdateManageBean) {
        GlideHelper.loadImage(context, holder.getView<ImageView>(R.id.update_manage_app_image), item.appInfoBean?.imgUrl, 12, 0)

        holder.getView<android.view.View>(R.id.update_manage_app_image).contentDescription = item.appInfoBean?.name

        holder.setText(R.id.update_manage_app_name, item.appInfoBean?.name)
            .setText(R.id.tv_install_version, item.appInfoBean?.versionName)

        val desc = item.appInfoBean?.verUptDes
        // Null or empty update notes fall back to the no_update_tips string.
        if (!TextUtils.isEmpty(desc)) {
            holder.setText(R.id.update_manage_null, desc)
        } else {
            holder.setText(R.id.update_manage_null, R.string.no_update_tips)
        }

        bindExpandState(holder, item)
    }

    @SuppressLint("SetTextI18n")
    private fun bindDownloadProgress(holder: BaseViewHolder, item: UpdateManageBean) {
        // While downloading, the text reads current size/total size followed by the speed; if the
        // formatted current size is empty, 0MB is shown so the fraction keeps both parts.
        if (item.appInfoBean?.downloadState == DownloadStatus.DOWNLOADING.status) {
            val curSize = DownCountHelper.formatSize(item.curSize, false)
            val size = curSize.ifEmpty { "0MB" } + "/" + formatFileSize(item.appInfoBean)
            holder.setText(
                R.id.install_manage_size_speed,
                size + " " + DownCountHelper.formatSpeed(item.speed)
            )
        } else {
            holder.setText(R.id.install_manage_size_speed, getSizeOrPausedText(item.appInfoBean))
        }

        // getViewOrNull skips the button for layouts that do not contain it, which lets the
        // payload path reuse this method.
        holder.getViewOrNull<XProgressButton>(R.id.update_manage_operate_btn)
            ?.setAppInfo(item.appInfoBean, false)
    }

    private fun bindExpandState(holder: BaseViewHolder, item: UpdateManageBean) {
        val manageNull = holder.getViewOrNull<TextView>(R.id.update_manage_null)
        val icArrowUpDown = holder.getViewOrNull<HwImageView>(R.id.update_expand_arrow)

        // Expanded rows lift the description to 200 lines, show the expand text and use the close
        // arrow; collapsed rows cut it to one line and hide that text.
        if (item.isExpand) {
            manageNull?.maxLines = 200
            holder.setGone(R.id.update_manage_expand_text, false)
            icArrowUpDown?.setImageResource(R.drawable.icon_fold_close)
        } else {
            manageNull?.maxLines = 1
            holder.setGone(R.id.update_manage_expand_text, true)
            icArrowUpDown?.setImageResource(R.drawable.icon_fold_open)
        }
    }

    override fun convert(holder: BaseViewHolder, item: UpdateManageBean) {
        // 强制更新 Item 的显示和隐藏状态
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (item.isVisible) {
            holder.itemView.visibility = View.VISIBLE
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT
            params.width = RecyclerView.LayoutParams.MATCH_PARENT
        } else {
            holder.itemView.visibility = View.GONE
            params.height = 0
            params.width = 0
        }

        when (holder.itemViewType) {
            ITEM_TYPE_WAIT -> {
                bindAppInfo(holder, item)
                bindDownloadProgress(holder, item)
                holder.getViewOrNull<XProgressButton>(R.id.update_manage_operate_btn)?.setStateAndProgress(item.appInfoBean?.downloadState, item.appInfoBean?.downloadProgress)
                holder.getViewOrNull<XProgressButton>(R.id.update_manage_operate_btn)?.setAppInfo(item.appInfoBean, false)

                // 动态计算真实可见的卡片数量
                val visibleItems = mutableListOf<UpdateManageBean>()
                if (data.isNotEmpty()) {
                    for (i in data) {
                        if (i.mItemType == ITEM_TYPE_WAIT && i.isVisible) {
                            visibleItems.add(i)
                        }
                    }
                }
                val visibleCount = visibleItems.size

                // Card position treats position 0 as the header and subtracts 1. The total adds
                // one slot for the footer when there are at least three wait rows; for example 5
                // wait rows with 2 visible give a total of 3, and the row at layoutPosition 2 gets
                // index 1.
                CardStyleHelper.applyCardStyle(
                    holder.itemView,
                    holder.layoutPosition - 1,
                    if (getWaitItems().size >= 3) visibleCount + 1 else visibleCount
                )
                // The divider is hidden on one row only: with waitExpanded set and at least three
                // wait rows, the row at layoutPosition 2; otherwise the row whose position equals
                // visibleCount. For example, 2 visible of 2 wait rows hide it at position 2.
                if (waitExpanded) {
                    holder.setVisible(
                        R.id.line_view,
                        holder.layoutPosition != (if (getWaitItems().size >= 3) 2 else visibleCount)
                    )
                } else {
                    holder.setVisible(R.id.line_view, holder.layoutPosition != visibleCount)
                }
            }

            ITEM_TYPE_IGNORE -> {
                holder.setText(
                    R.id.install_manage_size_speed,
                    getSizeOrPausedText(item.appInfoBean)
                )
                bindAppInfo(holder, item)
                // headerIndex is the position of the first ignored-section text header, or 0 if
                // there is none.
                var headerIndex = 0
                // This counts every ignored row, hidden ones included, because getIgnoreItems does
                // not check isVisible.
                val visibleIgnoreCount = getIgnoreItems().size

                for (i in data.indices) {
                    if (data[i].mItemType == ITEM_TYPE_HEADER_TEXT) {
                        headerIndex = i
                        break
                    }
                }

                // The index is the offset from the header minus one, so the first ignored row is
                // 0; the total gains one footer slot when there is more than one ignored row.
                CardStyleHelper.applyCardStyle(
                    holder.itemView,
                    holder.layoutPosition - headerIndex - 1,
                    if (visibleIgnoreCount > 1) visibleIgnoreCount + 1 else visibleIgnoreCount
                )
                // With ignoreExpanded set, only the first row after the header hides its divider;
                // otherwise the row at offset visibleIgnoreCount hides it, so a header at 8 with 3
                // ignored rows hides it at position 11.
                if (ignoreExpanded) {
                    holder.setVisible(
                        R.id.line_view,
                        holder.layoutPosition - headerIndex != 1
                    )
                } else {
                    holder.setVisible(
                        R.id.line_view,
                        holder.layoutPosition - headerIndex != visibleIgnoreCount
                    )
                }
            }

            ITEM_TYPE_HEADER_WAIT -> {
                val headerTitle = holder.getView<HwTextView>(R.id.download_group_title_name)
                // The title count includes hidden wait rows, since getWaitItems ignores isVisible.
                headerTitle.text = context.resources.getString(
                    R.string.wait_update_with_num,
                    getWaitItems().size
                )
            }

            ITEM_TYPE_HEADER_TEXT -> {
                holder.setText(
                    R.id.tv_header_title,
                    context.getString(R.string.zy_update_ignore_cancel) + " (${getIgnoreItems().size})"
                )
            }

            ITEM_TYPE_FOOTER_WAIT -> {
                // Footer text follows waitExpanded: look_up_all while it is true, put_it_away_all
                // otherwise; this footer and the resume footer both use the bottom card shape.
                holder.setText(
                    R.id.look_all_download,
                    context.resources.getString(
                        if (waitExpanded) R.string.look_up_all else R.string.put_it_away_all
                    )
                )
                CardStyleHelper.applyCardType(holder.itemView, CardType.BOTTOM)
            }

            ITEM_TYPE_FOOTER_RESUME -> {
                holder.setText(
                    R.id.tv_resume_update_look_all,
                    context.resources.getString(
                        if (ignoreExpanded) R.string.look_up_all else R.string.put_it_away_all
                    )
                )
                CardStyleHelper.applyCardType(holder.itemView, CardType.BOTTOM)
            }

            ITEM_TYPE_EMPTY -> {
                holder.setText(
                    R.id.tv_empty_tips,
                    context.resources.getString(R.string.game_no_update)
                )
            }
        }
    }

    /**
     * Partial rebind: after the base call only the first payload is examined; downloading_process
     * refreshes the size, speed and button, detail_dec_expand_anim refreshes the description lines
     * and arrow, and any other payload adds nothing.
     */
    override fun convert(holder: BaseViewHolder, item: UpdateManageBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            if (payloads[0] == "downloading_process") {
                bindDownloadProgress(holder, item)
            } else if (payloads[0] == "detail_dec_expand_anim") {
                bindExpandState(holder, item)
            }
        }
    }
}
