package com.hihonor.bu_community.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.bu_community.bean.LetterInfoBean

/**
 * Chat list for a private-letter conversation. Each LetterInfoBean's type picks the provider
 * registered in init: 1 for received, 0 for sent, 2 for a time label. Load-more paging uses a
 * default BaseLoadMoreModule.
 */
class PrivateLetterDetailAdapter : BaseProviderMultiAdapter<LetterInfoBean>(), LoadMoreModule {

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

    init {
        addItemProvider(PrivateLetterReceiveProvider())
        addItemProvider(PrivateLetterSendProvider())
        addItemProvider(PrivateLetterTimeProvider())
    }

    override fun getItemType(
        list: List<LetterInfoBean>,
        position: Int,
    ): Int {
        return list[position].type
    }
}
