/*
 * Binds a completed-download row with view type 3012. A hidden item collapses to zero size, while
 * a visible one gets the shared size text, button, record label, expand state, card background and
 * icon from the base class. The expand flag is kept on the item, so a rebound row restores it. The
 * file size override makes installed apps show their full package size.
 */
package com.hihonor.gamecenter.bu_mine.installmanage.provider

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.uitls.DownCountHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import com.hihonor.uikit.hwcardview.widget.HnCardAnimLinearLayout
import com.hihonor.uikit.hwimageview.widget.HwImageView

/**
 * @desc   : 安装完成 item
 */
class InstallManagerCompleteItemProvider<T : AssemblyInfoBean> : BaseInstallManagerItemProvider<T>() {

    override val itemViewType: Int
        get() = 3012

    override val layoutId: Int
        get() = R.layout.item_install_complete

    override fun convert(helper: BaseViewHolder, item: T) {
        (item as? AppManagerBean)?.run {
            (helper.itemView.layoutParams as RecyclerView.LayoutParams).run {
                // Hidden items get GONE and 0x0 params so the row takes no space. Visible ones
                // restore wrap/match because holders are recycled.
                if (isVisible) {
                    helper.itemView.visibility = View.VISIBLE
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    this.width = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    helper.itemView.visibility = View.GONE
                    this.height = 0
                    this.width = 0
                }
            }
            // Hidden rows skip the rest of the binding.
            if (!isVisible) return
            helper.getView<View>(R.id.install_manage_app_image).contentDescription = item.appInfo?.name

            initBtnState(helper.getViewOrNull(R.id.install_manage_operate_btn), this)
            //初始化大小和速度
            initProgressBtn(helper, this)
            helper.setText(
                R.id.delete_record,
                if (item.appInfo?.downloadState == DownloadStatus.INSTALLED.status) R.string.zy_app_uninstall else R.string.comment_delete_record
            )
            val expandArrow = helper.getView<HwImageView>(R.id.update_expand_arrow)
            val cardLayout = helper.getView<HnCardAnimLinearLayout>(R.id.hcal_delete_record)
            // Applies the stored state without animation so rebinding does not replay it.
            setItemExpand(expandArrow, cardLayout, isExpand, false)
            // A tap on the center area flips the item's flag and animates the card to the new
            // state.
            helper.getView<View>(R.id.layout_center).setOnClickListener {
                (item as AppManagerBean).apply {
                    isExpand = !isExpand
                    setItemExpand(expandArrow, cardLayout, isExpand, true)
                }
            }

            setCardBg(helper)

            setAppIconName(helper, this)
        }
    }

    override fun getFileSizeStr(appInfoBean: AppInfoBean?): String {
        // Installed apps show getFileSize even if they came from a diff package; other states use
        // the base rule.
        return if (appInfoBean != null && appInfoBean.downloadState == DownloadStatus.INSTALLED.status) {
            DownCountHelper.byteCount(appInfoBean.getFileSize(), false)
        } else {
            super.getFileSizeStr(appInfoBean)
        }
    }
}
