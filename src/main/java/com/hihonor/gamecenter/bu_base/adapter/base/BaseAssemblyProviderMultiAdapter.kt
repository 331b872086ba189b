/*
 * Resolves the view type of each AssemblyInfoBean row for a multi-provider list and returns -1
 * when no registered provider matches. addItemProvider records each provider's itemViewType, and
 * getItemType checks against that list, so a type is matched only after its provider has been
 * added.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import unnamed.MiscHelperUtils

abstract class BaseAssemblyProviderMultiAdapter<T : AssemblyInfoBean> : BaseProviderMultiAdapter<T>(){
    private var isShowShareRadius = false

    /**
     * The setter writes only when the value differs and nothing else reacts to the change, so this
     * behaves as a plain flag.
     */
    var shareRadius: Boolean
        get() = isShowShareRadius
        set(isShow) {
            if (isShowShareRadius != isShow) {
                isShowShareRadius = isShow
            }
        }

    private var itemViewTypeList: MutableList<Int> = mutableListOf()

    override fun addItemProvider(provider: BaseItemProvider<T>) {
        super.addItemProvider(provider)
        itemViewTypeList.add(provider.itemViewType)
    }

    /**
     * A nonzero itemViewType on the bean is used as is; 0 defers to
     * MiscHelperUtils.getItemTypeForBean with AssemblyItemTypes and the bean's type. Example:
     * itemViewType 5 yields 5 when a provider for 5 was added, otherwise -1; a position outside
     * data also gives -1.
     */
    override fun getItemType(data: List<T>, position: Int): Int {
        data.getOrNull(position)?.let {
            val type = if(it.itemViewType == 0){
                MiscHelperUtils.getItemTypeForBean(it, AssemblyItemTypes, it.type)
            }else it.itemViewType
            return if(itemViewTypeList.contains(type)) type else -1
        }
        return -1
    }
}
