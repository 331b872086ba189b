/*
 * Supplies a multi-type list of assembly items to the voucher detail page, with load-more support.
 * The init block registers the item providers and the child views whose clicks are reported. The
 * public methods forward recommended apps, download state and progress to the provider registered
 * under type 9002. They forward mine-list state to the provider under type 9003. Each call does
 * nothing if the provider for that type is missing or belongs to another class.
 */
package com.hihonor.gamecenter.bu_mine.voucher.detail

import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NoneItemProvider
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.voucher.provider.VoucherDetailCouponProvider
import com.hihonor.gamecenter.bu_mine.voucher.provider.VoucherDetailEmptyProvider
import com.hihonor.gamecenter.bu_mine.voucher.provider.VoucherDetailListMineProvider
import com.hihonor.gamecenter.bu_mine.voucher.provider.VoucherDetailListProvider

/**
 * 代金券详情页Adapter
 */
class VoucherDetailMultiAdapter : BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>(),
    LoadMoreModule {
    init {
        addItemProvider(NoneItemProvider())
        addItemProvider(VoucherDetailCouponProvider())
        addItemProvider(VoucherDetailEmptyProvider())
        addItemProvider(VoucherDetailListMineProvider())
        addItemProvider(VoucherDetailListProvider())
        // Clicks on the download button or content layout inside an item go to the adapter's child
        // click listener.
        addChildClickViewIds(R.id.voucher_btn_download, R.id.voucher_content_layout)
    }

    /**
     * 设置代金券列表推荐内容
     *
     * @param appInfoList 推荐代金券内容列表
     */
    fun setAppInfoList(appInfoList: MutableList<AppInfoBean>) {
        (getItemProvider(9002) as? VoucherDetailListProvider)?.setAppInfoList(
            appInfoList
        )
    }

    /**
     * 刷新代金券列表项状态
     */
    fun updateItemState(state: Int) {
        (getItemProvider(9002) as? VoucherDetailListProvider)?.updateItemState(
            state
        )
    }

    fun updateItemProgress(progress: Int) {
        (getItemProvider(9002) as? VoucherDetailListProvider)?.updateItemProgress(
            progress
        )
    }

    /**
     * 刷新我的代金券列表状态
     */
    fun updateMineItem(state: Int) {
        (getItemProvider(9003) as? VoucherDetailListMineProvider)?.updateState(
            state
        )
    }
}
