/*
 * Fetches a coupon's detail and the apps or goods it applies to through the VIP request singleton,
 * paging with the loadPageIndex and loadPageSize inherited from BaseRepository. Each call unwraps
 * its response with !!, so a null reply throws NullPointerException to the caller.
 */
package com.hihonor.gamecenter.bu_mine.voucher.detail

import com.hihonor.gamecenter.base_net.data.ProductScopeInfo
import com.hihonor.gamecenter.base_net.i_vip.VipReqImpl
import com.hihonor.gamecenter.base_net.response.AvaliableAppListResp
import com.hihonor.gamecenter.base_net.response.AvaliableGoodsListResp
import com.hihonor.gamecenter.base_net.response.CouponDetailResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class VoucherDetailRepository : BaseRepository(){

    /**
     * Reads the installed package list fresh rather than from the cached list, then sends it with
     * the scope info and current page.
     */
    suspend fun CouponScopeAppsPageQry(scopeInfo: ProductScopeInfo): AvaliableAppListResp {
        // only the fourth option is set explicitly, the others keep their defaults
        val getInstalledPackages = GetAppInfoRepository.getInstalledPackages(useLstCache = false)
        return VipReqImpl.singleton.couponScopeAppsPageQry(scopeInfo,loadPageIndex, loadPageSize, getInstalledPackages, null)!!
    }

    suspend fun CouponScopeGoodsPageQry(subBizType: String): AvaliableGoodsListResp {
        // Goods are paged by sub-business type alone, without any installed-package list.
        return VipReqImpl.singleton.couponScopeGoodsPageQry(subBizType,loadPageIndex, loadPageSize)!!
    }

    suspend fun getCouponDetail (couponNo:String): CouponDetailResp {
        return VipReqImpl.singleton.getCouponDetail(couponNo)!!
    }

}
