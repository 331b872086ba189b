/*
 * Binds `AppInfoBean` rows of the reservation list into a single-line item layout. A full bind
 * sets the divider, icon, name, score, bottom info and description, choosing their sources by
 * `proType`, and then the download button and card background. A partial bind with a recognised
 * payload refreshes only the download button. Clicks on the button and the content area are
 * registered as child clicks, and the load-more interface is mixed in.
 */
package com.hihonor.gamecenter.bu_mine.reserve

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.ReserveTimeUtil
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.StringUtil

class MyReserveAdapter(context: Context) : BaseQuickAdapter<AppInfoBean, BaseViewHolder>(
    R.layout.item_provider_single_line
), LoadMoreModule {
    /**
     * Clicks on these two views go to the adapter's child-click listener instead of the row click.
     */
    init {
        addChildClickViewIds(R.id.btn_download, R.id.layout_provider_content)
    }

    /**
     * Only the first payload is inspected. Values 1 and 2 both re-run initInstallBtn and leave the
     * rest of the row untouched.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            if (payloads[0] == 1) {
                initInstallBtn(holder.getView(R.id.btn_download), item)
            } else {
                if (payloads[0] == 2) {
                    initInstallBtn(holder.getView(R.id.btn_download), item)
                }
            }
        }
    }


    override fun convert(helper: BaseViewHolder, item: AppInfoBean) {
        // The divider is hidden only on the first row.
        if (helper.layoutPosition == 0) {
            helper.getView<View>(R.id.line_view).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.line_view).visibility = View.VISIBLE
        }
        GlideHelper.loadImage(
            context, helper.getView(R.id.iv_app_icon), item.imgUrl, 12, 0
        )
        helper.setText(R.id.tv_app_name, item.name)
        // 底部信息 根据产品类型取值
        var fileSize: String
        var downNum = ""
        var classifyAndLabel = ""
        // With `false` the rating bar and score stay visible by default. Only the proType 7 branch
        // hides them.
        helper.setGone(R.id.app_detail_rate_bar, false)
        helper.setGone(R.id.game_detail_score_num, false)
        when (item.proType) {
            // For proType 6 or 67 the download info is the inner-test tip, and the description
            // fills the format string with the localized end time. Missing values become empty
            // strings.
            6, 67 -> {
                fileSize = item.innerTestInfo?.tip?.let { it } ?: ""
                classifyAndLabel = AppContext.appContext.getString(R.string.provide_test_end_time)
//             获取测试时间
                classifyAndLabel = String.format(
                    StringUtil.deleteSpaceInCN(classifyAndLabel),
                    DateTimeUtils.getDateLocalization(
                        item.innerTestInfo?.overTm ?: "", AppContext.appContext
                    )
                )
            }
            7 -> {
                // The count is formatted first and then parsed back to an Int to choose the plural
                // form. The quantity therefore depends on what str2Int makes of the formatted
                // text.
                val reserveNum = DiffLanguageMatchNumUtils.getDownNum(item.orderInfo?.num ?: 0L)
                downNum =
                    StringUtil.deleteSpaceInCN(context.resources.getQuantityString(
                        R.plurals.Number_of_reservations,
                        StringUtil.str2Int(reserveNum),
                        reserveNum
                    ))
                val onlineTime = item.orderInfo?.publishTime ?: ""
                val orderStatusDesc = item.orderInfo?.formalOnlineDesc ?: ""
                classifyAndLabel = ReserveTimeUtil.getFullReserveTime(
                    orderStatusDesc, onlineTime
                )
                // Reservation rows hide rating and score and clear the file size, so the download
                // info shows only the count.
                helper.setGone(R.id.app_detail_rate_bar, true)
                helper.setGone(R.id.game_detail_score_num, true)
                fileSize = ""
            }
            else -> {
                // initAppInfoBean runs before fileSizeString and classifyAndLabel are read. A "0
                // B" size is treated as no size.
                TransToAppInfoHelper.initAppInfoBean(item)
                fileSize = item.fileSizeString ?: ""
                if ("0 B" == fileSize) {
                    fileSize = ""
                }
                classifyAndLabel = item.classifyAndLabel ?: ""
            }
        }
        // A score of exactly 0.0 is shown as "/".
        val score = if (item.stars == 0.0f) "/" else item.stars.toString()
        helper.setText(R.id.game_detail_score_num, score)
        // With a count present, the count and size are joined by two spaces; otherwise the size is
        // shown alone, and it may be empty.
        if (downNum.isEmpty()) {
            helper.setText(R.id.tv_download_info, fileSize)
        } else {
            helper.setText(R.id.tv_download_info, "$downNum  $fileSize")
        }
        helper.setText(R.id.tv_desc, classifyAndLabel)
        // The limit tip is shown only when the item is age-forbidden and the minors content limit
        // is on.
        helper.setGone(
            R.id.tv_tip_limit, !item.ageForbidden || !MinorsModeSetting.getContentLimit()
        )
        // 安装按钮
        initInstallBtn(helper.getView(R.id.btn_download), item)
        //背景处理
        CardStyleHelper.setListCardBackground(helper.itemView, helper.layoutPosition, data.size)
        // getViewOrNull tolerates layouts that lack this container.
        helper.getViewOrNull<View>(R.id.selling_point_container)?.visibility = View.GONE
    }

    /**
     * 按钮处理
     */
    private fun initInstallBtn(
        btnDownload: XProgressButton, appInfoBean: AppInfoBean
    ) {
        // The button derives its label from the whole bean.
        btnDownload.setText(appInfoBean)
    }
}
