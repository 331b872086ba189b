/*
 * Binds rows of games that have benefits into a load-more list. Each row shows the game icon with
 * its corner mark, the name, a localized count of benefit entries, and a divider that is hidden on
 * the last row. onBindViewHolder records whether the row is last before convert runs, because
 * convert receives only the item. A tap opens the app detail page through the router, passing app
 * data and the row position for reporting.
 */
package com.hihonor.gamecenter.bu_welfare.game

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.BenefitBriefInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.dalrarix.router.model.Card

class GameWelfareAdapter : BaseQuickAdapter<BenefitBriefInfoBean, BaseViewHolder>(R.layout.item_game_welfare), LoadMoreModule {

    /**
     * Written by onBindViewHolder and read by convert in the same bind, so it holds only for the
     * row being bound.
     */
    private var isLastItem: Boolean = false

    override fun convert(holder: BaseViewHolder, item: BenefitBriefInfoBean) {
        val view = holder.itemView as? ConstraintLayout
        val appInfo = item.appInfo
        view?.let {
            IconShowHelper.handleCornerMarkInfo(
                it,
                R.id.zy_app_icon_img,
                appInfo?.iconCorner,
                1
            )
        }
        val iconInfo = IconShowHelper.getIconUrl(appInfo)
        GlideHelper.loadImage(
            ContextUtils.scanForActivity(context),
            holder.getView<ImageView>(R.id.zy_app_icon_img),
            iconInfo.url,
            12,
            0,
            iconInfo.isWebpDynamic
        )
        holder.setText(R.id.tv_app_name, item.appInfo?.name)
        holder.setGone(R.id.line_split, isLastItem)
        // The count is the benefitInfoList size, or 0 when it is null. For example, 3 entries
        // passes "3" into the string resource.
        val welfareContent = context.resources.getString(
            R.string.welfare_hot_gift_count,
            (item.benefitInfoList?.size ?: 0).toString()
        )
        holder.setText(R.id.tv_app_welfare_desc, welfareContent)
        // The position is looked up when the row is tapped, so it reflects any changes to the list
        // made after binding.
        holder.itemView.setOnClickListener { startAppDetailActivity(item.appInfo, getItemPosition(item)) }
        // Joins the name, or an empty string when it is null, and the count text with a comma for
        // accessibility.
        holder.itemView.contentDescription = "${item.appInfo?.name ?: ""},$welfareContent"
        // The layout position and item count let the helper choose a background that fits the
        // row's place in the list.
        CardStyleHelper.setListCardBackground(holder.itemView, holder.layoutPosition, itemCount)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // This must run before super, which calls convert. On an empty list, lastIndex is -1.
        isLastItem = position == data.lastIndex
        super.onBindViewHolder(holder, position)
    }

    private fun startAppDetailActivity(appInfo: AppInfoBean?, itemPosition: Int) {
        // A row without app info does nothing on tap.
        if (appInfo == null) return
        val card: Card = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
        val appBaseInfoBean = AppDetailHeaderBean.getAppBaseInfoBean(appInfo)
        if (appBaseInfoBean != null) {
            // The base info bean is attached only when the helper returns one.
            card.putSerializable("KEY_APP_BASE_INFO_BEAN", appBaseInfoBean)
        }
        // The value comes before the key here, and a missing refId is sent as 0.
        card.putInt(appInfo.refId ?: 0, "refId")
        card.putString("lastPageCode", ReportPageCode.MyGameBenefit.code)
        card.putString("packageName", appInfo.packageName)
        card.putString("key_channel_info", appInfo.channelInfo)
        card.putSerializable("report_item_data", ReportHelper.saveReportItemPosData(itemPosition))
        // safeGo is called inside GoRouterHelper's scope, because it is a Card extension declared
        // there.
        with(GoRouterHelper) { card.safeGo() }
    }
}
