/*
 * Builds the community list adapter: it registers one fallback provider and three scrolling
 * providers that share the same itemStyle value, then maps each row's itemType onto them.
 * getItemType keeps only the types 2, 3 and 4. Every other value, and any missing position,
 * becomes -1, which CommunityNoneItemProvider binds to an empty layout. getChildAdapter reaches
 * into a bound row to return its nested community adapter.
 */
package com.hihonor.gamecenter.bu_base.adapter.community.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.community.itemprovider.CommunityActivitiesScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.community.itemprovider.CommunityKVHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.community.itemprovider.CommunityNewsTextHScrollItemProvider

/***
 * 社区多类型组装Adapter
 * */
class CommunityAssemblyAdapter(private val itemStyle: Int = 0) : BaseCommunityAssemblyAdapter<BaseCommunityAssBean>(),
    LoadMoreModule {
    init {
        addItemProvider(CommunityNoneItemProvider())
        addItemProvider(CommunityKVHScrollItemProvider(itemStyle))
        addItemProvider(CommunityNewsTextHScrollItemProvider(itemStyle))
        addItemProvider(CommunityActivitiesScrollItemProvider(itemStyle))
        addChildClickViewIds(
            R.id.view_point_kv_item,
            R.id.view_point_kv_switch
        )
    }

    // 只保留2、3、4类型，其余类型返回-1
    override fun getItemType(data: List<BaseCommunityAssBean>, position: Int): Int {
        // An out-of-range position gives null and so also ends up as -1; for example, an itemType
        // of 7 becomes -1 below.
        var type = data.getOrNull(position)?.itemType ?: -1
        when (type) {
            2, 3, 4 -> {

            }

            else -> {
                type = -1
            }
        }
        return type
    }

    //获取每个ITEM内层Recycler

    fun getChildAdapter(position: Int): BaseCommunityAssemblyAdapter<*>? {
        val view = getViewByPosition(position, R.id.recycler_view_child)
        // getViewByPosition returns null when that row is not currently bound. A view with this id
        // that is not a RecyclerView also gives null, and so does an adapter of another class
        // (through the safe cast below).
        if (view == null || view !is RecyclerView) {
            return null
        }
        return view.adapter as? BaseCommunityAssemblyAdapter<*>
    }


    companion object

    class CommunityNoneItemProvider : BaseItemProvider<BaseCommunityAssBean>() {
        override val itemViewType: Int
            get() = -1

        override val layoutId: Int
            get() = R.layout.item_provider_none

        override fun convert(helper: BaseViewHolder, item: BaseCommunityAssBean) {

        }
    }
}
