/*
 * Lists pinned posts by subject only. A row tap first stores the position in two global report
 * holders, then opens the post detail page, then reports the click. Reporting depends on
 * setReportData having supplied a bean with a non-empty eventId; without one, taps still navigate
 * but nothing is reported. setFromAssId supplies the from_ass_id used by the second report only.
 */
package com.hihonor.bu_community.adapter

import android.app.Activity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.databinding.ItemPinnedListBinding
import com.hihonor.bu_community.forum.activity.PostDetailActivity
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.report.XCommReportManager
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil

/**
 * 用来展示置顶帖子的数据
 */
class PinnedListAdapter(var activity: Activity?) :
    BaseDataBindingAdapter<PostBean, ItemPinnedListBinding>(R.layout.item_pinned_list) {
    /**
     * Shared report template. Each click overwrites its post, forum, position and click-type
     * fields in place.
     */
    private var commReportBean: CommReportBean? = null
    private var fromAssId: String = ""

    init {
        // Both global item_pos holders are set before navigation and reporting, so anything
        // reading them during those steps sees this position.
        setOnItemClickListener { _, _, position ->
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.item_pos = position
            jumpPostDetailPage(position, false)
            reportPostClick(getItem(position), position, CommReportBean.PostCardClick.CONTENT)
        }
    }

    override fun convert(helper: BaseViewHolder, item: PostBean) {
        getBinding(helper)?.run {
            tvName.text = item.subject
        }
    }

    private fun jumpPostDetailPage(
        position: Int,
        isJumpComment: Boolean,
    ) {
        // Rapid repeat taps return here without opening a page. reportPostClick is called
        // separately by the listener, so it still runs for those taps.
        if (ViewClickUtil.isFastDoubleClick()) return
        try {
            val postBean = getItem(position)
            // A missing topicId is passed on as an empty string.
            val topicId = postBean.topicId ?: ""
            val firstPageCode = commReportBean?.first_page_code ?: ""
            // The same code is used for both page-code arguments and as ass_id in both reports.
            val pageCode = "F36"
            PostDetailActivity.startForResult(
                activity,
                3,
                context,
                topicId,
                position,
                firstPageCode,
                pageCode,
                pageCode,
                3,
                isJumpComment,
                postBean
            )
        } catch (e: Throwable) {
            // Any throwable from the item lookup or the activity start is logged and swallowed, so
            // a bad position cannot crash the click.
            GCLog.e("BaseUIActivity", "jumpPostDetailPage catch exception")
        }
    }

    /**
     * 上报帖子点击事件
     *
     * @param item 当前帖子bean
     * @param position 当前item在列表里的位置
     * @param postcardClick 点击类型
     */
    private fun reportPostClick(
        item: PostBean,
        position: Int,
        postcardClick: CommReportBean.PostCardClick,
    ) {
        // With no template, or an empty eventId, no report of either kind is sent.
        if (commReportBean == null || commReportBean?.eventId == "") {
            return
        }

        // The first report sends the template itself after mutating it, so those fields stay set
        // until the next click.
        commReportBean?.apply {
            post_id = item.topicId
            forum_id = item.forumId
            item_pos = position
            click_type = postcardClick.type
            ass_id = "F36"
            CommReportManager.report(this)
            // The clone receives its own eventId and has its page codes cleared. Inside this
            // apply, `this` is the clone, so the template's eventId and page codes stay unchanged
            // for later clicks.
            val xCommReportBean = clone()
            xCommReportBean.apply {
                eventId = "881000000003"
                from_page_code = null
                first_page_code = null
                ass_id = "F36"
                from_ass_id = fromAssId
                XCommReportManager.report(this)
            }
        }
    }

    fun setFromAssId(assId: String) {
        this.fromAssId = assId
    }

    fun setReportData(bean: CommReportBean?) {
        // 如果firstPageCode参数为null或空，就赋值一个空字符串
        if (bean?.first_page_code.isNullOrEmpty()) {
            bean?.first_page_code = ""
        }
        // Passing null stores null, which turns reporting off.
        commReportBean = bean
    }
}
