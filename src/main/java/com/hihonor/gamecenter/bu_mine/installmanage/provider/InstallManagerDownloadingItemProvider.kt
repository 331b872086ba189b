/*
 * Binds an unfinished install-manager list row for an AppManagerBean, under view type 3011 and the
 * item_install_un_complete layout. A visible row gets wrap-content height, and base-class helpers
 * set its button, progress, card background, icon and name. It also gets an expandable card that
 * the center area toggles. A hidden row shrinks to zero size. The expanded state is kept on the
 * bean, so a recycled view shows it again when rebound.
 */
package com.hihonor.gamecenter.bu_mine.installmanage.provider

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import com.hihonor.uikit.hwcardview.widget.HnCardAnimLinearLayout
import com.hihonor.uikit.hwimageview.widget.HwImageView

class InstallManagerDownloadingItemProvider<T : AssemblyInfoBean> : BaseInstallManagerItemProvider<T>() {

    override val itemViewType: Int
        get() = 3011

    override val layoutId: Int
        get() = R.layout.item_install_un_complete

    override fun convert(helper: BaseViewHolder, item: T) {
        // Only AppManagerBean carries the visibility and expansion flags; any other item leaves
        // the view as it was.
        if (item !is AppManagerBean) return
        // Both branches set width and height on this params object, so a recycled view never keeps
        // the other branch's size.
        val params = helper.itemView.layoutParams as RecyclerView.LayoutParams
        if (item.isVisible) {
            helper.itemView.visibility = View.VISIBLE
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            val btnOperate = helper.getViewOrNull<View>(R.id.install_manage_operate_btn)
            helper.getView<View>(R.id.install_manage_app_image).contentDescription = item.appInfo?.name
            val operateBtn = helper.getViewOrNull<XProgressButton>(R.id.install_manage_operate_btn)
            initBtnState(operateBtn, item)
            initProgressBtn(helper, item)
            val arrow: HwImageView = helper.getView(R.id.update_expand_arrow)
            val cardLayout: HnCardAnimLinearLayout = helper.getView(R.id.hcal_delete_record)
            // Animation is off here, so rebinding a recycled view restores the stored state
            // without replaying the expand animation.
            setItemExpand(arrow, cardLayout, item.isExpand, false)
            helper.getView<View>(R.id.layout_center).setOnClickListener {
                item.isExpand = !item.isExpand
                setItemExpand(arrow, cardLayout, item.isExpand, true)
            }
            setCardBg(helper)
            setAppIconName(helper, item)
        } else {
            // GONE plus a 0×0 size keeps the item in the adapter while it takes no space in the
            // list.
            helper.itemView.visibility = View.GONE
            params.height = 0
            params.width = 0
        }
    }
}
