/*
 * Gives search mixed-page lists of SearchAssemblyInfoBean a shared click handler. It sends each
 * child-view click to one of four paths: download, app detail, video play or the "more" list page,
 * and reports icon, video and more clicks through SearchReportHelper. Subclasses set the download
 * event name by overriding downloadEvenName. The base class's assembly reporting switch is
 * answered with false, and whole-item clicks add an ITEM report after the base report.
 * Configuration changes reach pagePlayDetector only while the page is selected and visible.
 */
package com.hihonor.gamecenter.bu_search.fragment

import android.content.res.Configuration
import android.view.View
import androidx.databinding.ViewDataBinding
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseAssembliesDownloadFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper.safeGo
import com.hihonor.gamecenter.bu_base.videoplayer.VideoPlayerHelper
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.SearchReportHelper
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.cons.SearchConst.AssemblyTypes

//混合页列表的ITEM公共统部分一处理
abstract class SearchAssembliesDownloadFragment<VM : BaseDataViewModel<*>,
        VB : ViewDataBinding> :
    BaseAssembliesDownloadFragment<VM, VB, SearchAssemblyInfoBean>() {

    override fun onItemChildClickCallBack(
        view: View,
        position: Int,
        childPos: Int,
        item: SearchAssemblyInfoBean?
    ) {
        // Each branch accepts two view ids, a view_point one and a regular one. Ids that match no
        // branch do nothing.
        when (view.id) {
            R.id.view_point_download, R.id.btn_download -> {
                // The app at childPos is taken from the item. The event name comes from the
                // subclass and is empty by default.
                dealDownloadClick(AssemblyHelper.getChildAppInfo(item, childPos), downloadEvenName())
            }

            R.id.view_point_iv_app_icon, R.id.iv_app_icon -> {
                SearchReportHelper.reportClick(
                    item = item,
                    position = position,
                    childPos = childPos,
                    clickType = ReportClickType.ICON.code,
                    reportFragmentParamBean = reportFragmentParamBean
                )
                // The global item_pos is set before the jump, so the detail page sees the child
                // index.
                ReportArgsHelper.item_pos = childPos
                AssemblyHelper.jumpDetailPage(item, childPos, reportPageParamBean = reportFragmentParams())
            }

            R.id.video_cover_image, R.id.iv_item_video_play -> {
                // The provider for the clicked row goes to VideoPlayerHelper together with the
                // recycler view found from the root view. The row position is passed in two
                // argument slots.
                val childItemProvider = assembliesAdapter?.getChildItemProvider(
                    position
                )
                VideoPlayerHelper.playVideo(
                    view.rootView.findViewById<View>(R.id.recycler_view),
                    pagePlayDetector,
                    position,
                    childItemProvider, position
                )
                // Reports item?.position, the bean's own field, rather than the adapter position
                // used above.
                SearchReportHelper.reportSearchResultItemClick(
                    position = item?.position,
                    searchResult = item,
                    clickType = ReportClickType.BIG_CARD_CLICK.code,
                    reportFragmentParamBean
                )
            }

            R.id.view_point_load_more,R.id.tv_more->{
                //父PositionTag
                var anchorPosition: Int = (view.tag as? Int) ?: 0
                SearchReportHelper.reportClick(
                    item = item,
                    position = position,
                    childPos = childPos,
                    clickType = ReportClickType.MORE.code,
                    reportFragmentParamBean = reportFragmentParamBean
                )
                // Two routes to the same list page: the recommend transverse type, or a null
                // result from getSearchResultPageExist, passes the whole item serialized, while
                // any other item passes its separate fields plus the anchor position.
                if (item?.type == AssemblyTypes.TRANSVERSE_TYPE_RECOMMEND || BaseConfigMonitor.getSearchResultPageExist() == null) {//结果搜索页就有“全部”，更多的话还跳转原来的分类页
                    GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity")
                        .apply {
                            putSerializable("key_search_horizontal_dta", item)
                            putSerializable("report_page_data", ReportHelper.saveReportPageData())
                            putString("key_personalization_title", item?.personalizationTitle)
                            putString(
                                "key_local_ass_id",
                                if (item?.assId == 0) XReportParams.AssParams.ass_id else item?.assId.toString()
                            )
                            // The has-ad flag is put only when the item carries a non-null value.
                            item?.assHasAd?.let { putBoolean("key_has_ad", it) }
                        }.safeGo(context = activity)
                } else item?.run {
                    GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity")
                        .apply {
                            putInt(assId, "key_ass_id")
                            putString("key_ass_name", assName)
                            putString("key_personalization_title", personalizationTitle)
                            putString(
                                "key_ext_channel_info",
                                (appList.getOrNull(0) as AppInfoBean?)?.extraChannelInfo
                            )
                            putSerializable("report_page_data", ReportHelper.saveReportPageData())
                            putInt(10, "key_ass_type")
                            //是否只支持滚动到当前的坑位位置
                            putBoolean("key_is_anchor_position", true)
                            putInt(anchorPosition, "key_anchor_position")
                            assHasAd?.let { putBoolean("key_has_ad", it) }
                        }
                        .safeGo(context = activity)
                }
            }

            else -> {}
        }
    }

    /**
     * Default event name for download clicks; subclasses override it to supply their own.
     */
    open fun downloadEvenName(): String {
        return ""
    }

    /**
     * Answers false to the base class's switch; clicks in this class are reported through
     * SearchReportHelper instead.
     */
    override fun enableAssReport(): Boolean {
        return false
    }

    override fun reportItemClick(item: SearchAssemblyInfoBean?, position: Int) {
        super.reportItemClick(item, position)
        // childPos is null because the report covers the whole item, not a child.
        SearchReportHelper.reportClick(
            item = item,
            position = position,
            childPos = null,
            clickType = ReportClickType.ITEM.code,
            reportFragmentParamBean = reportFragmentParamBean
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Forwarding only while the page is selected and visible keeps hidden pages from reacting
        // to video changes; super is still called every time.
        if (viewPageSelected && mIsPageVisible) {
            pagePlayDetector?.onConfigurationChanged()
        }
        super.onConfigurationChanged(newConfig)
    }
}
