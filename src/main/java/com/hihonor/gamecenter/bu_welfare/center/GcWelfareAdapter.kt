/*
 * Welfare center adapter. It registers eleven providers and turns each AssemblyInfoBean's server
 * type and style into a view type the first time that bean is looked up. It forwards visibility,
 * banner and configuration events to providers fetched by the fixed view types 77, 78, 79 and 80.
 * Every such call checks the provider's class first, so a mismatched registration turns the call
 * into a no-op rather than a crash. The coupon helpers give callers access to the
 * VipInfoItemProvider stored at type 78.
 */
package com.hihonor.gamecenter.bu_welfare.center

import android.content.res.Configuration
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseParentItemProvider
import com.hihonor.gamecenter.bu_base.adapter.base.MainAssembliesAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.BannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ImageHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ImageVScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.MallBannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.MallBenefitsHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NoneItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleHImageItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.welfare.WelfareGameItemProvider
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.HotWelfareItemProvider
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.LitterBannerItemProvider
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.VipInfoItemProvider
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern

class GcWelfareAdapter : MainAssembliesAdapter() {
    init {
        addItemProvider(NoneItemProvider())
        addItemProvider(BannerItemProvider(true))
        addItemProvider(WelfareGameItemProvider())
        addItemProvider(VipInfoItemProvider())
        addItemProvider(HotWelfareItemProvider())
        addItemProvider(ImageVScrollItemProvider())
        addItemProvider(ImageHScrollItemProvider())
        addItemProvider(SingleHImageItemProvider())
        addItemProvider(LitterBannerItemProvider())
        addItemProvider(MallBannerItemProvider())
        addItemProvider(MallBenefitsHScrollItemProvider())
        // Tap targets cover downloads, banners, VIP cards, coupons, and mall reservation and
        // purchase views.
        addChildClickViewIds(
            R.id.btn_download,
            R.id.view_banner_wall_page_change,
            R.id.tv_more,
            R.id.iv_app_icon,
            R.id.tv_title,
            R.id.view_point_download,
            R.id.view_point_video_play,
            R.id.view_point_video_volume,
            R.id.view_point_video_fullscreen,
            R.id.view_point_item,
            R.id.view_point_welcome_detail,
            R.id.view_image_shadow,
            R.id.view_app_info_desc,
            R.id.view_point_load_more,
            R.id.cl_default_vip,
            R.id.cl_vip_info,
            R.id.rl_coupon,
            R.id.view_point_claim_coupon,
            R.id.view_point_mall_reservation,
            R.id.tv_mall_reserve,
            R.id.view_point_mall_btn_buy,
            R.id.view_point_mall_detail
        )
    }

    /**
     * Resolves the view type lazily and writes it back into the bean, so each bean is mapped only
     * once; 0 means not yet resolved. Examples: type 23 with style 64 becomes 25, type 58 with
     * style 78 stays 78, and type 70 with style 81 becomes 81. Any unlisted type or style yields
     * -1, which is stored and, being nonzero, is never remapped.
     */
    override fun getItemType(data: List<AssemblyInfoBean>, position: Int): Int {
        val assemblyBean = data[position]
        // 重写布局类型，区分游戏卡片类型
        if (assemblyBean.itemViewType == 0) {
            assemblyBean.itemViewType = when (assemblyBean.type) {
                23 -> {
                    when (assemblyBean.style) {
                        1 -> 11
                        64 -> 25
                        80 -> 80
                        88 -> 36
                        68 -> 23
                        69 -> 22
                        else -> -1
                    }
                }
                58 -> {
                    when (assemblyBean.style) {
                        92 -> 92
                        77 -> 77
                        78 -> 78
                        79 -> 79
                        else -> -1
                    }
                }
                70 -> {
                    if (assemblyBean.style == 81) {
                        81
                    } else {
                        -1
                    }
                }
                else -> -1
            }
        }

        return assemblyBean.itemViewType
    }

    /**
     * Calls super first, then forwards the change to the type-80 provider only if it is a
     * LitterBannerItemProvider; type 80 is what type 23 with style 80 maps to.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val p = getItemProvider(80)
        if (p is LitterBannerItemProvider)
            p.onConfigurationChanged(newConfig)
    }

    /**
     * Once the base banners have resumed, also restarts the banner of the type-80 provider.
     */
    override fun resumeBanners() {
        super.resumeBanners()

        val p = getItemProvider(80)
        if (p is LitterBannerItemProvider) {
            p.resumeBanner()
        }
    }

    /**
     * Counterpart of refreshProviders: the type-79 provider is told it is invisible, and the
     * type-80 banner is stopped before its onInvisible call.
     */
    override fun pauseProviders() {
        super.pauseProviders()

        (getItemProvider(79) as? HotWelfareItemProvider)?.onInvisible()

        val p = getItemProvider(80)
        if (p is LitterBannerItemProvider) {
            p.stopBanner()
            p.onInvisible()
        }
    }

    /**
     * Order: base refresh, then onVisible on the providers at 77 and 78, then the type-80 banner
     * is started before its onVisible, and the type-79 provider comes last.
     */
    override fun refreshProviders() {
        super.refreshProviders()

        (getItemProvider(77) as? BaseParentItemProvider<*>)?.onVisible()
        (getItemProvider(78) as? BaseParentItemProvider<*>)?.onVisible()

        val p = getItemProvider(80)
        if (p is LitterBannerItemProvider) {
            p.startBanner()
            p.onVisible()
        }

        (getItemProvider(79) as? HotWelfareItemProvider)?.onVisible()
    }

    /**
     * Returns true only when the type-78 provider is a VipInfoItemProvider holding at least one
     * coupon and GcSPHelper reports that a refresh is due. A missing coupon adapter counts as zero
     * coupons, and the preference is read only when coupons exist.
     */
    fun shouldRefreshCoupon(): Boolean {
        return when (val p = getItemProvider(78)) {
            is VipInfoItemProvider -> {
                val couponCount = p.couponAdapter?.data?.size ?: 0
                if (couponCount > 0 && GcSPHelper.needRefreshCouponStatus()) {
                    GCLog.i("checkRefreshCouponStatus true")
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * Delegates to the VipInfoItemProvider at type 78; if that slot holds another provider or
     * none, empty text is returned.
     */
    fun getCouponStatusText(type: Int): String {
        return when (val p = getItemProvider(78)) {
            is VipInfoItemProvider -> {
                p.getStatusText(type)
            }
            else -> ""
        }
    }

    /**
     * Updates the coupon at the given position through the type-78 VipInfoItemProvider and does
     * nothing otherwise.
     */
    fun setCouponStatus(position: Int) {
        when (val p = getItemProvider(78)) {
            is VipInfoItemProvider -> {
                p.updateCouponStatus(position)
            }
        }
    }

    /**
     * A null pattern is passed on unchanged; nothing happens unless the type-79 provider is a
     * HotWelfareItemProvider.
     */
    fun setBlurPattern(pattern: HnBlurBasePattern?) {
        (getItemProvider(79) as? HotWelfareItemProvider)?.applyBlurPattern(pattern)
    }
}
