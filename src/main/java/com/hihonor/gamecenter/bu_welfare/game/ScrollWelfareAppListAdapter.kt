/*
 * Shows a list of app rows from BenefitBriefInfoBean entries; each row has an icon, name,
 * description, a nested vertical list of welfare entries and an action button. Data enters through
 * setListData, and onBindViewHolder wires three click paths: the row calls the gotoAppDetail
 * callback, the button calls the registered OnClickDownloadListener or opens the app, and a nested
 * welfare entry either routes by path or calls toWelfareDetail. isHomeView decides button
 * visibility, which exposure and click reports are sent, and the page code passed on navigation.
 * Each bean's isExposure flag is shared state that limits its exposure report to once.
 */
package com.hihonor.gamecenter.bu_welfare.game

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.BenefitBriefInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.WelfareNavHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.IntentHelper

/**
 * mPagePath feeds only the click reports in toWelfareDetail, while mFromPage feeds only the
 * exposure reports in onBindViewHolder; mAssemblyId and mAssPosition go into both.
 */
class ScrollWelfareAppListAdapter(
    context: Activity,
    private var mPagePath: String?,
    private var mParentPath: String?,
    private var mReportFlag: String?,
    private var mSourceFlag: String?,
    private var mAssemblyId: Int?,
    private var mAssPosition: Int,
    private var isHomeView: Boolean,
    private val mFromPage: String,
    private var gotoAppDetail: (AppInfoBean, position: Int) -> Unit
) : RecyclerView.Adapter<ScrollWelfareAppListAdapter.ScrollWelfareAppListViewHolder>() {

    companion object {
        private const val TAG = "ScrollWelfareAppListAdapter"
    }

    private var mContext: Activity = context
    /**
     * The adapter owns this list; setListData empties it and refills it with the caller's bean
     * references, so the flags set on those beans are written to the caller's objects as well.
     */
    private var mBenefitBriefInfoBtoList: ArrayList<BenefitBriefInfoBean> = ArrayList()
    /**
     * Null until setOnClickDownloadListener is called, which switches the button from opening the
     * app to calling the listener.
     */
    private var mOnClickDownloadListener: OnClickDownloadListener? = null

    /**
     * A new WelfareListDetailAdapter and LinearLayoutManager are built on every bind, so the
     * nested list always reflects the current bean; the click lambdas capture the bind-time
     * position.
     */
    override fun onBindViewHolder(holder: ScrollWelfareAppListViewHolder, position: Int) {
        // Entries without appInfo are shown blank: the row's views and click listeners are
        // cleared and no exposure is reported.
        val itemBean = mBenefitBriefInfoBtoList[position].appInfo ?: run {
            holder.ivAppIcon.setImageDrawable(null)
            holder.tvAppName.text = ""
            holder.tvAppDesc.text = ""
            holder.appInfoDescView.contentDescription = null
            holder.rvWelfareList.adapter = null
            holder.clRootView.setOnClickListener(null)
            holder.btnDownProgress.setOnClickListener(null)
            holder.btnDownProgress.visibility = View.GONE
            return
        }

        //加载图片
        GlideHelper.loadImage(
            mContext,
            holder.ivAppIcon,
            itemBean.imgUrl?:"",
            8,
            0
        )

        //名称
        holder.tvAppName.text = itemBean.name?:""

        //描述
        val appDesc = if (!TextUtils.isEmpty(itemBean.description)) {
            // description wins when it is non-empty; for example, an empty description with
            // briefDesc "Daily gift" gives appDesc "Daily gift".
            itemBean.description
        } else {
            itemBean.briefDesc
        }


        // 设置 详情按钮的content description
        val detailContentDesc = (itemBean.name?:"") + "," + appDesc
        // The description area reads as name and description joined by a comma, e.g. "Game,Daily
        // gift".
        holder.appInfoDescView.contentDescription = detailContentDesc

        //福利列表
        val welfareListAdapter = WelfareListDetailAdapter(
            mContext, mBenefitBriefInfoBtoList[position].benefitInfoList
        ) { index ->
            if (itemBean.proType == 7) {
                GCLog.i(TAG, "app urlType = " + itemBean.urlType)
                // With urlType 4 the item's url and name are handed to the web view route; any
                // other urlType opens the app detail route.
                if (itemBean.urlType == 4) {
                    //外链
                    val path = "/bu_h5/WebViewCommonActivity"
                    val card = GoRouterHelper.build(path)
                    card.putSerializable("key_web_url", itemBean.url)
                    card.putSerializable("key_web_title", itemBean.name)
                    card.putBoolean("key_is_inside", true)
                    card.navigation()
                } else {
                    //内链跳APP详情
                    val path = "/bu_gamedetailpage/NewAppDetailActivity"
                    val card = GoRouterHelper.build(path)
                    val appBaseInfoBean = AppDetailHeaderBean.getAppBaseInfoBean(itemBean)
                    // The base info is attached only when it can be built from the item; the
                    // package name and channel info are always attached.
                    if (null != appBaseInfoBean) {
                        card.putSerializable("KEY_APP_BASE_INFO_BEAN", appBaseInfoBean)
                    }
                    card.putInt(itemBean.refId?:0, "refId")
                    card.putSerializable("packageName", itemBean.packageName)
                    card.putSerializable("key_channel_info", itemBean.channelInfo)
                    card.putSerializable(
                        "lastPageCode",
                        ReportPageCode.BenefitCenter.code
                    )
                    card.putSerializable(
                        "report_item_data",
                        ReportHelper.saveReportItemPosData(position)
                    ) //点击位置
                    card.navigation()
                }
            } else {
                //跳福利详情
                toWelfareDetail(itemBean, position, index)
            }
        }
        holder.rvWelfareList.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        holder.rvWelfareList.adapter = welfareListAdapter

        // The whole row reports the item and its bind-time position to the caller's callback
        // instead of navigating here.
        holder.clRootView.setOnClickListener {
            gotoAppDetail.invoke(itemBean, position)
        }

        // 按钮
        holder.btnDownProgress.visibility = if (!isHomeView) {
            View.GONE
        } else {
            View.VISIBLE
        }
        holder.btnDownProgress.setText(itemBean)
        holder.btnDownProgress.setOnClickListener {
            // 未设置监听时直接打开该应用
            if (mOnClickDownloadListener == null) {
                IntentHelper.openCurrentActivity(
                    ActivityManagerHelper.getCurrentActivity(),
                    itemBean.packageName
                )
            } else {
                mOnClickDownloadListener?.onClick(itemBean)
            }
        }

        //描述
        if (!TextUtils.isEmpty(appDesc)) {
            // Html.fromHtml renders any markup in the description; an empty or null description
            // clears the text so a recycled row does not keep the previous one.
            holder.tvAppDesc.text = Html.fromHtml(appDesc)
        } else {
            holder.tvAppDesc.text = ""
        }
        // The flag lives on the bean itself, so scrolling a row back into view or rebinding it
        // does not report it again; a bean passed again to setListData keeps its flag.
        if (!mBenefitBriefInfoBtoList[position].isExposure) {
            if (isHomeView) {
                //福利大厅首页-福利模块曝光埋点
                GCReportManager.reportHomeWelfareModuleExposure(
                    mFromPage,
                    ReportPageCode.BenefitCenter.code,
                    ReportArgsHelper.second_page_code,
                    mAssemblyId,
                    mAssPosition,
                    position,
                    itemBean.packageName?:"",
                    itemBean.versionCode?:0
                )
            } else {
                //福利大厅-我的游戏曝光埋点
                GCReportManager.reportWelfareCenterMyGameExposure(
                    mFromPage,
                    ReportPageCode.BenefitCenter.code,
                    ReportPageCode.SecondaryComm.code,
                    mAssemblyId,
                    1,
                    position,
                    itemBean.packageName?:"",
                    itemBean.versionCode?:0
                )
            }
            // Set only after a report is sent, and never for entries without appInfo because that
            // case returns earlier.
            mBenefitBriefInfoBtoList[position].isExposure = true
        }
        // The width is reapplied on each bind and the params assigned back so the view lays out
        // again with it; the params exist because onCreateViewHolder inflates against the parent.
        val itemViewLayoutParams = holder.itemView.layoutParams
        itemViewLayoutParams.width = UIColumnHelper.getCommHorizontalWidth()
        holder.itemView.layoutParams = itemViewLayoutParams
    }

    class ScrollWelfareAppListViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val ivAppIcon: ImageView =
            itemView.findViewById(R.id.iv_app_icon)

        //应用名称
        val tvAppName: TextView =
            itemView.findViewById(R.id.tv_app_name)

        //应用描述
        val tvAppDesc: TextView =
            itemView.findViewById(R.id.tv_app_desc)

        //按钮
        val btnDownProgress: XProgressButton =
            itemView.findViewById(R.id.zy_discover_state_app_btn)

        //福利列表
        val rvWelfareList: RecyclerView = itemView.findViewById(R.id.rv_welfare_list)

        //最外层的容器
        val clRootView: ConstraintLayout =
            itemView.findViewById(R.id.cl_root_view)

        // 描述区域
        val appInfoDescView: View = itemView.findViewById(R.id.view_app_info_desc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScrollWelfareAppListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating with the parent but without attaching gives the item RecyclerView layout
        // params, which onBindViewHolder relies on.
        val view = inflater.inflate(R.layout.main_welfare_item, parent, false)
        return ScrollWelfareAppListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mBenefitBriefInfoBtoList.size
    }

    /**
     * Returns the internal list itself, so callers see later setListData changes and the
     * isExposure flags.
     */
    fun getData(): List<BenefitBriefInfoBean> {
        return mBenefitBriefInfoBtoList
    }

    /**
     * A null list leaves the adapter empty; either way the whole list is redrawn.
     */
    fun setListData(list: List<BenefitBriefInfoBean>?) {
        mBenefitBriefInfoBtoList.clear()
        if (list != null) {
            mBenefitBriefInfoBtoList.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setOnClickDownloadListener(onClickDownloadListener: OnClickDownloadListener) {
        mOnClickDownloadListener = onClickDownloadListener
    }

    /**
     * Receives the bound AppInfoBean when the row's button is tapped, in place of opening the app.
     */
    interface OnClickDownloadListener {
        fun onClick(appInfo: AppInfoBean)
    }

    /**
     * Navigates first and then reports the click; index is the tapped welfare entry and position
     * the app row.
     */
    private fun toWelfareDetail(appInfo: AppInfoBean, position: Int, index: Int) {
        //跳福利详情页
        WelfareNavHelper.toAppWelfareDetailActivity(
            appInfo.packageName,
            appInfo.name,
            "",
            null,
            (if (isHomeView) ReportPageCode.First else ReportPageCode.BenefitCenter).code,
            mAssPosition,
            position,
            0,
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        // The home view sends its click to both report managers with the assembly id and position;
        // the other view sends a fixed -1 and the entry index instead.
        if (isHomeView) {
            //福利大厅首页-福利模块点击埋点
            GCReportManager.reportHomeWelfareModuleClick(
                mPagePath?:"",
                ReportPageCode.First.code,
                ReportPageCode.SecondaryComm.code,
                mAssemblyId,
                mAssPosition,
                position,
                appInfo.packageName?:"",
                appInfo.versionCode?:0,
                1
            )
            XMarketingReportManager.reportHomeWelfareModuleClick(
                mAssemblyId,
                mAssPosition,
                position,
                appInfo.packageName?:"",
                appInfo.versionCode?:0,
                1
            )
        } else {
            //福利大厅-我的游戏点击埋点
            GCReportManager.reportWelfareCenterMyGameClick(
                mPagePath?:"",
                ReportPageCode.First.code,
                ReportPageCode.SecondaryComm.code,
                -1,
                position,
                index,
                appInfo.packageName?:"",
                appInfo.versionCode?:0,
                1
            )
            XMarketingReportManager.reportWelfareCenterMyGameClick(
                "F43",
                position,
                index,
                appInfo.packageName?:"",
                appInfo.versionCode?:0,
                1
            )
        }
    }
}
