package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * desc   :首页——导航区wrap块
 *
 */
@NBSInstrumented
class NavigationBarProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    override val itemViewType: Int
        get() = 50

    override val layoutId: Int
        get() = R.layout.item_provider_navigation_bar

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(helper,item)
        val tabGroup = helper.getViewOrNull<LinearLayout>(R.id.view_nav_bar_group)
        // Holders are recycled, so children from an earlier bind are cleared first; otherwise
        // entries would pile up on each rebind.
        tabGroup?.removeAllViews()
        for (index in 0 until item.imgList.size) {
            // Inflated without a parent, so the layout params are set explicitly below.
            val view = View.inflate(context, R.layout.item_child_nav_bar_view, null)
            // Weight 1 on every child lets all entries share the group's space equally.
            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f
            )
            val imageView = view.findViewById<HwImageView?>(R.id.iv_nav_bar)
            GlideHelper.loadImage(
                context, imageView,
                item.imgList[index].imageUrl, 0
            )
            // The index ties each click to its position in imgList.
            view.setOnClickListener(NavBarClickListener(helper, index))
            view.findViewById<HwTextView>(R.id.tv_nav_bar)?.let {
                it.text = item.imgList[index].imageName ?: ""
            }
            tabGroup?.addView(view)
            val contentDescription = item.imgList[index].imageName
            // Falls back to a generic string when the name is null or empty, so every entry still
            // has an accessibility description.
            view.contentDescription = if (contentDescription.isNullOrEmpty()) {
                context.getString(R.string.gc_posts_picture)
            } else {
                contentDescription
            }
        }
    }
}
