/*
 * Binds one hot game activity entry: a thumbnail image, main and sub titles, and start and end
 * dates, then blurs the date container's background when the device supports blur. The pressed
 * touch listener is attached once, when the holder is created, while content is set on each bind.
 * Binding stops early with a log entry when the item has no activity bean.
 */
package com.hihonor.gamecenter.bu_welfare.center.itemprovider

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.WelfareCenterHotGameActivityBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseParentItemProvider
import com.hihonor.gamecenter.bu_base.adapter.base.MainScrollChildProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import unnamed.LogRegistryHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WelfareHotGameActivityListItemProvider : BaseParentItemProvider<AssemblyInfoBean>() {

    companion object {
        private const val TAG = "WelfareHotGameActivityListItemProvider"
        /**
         * Pattern for formatDate: four-digit year, then two-digit month and day, separated by
         * slashes.
         */
        private const val DATE_FORMATOR = "yyyy/MM/dd"
    }

    override val layoutId: Int get() = R.layout.item_hot_game_activity

    /**
     * 111 must stay distinct from the 110 used by the title-and-labels provider.
     */
    override val itemViewType: Int get() = 111

    override fun provideChildAdapter(): BaseAssembliesProviderMultiAdapter<*>? {
        return MainScrollChildProviderMultiAdapter()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Done at creation so the listener is attached once per holder, not on every rebind.
        LogRegistryHelper.setPressedTouchListener(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(holder, item)
        val bean: WelfareCenterHotGameActivityBean? = item.hotGameActivityBean
        if (bean == null) {
            // The early return leaves the recycled views showing the previous item's content.
            GCLog.e(TAG, "convert bean is null")
            return
        }
        val thumbnailView: HwImageView = holder.getView(R.id.iv_thumbnail)
        // A null image URL is passed as an empty string.
        GlideHelper.loadImage(context, thumbnailView, bean.image ?: "", 0)
        val title: HwTextView = holder.getView(R.id.tv_main_title)
        title.text = bean.mainTitle
        val subTitle: HwTextView = holder.getView(R.id.tv_sub_title)
        subTitle.text = bean.subTitle
        val dateLayoutContainer: View = holder.getView(R.id.layout_date)
        val beginDate: HwTextView = dateLayoutContainer.findViewById(R.id.tv_date_begin)
        // Both dates go through DateTimeUtils, not formatDate.
        beginDate.text = DateTimeUtils.getTimeToMediumDate(bean.startTime)
        val endDate: HwTextView = dateLayoutContainer.findViewById(R.id.tv_date_end)
        endDate.text = DateTimeUtils.getTimeToMediumDate(bean.endTime)
        // Blur is set up again on every bind.
        setViewBlur(dateLayoutContainer)
    }

    override fun isNeedPressing() = true

    /**
     * A null timestamp gives an empty string; Locale.ENGLISH keeps the output from varying with
     * the device locale.
     */
    private fun formatDate(timestamp: Long?): String {
        if (timestamp == null) {
            return ""
        }
        val formator = SimpleDateFormat(DATE_FORMATOR, Locale.ENGLISH)
        return formator.format(Date(timestamp))
    }

    fun setViewBlur(view: View) {
        val context: Context? = view.context
        // Without device blur ability the container keeps its normal background.
        if (!HnBlurSwitch.isDeviceBlurAbilityOn(context)) {
            return
        }
        // The background is made fully transparent so the blur shows through; a view with no
        // background is skipped by the safe call.
        view.background?.alpha = 0
        HnBlurSwitch(context, view, 105).also {
            it.setContainerBlurParm(false)
            it.setViewBlurEnable(true)
        }
    }
}
