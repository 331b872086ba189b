/*
 * Shows a titled row of video cards built from the assembly's images, with the same margin_s
 * spacing as the other rows. convert only sets the title. providerChildListData refills the passed
 * list in place with one child per image, and each child carries the image bean and its app info.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration

class VideoVScrollItemProvider :
    BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    override val itemViewType: Int get() = 31

    override val layoutId: Int get() {
        return R.layout.item_provider_common_h_scroll
    }

    override fun isNeedPressing() = true

    override fun convert(
        viewHolder: BaseViewHolder, item: AssemblyInfoBean
    ) {
        super.convert(viewHolder, item)
        viewHolder.setText(R.id.tv_title, item.assName)
    }

    override fun provideItemDecoration(): RecyclerView.ItemDecoration? {
        return LinearCommonDecoration(
            context.resources.getDimensionPixelSize(R.dimen.margin_s),
            0,
            context.resources.getDimensionPixelSize(R.dimen.margin_s),
            context.resources.getDimensionPixelSize(R.dimen.margin_s)
        )
    }

    override fun providerChildListData(
        item: AssemblyInfoBean, data: MutableList<AssemblyInfoBean>
    ): List<AssemblyInfoBean> {
        // Clearing first means the list keeps no children from an earlier bind, and an empty
        // imgList gives an empty row.
        data.clear()
        item.imgList.forEach { info ->
            val assemblyInfoBean = getDefaultAssemblyInfoBean(item)
            //组装 AssemblyInfoBean
            assemblyInfoBean.appInfo = info.adAppInfo
            assemblyInfoBean.imageAssInfoBean = info
            data.add(assemblyInfoBean)
        }
        return data
    }

}
