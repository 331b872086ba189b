/*
 * Fills the post header row with the title and its badges, relative publish time, IP location,
 * forum label and follow state, then switches between the skeleton placeholder and the real info.
 * convert works top to bottom inside an inline run block, so its early return leaves the whole
 * method. When the creator or the creator's user is missing, only the title is updated and the
 * later fields are skipped, including the placeholder toggle. onViewHolderCreated runs once per
 * holder and adjusts accessibility on the avatar.
 */
package com.hihonor.bu_community.adapter.postdetail

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.bean.detail.PostHeadBean
import com.hihonor.bu_community.util.ImageSpanUtil
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.uitls.AccessibilityHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.IpAddressHelper
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class PostHeadProvider : BaseNodeProvider() {

    override val layoutId: Int
        get() = R.layout.item_post_detail_title

    override val itemViewType: Int
        get() = 1

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item !is PostHeadBean) {
            return
        }
        item.run {
            val topicDetailData = topicDetail
            //显示标题
            topicDetailData.topicSubject?.let { title ->
                if (title.isNotEmpty()) {
                    // The title is drawn with start drawables chosen from the digest, hot and
                    // newest flags; a null or empty title skips this call.
                    ImageSpanUtil.setStartDrawable(
                        helper.getView(R.id.post_title_text),
                        topicDetailData.topicSubject,
                        topicDetailData.isDigest_2,
                        topicDetailData.isHotTopic_2,
                        topicDetailData.isNewest_2
                    )
                }
            }

            // 显示发帖时间
            if (topicDetailData.createUser == null || topicDetailData.createUser?.user == null) {
                // Because run is inline, this return exits convert itself, so time, IP, forum,
                // follow state and placeholder stay as they were.
                return
            }
            val publishTime = topicDetailData.createTime?.let {
                // A null createTime yields null, which setText shows as empty text.
                DateTimeUtils.getTimeBeforeString(it.toLong())
            }
            helper.setText(R.id.tv_post_time, publishTime)

            //ip归属地
            val isChineseCountry = AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())
            // The IP is shown only when it is present, the country code is Chinese and the helper
            // allows this IP to be shown.
            if (topicDetailData.publishIp != null && isChineseCountry && IpAddressHelper.isShowIpAddress(topicDetailData.publishIp)) {
                if (publishTime != null && publishTime.isNotEmpty()) {
                    // For example, time "2 hours ago" and IP "X" make this view read " · X", so it
                    // reads as a continuation of the time.
                    helper.setText(R.id.tv_publish_ip, " · ${topicDetailData.publishIp}")
                } else { //异常情况下publishTime为空
                    helper.setText(R.id.tv_publish_ip, topicDetailData.publishIp)
                }
            } else {
                // Cleared so a recycled holder does not keep a previous post's IP.
                helper.setText(R.id.tv_publish_ip, "")
            }

            //显示所在论坛标签
            if (topicDetailData.forumName != null) {
                // A null forum name leaves the previous text in place.
                helper.setText(R.id.tv_forum_name, topicDetailData.forumName)
            }
            val tvFocusCircle = helper.getView<HwTextView>(R.id.tv_focus_circle)
            val tvFocusedCircle = helper.getView<HwTextView>(R.id.tv_focused_circle)
            // A null circle or null isFollowing counts as not followed and shows the "+" button.
            if (circleForum?.isFollowing == true) {
                tvFocusCircle.visibility = View.GONE
                tvFocusedCircle.visibility = View.VISIBLE
                tvFocusedCircle.setTextColor(ContextCompat.getColor(AppContext.appContext, R.color.magic_color_text_tertiary))
                helper.setText(R.id.tv_focused_circle, R.string.gc_followed)
            } else {
                tvFocusCircle.visibility = View.VISIBLE
                tvFocusedCircle.visibility = View.GONE
                tvFocusCircle.setTextColor(ContextCompat.getColor(AppContext.appContext, R.color.game_accent))
                helper.setText(R.id.tv_focus_circle, "+")
            }

            //骨架屏占位
            initPlaceholderData(helper, this)
        }
    }

    private fun initPlaceholderData(helper: BaseViewHolder, item: PostHeadBean) {
        val topicDetailData = item.topicDetail
        // True only for placeholder items whose title is null or empty; for example a placeholder
        // with title "" shows the skeleton, while a real item with an empty title shows the info
        // layout.
        val isTitleEmpty = (topicDetailData.topicSubject != null &&
                topicDetailData.topicSubject?.isNotEmpty() == true).not() &&
                item.isPlaceholderData

        helper.getViewOrNull<View>(R.id.placeholder_group)?.apply {
            visibility = if (isTitleEmpty) View.VISIBLE else View.GONE
        }
        helper.getViewOrNull<View>(R.id.post_info_layout)?.apply {
            // INVISIBLE rather than GONE keeps the info layout's space, so the row keeps its
            // height under the skeleton.
            visibility = if (isTitleEmpty) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Runs once per created holder, not on every bind.
        super.onViewHolderCreated(viewHolder, viewType)
        // 移除用户头像的朗读
        AccessibilityHelper.removeClassType(viewHolder.getViewOrNull(R.id.post_user_header_image))
    }
}
