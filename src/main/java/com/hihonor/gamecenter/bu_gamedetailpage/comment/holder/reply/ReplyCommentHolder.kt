/*
 * Renders one comment on the reply page: avatar, masked name, a device, date and location line, a
 * tinted star rating, the version, foldable content, and like, dislike and reply counts. The
 * holder registers itself as FoldTextView's max-line and content-changed listener, with the toggle
 * view, so the toggle's visibility and label follow the content. The expand state is stored in
 * ReplyCommentData.isExpand and applied again on every bind. Taps go to
 * OnReplyCommentClickListener with the commentId and, where needed, the current layoutPosition.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.holder.reply

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchByViewListener
import com.hihonor.gamecenter.bu_base.uitls.AccessibilityHelper
import com.hihonor.gamecenter.bu_base.uitls.TimeUtil
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnReplyCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply.ReplyBaseData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply.ReplyCommentData
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.RatingStarItem
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.IpAddressHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.CommentTextUtils

/**
 * ratingEnabled is passed unchanged to setRatingStar on every bind, and tintColor sets the colour
 * of all three star drawables.
 */
@NBSInstrumented
class ReplyCommentHolder(
    private val context: Context,
    view: View,
    private var ratingEnabled: Boolean,
    private var tintColor: Int?,
    private val listener: OnReplyCommentClickListener,
) : RecyclerView.ViewHolder(view), FoldTextView.OnMaxLineListener, FoldTextView.OnContentChangedListener {
    private val avatarView: ImageView = view.findViewById(R.id.item_reply_comment_iv_userAvatar)
    private val nameView: TextView = view.findViewById(R.id.item_reply_comment_tv_userName)
    private val deviceDateView: TextView = view.findViewById(R.id.item_reply_comment_tv_deviceAndDate)
    private val contentContainer: FrameLayout = view.findViewById(R.id.reply_comment_tv_content_layout)
    private val ratingBar: RatingStarItem = view.findViewById(R.id.item_reply_comment_ratingbar)
    private val versionView: TextView = view.findViewById(R.id.item_reply_comment_tv_version)
    private val moreView: ImageView = view.findViewById(R.id.item_reply_comment_iv_more)
    private val niceCountView: TextView = view.findViewById(R.id.item_reply_comment_tv_niceCount)
    private val poorCountView: TextView = view.findViewById(R.id.item_reply_comment_tv_poorCount)
    private val replyCountView: TextView = view.findViewById(R.id.item_reply_comment_tv_replyCount)
    private val contentView: FoldTextView =
        view.findViewById(R.id.reply_comment_tv_content)
    private val foldToggleView: HwTextView = view.findViewById(R.id.open_or_fold_tv)
    private val rootLayout: ConstraintLayout = view.findViewById(R.id.cl_layout_comment)

    /**
     * Returns early in two cases: for a non-ReplyCommentData item nothing is bound, and for a null
     * comment only the touch listener has been set. In both cases the other views keep their
     * earlier content.
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    fun bindData(data: ReplyBaseData?) {
        if (data !is ReplyCommentData) return
        // A new pressed-state touch listener over itemView is created on every bind and replaces
        // the one already on rootLayout.
        val touchListener = AssemblyPressedTouchByViewListener(itemView)
        rootLayout.setOnTouchListener(touchListener)
        val comment = data.comment ?: return
        GlideHelper.loadImage(
            context, avatarView, comment.avatar, R.drawable.zy_usercenter_unlogin_logo
        )
        // TextUtils.isEmpty treats null and "" alike, so either shows the anonymous label. Any
        // other nickname is shown only after StringUtil.getMaskString.
        val nickName: String = if (TextUtils.isEmpty(comment.nickname)) {
            context.resources.getString(R.string.zy_anonymous_user)
        } else {
            StringUtil.getMaskString(comment.nickname)
        }
        nameView.text = nickName
        // A missing nowTime falls back to 0, so getCommentTimeString always receives a number.
        val nowTime = data.nowTime ?: 0L
        val dateStr: String = TimeUtil.getCommentTimeString(nowTime, comment.time)
        // Location text needs the region check to pass and a non-null lac that IpAddressHelper
        // accepts. A null lac gives false without calling the validator.
        val supportIpAddress: Boolean = CommentTextUtils.isIpAddressSupported(BootController, AMSCountryCodeHelper)
        val useLac: Boolean = comment.lac?.let { supportIpAddress && IpAddressHelper.isValidLocation(it) } ?: false
        // There are four layouts. Device and location gives device, date and lac. Device only
        // gives device and date. Location only gives date and lac. With neither, the date stands
        // alone. For example, device X, date D and a valid lac L give "X  D  L", joined by two
        // spaces.
        val phoneModel: String = if (!TextUtils.isEmpty(comment.phoneDetailType))
            if (useLac) CommentTextUtils.concat(comment.phoneDetailType, "  ", dateStr, "  ", comment.lac)
            else CommentTextUtils.concat(comment.phoneDetailType, SPACING, dateStr)
        else if (useLac) CommentTextUtils.concat(dateStr, SPACING, comment.lac ?: "")
        else dateStr
        deviceDateView.text = phoneModel
        val posterIcon = R.drawable.ic_score_star_white
        // 未设置或为 0 时使用默认强调色
        val targetColor = (if (tintColor == DEFAULT_COLOR) null else tintColor)
            ?: ContextCompat.getColor(AppContext.appContext, R.color.game_accent)
        // Both star drawables come from the same white star resource tinted with targetColor. Only
        // the base drawable gets alpha 97 on the 0–255 scale, so the base passed to
        // setStarDrawables is faded and the progress drawable is not.
        val baseIcon = ColorUtils.reviseBgColor(posterIcon, targetColor)
        baseIcon?.alpha = 97
        val progressIcon = ColorUtils.reviseBgColor(posterIcon, targetColor)
        ratingBar.setStarDrawables(progressIcon, baseIcon)
        ratingBar.setHalfStarDrawable(ColorUtils.reviseBgColor(R.drawable.ic_score_star_white, targetColor))
        // The star size is the dp_12 dimension in pixels.
        ratingBar.setRatingStar(ratingEnabled, comment.star, starSize = AppContext.getDimensionPixelSize(R.dimen.dp_12))
        versionView.text = CommentTextUtils.concat(context.resources.getString(R.string.version_name), " ", comment.version)
        val content = comment.content
        val isExpand: Boolean = data.isExpand
        // When content is empty, the content view is hidden and neither the toggle label nor
        // setContent is touched, so the toggle keeps its earlier text.
        if (TextUtils.isEmpty(content)) {
            contentView.visibility = View.GONE
        } else {
            contentView.visibility = View.VISIBLE
            // The label follows the stored flag: the pu_away string when expanded, unfold
            // otherwise. onContentChanged uses the same mapping later.
            if (isExpand) {
                foldToggleView.text = AppContext.resources.getString(R.string.pu_away)
            } else {
                foldToggleView.text = AppContext.resources.getString(R.string.unfold)
            }
            contentView.setContent(content, isExpand)
        }
        // onMaxLine sets the visibility of the view it is given, and onContentChanged relabels
        // foldToggleView. Both listeners are registered on every bind, even when the content is
        // empty.
        contentView.setOnMaxLineListener(this, foldToggleView)
        contentView.setOnContentChangedListener(this, foldToggleView)
        contentContainer.setOnClickListener {
            // Taps that isFastDoubleClick flags are dropped, so a quick double tap cannot flip the
            // state twice.
            if (ViewClickUtil.isFastDoubleClick()) return@setOnClickListener
            // The flag lives on the data item so it survives recycling. It is flipped before
            // switchContent so the data and the view agree.
            data.isExpand = !data.isExpand // 切换展开状态
            // 通知 FoldTextView 状态已更新
            contentView.switchContent()
        }
        // Own comments go to commentMore with the id and the position at tap time. Other users'
        // comments go to commentOtherMore with the whole comment object.
        moreView.setOnClickListener {
            if (data.isMine) {
                listener.commentMore(moreView, comment.commentId, layoutPosition)
            } else {
                listener.commentOtherMore(moreView, comment)
            }
        }
        // 点赞数量
        val niceStr = (if (comment.niceCount == 0) EMPTY_STRING else comment.niceCount).toString()
        val niceDisplay = LanguageHelper.numberLocalization(niceStr)
        niceCountView.text = niceDisplay
        // like works as three states: 1 selects the red like icon and colour, 2 selects the
        // selected dislike icon further down, and any other value leaves both icons normal.
        if (comment.like == 1) {
            val topDrawable =
                AppCompatResources.getDrawable(context, R.drawable.icon_like_selector_red)
            niceCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                topDrawable,
                null,
                null,
                null
            )
            niceCountView.setTextColor(ContextCompat.getColor(AppContext.appContext, R.color.post_card_like))
        } else {
            val topDrawable =
                AppCompatResources.getDrawable(context, R.drawable.icon_comment_nice_normal)
            niceCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                topDrawable,
                null,
                null,
                null
            )
            niceCountView.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    R.color.magic_color_primary
                )
            )
        }
        niceCountView.setOnClickListener {
            // The requested state toggles. A like of 1 sends 0, and anything else sends 1. The
            // current like is passed as well, so a disliked comment (2) tapped here requests 1
            // with 2 as the previous value.
            listener.likeOrDislikeComment(layoutPosition, comment.commentId, if (comment.like == 1) 0 else 1, false, comment.like)
        }
        // 踩数量
        val poorStr = (if (comment.poorCount == 0) EMPTY_STRING else comment.poorCount).toString()
        poorCountView.text = LanguageHelper.numberLocalization(poorStr)
        poorCountView.setOnClickListener {
            // Requests 2, or 0 when the comment is already at 2, and passes the current like as
            // before.
            listener.likeOrDislikeComment(layoutPosition, comment.commentId, if (comment.like == 2) 0 else 2, false, comment.like)
        }
        if (comment.like == 2) {
            val downDrawable = AppCompatResources.getDrawable(context, R.drawable.icon_comment_poor_selected)
            poorCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                downDrawable,
                null,
                null,
                null
            )
        } else {
            val downDrawable = AppCompatResources.getDrawable(context, R.drawable.icon_comment_poor_normal)
            poorCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                downDrawable,
                null,
                null,
                null
            )
        }
        // Unlike the like and dislike counts, a reply count of 0 is shown as a localized 0, not a
        // blank.
        replyCountView.text = LanguageHelper.numberLocalization(comment.replyNum.toString())
        replyCountView.setOnClickListener {
            // The raw nickname is passed here, not the masked string shown in nameView.
            listener.clickReply(comment.commentId, comment.nickname, false, comment.commentSource, true)
        }
    }

    /**
     * Only the label changes here. data.isExpand is written only in the content click handler in
     * bindData.
     */
    override fun onContentChanged(isContentExpand: Boolean) {
        if (isContentExpand) {
            foldToggleView.text = AppContext.resources.getString(R.string.pu_away)
        } else {
            foldToggleView.text = AppContext.resources.getString(R.string.unfold)
        }
    }

    /**
     * true shows the view, and false sets it to GONE so it takes no layout space. A null view is
     * ignored.
     */
    override fun onMaxLine(isVisible: Boolean, view: View?) {
        view?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the count views
     * are already found here. Accessibility is set once per holder, not on every bind.
     */
    init {
        AccessibilityHelper.applyAccessibility(niceCountView)
        AccessibilityHelper.applyAccessibility(poorCountView)
        AccessibilityHelper.applyAccessibility(replyCountView)
    }

    /**
     * SPACING equals the literal two spaces used in the device, date and location branch.
     * DEFAULT_COLOR (0) is treated like a null tintColor.
     */
    companion object {
        private const val SPACING = "  "
        private const val EMPTY_STRING = ""
        private const val DEFAULT_COLOR = 0
    }
}
