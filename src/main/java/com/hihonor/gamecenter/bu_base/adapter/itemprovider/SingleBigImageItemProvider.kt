/*
 * Shows an assembly as one large image with a title bar. providerChildListData makes one child
 * bean per image, each carrying that image, its app, its button type and the parent's item theme.
 * convert fills the title and hides the more button or the whole title bar when they are not
 * needed.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider

internal class SingleBigImageItemProvider :
    BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    override val itemViewType: Int get() {
        return 24
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_big_image
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        viewHolder.setText(R.id.tv_title, item.assName)
        val isShowMore = isShowMoreButton(item)
        viewHolder.setGone(R.id.tv_more, !isShowMore)
        // The title bar stays visible if either a more button is shown or the name is non-empty.
        viewHolder.setGone(
            R.id.cl_title,
            !isShowMore && item.assName.isNullOrEmpty()
        )
    }

    override fun providerChildListData(
        item: AssemblyInfoBean,
        data: MutableList<AssemblyInfoBean>
    ): MutableList<AssemblyInfoBean> {
        // The list is reused between binds, so it is cleared before the children are rebuilt.
        data.clear()
        val imgList = item.imgList
        // There is no cap here: every image yields one child, in list order, and an empty imgList
        // leaves the list empty.
        imgList.forEachIndexed { _, imageAssInfoBean ->
            val assV2Bean = getDefaultAssemblyInfoBean(item)
            assV2Bean.imageAssInfoBean = imageAssInfoBean
            assV2Bean.appInfo = imageAssInfoBean.adAppInfo
            assV2Bean.itemTheme = item.itemTheme
            assV2Bean.buttonType = imageAssInfoBean.buttonType
            data.add(assV2Bean)
        }
        return data
    }

    override fun isNeedPressing(): Boolean {
        return true
    }
}
