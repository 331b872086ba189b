/*
 * Binds the shared parts of install-manager list rows whose items are AppManagerBean. It fills the
 * size/speed line and the operate button from the item's download state. It also lays out the icon
 * and name, picks the card background and divider from the row position, and shows or hides the
 * expandable delete-record card. Subclasses call these helpers from their full bind, while the
 * payload overload of convert here refreshes only progress or card background. multiAdapter is
 * resolved lazily from the owning adapter, so it is first read during binding, after the provider
 * is attached.
 */
package com.hihonor.gamecenter.bu_mine.installmanage.provider

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.isPaused
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.DownCountHelper
import com.hihonor.gamecenter.bu_base.uitls.LauncherIconUtils
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.installmanage.InstallManageProviderMultiAdapter
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwcardview.widget.HnCardAnimLinearLayout
import com.hihonor.uikit.hwimageview.widget.HwImageView

abstract class BaseInstallManagerItemProvider<T : AssemblyInfoBean> : BaseItemProvider<T>() {

    /**
     * Sizes in dp that setAppIconName converts with SizeHelper.dp2px for icon size, margins and
     * paddings.
     */
    companion object {
        const val FLOAT_4 = 4f
        const val FLOAT_8 = 8f
        const val FLOAT_12 = 12f
        const val FLOAT_16 = 16f
        const val FLOAT_20 = 20f
        const val FLOAT_24 = 24f
        const val FLOAT_56 = 56f
        const val FLOAT_64 = 64f
    }

    /**
     * The cast assumes this provider is registered with an InstallManageProviderMultiAdapter, and
     * lazy defers it to first use.
     */
    val multiAdapter by lazy { getAdapter() as InstallManageProviderMultiAdapter }

