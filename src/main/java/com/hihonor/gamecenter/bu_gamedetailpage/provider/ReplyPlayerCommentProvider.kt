/*
 * Binds one reply row in a comment list. convert fills a BaseViewHolder from a
 * ReplyPlayerCommentAssemblyInfoBean's CommentBean: the masked name or app name, the avatar, a
 * device/time/location line, foldable content, the like and reply counts, and the row's bottom
 * margin. Click handlers forward to replyOperationManager and adapter, which this class inherits,
 * and pass the holder's layoutPosition so the manager knows which row to update. Fold state is
 * kept in the bean's isExpand field, so a row bound again shows the same expanded or folded
 * content. convert runs the parent's convert first, then stops if the item is another bean type or
 * has no comment.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.provider

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchByViewListener
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReplyPlayerCommentAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.IpAddressHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class ReplyPlayerCommentProvider : ReplyBaseProvider() {
    /**
     * Constant view type that the multi-type adapter uses to route items to this provider.
     */
    override val itemViewType: Int get() {
        return 10016
    }

    override val layoutId: Int get() {
        return R.layout.item_reply
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        if (item !is ReplyPlayerCommentAssemblyInfoBean) return
        viewHolder.itemView.setOnTouchListener(
            AssemblyPressedTouchByViewListener(
                viewHolder.itemView
            )
        )
        // Without a comment nothing past the touch listener is bound.
        val comment = item.comment ?: return
        // An empty nickname becomes the localized anonymous label; any other nickname is masked by
        // StringUtil.getMaskString.
        val userName =
            if (TextUtils.isEmpty(comment.nickname)) AppContext.getString(R.string.zy_anonymous_user)
            else StringUtil.getMaskString(comment.nickname)
        var userNameOrReplyContent: CharSequence = userName
        // For a reply to another user the label becomes "name>parent". For example, masked "A**"
        // replying to "Bob" gives "A**>Bob". The parent nickname is not masked.
        if (!TextUtils.isEmpty(comment.parentNickname)) {
            val replyContent = comment.parentNickname
            userNameOrReplyContent = "$userName>$replyContent"
        }
        val avatorUrl: String?
        val userTypeIdentityTv =
            viewHolder.getViewOrNull<HwTextView>(R.id.tv_item_comment_developer)
        val userNameTv = viewHolder.getViewOrNull<HwTextView>(R.id.item_reply_tv_userName)

        // When commentSource is 2, the identity label is shown and the app icon is used as the
        // avatar. The app name replaces the user label unless the app name is empty.
        if (comment.commentSource == 2) {
            setViewVisible(userTypeIdentityTv, true)
            userNameTv?.text = item.appName.ifEmpty { userNameOrReplyContent }
            avatorUrl = item.appIconUrl
        } else {
            setViewVisible(userTypeIdentityTv, false)
            userNameTv?.text = userNameOrReplyContent
            avatorUrl = comment.avatar
        }
        val userAvatarIv = viewHolder.getViewOrNull<HwImageView>(R.id.item_reply_iv_userAvatar)
        userAvatarIv?.let {
            // The avatar URL chosen above is loaded as a circle image, with the unlogged-in logo
            // resource passed as the drawable argument.
            GlideHelper.loadCircleImage(
                it.context,
                it,
                avatorUrl,
                R.drawable.zy_usercenter_unlogin_logo
            )
        }
        // A missing nowTime becomes 0 before DateTimeUtils formats comment.time against it.
        val sysTime = item.nowTime ?: 0L
        var timeStr = DateTimeUtils.getCommentTimeString(sysTime, comment.time)

        val deviceAndDateTv = viewHolder.getViewOrNull<HwTextView>(R.id.item_reply_tv_deviceAndDate)
        //"设备  日期";
        deviceAndDateTv?.apply {
            // The location is shown only when lac is non-empty, the country code is Chinese and
            // IpAddressHelper allows it.
            val isChinese = AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())
            val showIp =
                comment.lac.isNotEmpty() && isChinese && IpAddressHelper.isShowIpAddress(comment.lac)
            // There are four layouts, joined by two spaces. With device D, time T and location L
            // they are "D  T  L", "D  T", "T  L" or just "T".
            if (TextUtils.isEmpty(comment.phoneDetailType)) {
                if (showIp) {
                    timeStr = "$timeStr  ${comment.lac}"
                }
            } else if (showIp) {
                timeStr = "${comment.phoneDetailType}  $timeStr  ${comment.lac}"
            } else {
                timeStr = "${comment.phoneDetailType}  $timeStr"
            }
            text = timeStr
        }

        val replyContentTv = viewHolder.getViewOrNull<FoldTextView>(R.id.reply_tv_replyContent)

        //设置回复的内容
        replyContentTv?.apply {
            val openOrFoldTv = viewHolder.getViewOrNull<HwTextView>(R.id.open_or_fold_tv)
            // item.isExpand is passed in, so the folded or expanded state follows the bean rather
            // than the recycled view.
            setReplyContentText(
                replyContentTv,
                openOrFoldTv,
                comment.content,
                item.isExpand
            )
            //根据是否超出最大行数显示展开/收起按钮
            setOnMaxLineListener({ isMaxLine: Boolean, view: View? ->
                view?.visibility = if (isMaxLine) View.VISIBLE else View.GONE
            }, openOrFoldTv)
            // When the content changes, the toggle label is set from the new state: pu_away when
            // expanded, unfold when collapsed.
            setOnContentChangedListener({ isExpand: Boolean ->
                setFoldText(openOrFoldTv, isExpand)
            }, openOrFoldTv)

            // Clicks on the surrounding FrameLayout trigger folding, not clicks on the toggle
            // label itself.
            val layout = viewHolder.getViewOrNull<FrameLayout>(R.id.reply_tv_replyContent_layout)
            layout?.setOnClickListener {
                onFoldClick(item, replyContentTv, it)
            }
        }
        val itemReplyIvMore = viewHolder.getViewOrNull<HwImageView>(R.id.item_reply_iv_more)
        itemReplyIvMore?.setOnClickListener {
            // isMine picks the menu. For the user's own reply the manager also gets the adapter,
            // comment id, row position and item so it can change that row.
            NBSActionInstrumentation.onClickEventEnter(it)
            //点击更多
            if ((item as ReplyPlayerCommentAssemblyInfoBean).isMine) {
                //点自己的评论
                replyOperationManager
                    ?.clickMyReplyMore(
                        adapter, itemReplyIvMore, comment.commentId,
                        viewHolder.layoutPosition, item
                    )
            } else {
                // Other users' replies are handled with only the anchor view and the full
                // CommentBean.
                replyOperationManager?.clickOtherReplyMore(itemReplyIvMore, comment)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        viewHolder.getViewOrNull<HwTextView>(R.id.item_reply_tv_niceCount)?.apply {
            // A zero count shows empty text instead of "0". End padding is added only for a
            // positive count, so an empty label has no trailing gap.
            val num = if (comment.niceCount == 0) "" else comment.niceCount
            text = num.toString()
            val paddingStart = AppContext.appContext.resources
                .getDimension(R.dimen.compat_margin_padding_6dp).toInt()
            val paddingEnd = AppContext.appContext.resources
                .getDimension(R.dimen.magic_dimens_default_end).toInt()
            setPadding(
                paddingStart,
                0,
                if (comment.niceCount > 0) paddingEnd else 0, 0
            )
            // like == 1 means liked and gets the red selector icon and like color. Any other value
            // gets the normal icon and primary text color.
            if (comment.like == 1) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppCompatResources
                        .getDrawable(AppContext.appContext, R.drawable.icon_like_selector_red),
                    null, null, null
                )
                setTextColor(
                    ContextCompat
                        .getColor(AppContext.appContext, R.color.post_card_like)
                )

            } else {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppCompatResources
                        .getDrawable(AppContext.appContext, R.drawable.icon_comment_nice_normal),
                    null, null, null
                )
                setTextColor(
                    ContextCompat
                        .getColor(AppContext.appContext, R.color.magic_color_primary)
                )
            }
            // this@ReplyPlayerCommentProvider is needed because inside apply, this is the text
            // view.
            setOnClickListener {
                onCommentLikeClick(comment, this@ReplyPlayerCommentProvider, viewHolder, it)
            }

        }
        viewHolder.getViewOrNull<HwTextView>(R.id.item_reply_tv_replyCount)?.apply {
            // Zero replies shows empty text, the same rule as the like count.
            val replyCount = if (comment.replyNum == 0) "" else comment.replyNum
            text = replyCount.toString()
            setOnClickListener {
                //点击评论
                onReplyClick(this@ReplyPlayerCommentProvider, comment, it)
            }
        }

        val likeReplyLayout = viewHolder.getViewOrNull<LinearLayout>(R.id.ll_user_action)
        // The like/reply action row is visible only when status is exactly 1.
        likeReplyLayout?.visibility = if (comment.status != 1) View.GONE else View.VISIBLE

        // The last row, where layoutPosition equals itemCount - 1, gets the fixed bottom
        // dimension; other rows get middle spacing. With no adapter, itemCount counts as 0, so the
        // row is compared against -1.
        val bottomMargin = if (viewHolder.layoutPosition == (adapter?.itemCount ?: 0) - 1) {
            AppContext.appContext.resources
                .getDimension(R.dimen.magic_dimens_default_bottom_fixed)
                .toInt()
        } else {
            AppContext.appContext.resources
                .getDimension(R.dimen.magic_dimens_element_vertical_middle_2)
                .toInt()
        }
        // The margin is applied only when the params support margins. Assigning layoutParams again
        // makes the view pick up the change.
        if (viewHolder.itemView.layoutParams is ViewGroup.MarginLayoutParams) {
            val param = viewHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            param.bottomMargin = bottomMargin
            viewHolder.itemView.layoutParams = param
        }
        val lineView = viewHolder.getViewOrNull<View>(R.id.item_reply_view_line)
        // The divider is hidden for every reply row.
        lineView?.visibility = View.GONE
    }

    /**
     * Empty text hides the content view. Otherwise the toggle label is set before setContent, so
     * it matches isAll.
     */
    private fun setReplyContentText(
        replyContent: FoldTextView,
        foldTv: HwTextView?,
        text: String,
        isAll: Boolean
    ) {
        if (TextUtils.isEmpty(text)) {
            replyContent.visibility = View.GONE
        } else {
            replyContent.visibility = View.VISIBLE
            if (isAll) {
                setFoldText(foldTv,true)
            } else {
                setFoldText(foldTv)
            }
            replyContent.setContent(text, isAll)
        }
    }

    /**
     * Always true for this provider.
     */
    override fun isNeedPressing(): Boolean {
        return true
    }

    /**
     * isAll defaults to false, which gives the unfold label.
     */
    private fun setFoldText(view: HwTextView?, isAll: Boolean = false) {
        if (isAll) {
            view?.text = AppContext.appContext.resources.getString(R.string.pu_away)
        } else {
            view?.text = AppContext.appContext.resources.getString(R.string.unfold)
        }
    }

    private fun setViewVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE

    }

    /**
     * The like flag is the inverse of the current state. Liked (1) sends 0 with REPLY_CANCEL_ZAN;
     * anything else sends 1 with REPLY_ZAN. holder.layoutPosition tells the manager which row to
     * refresh.
     */
    private fun onCommentLikeClick(comment: CommentBean, provider: ReplyPlayerCommentProvider, holder: BaseViewHolder,view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        //点赞
        val likeFlag = if (comment.like == 1) 0 else 1
        provider.replyOperationManager?.clickCommentLikeOrDislike(
            provider.adapter, holder.layoutPosition, comment,
            likeFlag, when (likeFlag) {
                1 -> {
                    ReportClickType.REPLY_ZAN.code
                }

                0 -> {
                    ReportClickType.REPLY_CANCEL_ZAN.code
                }

                else -> {
                    ReportClickType.REPLY_CANCEL_ZAN.code
                }
            }
        )
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * The comment id and source are forwarded to the manager, with true as the third argument.
     */
    private fun onReplyClick(provider: ReplyPlayerCommentProvider, comment: CommentBean, view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        //点击评论
        provider.replyOperationManager?.clickReplyComment(
            comment.commentId, comment.commentSource, true)
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onFoldClick(bean: AssemblyInfoBean, foldTextView: FoldTextView, view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // A fast repeat click is ignored. The exit call comes before the early return so enter and
        // exit stay paired.
        if (ViewClickUtil.isFastDoubleClick()) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        (bean as ReplyPlayerCommentAssemblyInfoBean).isExpand = !bean.isExpand
        foldTextView.switchContent()
        NBSActionInstrumentation.onClickEventExit()
    }
}
