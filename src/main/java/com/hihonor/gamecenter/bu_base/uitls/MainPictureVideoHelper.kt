/*
 * Fills a picture/video item's view holder. Two label views and a tip layout describe the
 * advertised app. The name and type texts show the image's own name and description, or the app's
 * name and brief description when both of those are empty. The label texts come from the first
 * matching app state: pre-download, node type 4, reserved, normal, beta, or none. Views found by
 * getViewOrNull may be missing from the layout, so every label update is null-safe.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

object MainPictureVideoHelper {

    private const val TAG = "MainPictureVideoHelper"

    /**
     * 根据图片组件信息设置标签及名称、描述文本
     */
    fun processCommonNewVersion(
        helper: BaseViewHolder,
        item: AssemblyInfoBean
    ) {
        val imageAssInfoBean = item.imageAssInfoBean
        val tvLabelFirst: HwTextView? = helper.getViewOrNull(R.id.tv_label_first)
        val tvLabelSecond: HwTextView? = helper.getViewOrNull(R.id.tv_label_second)
        // The labels are visible exactly when an ad app exists; their texts are filled further
        // down.
        if (imageAssInfoBean?.adAppInfo == null) {
            tvLabelFirst?.visibility = View.GONE
            tvLabelSecond?.visibility = View.GONE
        } else {
            tvLabelFirst?.visibility = View.VISIBLE
            tvLabelSecond?.visibility = View.VISIBLE
        }

        val adAppInfo = imageAssInfoBean?.adAppInfo
        // Without image info or an ad app, the label texts and the tip layout's visibility are
        // left as they were before this call.
        when {
            imageAssInfoBean != null && adAppInfo != null -> {
                val imageName = imageAssInfoBean.imageName
                val description = imageAssInfoBean.description
                val appName = adAppInfo.name
                val briefDesc = adAppInfo.briefDesc
                GCLog.d(
                    TAG,
                    "imageName : $imageName , " +
                        "description : $description , " +
                        "name : $appName , " +
                        "briefDesc : $briefDesc"
                )
                // initAppInfoBean runs before any of the branches below read adAppInfo.
                TransToAppInfoHelper.initAppInfoBean(adAppInfo)
                // The tip layout is shown here and is hidden again only in the final else branch.
                helper.setGone(R.id.video_zone_tip_layout, false)
                val tip1Temp: String
                val tip2Temp: String
                when {
                    // The branches are tested in order, so a pre-download app never reaches the
                    // type checks below.
                    AppType.isPreDownloadApp(adAppInfo) -> {
                        tip1Temp = AppContext.appContext.getString(
                            R.string.app_pre_download
                        )
                        // With no effect time, the second label falls back to the stay-tuned
                        // string.
                        tip2Temp = adAppInfo.effectTime ?: run {
                            AppContext.appContext.getString(R.string.stay_tuned)
                        }
                        tvLabelFirst?.text = tip1Temp
                        tvLabelSecond?.text = tip2Temp
                    }

                    // Node type 4 shows the node's name and online description, each set to empty
                    // when missing.
                    adAppInfo.appNodeInfo != null &&
                        adAppInfo.appNodeInfo?.nodeType == 4 -> {
                        tip1Temp = adAppInfo.appNodeInfo?.nodeName ?: ""
                        tip2Temp = adAppInfo.appNodeInfo?.briefOnlineDesc ?: ""
                        tvLabelFirst?.text = tip1Temp
                        tvLabelSecond?.text = tip2Temp
                    }

                    adAppInfo.proType == AppType.APP_TYPE_RESRVED -> {
                        // The formatted reservation count is used twice: it is parsed back to an
                        // int to pick the plural form, and it is also passed as the format
                        // argument. Spaces are then removed by deleteSpaceInCN. A missing order
                        // count counts as 0.
                        tip1Temp =
                            StringUtil.deleteSpaceInCN(
                                AppContext.appContext.resources.getQuantityString(
                                    R.plurals.Number_of_reservations,
                                    StringUtil.str2Int(
                                        DiffLanguageMatchNumUtils.getDownNum(
                                            adAppInfo.orderInfo?.num ?: 0L
                                        )
                                    ),
                                    DiffLanguageMatchNumUtils.getDownNum(
                                        adAppInfo.orderInfo?.num ?: 0L
                                    )
                                )
                            )
                        // Publish time and formal online text come from item.appInfo, not
                        // adAppInfo, and become empty strings when absent.
                        val publishTime = item.appInfo?.orderInfo?.publishTime ?: ""
                        val formalOnlineDesc = item.appInfo?.orderInfo?.formalOnlineDesc ?: ""
                        tip2Temp = ReserveTimeUtil.getFullReserveTime(
                            formalOnlineDesc,
                            publishTime
                        )
                        tvLabelFirst?.text = tip1Temp
                        tvLabelSecond?.text = tip2Temp
                    }

                    // Normal apps show the formatted download count and the category/label text.
                    adAppInfo.proType == AppType.APP_TYPE_NORMAL -> {
                        tip1Temp = AppContext.appContext.resources.getString(
                            R.string.rank_top_already_install,
                            DiffLanguageMatchNumUtils.getDownNum(adAppInfo.downTimes ?: 0L)
                        )
                        tip2Temp = adAppInfo.classifyAndLabel ?: ""
                        tvLabelFirst?.text = tip1Temp
                        tvLabelSecond?.text = tip2Temp
                    }

                    // Beta types, as decided by showBateType, show the download count plus the
                    // inner-test tip.
                    AppType.showBateType(adAppInfo.proType) -> {
                        tip1Temp = AppContext.appContext.resources.getString(
                            R.string.rank_top_already_install,
                            DiffLanguageMatchNumUtils.getDownNum(adAppInfo.downTimes ?: 0L)
                        )
                        tip2Temp = adAppInfo.innerTestInfo?.tip ?: ""
                        tvLabelFirst?.text = tip1Temp
                        tvLabelSecond?.text = tip2Temp
                    }

                    else -> {
                        // Any other type clears both labels and hides the whole tip layout.
                        tip1Temp = ""
                        tip2Temp = ""
                        tvLabelFirst?.text = tip1Temp
                        tvLabelSecond?.text = tip2Temp
                        helper.setGone(R.id.video_zone_tip_layout, true)
                    }
                }
            }
        }
        // These are read again outside the when, so the name and type texts are set even when
        // there is no ad app.
        val imageName = imageAssInfoBean?.imageName
        val description = imageAssInfoBean?.description
        val appName = imageAssInfoBean?.adAppInfo?.name
        val briefDesc = imageAssInfoBean?.adAppInfo?.briefDesc

        // The image texts win if either one is non-empty. For example, an image name with no
        // description shows the name and hides the type text.
        if (imageName.isNullOrEmpty() && description.isNullOrEmpty()) {
            helper.setText(R.id.video_app_name_text, appName)
            helper.setText(R.id.video_app_type_text, briefDesc)
            helper.setGone(R.id.video_app_name_text, appName.isNullOrEmpty())
            helper.setGone(R.id.video_app_type_text, briefDesc.isNullOrEmpty())
        } else {
            helper.setText(R.id.video_app_name_text, imageName)
            helper.setText(R.id.video_app_type_text, description)
            helper.setGone(R.id.video_app_name_text, imageName.isNullOrEmpty())
            helper.setGone(R.id.video_app_type_text, description.isNullOrEmpty())
        }
        // This helper always hides the title and describe texts.
        helper.setGone(R.id.video_app_title_text, true)
        helper.setGone(R.id.video_app_describe_text, true)
    }
}
