/*
 * Fills one reply row under a main comment in the post detail list. convert first checks that the
 * item is a PostCommentBean that has a parent node with children. It then splits the rich-text
 * body into text and an image and fills the name, reply target, group mark, badge, host mark, time
 * and IP. Last, it picks the card background and spacing from the item's index among its siblings.
 * Clicks on the name, badge and links in the text open user, achievement or detail screens.
 */
package com.hihonor.bu_community.adapter.postdetail

import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.forum.activity.UserInfoActivity
import com.hihonor.bu_community.util.AppJump
import com.hihonor.bu_community.util.PostDetailHelper
import com.hihonor.bu_community.util.TextviewUtil
import com.hihonor.gamecenter.base_net.bean.PostCommentBean
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.base_net.util.RichTextUtil
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.IpAddressHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PostSubCommentProvider : BaseNodeProvider() {
    var paddingHorizontal = AppContext.appContext.resources
        .getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle_2)
    var paddingBottom = AppContext.appContext.resources
        .getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle)
    /**
     * Type 9 is how the node adapter routes sub-comment nodes to this provider; it must differ
     * from the other providers' types, such as the vote card's 11.
     */
    override val itemViewType: Int get() {
        return 9
    }

    override val layoutId: Int get() {
        return R.layout.item_post_detail_subcomment
    }

    override fun convert(
        helper: BaseViewHolder,
        item: BaseNode,
    ) {
        if (item !is PostCommentBean) {
            return
        }
        val adapter = getAdapter()
        // findParentNode gives -1 when the item has no parent in the adapter data, and the row is
        // then left unbound.
        if (adapter == null || adapter.findParentNode(item) == -1) {
            return
        }
        val parentNode = adapter.getItem(adapter.findParentNode(item)) as BaseNode
        val subCommentList: MutableList<BaseNode>? = parentNode.childNode
        if (subCommentList == null || subCommentList.isEmpty()) {
            return
        }
        // Holds the parent's adapter position, not the sub-comment's own.
        val subCommentPosition = adapter.findParentNode(item)
        val thisParentNode = adapter.getItem(subCommentPosition) as BaseNode
        val tvUserName: HwTextView = helper.getView(R.id.item_sub_comment_username)
        val userBadge = helper.getView<HwImageView>(R.id.hiv_badge)
        userBadge.setOnClickListener {
            onBadgeClick(item, it)
        }
        val tvUserText: HwTextView = helper.getView(R.id.item_sub_comment_user_text) // 评论
        val tvIp: View = helper.getView(R.id.item_sub_ip_text)
        val tvTime = helper.getView<View>(R.id.item_sub_comment_time_text)
        val tvImage: HwImageView = helper.getView(R.id.iv_post_sub_comment_img)
        val centerView = helper.getView<View>(R.id.sub_comment_center_view)
        val subCommentLlGroup: View = helper.getView(R.id.item_sub_comment_ll_group)
        item as PostCommentBean
        thisParentNode as PostCommentBean
        // Temporary data draws at half opacity on the text, time, image, group and name views; the
        // IP view and badge stay fully opaque.
        val alpha = if (item.isTempData) 0.5f else 1.0f
        tvUserText.alpha = alpha
        tvTime.alpha = alpha
        tvImage.alpha = alpha
        subCommentLlGroup.alpha = alpha
        tvUserName.alpha = alpha
        var commentText: CharSequence? = ""
        var images: String? = null
        // Each parsed part has a type: 1 carries HTML text and 2 carries an image value. If
        // several parts share a type, the last one wins. With no parts, commentText stays empty
        // and images stays null.
        val nodes = RichTextUtil.ParseBodyHtml(item.content)
        for (gcl in nodes) {
            if (gcl.type == 1) {
                val content = gcl.value
                // Empty paragraphs are dropped. Newlines become <br> and double spaces become
                // &nbsp; because HTML rendering would otherwise collapse them.
                val html = Html.fromHtml(
                    content.replace("<p><br></p>", "").replace("\n", "<br>")
                        .replace("  ", "&nbsp;&nbsp;"),
                )
                // trim drops the leading and trailing whitespace left by fromHtml, such as a
                // trailing line break.
                commentText = html.trim()
            } else if (gcl.type == 2) {
                images = gcl.value
            }
        }
        tvUserName.text = item.createUser?.userName
        tvUserName.setOnClickListener {
            onUserInfoClick(item, it)
        }
        // The result decides whether the reply target's name is shown: it is added only when the
        // reply is not aimed at the main comment's author.
        val isReplyMainCommentUser = PostDetailHelper.isReplyMainCommentUser(
            thisParentNode,
            item,
        )

        // 回复的不是主评论用户时，有被回复人昵称也要显示评论内容
        val reply2ReplyName =
            if (!isReplyMainCommentUser) {
                item.reply2User?.userName
            } else {
                ""
            }
        val hasReplyText = !TextUtils.isEmpty(reply2ReplyName)
        // The text view is shown when there is either a reply target name or body text, so an
        // image-only reply to a third user still shows the name part.
        if (hasReplyText || commentText?.isNotEmpty() == true) {
            tvUserText.visibility = View.VISIBLE
            val title =
                TextviewUtil.makeTextLinkWithListener(
                    tvUserText,
                    commentText,
                    urlClickListener,
                    ContextCompat.getColor(context, R.color.color_blue_00b),
                    false,
                )
            // setNickNameContent builds the final text of tvUserText from both comments and the
            // linked body.
            PostDetailHelper.setNickNameContent(
                thisParentNode,
                item,
                tvUserText,
                title,
            )
        } else {
            // A deleted comment with no text shows the deleted-post string through the same link
            // and nickname path.
            if (item.isDeleteStatus) {
                val deletedText = context.getString(R.string.post_been_deleted)
                tvUserText.visibility = View.VISIBLE
                val title =
                    TextviewUtil.makeTextLinkWithListener(
                        tvUserText,
                        deletedText,
                        urlClickListener,
                        ContextCompat.getColor(context, R.color.color_blue_00b),
                        false,
                    )
                PostDetailHelper.setNickNameContent(
                    thisParentNode,
                    item,
                    tvUserText,
                    title,
                )
            } else {
                tvUserText.visibility = View.GONE
            }
        }
        if (item.createUser != null) {
            // The group icon and name are shown only when the author is marked special and has a
            // group URL; otherwise both are hidden.
            if (item.createUser!!.isShowSpecial() && !TextUtils.isEmpty(item.createUser!!.groupUrl)) {
                helper.setGone(R.id.item_sub_comment_img_group, false)
                helper.setGone(R.id.item_sub_comment_group_name, false)
                GlideHelper.loadImage(
                    context,
                    helper.getView<HwImageView>(R.id.item_sub_comment_img_group),
                    item.createUser!!.groupUrl,
                )
                helper.setText(R.id.item_sub_comment_group_name, item.createUser!!.groupName)
            } else {
                helper.setGone(R.id.item_sub_comment_img_group, true)
                helper.setGone(R.id.item_sub_comment_group_name, true)
            }
        }

        // The badge is visible only when an icon URL exists, but the image load is called either
        // way.
        userBadge.visibility =
            if (!item.createUser?.badge?.badge?.icon.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        GlideHelper.loadImage(
            context,
            userBadge,
            item.createUser?.badge?.badge?.icon,
        )
        helper.setGone(R.id.item_sub_comment_postmaster, !item.isHost)
        // The image is hidden first; setCommentImageView then decides from images, which may be
        // null.
        helper.setGone(R.id.iv_post_sub_comment_img, true)
        PostDetailHelper.setCommentImageView(context, images, tvImage)
        val timeText =
            if (item.createDate != null) {
                // createDate is parsed as a Long and shown as relative time; a null date clears
                // the time text.
                DateTimeUtils.getTimeBeforeString(item.createDate!!.toLong())
            } else {
                null
            }
        helper.setText(R.id.item_sub_comment_time_text, timeText)
        val isChina = AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())
        // The IP text is shown only for a China country code and when IpAddressHelper allows it;
        // otherwise it is cleared and hidden.
        if (item.publishIp != null && isChina && IpAddressHelper.isShowIpAddress(item.publishIp)) {
            helper.setText(R.id.item_sub_ip_text, item.publishIp)
            tvIp.visibility = View.VISIBLE
        } else {
            helper.setText(R.id.item_sub_ip_text, "")
            tvIp.visibility = View.GONE
        }
        val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
        run {
            // Only the last row of the whole adapter gets the large bottom margin. Others are
            // reset to 0 because holders are reused across rows.
            if (helper.layoutPosition >= adapter.data.size - 1) {
                // 最后一个item增加底部间距
                layoutParams.bottomMargin =
                    context.resources
                        .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_large_2)
            } else {
                layoutParams.bottomMargin = SizeHelper.dp2px(0f)
            }
        }
        val data = (thisParentNode as PostCommentBean).childNode
        val count = data!!.size
        // 判断当前item的位置，根据第几个位置加载背景
        val currentPos: Int = data.indexOf(item)
        if (currentPos == -1) return
        // The top spacer shows only on the first sibling and the bottom group only on the last.
        helper.setGone(R.id.sub_comment_top_view, currentPos != 0)
        helper.setGone(R.id.sub_comment_bottom_group, currentPos != count - 1)
        // For count 1, index 0 gets bg_comment. For count 3, index 0 gets bg_comment_top, 1 gets
        // bg_comment_middle and 2 gets bg_comment_bottom.
        val centerViewBg =
            when (currentPos) {
                0 -> {
                    if (currentPos == count - 1) {
                        R.drawable.bg_comment
                    } else {
                        R.drawable.bg_comment_top
                    }
                }

                count - 1 -> R.drawable.bg_comment_bottom
                else -> R.drawable.bg_comment_middle
            }

        centerView.background = ContextCompat.getDrawable(context, centerViewBg)
        // Repeats the country check from above, so the IP visibility set below gives the same
        // result.
        val isChinaCn = AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())

        // Every sub-comment except the last takes this branch. It gets the middle card and no
        // bottom padding. With count 1, position 0 goes to the else branch; with count 3, only
        // position 2 does.
        if (currentPos < count - 1) {
            val drawable =
                ContextCompat.getDrawable(
                    helper.itemView.context,
                    R.drawable.card_layout_middle_background_white,
                )
            if (drawable != null) {
                // The middle card drawable has its divider hidden before it is set as the row
                // background.
                CardStyleHelper.hideCardDivider(drawable)
            }
            if (item.publishIp != null && isChinaCn &&
                IpAddressHelper.isShowIpAddress(item.publishIp)
            ) {
                tvIp.visibility = View.VISIBLE
            } else {
                tvIp.visibility = View.GONE
            }
            // Padding is reset to zero because a reused holder may still carry the last row's
            // bottom padding.
            helper.itemView.setPadding(0, 0, 0, 0)

            helper.itemView.setBackground(drawable)
        } else {
            val drawable =
                ContextCompat.getDrawable(
                    helper.itemView.context,
                    R.drawable.card_layout_bottom_background_white,
                )
            if (item.publishIp != null && isChinaCn &&
                IpAddressHelper.isShowIpAddress(item.publishIp)
            ) {
                tvIp.visibility = View.VISIBLE
            } else {
                tvIp.visibility = View.GONE
            }
            // The last sub-comment gets bottom padding so the bottom card closes below its
            // content.
            helper.itemView.setPadding(
                0,
                0,
                0,
                context.resources
                    .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle_2),
            )
            helper.itemView.background = drawable
        }
    }

    /**
     * Links tapped in the comment text open their detail page, reported under the post details
     * page code with "F31" for both source IDs.
     */
    private val urlClickListener =
        TextviewUtil.UrlClickListener { url ->
            AppJump.jumpToDetailFromUrl(context, url, ReportPageCode.PostDetails, "F31", "F31")
        }

    /**
     * Opens the author's profile; the user ID is passed as null when createUser is null.
     */
    private fun onUserInfoClick(
        item: BaseNode,
        view: View,
    ) {
        val user = (item as PostCommentBean).createUser
        UserInfoActivity.start(
            context,
            user?.userId,
            ReportPageCode.PostDetails.code,
            "F31",
            "F31",
        )
    }

    /**
     * If the badge owner's uid equals the logged-in user's ID, this opens the user's own
     * achievement list tagged with the popular post page code. Otherwise it opens another user's
     * achievement page with that user's uid, name, badge icon and head image.
     */
    private fun onBadgeClick(
        item: BaseNode,
        view: View,
    ) {
        val comment = item as PostCommentBean
        if (comment.createUser?.badge?.uid == netProvider?.getUserId()) {
            val iCommunity =
                GoRouterHelper.build("/community/UserMyAchievementListActivity")
            iCommunity.putString(
                "from_page_code",
                ReportPageCode.PopularPost.code,
            )
            iCommunity.putString("from_ass_id", "F222")
            iCommunity.putInt(ReportArgsHelper.from_page_id, "from_page_id")
            GoRouterHelper.safeGo(iCommunity)
        } else {
            val builder = GoRouterHelper.build("/community/UserAchievementOtherActivity")
            builder.putString("KEY_ACHIEVEMENT_UID", comment.createUser?.badge?.uid)
            builder.putString(
                "KEY_ACHIEVEMENT_USER_NAME",
                comment.createUser?.userName,
            )
            builder.putString(
                "KEY_ACHIEVEMENT_BADGE_PIC_URL",
                comment.createUser?.badge?.badge?.icon,
            )
            builder.putString(
                "KEY_ACHIEVEMENT_USER_LOGO_URL",
                comment.createUser?.headImg,
            )
            GoRouterHelper.safeGo(builder)
        }
    }
}
