/*
 * Binds the member info card in the welfare center list and relays outside events to the card's
 * view. convert passes the login state, snag-user flag, position, item and layout options to
 * WelfareCenterVipInfoView and keeps a reference to that view. The later coupon, report, nickname
 * and visibility calls therefore reach the most recently bound card, and they do nothing before
 * the first bind or after onDestroyView. A configuration-change flag set from outside applies to
 * the next bind only.
 */
package com.hihonor.gamecenter.bu_welfare.center.itemprovider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseParentItemProvider
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.view.WelfareCenterVipInfoView

/**
 * 福利中心新会员信息卡片（国内）
 */
class VipInfoNewItemProviderForCN(
    private val immersiveWelfareLevel: Int = 1,
    private val isNewFramework: Boolean = true
) : BaseParentItemProvider<AssemblyInfoBean>() {

    /**
     * Only the last bound view is kept; binding the card in another holder replaces it.
     */
    private var vipInfoView: WelfareCenterVipInfoView? = null

    // 横竖屏切换后下一次绑定时重新加载
    private var isConfigChange = false

    override val itemViewType: Int get() {
        return 101
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_vip_new_info_for_cn
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val view = viewHolder.getView<WelfareCenterVipInfoView>(R.id.vip_info_view)
        vipInfoView = view
        // A missing vipComponent counts as logged out and not a snag user.
        view.initLoginAndUserInfo(
            item.vipComponent?.hasLogin ?: false,
            item.vipComponent?.isSnagUser() ?: false,
            viewHolder.absoluteAdapterPosition,
            item,
            isConfigChange,
            immersiveWelfareLevel,
            isNewFramework
        )
        // Reset here so the flag affects a single bind.
        isConfigChange = false
    }

    // 卡片内各区域自行处理点击，整卡不做按压效果
    override fun isNeedPressing(): Boolean = false

    override fun provideChildAdapter(): BaseAssembliesProviderMultiAdapter<*>? = null

    /**
     * Returns an empty string when no view is bound.
     */
    fun getCouponBatchTag(position: Int): String = vipInfoView?.getCouponBatchTag(position) ?: ""

    fun refreshCouponStatus(position: Int) {
        vipInfoView?.refreshCouponStatus(position)
    }

    fun reportVipInfoNewData(loginStatus: Boolean) {
        vipInfoView?.reportVipInfoNewData(loginStatus)
    }

    fun setConfigChange(isChange: Boolean) {
        isConfigChange = isChange
    }

    fun updateUserNickName(nickName: String) {
        vipInfoView?.updateUserNickName(nickName)
    }

    /**
     * 不可见时清除未登录曝光记录，再次可见时重新上报
     */
    override fun onInvisible() {
        super.onInvisible()
        vipInfoView?.clearNotLoginReport()
    }

    fun onDestroyView() {
        vipInfoView?.releaseView()
        // Dropping the reference keeps later calls from reaching the released view.
        vipInfoView = null
    }
}
