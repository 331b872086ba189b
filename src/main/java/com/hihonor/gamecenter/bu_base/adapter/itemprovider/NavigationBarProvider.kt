/*
 * Builds the home page's navigation strip. Each bind empties one LinearLayout and adds one child
 * per imgList entry, with that entry's image, label and content description. A tap on a child
 * opens nothing by itself: NavBarClickListener records the entry's index and forwards the click to
 * the holder's view_point_item, so every entry goes through the same item click path.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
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

    /**
     * The multi-type adapter routes items of view type 50 to this provider, so no other provider
     * in the same adapter may use 50.
     */
    override val itemViewType: Int
        get() = 50

    override val layoutId: Int
        get() = R.layout.item_provider_navigation_bar

    // Each entry takes its own click; the bar as a whole is not pressed.
    override fun isNeedPressing(): Boolean = false

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(helper,item)
        val tabGroup = helper.getViewOrNull<LinearLayout>(R.id.view_nav_bar_group)
        // Holders are recycled, so the previous bind's children are removed first; without this a
        // rebound strip would show its old entries followed by the new ones.
        tabGroup?.removeAllViews()
        // One child per entry: an empty imgList leaves the group empty, and three entries give the
        // listeners indices 0, 1 and 2.
        for (index in 0 until item.imgList.size) {
            val view = View.inflate(context, R.layout.item_child_nav_bar_view, null)
            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f
            )
            val imageView = view.findViewById<HwImageView?>(R.id.iv_nav_bar)
            GlideHelper.loadImage(
                context, imageView,
                item.imgList[index].imageUrl, 0
            )
            // The listener keeps this loop's index, which is the entry's position in imgList.
            view.setOnClickListener(NavBarClickListener(helper, index))
            view.findViewById<HwTextView>(R.id.tv_nav_bar)?.let {
                it.text = item.imgList[index].imageName ?: ""
            }
            tabGroup?.addView(view)
            val contentDescription = item.imgList[index].imageName
            // Screen readers get the entry's name, or the generic picture string when the name is
            // null or empty.
            view.contentDescription = if (contentDescription.isNullOrEmpty()) {
                context.getString(R.string.gc_posts_picture)
            } else {
                contentDescription
            }
        }
    }

    /**
     * Hands an entry's click to the holder's view_point_item with the entry's index as its tag, the
     * way the child lists hand on theirs, so the page opens imgList[index].
     */
    private class NavBarClickListener(
        private val helper: BaseViewHolder,
        private val index: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The position is stored before the click is forwarded, so it is already set when the
            // forwarded click runs; tapping the third entry sets it to 2.
            ReportArgsHelper.item_pos = index
            helper.getViewOrNull<View>(R.id.view_point_item)?.run {
                // The tag is set before performClick so that view_point_item's click handling can
                // read which entry was tapped.
                tag = index
                performClick()
            }
        }
    }
}
