/*
 * Builds a list adapter with three row providers: an empty-reserve row, single-line app rows that
 * can be opened, and a fallback row. addHeadType appends one shared header item, typed
 * TYPE_ITEM_EMPTY, at most once.
 */
package com.hihonor.gamecenter.bu_mine.reserve

import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NoneItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemImplProvider
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.itemprovider.EmptyReserveItemProvider

class MyReserveAssAdapter :
    BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>(), LoadMoreModule {
    companion object{
        const val TYPE_ITEM_EMPTY = 8000
    }
    /**
     * One instance that is reused, so the contains check in addHeadType can find it in data.
     */
    val headType = AssemblyInfoBean()

    init {
        addItemProvider(NoneItemProvider())
        addItemProvider(EmptyReserveItemProvider())

        //可跳转单行应用条目
        addItemProvider(SingleLineItemImplProvider(true))

        // Taps on these child views go to the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_goto_booking, R.id.btn_download,R.id.layout_provider_content)

    }

    fun addHeadType(pageInfoBean: PageInfoBean?,assName:String) {
        if (data.contains(headType)) {
            return
        }
        // Uses the first sub-menu's extraData; a null or empty subMenu list gives an empty url.
        val url = if (pageInfoBean?.subMenu.isNullOrEmpty()) {
            ""
        } else {
            pageInfoBean?.subMenu?.get(0)?.extraData
        }
        headType.itemViewType = TYPE_ITEM_EMPTY
        headType.url =url
        headType.assName = assName
        addData(headType)
    }
}
