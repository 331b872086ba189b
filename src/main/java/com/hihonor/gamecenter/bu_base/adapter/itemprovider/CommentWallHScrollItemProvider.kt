/*
 * Shows a comment wall as a horizontally scrolling row of single-game items. convert sets the
 * title, falling back to the comment_wall string, and hides the more button. providerChildListData
 * turns each image entry into its own child bean that carries the app info and the comment data.
 * provideItemDecoration spaces those children.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * 向右滑动的 游戏评论墙 布局
 */
class CommentWallHScrollItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    override fun isNeedPressing(): Boolean = true
    override val itemViewType: Int get() = 36
    override val layoutId: Int get() = R.layout.item_provider_common_h_scroll


    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)

        viewHolder.getViewOrNull<TextView>(R.id.tv_title)?.apply {
            // Only a null assName uses the fallback; an empty name stays empty.
            text = item.assName ?: AppContext.appContext.resources.getString(R.string.comment_wall)
        }

        viewHolder.getViewOrNull<View>(R.id.tv_more)?.visibility = View.GONE

    }

    override fun provideItemDecoration(): RecyclerView.ItemDecoration? {
        // Equal margins before the first child, between children, after the last child and at the
        // bottom, with no top margin.
        return LinearCommonDecoration(
            start = context.resources.getDimensionPixelSize(R.dimen.margin_s),
            left = context.resources.getDimensionPixelSize(R.dimen.margin_s),
            end = context.resources.getDimensionPixelSize(R.dimen.margin_s),
            bottom = context.resources.getDimensionPixelSize(R.dimen.margin_s)
        )
    }

    override fun providerChildListData(item: AssemblyInfoBean, adapterData: MutableList<AssemblyInfoBean>): List<AssemblyInfoBean> {
        // 转化为 单个游戏 item.appinfo
        adapterData.clear()
        item.imgList.forEach {
            val bean = getDefaultAssemblyInfoBean(item)
            bean.appInfo = it.adAppInfo
            // 保存评论数据
            bean.imageAssInfoBean = it
            adapterData.add(bean)
        }
        return adapterData
    }
}
