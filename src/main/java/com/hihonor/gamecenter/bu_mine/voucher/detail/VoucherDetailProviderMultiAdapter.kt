/*
 * Shows assembly sections on the voucher detail page through six registered item providers and
 * supports load-more. Install and reserve status updates and appended apps are routed to the
 * provider registered for view type 9002 or 9003. Each call first checks the provider's concrete
 * type and does nothing if it does not match. The lifecycle set by bindLifecycle is only stored
 * here and is exposed through getLifecycle.
 */
package com.hihonor.gamecenter.bu_mine.voucher.detail

import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NoneItemProvider
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.voucher.provider.VoucherDetailCouponProvider
import com.hihonor.gamecenter.bu_mine.voucher.provider.VoucherDetailEmptyProvider
import com.hihonor.gamecenter.bu_mine.voucher.provider.VoucherDetailIntroduceProvider
import com.hihonor.gamecenter.bu_mine.voucher.provider.VoucherDetailListMineProvider
import com.hihonor.gamecenter.bu_mine.voucher.provider.VoucherDetailListProvider

class VoucherDetailProviderMultiAdapter : BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>(),
    LoadMoreModule {
    /**
     * Null until bindLifecycle is called; returned as-is by getLifecycle.
     */
    private var lifecycle: Lifecycle? = null

    init {
        this.addItemProvider(NoneItemProvider())
        this.addItemProvider(VoucherDetailCouponProvider())
        this.addItemProvider(VoucherDetailIntroduceProvider())
        this.addItemProvider(VoucherDetailEmptyProvider())
        this.addItemProvider(VoucherDetailListMineProvider())
        this.addItemProvider(VoucherDetailListProvider())
        // Taps on these ids reach the child-click listener.
        this.addChildClickViewIds(
            R.id.voucher_btn_download,
            R.id.voucher_content_layout,
            R.id.btn_search
        )
    }

    fun getLifecycle(): Lifecycle? {
        return this.lifecycle
    }

    fun addMoreAppInfo(appInfoList: MutableList<AppInfoBean>) {
        // Only the first assembly of type 9002 receives the new apps; if none exists, the list is
        // dropped. The apps go both into the assembly's appList and to the provider, so the
        // provider can extend its own list.
        val assemblyInfoList = data.find { it.itemViewType == 9002 }
        assemblyInfoList?.apply{
            this.appList.addAll(appInfoList)
            val detailProvider = getItemProvider(9002)
            if(detailProvider is VoucherDetailListProvider){
                detailProvider.loadMoreAppInfoList(appInfoList)
            }
        }
    }

    override fun isNeedCheckItemViewTypeInAssemblyItemTypes(): Boolean {
        return true
    }

    /**
     * Delegates to the 9002 provider; it is a no-op when that provider is missing or of another
     * type.
     */
    fun updateItemInstallStatus(position: Int) {
        val listProvider = getItemProvider(9002)
        if(listProvider is VoucherDetailListProvider) {
            listProvider.updateItemInstallStatus(position)
        }
    }


    fun updateItemReserveStatus(position: Int){
        val listProvider = getItemProvider(9002)
        if(listProvider is VoucherDetailListProvider) {
            listProvider.updateItemReserveStatus(position)
        }
    }

    /**
     * The same routing, but for the type 9003 "mine" provider.
     */
    fun updateMineItemInstallStatus(position: Int){
        val listProvider = getItemProvider(9003)
        if(listProvider is VoucherDetailListMineProvider) {
            listProvider.updateMineItemInstallStatus(position)
        }
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }
}
