/*
 * Binds one comment row on a post detail page inside a node-based RecyclerView adapter: author
 * details, IP label, floor number, body text, vote count, margins and card background, plus a
 * preview of the first reply. onViewHolderCreated attaches the data binding that both convert
 * overloads fetch with getBinding; when that returns null, they return without binding anything.
 * The full convert binds everything, and the payload convert only redraws the vote state through
 * setVote, which both paths share. Items flagged isTempData are drawn at 0.5 alpha and their
 * buttons are made non-clickable, and the reply preview is dimmed on its own flag.
 */
package com.hihonor.bu_community.adapter.postdetail

import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.databinding.ItemPostDetailCommentBinding
import com.hihonor.bu_community.forum.activity.UserInfoActivity
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.util.AppJump
import com.hihonor.bu_community.util.PostDetailHelper
import com.hihonor.bu_community.util.TextviewUtil
import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean
import com.hihonor.gamecenter.base_net.bean.PostCommentBean
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.base_net.util.RichTextUtil
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.AccessibilityHelper
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.IpAddressHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.LogRegistryHelper

@NBSInstrumented
class PostCommentProvider : BaseNodeProvider() {
    /**
     * Links tapped inside the reply preview text open through AppJump, reported under the
     * PostDetails page code with "F31" passed for both trailing arguments.
     */
    private val urlClickListener =
        TextviewUtil.UrlClickListener { url -> AppJump.jumpToDetailFromUrl(context, url, ReportPageCode.PostDetails, "F31", "F31") }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // The binding has to be created here because convert only looks it up with getBinding, and
        // it stops early when no binding is attached to the item view.
        DataBindingUtil.bind<ItemPostDetailCommentBinding>(viewHolder.itemView)
        // getViewOrNull hands null to removeClassType instead of throwing if the layout has no
        // comment_user_image view.
        AccessibilityHelper.removeClassType(viewHolder.getViewOrNull(R.id.comment_user_image))
    }


    /**
     * The node adapter sends nodes of item type 8 to this provider, so this value must not clash
     * with the other providers in the same adapter.
     */
    override val itemViewType: Int
        get() = 8

    override val layoutId: Int
        get() = R.layout.item_post_detail_comment

    /**
     * Partial refresh path: it touches only the views named below and leaves the rest of the row
     * as it was last bound.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        val bean = item as? PostCommentBean ?: return
        val binding: ItemPostDetailCommentBinding = DataBindingUtil.getBinding(helper.itemView) ?: return
        // Only the LOCAL_REFRESH_LIKE payload is acted on, and any other payload changes nothing.
        // Here the praise area's enabled state depends only on voteBtnEnabled, whereas the full
        // bind also requires deleteBtnEnabled.
        if (payloads[0] == LOCAL_REFRESH_LIKE) {
            binding.commentPraiseBg.isEnabled = bean.voteBtnEnabled
            setVote(bean, binding.commentPraiseText, binding.commentPraiseBtn)
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item !is PostCommentBean) {
            return
        }
        val binding: ItemPostDetailCommentBinding = DataBindingUtil.getBinding(helper.itemView)?: return
        // Collapsed rows get the pressed-touch listener and expanded rows have it cleared, so a
        // recycled view does not keep the listener from its previous item.
        if (!item.isExpanded) {
            LogRegistryHelper.setPressedTouchListener(helper.itemView)
        } else {
            helper.itemView.setOnTouchListener(null)
        }

        val createUser = item.createUser

        binding.commentMoreBtn.isClickable = !item.isTempData
        binding.commentPraiseBg.isClickable = !item.isTempData
        binding.commentText.isClickable = !item.isTempData
        // Pending (temporary) comments are dimmed to half opacity, for example 0.5f, and fully
        // real ones use 1.0f.
        val testAlpha = if (item.isTempData) 0.5f else 1.0f
        // The username view's current alpha shows what was applied last time, so setAlpha on the
        // root runs only when the temp state changes. The id of tv_post_ip is passed along with
        // it.
        if (binding.commentUserNameText.alpha != testAlpha) {
            LayoutHelper.setAlpha(binding.llRoot, testAlpha, binding.tvPostIp.id)
        }
        // The IP label is shown only when the country code is China's, publishIp is non-null and
        // IpAddressHelper accepts it. In every other case the text is set to an empty string, so a
        // recycled row does not show a stale IP.
        val isChina = AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())
        if (item.publishIp != null && isChina && IpAddressHelper.isShowIpAddress(item.publishIp)) {
            helper.setText(R.id.tv_post_ip, item.publishIp)
        } else {
            helper.setText(R.id.tv_post_ip, "")
        }
        if (createUser != null) {
            val nickname = helper.getView<HwTextView>(R.id.comment_user_name_text)
            // The badge icon is hidden when any step of badge?.badge?.icon is null or the icon
            // string is empty.
            binding.hivBadge.visibility =  if (createUser.badge?.badge?.icon.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The direction is reset to INHERIT first, so that an LTR override set for an earlier
            // item does not carry over on a recycled view.
            nickname.textDirection = View.TEXT_DIRECTION_INHERIT
            if (LayoutHelper.isRtl(AppContext.appContext)){
                // In RTL layouts, a name that is numeric once special characters are stripped is
                // forced left-to-right.
                if (StringUtil.isNumeric(StringUtil.replaceSpacialChar(createUser.userName,""))) {
                    //设置文字从左往右的显示效果
                    nickname.textDirection = View.TEXT_DIRECTION_LTR
                }
            }
            nickname.text = createUser.userName
            GlideHelper.loadImage(context, binding.hivBadge, createUser.badge?.badge?.icon, 0)
            binding.hivBadge.setOnClickListener { onBadgeClick(createUser, it) }
            val curTime = item.createDate
            // createDate is a string parsed with toLong; a null date leaves the time text null.
            val timeRes = curTime?.let { DateTimeUtils.getTimeBeforeString(it.toLong()) }
            helper.setText(R.id.comment_time_text, timeRes)
            GlideHelper.loadCircleImage(
                context, binding.commentUserImage,
                createUser.headImg, R.drawable.header_default
            )
            binding.commentUserImage.contentDescription = createUser.userName
            // The group icon and name appear only when isShowSpecial() is true and groupUrl is
            // non-empty; otherwise both views are hidden.
            if (createUser.isShowSpecial() && !TextUtils.isEmpty(createUser.groupUrl)) {
                val groupImage = helper.getView<HwImageView>(R.id.img_group)
                helper.setGone(R.id.img_group, false)
                helper.setGone(R.id.tv_group_name, false)
                GlideHelper.loadImage(context, groupImage, createUser.groupUrl)
                helper.setText(R.id.tv_group_name, createUser.groupName)
            } else {
                helper.setGone(R.id.img_group, true)
                helper.setGone(R.id.tv_group_name, true)
            }

            // The postmaster label is visible only for comments whose isHost flag is set.
            helper.setGone(R.id.comment_postmaster, !item.isHost)
        }
        if(item.isTop()) binding.tvTop.visibility = View.VISIBLE else binding.tvTop.visibility = View.GONE

        if (!item.storey.isNullOrEmpty()) {
            // The storey value is inserted into the post_comment_storey format string; a null or
            // empty storey hides the view.
            binding.storey.text = String.format(context.resources.getString(R.string.post_comment_storey), item.storey)
            binding.storey.visibility = View.VISIBLE
        } else binding.storey.visibility = View.GONE

        setVote(
            item,
            binding.commentPraiseText,
            binding.commentPraiseBtn
        )

        // Voting needs both voteBtnEnabled and deleteBtnEnabled, while the more button depends
        // only on deleteBtnEnabled.
        binding.commentPraiseBg.isEnabled =
            item.voteBtnEnabled && item.deleteBtnEnabled
        binding.commentMoreBtn.isEnabled =
            item.deleteBtnEnabled

        if (!item.isDeleteStatus) {
            // Double spaces become two &nbsp; so HTML rendering keeps them, e.g. "a  b" is sent as
            // "a&nbsp;&nbsp;b".
            binding.commentText.setData(
                item.content.replace(
                    "  ",
                    "&nbsp;&nbsp;"
                ), null, item
            )

            // isMyselfData becomes 1 only when the comment author's userId equals the logged-in
            // user id from CommunityUserInfoManager.
            var isMyselfData = 0
            if (createUser != null
                && createUser.userId == CommunityUserInfoManager.instance
                    .getUserId()
            ) {
                isMyselfData = 1
            }

            val minorsMode = MinorsModeSetting.minorsAccount || MinorsModeSetting.getChildMode()
            // The more button is hidden in minors or child mode, or when the comment is the user's
            // own and isDelPurviewAlllowed() is false. For example, someone else's comment outside
            // minors mode always shows the button.
            val isGone: Boolean = minorsMode || (isMyselfData != 0 && !item.isDelPurviewAlllowed())
            // isShowDelete stores the delete permission on the bean so that other code reading the
            // item sees the same result.
            item.isShowDelete = item.isDelPurviewAlllowed()
            helper.setGone(R.id.comment_more_btn, isGone)
            helper.setVisible(R.id.comment_praise_btn, true)
            helper.setVisible(R.id.comment_praise_text, true)

            // 使用第一段非空文本作为无障碍描述
            helper.itemView.contentDescription = null
            // Takes the first richTextItem with itemType 1 and a non-empty value. If there is
            // none, the description stays null because it was cleared just above.
            item.richTextItems?.let { richTextItems ->
                for (richTextItem in richTextItems) {
                    if (richTextItem.itemType == 1) {
                        if (!richTextItem.htmlElement.value.isNullOrEmpty()) {
                            helper.itemView.contentDescription = richTextItem.htmlElement.value
                            break
                        }
                    }
                }
            }

        } else {
            // For a deleted comment, the body shows the deleted text in the me_tv_sing colour, and
            // the reply preview, the more text and button, and the vote views are all hidden.
            val deletedTitle = context.getString(R.string.post_been_deleted)
            val color = ContextCompat.getColor(context, R.color.me_tv_sing)
            binding.commentText.setData(deletedTitle, null, color)
            setSubCommentGroupGone(helper, true)
            helper.setGone(R.id.comment_more_text, true)
            helper.setGone(R.id.comment_more_btn, true)
            helper.setGone(R.id.comment_praise_btn, true)
            helper.setGone(R.id.comment_praise_text, true)
            helper.itemView.contentDescription = deletedTitle
            item.isShowDelete = false //被删除的评论，该字段为false
        }

        // The cast assumes the parent is a RecyclerView. The first row gets an 8dp top margin and
        // every other row 12dp, and only the last row, when collapsed, gets a 12dp bottom margin.
        val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
        when {
            item.first -> layoutParams.topMargin = SizeHelper.dp2px(8f)
            item.last -> layoutParams.topMargin = SizeHelper.dp2px(12f)
            else -> layoutParams.topMargin = SizeHelper.dp2px(12f)
        }

        if (item.last && !item.isExpanded) {
            layoutParams.bottomMargin = SizeHelper.dp2px(12f)
        } else {
            layoutParams.bottomMargin = SizeHelper.dp2px(0f)
        }

        // parseInt falls back to 0, so a count of "0", a non-numeric count or an empty posts list
        // all end binding here with the plain card background and no reply preview.
        if (StringUtil.parseInt(item.totalReplies, 0) <= 0 || item.posts.isNullOrEmpty()) {
            setSubCommentGroupGone(helper, true)
            helper.setGone(R.id.comment_more_text, true)
            helper.itemView.background = ContextCompat.getDrawable(
                helper.itemView.context,
                R.drawable.card_layout_background_white_padding
            )
            return
        }
        // Only the first reply is previewed; if it is somehow missing, an empty PostCommentBean is
        // used so the binding below still runs.
        val subCommentBean = item.posts?.getOrNull(0) ?: PostCommentBean()
        val subCommentUserName = binding.subCommentUsername
        val subCommentUserText = binding.subCommentUserText
        val imageView = helper.getView<HwImageView>(R.id.post_sub_comment_img)
        var strContent: CharSequence = ""
        var strImageUrl: String? = null
        // type 1 为文本，type 2 为图片地址
        for (element in RichTextUtil.ParseBodyHtml(subCommentBean.content)) {
            if (element.type == 1) {
                // Empty paragraphs are removed first, then newlines become <br> and double spaces
                // become &nbsp;. After that the result is parsed as HTML and trimmed.
                val content =
                    element.value.replace("<p><br></p>", "")
                        .replace("\n", "<br>")
                        .replace("  ", "&nbsp;&nbsp;")
                // The parsed HTML is trimmed so that leading and trailing whitespace left by the
                // removed paragraphs and line breaks is not shown.
                strContent = Html.fromHtml(content).trim()
            } else if (element.type == 2) {
                strImageUrl = element.value
            }
        }
        // The same IP rule as the main comment: shown only for China with an accepted publishIp,
        // and cleared otherwise.
        if (subCommentBean.publishIp != null && isChina && IpAddressHelper.isShowIpAddress(
                subCommentBean.publishIp
            )
        ) {
            helper.setText(R.id.sub_comment_ip_text, subCommentBean.publishIp)
        } else {
            helper.setText(R.id.sub_comment_ip_text, "")
        }
        val curTime: String? = subCommentBean.createDate
        var timeRes: String? = null
        if (curTime != null) {
            timeRes = DateTimeUtils.getTimeBeforeString(curTime.toLong())
        }
        helper.setText(R.id.sub_comment_time_text, timeRes)

        val tempCreateUser = subCommentBean.createUser
        subCommentUserName.text = tempCreateUser?.userName
        // The click handler is wrapped in NBSActionInstrumentation enter and exit calls and opens
        // the reply author's user page.
        subCommentUserName.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            onSubCommentUserClick(subCommentBean)
            NBSActionInstrumentation.onClickEventExit()
        }
        // When the reply targets the main comment's author, or has no reply-to user name, and its
        // text is empty, the text view shows the deleted message only if status is "0" and is
        // hidden otherwise. In every other case the parsed text is shown.
        if ((PostDetailHelper.isReplyMainCommentUser(item, subCommentBean)
                    || subCommentBean.reply2User?.userName.isNullOrEmpty())
            && strContent.isEmpty()
        ) {
            if (subCommentBean.status == "0") {
                subCommentUserText.visibility = View.VISIBLE
                val content1 = context.getString(R.string.post_been_deleted)
                // Turns the text into a SpannableString whose links use urlClickListener and are
                // coloured color_blue_00b.
                val title: SpannableString = TextviewUtil.makeTextLinkWithListener(
                    subCommentUserText,
                    content1, urlClickListener, ContextCompat.getColor(context, R.color.color_blue_00b), false
                )
                // PostDetailHelper.setNickNameContent receives the parent item, the reply and the
                // linked title, and fills subCommentUserText with them.
                PostDetailHelper.setNickNameContent(item, subCommentBean, subCommentUserText, title)
            } else {
                subCommentUserText.visibility = View.GONE
            }
        } else {
            subCommentUserText.visibility = View.VISIBLE
            val title: SpannableString = TextviewUtil.makeTextLinkWithListener(
                subCommentUserText,
                strContent, urlClickListener, ContextCompat.getColor(context, R.color.color_blue_00b), false
            )
            PostDetailHelper.setNickNameContent(item, subCommentBean, subCommentUserText, title)
        }
        if (tempCreateUser != null) {
            // The reply author's group tag follows the same rule as the main author:
            // isShowSpecial() and a non-empty groupUrl.
            if (tempCreateUser.isShowSpecial() && !TextUtils.isEmpty(tempCreateUser.groupUrl)) {
                // 显示标签
                val groupImage = helper.getView<HwImageView>(R.id.sub_comment_img_group)
                helper.setGone(R.id.sub_comment_img_group, false)
                helper.setGone(R.id.sub_comment_group_name, false)
                GlideHelper.loadImage(context, groupImage, tempCreateUser.groupUrl)
                helper.setText(R.id.sub_comment_group_name, tempCreateUser.groupName)
            } else {
                helper.setGone(R.id.sub_comment_img_group, true)
                helper.setGone(R.id.sub_comment_group_name, true)
            }
        }
        helper.setGone(R.id.sub_comment_postmaster, !subCommentBean.isHost)
        PostDetailHelper.setCommentImageView(context, strImageUrl, imageView)
        // totalReplies is used both to pick the plural form and as its argument; for "5" both
        // values are 5.
        helper.setText(
            R.id.comment_more_text, context.resources.getQuantityString(
                R.plurals.gc_all_sub_comment, item.totalReplies.toInt(), item.totalReplies.toInt()
            )
                .format()
        )
        // The "all replies" text is hidden when the row is expanded, when exactly one reply is
        // loaded, or when the comment is deleted. posts is non-empty here because of the early
        // return above.
        helper.setGone(R.id.comment_more_text, item.isExpanded || item.posts!!.size == 1 || item.isDeleteStatus)
        // The reply preview is hidden while expanded, presumably because the replies are then
        // shown as their own rows.
        setSubCommentGroupGone(helper, item.isExpanded || item.isDeleteStatus)
        val drawable: Drawable?
        if (!item.isExpanded) {
            drawable = ContextCompat.getDrawable(
                helper.itemView.context,
                R.drawable.card_layout_background_white_padding
            )
        } else {
            drawable = ContextCompat.getDrawable(
                helper.itemView.context,
                R.drawable.card_layout_top_background_white
            )
            if (drawable != null) {
                CardStyleHelper.hideCardDivider(drawable)
            }
        }
        helper.itemView.background = drawable
        // The reply preview is dimmed by its own isTempData flag, independently of the main
        // comment's alpha.
        val subCommentTestAlpha = if (subCommentBean.isTempData) 0.5f else 1.0f
        setSubCommentAlpha(subCommentTestAlpha, binding)
    }

    /**
     * Applies one alpha value to the reply's name, group, text and time views together.
     */
    private fun setSubCommentAlpha(alpha: Float, binding: ItemPostDetailCommentBinding) {
        binding.subCommentUsername.alpha = alpha
        binding.subCommentLlGroup.alpha = alpha
        binding.subCommentUserText.alpha = alpha
        binding.subCommentTimeText.alpha = alpha
    }

    /**
     * The reply text is hidden whenever the group is hidden, and also when its current text is
     * empty, so this reads whatever text was set before the call.
     */
    private fun setSubCommentGroupGone(helper: BaseViewHolder, isGone: Boolean) {
        helper.setGone(R.id.sub_comment_group, isGone)
        //这里把sub_comment_user_text的显隐跟随sub_comment_group的显隐改变，但sub_comment_user_text先得进行文本是否有填充内容判断，无文本，不显示
        val subCommentUserText = helper.getView<HwTextView>(R.id.sub_comment_user_text)
        val textTmp = subCommentUserText.text
        helper.setGone(R.id.sub_comment_user_text, isGone || textTmp.isNullOrEmpty());
    }

    // 点赞数动态刷新
    fun setVote(
        comment: PostCommentBean,
        commentPraiseText: TextView,
        commentPraiseBtn: ImageView
    ) {
        // A null totalVotes is shown as 0; otherwise the count goes through formatNumberToWan
        // before display.
        commentPraiseText.text = DiffLanguageMatchNumUtils.formatNumberToWan(
            comment.totalVotes?.toLong() ?: 0L
        )
        // Both colours are resolved from the application context rather than the item's context.
        val areaTee =
            ContextCompat.getColor(AppContext.appContext, R.color.post_card_like)
        val areaDefault =
            ContextCompat.getColor(AppContext.appContext, R.color.textColorPrimary)
        // A voted comment shows the post_card_like colour and the red like icon; otherwise the
        // primary text colour and the normal icon are set, so recycled views are always reset.
        if (comment.isVote()) {
            // 已点赞
            commentPraiseText.setTextColor(areaTee)
            commentPraiseBtn.setImageResource(R.drawable.icon_like_selector_red)
        } else {
            commentPraiseText.setTextColor(areaDefault)
            commentPraiseBtn.setImageResource(R.drawable.icon_comment_nice_normal)
        }
    }

    /**
     * 点击子评论作者，跳转到该作者的用户信息页
     */
    private fun onSubCommentUserClick(item: PostCommentBean) {
        // Passes the reply author's userId, which may be null when createUser is absent, along
        // with the PostDetails page code.
        UserInfoActivity.start(context, item.createUser?.userId, ReportPageCode.PostDetails.code, "F31","F31")
    }

    /**
     * 点击勋章，跳转到对应的勋章页面
     * @param item 评论作者的用户信息
     */
    private fun onBadgeClick(item: CommunityUserInfoBean, v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        // A badge whose uid matches the current user's id opens the user's own achievement list;
        // any other badge opens the other-user page.
        if (item.badge?.uid == netProvider?.getUserId()) {
            with(GoRouterHelper) {
                val card = build("/community/UserMyAchievementListActivity")
                card.putString("from_page_code", ReportPageCode.PostDetails.code)
                card.putString("from_ass_id", "")
                card.putInt(ReportArgsHelper.from_page_id, "from_page_id")
                card.safeGo()
            }
        } else {
            with(GoRouterHelper) {
                // The other-user page receives the badge uid, the user name, the badge icon URL
                // and the avatar URL as string extras.
                val card = build("/community/UserAchievementOtherActivity")
                card.putString("KEY_ACHIEVEMENT_UID", item.badge?.uid)
                card.putString("KEY_ACHIEVEMENT_USER_NAME", item.userName)
                card.putString("KEY_ACHIEVEMENT_BADGE_PIC_URL", item.badge?.badge?.icon)
                card.putString("KEY_ACHIEVEMENT_USER_LOGO_URL", item.headImg)
                card.safeGo()
            }
        }
        // Closes the instrumentation span opened at the start of this method, on both branches.
        NBSActionInstrumentation.onClickEventExit()
    }

    companion object {
        /**
         * A payload equal to this string makes the payload convert redraw only the vote state
         * instead of rebinding the whole row.
         */
        const val LOCAL_REFRESH_LIKE = "local_refresh_like"
    }
}
