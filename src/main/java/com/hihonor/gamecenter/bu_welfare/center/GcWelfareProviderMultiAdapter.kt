/*
 * Adapter for the welfare center list: its init registers one item provider per card kind and the
 * child view ids whose clicks reach the click listener. `getItemType` resolves each bean's type
 * once from its type and style. Lifecycle, configuration and coupon calls are forwarded to
 * providers looked up by item type (77, 78, 79, 80, 101). For China country codes the CN VIP
 * provider (101) handles coupons, otherwise the VIP provider (78) does. A load-more footer left in
 * the Fail state when it detaches is switched to complete the next time it is bound.
 */
package com.hihonor.gamecenter.bu_welfare.center

import android.content.res.Configuration

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseParentItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.BannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ImageHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ImageVScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.LitterBannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.MallBannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.MallBenefitsHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NoneItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleHImageItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.welfare.IceBreakerCardItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.welfare.WelfareGameItemProvider
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.HotWelfareItemProvider
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.VipInfoItemProvider
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.VipInfoNewItemProviderForCN
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.WelfareCenterEnjoyCardItemProvider
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.WelfareHotGameActivityItemDefaultProvider
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.WelfareHotGameActivityItemProvider
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.WelfareHotGameActivityListItemProvider
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern

/**
 * `reportPageParamBean` only reaches `HotWelfareItemProvider`; `immersiveWelfareLevel` and
 * `isNewFramework` only reach `VipInfoNewItemProviderForCN`.
 */
