/*
 * Shows an assembly card with a title row and a child list that holds one bean per entry in the
 * item's image list. convert sets the title and decides whether the more button and the title row
 * are shown. providerChildListData refills the list it is given in place. Child spacing comes from
 * the margin_s dimension.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration

class ImageVScrollItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
    override fun isNeedPressing() = true

    override val itemViewType: Int
        get() = 21

    override val layoutId: Int
        get() = R.layout.item_provider_common_h_scroll

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        viewHolder.setText(R.id.tv_title, item.assName)
        // 优先判断是否带更多按钮
        val isMore = isShowMoreButton(item)

        viewHolder.setGone(R.id.tv_more, !isMore)
        // The title row is hidden only when there is neither a more button nor a title, so a card
        // without the button but with a name still shows the row.
        viewHolder.setGone(R.id.cl_title, !isMore && item.assName.isNullOrEmpty())
    }

    override fun providerChildListData(
        item: AssemblyInfoBean,
        data: MutableList<AssemblyInfoBean>
    ): MutableList<AssemblyInfoBean> {
        // The caller's list is reused: old children are dropped, then one bean is added per
        // imgList entry in order, so an empty imgList leaves it empty.
        data.clear()
        item.imgList.forEach {
            val defData = getDefaultAssemblyInfoBean(item)
            defData.appInfo = it.adAppInfo
            defData.imageAssInfoBean = it
            defData.buttonType = it.buttonType
            data.add(defData)
        }
        return data
    }

    override fun provideItemDecoration(): RecyclerView.ItemDecoration? {
        val padding = context.resources.getDimensionPixelSize(com.hihonor.gamecenter.bu_base.R.dimen.margin_s)
        return LinearCommonDecoration(
            padding,  0,
            padding, padding
        )
    }
}