    override fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        (item as? AppManagerBean)?.run {
            // With no payload nothing is refreshed here, and only payloads[0] is read, so any
            // later payloads in the same list are ignored.
            if (payloads.isEmpty()) return
            when (payloads[0]) {
                "payloads_progress" -> {
                    initProgressBtn(helper, this)
                    // The record button label is refreshed only outside the downloading list:
                    // installed apps show uninstall, all others show delete record.
                    if (!multiAdapter.isDownloadingFragment) {
                        helper.setText(
                            R.id.delete_record,
                            if (item.appInfo?.downloadState == DownloadStatus.INSTALLED.status) R.string.zy_app_uninstall else R.string.comment_delete_record
                        )
                    }
                }

                "payloads_card_bg" -> {
                    setCardBg(helper)
                }
            }
        }
    }

    /**
     * A paused download shows the paused label in place of its size, and a null bean gives an
     * empty string.
     */
    private fun getFileSizeText(appInfoBean: AppInfoBean?): String {
        return appInfoBean?.run {
            if (this.downloadState.isPaused()) {
                context.getString(R.string.zy_download_paused)
            } else {
                getFileSizeStr(appInfoBean)
            }
        } ?: ""
    }

    /**
     * Returns the full package size, or the diff package size when the app is a diff package and
     * diffApk is present; a null bean gives 0.
     */
    private fun getTotalFileSize(appInfoBean: AppInfoBean?): Long {
        if (appInfoBean == null) {
            return 0
        }
        var total = appInfoBean.getFileSize()
        // If isDiffPkgApk is true but diffApk is null, total keeps the full file size.
        if (DownloadInstallDataConvertHelper.isDiffPkgApk(appInfoBean)) {
            appInfoBean.diffApk?.run {
                total = this.fileSize
            }
        }
        return total
    }

    /**
     * Open so a subclass can choose a different size, as the completed list does for installed
     * apps.
     */
    open fun getFileSizeStr(appInfoBean: AppInfoBean?): String {
        return appInfoBean?.run {
            DownCountHelper.byteCount(getTotalFileSize(this), false)
        } ?: ""
    }

    /**
     * A null button is skipped; otherwise the button text follows the state and progress, which
     * may be null when appInfo is null.
     */
    fun initBtnState(xProgressButton: XProgressButton?, item: AppManagerBean) {
        xProgressButton?.run {
            setText(item.appInfo?.downloadState, item.appInfo?.downloadProgress)
        }
    }

    @SuppressLint("SetTextI18n")
    fun initProgressBtn(holder: BaseViewHolder, item: AppManagerBean) {
        //更新下载大小和速度
        if (item.appInfo?.downloadState == DownloadStatus.DOWNLOADING.status) {
            // The current size is clamped to the total, so curSize 120MB with a 100MB total shows
            // 100MB, never more than the total.
            val totalFileSize = getTotalFileSize(item.appInfo)
            val curSize = item.curSize.let { size ->
                if (size > totalFileSize) {
                    totalFileSize
                } else {
                    size
                }
            }
            // An empty formatted size falls back to "0MB" so the text never starts with a bare
            // slash.
            val curSizeText = DownCountHelper.byteCount(curSize, false).run {
                if (isEmpty()) "0MB" else this
            }
            // Produces "current/total speed", for example "30MB/100MB" followed by the speed text.
            val text =
                "$curSizeText/${DownCountHelper.byteCount(totalFileSize, false)} ${DownCountHelper.getCountSpeedInfo(item.speed)}"
            holder.setText(
                R.id.install_manage_size_speed,
                text
            )
        } else {
            // Any other state shows either the paused label or the plain package size.
            holder.setText(
                R.id.install_manage_size_speed,
                getFileSizeText(item.appInfo)
            )
        }
        //更新下载按钮状态
        initBtnState(holder.getViewOrNull(R.id.install_manage_operate_btn), item)
    }

    fun setAppIconName(
        holder: BaseViewHolder,
        item: AppManagerBean
    ) {
        val appIcon = holder.getView<ImageView>(R.id.install_manage_app_image)
        val layoutCenter = holder.getView<View>(R.id.layout_center)
        val appName = holder.getView<TextView>(R.id.install_manage_app_name)
        val hcalDeleteRecord = holder.getView<View>(R.id.hcal_delete_record)
        val layoutAppContent = holder.getView<View>(R.id.layout_app_content)
        val paramImage = appIcon.layoutParams as ConstraintLayout.LayoutParams
        val paramLayoutCenter = layoutCenter.layoutParams as ConstraintLayout.LayoutParams
        // The game center itself gets its launcher icon, its app_name string, a 64dp icon with a
        // 20dp start margin and tighter paddings. Other apps load their remote icon with a stroke
        // background at 56dp with a 24dp margin.
        if (TextUtils.equals("com.hihonor.gamecenter", item.appInfo?.packageName)) {
            appName.text = AppContext.appContext.getString(R.string.app_name)
            AppContext.safeSetImageResource(appIcon, LauncherIconUtils.getLauncherIcon())
            appIcon.background = null
            paramImage.width = SizeHelper.dp2px(FLOAT_64)
            paramImage.height = SizeHelper.dp2px(FLOAT_64)
            paramImage.marginStart = SizeHelper.dp2px(FLOAT_20)
            paramLayoutCenter.marginStart = SizeHelper.dp2px(FLOAT_12)
            hcalDeleteRecord.setPadding(0, SizeHelper.dp2px(FLOAT_8), 0, SizeHelper.dp2px(FLOAT_4))
            layoutAppContent.setPadding(0, SizeHelper.dp2px(FLOAT_8), 0, SizeHelper.dp2px(FLOAT_8))
            // Both branches set every size, margin and padding, so a recycled holder never keeps
            // values from the other branch. Reassigning layoutParams makes the changes apply.
            appIcon.layoutParams = paramImage
            layoutCenter.layoutParams = paramLayoutCenter
        } else {
            appName.text = item.appInfo?.name
            GlideHelper.loadImage(
                context,
                appIcon,
                item.appInfo?.imgUrl,
                12,
                0
            )
            appIcon.background =
                AppContext.appContext.getDrawable(R.drawable.shape_icon_stroke_mediums)
            paramImage.width = SizeHelper.dp2px(FLOAT_56)
            paramImage.height = SizeHelper.dp2px(FLOAT_56)
            paramImage.marginStart = SizeHelper.dp2px(FLOAT_24)
            paramLayoutCenter.marginStart = SizeHelper.dp2px(FLOAT_16)
            hcalDeleteRecord.setPadding(0, SizeHelper.dp2px(FLOAT_8), 0, 0)
            layoutAppContent.setPadding(0, SizeHelper.dp2px(FLOAT_12), 0, SizeHelper.dp2px(FLOAT_12))
            appIcon.layoutParams = paramImage
            layoutCenter.layoutParams = paramLayoutCenter
        }
    }

    /**
     * layoutPosition - 1 is used as the card index, so the first card row sits at layout position
     * 1. When a look-all or close-all footer exists, the count is itemSize + 1, so the last item
     * is not styled as the card end.
     */
    fun setCardBg(holder: BaseViewHolder) {
        val itemSize = multiAdapter.getItemSize()
        if (multiAdapter.isHaveLookAll() || multiAdapter.isHaveCloseAll()) {
            CardStyleHelper.setListCardBackground(holder.itemView, holder.layoutPosition - 1, itemSize + 1)
            holder.setVisible(
                R.id.line_view,
                if (multiAdapter.isHaveCloseAll()) {
                    // With close-all, the divider hides on the row at position itemSize. With
                    // look-all it hides at position 3, and without a footer it shows only while
                    // the position is below itemSize: for itemSize 5, rows 1 to 4 show it and row
                    // 5 hides it.
                    holder.layoutPosition != itemSize
                } else {
                    holder.layoutPosition != 3
                }
            )
        } else {
            CardStyleHelper.setListCardBackground(holder.itemView, holder.layoutPosition - 1, itemSize)
            holder.setVisible(
                R.id.line_view,
                holder.layoutPosition < itemSize
            )
        }
    }

    fun setItemExpand(
        arrow: HwImageView,
        cardLayout: HnCardAnimLinearLayout,
        isExpand: Boolean,
        showAnima: Boolean
    ) {
        // Expanded shows the close arrow with the fold description, collapsed the open arrow with
        // unfold. showAnima chooses the card animation over a direct visibility change.
        if (isExpand) {
            arrow.setImageResource(R.drawable.icon_fold_close)
            arrow.contentDescription = context.getString(R.string.gc_fold)
            if (showAnima) {
                cardLayout.expandCardView()
            } else {
                cardLayout.visibility = View.VISIBLE
            }
        } else {
            arrow.setImageResource(R.drawable.icon_fold_open)
            arrow.contentDescription = context.getString(R.string.gc_unfold)
            if (showAnima) {
                cardLayout.collapseCardView()
            } else {
                cardLayout.visibility = View.GONE
            }
        }
    }

}