class GcWelfareProviderMultiAdapter(
    reportPageParamBean: ReportPageParamBean? = null,
    immersiveWelfareLevel: Int = 1,
    isNewFramework: Boolean
) : BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>() {
    init {
        // The methods below fetch providers from this registration by item type and then
        // type-check them, so a missing or different provider is silently skipped.
        addItemProvider(NoneItemProvider())
        addItemProvider(BannerItemProvider())
        addItemProvider(WelfareGameItemProvider())
        addItemProvider(VipInfoItemProvider())
        addItemProvider(VipInfoNewItemProviderForCN(immersiveWelfareLevel, isNewFramework))
        addItemProvider(HotWelfareItemProvider(reportPageParamBean))
        addItemProvider(ImageVScrollItemProvider())
        addItemProvider(ImageHScrollItemProvider())
        addItemProvider(SingleHImageItemProvider())
        addItemProvider(LitterBannerItemProvider())
        addItemProvider(MallBannerItemProvider())
        addItemProvider(MallBenefitsHScrollItemProvider())
        addItemProvider(WelfareCenterEnjoyCardItemProvider())
        addItemProvider(WelfareHotGameActivityItemProvider())
        addItemProvider(WelfareHotGameActivityListItemProvider())
        addItemProvider(WelfareHotGameActivityItemDefaultProvider())
        addItemProvider(IceBreakerCardItemProvider())
        // Only views with these ids trigger the adapter's child click callback; a new clickable
        // view in a provider layout must be added here.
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
            R.id.user_info_view,
            R.id.view_point_claim_coupon,//领取优惠券
            R.id.view_point_mall_reservation,
            R.id.tv_mall_reserve,//移动专区预约按钮
            R.id.view_point_mall_btn_buy,
            R.id.view_point_mall_detail,
            R.id.view_welfare_enjoy_card_item,// 专属礼包卡片点击事件
            R.id.view_vip_child_coupon_item_btn,// VIP 礼券兑换 优惠券item点击事件
            R.id.view_welfare_hotgame_activity_select_type, // 热门活动 展开收起按钮
            R.id.ice_breaker_card
        )
    }
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Set in `onViewDetachedFromWindow`; cleared after one conversion, so a later real failure
        // stays visible.
        if (needChangeFail2Complete) {
            // 268436002: item type of the load-more footer
            if (holder.itemViewType == 268436002 && loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail) {
                // Posted so the status change runs after this bind returns rather than during it.
                holder.itemView.post { loadMoreModule.loadMoreComplete() }
                needChangeFail2Complete = false
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // A footer scrolled away while showing Fail arms the flag for its next bind.
        if (holder.itemViewType == 268436002 && loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail) {
            needChangeFail2Complete = true
        }
    }

    private var myBlurBasePattern: HnBlurBasePattern? = null
    private var needChangeFail2Complete = false

    fun checkRefreshCouponStatus(): Boolean {
        // China country codes always return false without looking at the VIP provider.
        if (AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) return false
        getItemProvider(78)?.let {
            if (it is VipInfoItemProvider) {
                it.couponAdapter?.let {
                    // True only when provider 78 is a `VipInfoItemProvider` whose coupon adapter
                    // has data and the `GcSPHelper.vipCouponRefresh` flag is set.
                    if (!it.data.isNullOrEmpty() && it.data.size > 0) {
                        if (GcSPHelper.vipCouponRefresh) {
                            GCLog.i("checkRefreshCouponStatus true")
                            return true
                        }
                    }
                }
            }
            return false
        }
        return false
    }

    /**
     * [code]获取当前礼券的批次code
     */
    fun getCouponBatchTag(position: Int): String {
        // The `return` inside `let` leaves the whole function; an empty string results when the
        // provider is absent or of another class.
        return if (AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) {
            getItemProvider(101)?.let {
                if (it is VipInfoNewItemProviderForCN) {
                    return it.getCouponBatchTag(position)
                }
            }
            ""
        } else {
            getItemProvider(78)?.let {
                if (it is VipInfoItemProvider) {
                    return it.getCouponBatchTag(position)
                }
            }
            ""
        }
    }

    /**
     * 获取ItemType
     */
    override fun getItemType(
        data: List<AssemblyInfoBean>,
        position: Int
    ): Int {
        val bean = data[position]
        // A value of 0 means not yet resolved; the computed type is stored on the bean, so later
        // calls skip the lookup.
        if (bean.itemViewType == 0) {
            bean.itemViewType =
                AssemblyItemTypes.getItemTypeByWelfare(
                    bean.type,
                    bean.style
                )
        }
        return super.getItemType(data, position)
    }

    override fun isNeedCheckItemViewTypeInAssemblyItemTypes(): Boolean {
        return true
    }

    /**
     * 横竖屏切换时调用
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the little-banner provider (80) receives configuration changes.
        getItemProvider(80)?.let {
            if (it is LitterBannerItemProvider) {
                it.onConfigurationChanged(newConfig)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Providers 80 and 101 get their own teardown after the base cleanup.
        getItemProvider(80)?.let {
            if (it is LitterBannerItemProvider) {
                it.onDestroy()
            }
        }
        getItemProvider(101)?.let {
            if (it is VipInfoNewItemProviderForCN) {
                it.onDestroyView()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        (getItemProvider(79) as? HotWelfareItemProvider)?.onInvisible()
        getItemProvider(80)?.let {
            if (it is LitterBannerItemProvider) {
                it.onPause()
                it.onInvisible()
            }
        }

        getItemProvider(101)?.let {
            if (it is VipInfoNewItemProviderForCN) {
                it.onInvisible()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (getItemProvider(77) as? BaseParentItemProvider<*>)?.onVisible()
        (getItemProvider(78) as? BaseParentItemProvider<*>)?.onVisible()
        getItemProvider(80)?.let {
            if (it is LitterBannerItemProvider) {
                it.onResume()
                it.onVisible()
            }
        }
        (getItemProvider(79) as? HotWelfareItemProvider)?.onVisible()
        (getItemProvider(101) as? VipInfoNewItemProviderForCN)?.onVisible()
    }

    fun refreshCouponStatus(position: Int) {
        // Uses the same country split as `getCouponBatchTag`, so the refreshed provider matches
        // the one that supplied the batch tag.
        if (AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) {
            getItemProvider(101)?.let {
                if (it is VipInfoNewItemProviderForCN) {
                    it.refreshCouponStatus(position)
                }
            }
        } else {
            getItemProvider(78)?.let {
                if (it is VipInfoItemProvider) {
                    it.refreshCouponStatus(position)
                }
            }
        }
    }

    /**
     *CN独有 login成功数据回传刷新
     */
    fun reportVipInfoNewData(loginStatus: Boolean) {
        // No country check here: the call reaches provider 101 whenever it is registered as
        // `VipInfoNewItemProviderForCN`.
        getItemProvider(101)?.let {
            if (it is VipInfoNewItemProviderForCN) {
                it.reportVipInfoNewData(loginStatus)
            }
        }
    }

    fun setConfigChange(isChange: Boolean) {
        // Outside China the change is ignored.
        if (AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) {
            getItemProvider(101)?.let {
                if (it is VipInfoNewItemProviderForCN) {
                    it.setConfigChange(isChange)
                }
            }
        }
    }

    fun setHnBlurBasePattern(blurBasePattern: HnBlurBasePattern?) {
        // Kept in the field and forwarded to provider 79 when it is a `HotWelfareItemProvider`.
        myBlurBasePattern = blurBasePattern
        (getItemProvider(79) as? HotWelfareItemProvider)?.setHnBlurBasePattern(
            myBlurBasePattern
        )
    }

    fun updateUserNickName(nickName: String) {
        // The nickname goes to provider 101 regardless of country code.
        getItemProvider(101)?.let {
            if (it is VipInfoNewItemProviderForCN) {
                it.updateUserNickName(nickName)
            }
        }
    }
}
