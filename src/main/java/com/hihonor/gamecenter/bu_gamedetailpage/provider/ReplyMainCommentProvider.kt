/*
 * Binds one main comment row of a reply list. `convert` fills avatar, nickname,
 * device/date/location line, tinted rating stars, version, foldable content and the like, dislike
 * and reply counts from the item's `CommentBean`, and attaches a private click handler to each
 * control. The like and dislike handlers only work out a target state and a report code, then pass
 * them to the inherited `replyOperationManager` with the adapter and holder position. The expand
 * state is kept on the item bean (`isExpand`), so a recycled view is rebound with the same fold
 * state.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.provider

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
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
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReplyMainCommentAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.RatingStarItem
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.IpAddressHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class ReplyMainCommentProvider : ReplyBaseProvider() {
    /**
     * The multi-type adapter uses this value to route items to this provider, so it must not
     * collide with other providers in the same adapter.
     */
    override val itemViewType: Int
        get() = 10014

    override val layoutId: Int
        get() = R.layout.item_reply_comment

    override fun isNeedPressing(): Boolean {
        return true
    }

    /**
     * Fast repeat taps are dropped. `isExpand` is flipped before the view toggles, so a later
     * rebind through `setCommentInfoText` restores the same state the user chose.
     */
    private fun onFoldClick(data: ReplyMainCommentAssemblyInfoBean, foldTv: FoldTextView) {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        data.isExpand = !data.isExpand
        foldTv.switchContent()
    }

    /**
     * Toggles the dislike state: if `like` is 2 the target is 0, otherwise 2. So a liked comment
     * (`like` 1) moves straight to 2 rather than to 0. The comment is not changed here; the
     * manager gets the target state.
     */
    private fun onPoorClick(comment: CommentBean, holder: BaseViewHolder) {
        var newState = 2
        if (comment.like == 2) {
            newState = 0
        }

        // With `newState` 0 this yields `REPLY_CANCEL_CAI`, with 2 it yields `REPLY_CAI`.
        val reportClickType = if (newState == 0) {
            ReportClickType.REPLY_CANCEL_CAI.code
        } else when (newState) {
            2 -> {
                ReportClickType.REPLY_CAI.code
            }

            else -> ReportClickType.REPLY_CANCEL_CAI.code
        }
        // `layoutPosition` is read at click time, not bind time, so the position matches the row's
        // current place even if items shifted after binding.
        replyOperationManager?.clickCommentLikeOrDislike(getAdapter(), holder.layoutPosition, comment, newState, reportClickType)
    }

    /**
     * `isMine` picks which more-menu the manager shows; both get the anchor view for positioning.
     */
    private fun onMoreClick(view: ImageView, assembly: ReplyMainCommentAssemblyInfoBean) {
        val comment = assembly.comment
        if (assembly.isMine) {
            replyOperationManager?.clickMyCommentMore(view, comment)
        } else {
            replyOperationManager?.clickOtherCommentMore(view, comment)
        }
    }

    /**
     * Mirror of `onPoorClick` for likes. Example: `like` 2 (disliked) then tap like gives
     * `newState` 1 and `REPLY_ZAN`; tapping again with `like` 1 gives 0 and `REPLY_CANCEL_ZAN`.
     */
    private fun onNiceClick(comment: CommentBean, holder: BaseViewHolder) {
        var newState = 1
        if (comment.like == 1) {
            newState = 0
        }
        val reportClickType = if (newState == 0) {
            ReportClickType.REPLY_CANCEL_ZAN.code
        } else when (newState) {
            1 -> {
                ReportClickType.REPLY_ZAN.code
            }

            else -> ReportClickType.REPLY_CANCEL_ZAN.code
        }

        replyOperationManager?.clickCommentLikeOrDislike(getAdapter(), holder.layoutPosition, comment, newState, reportClickType)
    }

    /**
     * Forwards the comment id and source so the manager can open a reply to this comment.
     */
    private fun onReplyClick(comment: CommentBean) {
        replyOperationManager?.clickReplyComment(comment.commentId, comment.commentSource, true)
    }

    /**
     * The base binding runs first, then rows whose bean is not a
     * `ReplyMainCommentAssemblyInfoBean` are left with only that base binding.
     */
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        if (item !is ReplyMainCommentAssemblyInfoBean) return

        // The pressed effect is driven by touches on the comment area but applied to the whole
        // item view.
        viewHolder.getViewOrNull<View>(R.id.cl_layout_comment)
            ?.setOnTouchListener(AssemblyPressedTouchByViewListener(viewHolder.itemView))

        val comment = item.comment

        // Without a comment nothing below is bound, but the touch listener above is already set.
        if (comment ==null){
            return
        }

        // 头像
        viewHolder.getViewOrNull<HwImageView>(R.id.item_reply_comment_iv_userAvatar)?.let {
            // The unlogged-user logo serves as placeholder for the circular avatar.
            GlideHelper.loadCircleImage(it.context, it, comment.avatar, R.drawable.zy_usercenter_unlogin_logo)
        }

        // 昵称
        viewHolder.getViewOrNull<HwTextView>(R.id.item_reply_comment_tv_userName)?.text = if (TextUtils.isEmpty(comment.nickname)) {
            // An empty nickname shows the anonymous-user string; otherwise the nickname is passed
            // through `StringUtil.getMaskString` first.
            AppContext.getString(R.string.zy_anonymous_user)
        } else {
            StringUtil.getMaskString(comment.nickname)
        }

        viewHolder.getViewOrNull<HwTextView>(R.id.item_reply_comment_tv_deviceAndDate)?.let {
            // A null `nowTime` is passed as 0L as the reference time for the relative time string.
            var replyDate = DateTimeUtils.getCommentTimeString(item.nowTime ?: 0L, comment.time)
            // The location is shown only when the country code counts as China, `lac` is non-empty
            // and `IpAddressHelper` allows it.
            val isChina = AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())
            var showIpAddress = false
            if (comment.lac.isNotEmpty() && isChina) {
                var isShow = IpAddressHelper.isShowIpAddress(comment.lac)
                showIpAddress = isShow
            }
            // Parts are joined with two spaces. Example: device "X", date "D", lac "L", location
            // shown gives "X  D  L"; with no device and no location the text is just "D".
            replyDate = if (TextUtils.isEmpty(comment.phoneDetailType)) {
                if (showIpAddress) {
                    replyDate + "  " + comment.lac
                } else {
                    replyDate
                }
            } else {
                if (showIpAddress) {
                    comment.phoneDetailType + "  " + replyDate + "  " + comment.lac
                } else {
                    comment.phoneDetailType + "  " + replyDate
                }
            }
            it.text = replyDate
        }

        // A color of 0 means there is no immersive color, so every star tint below falls back to
        // `game_accent`.
        val color = getImmersiveBtnColor()
        val unSeleted = ColorUtils.reviseBgColor(R.drawable.ic_score_star_white, if (color == 0) AppContext.getColor(R.color.game_accent) else color)
        unSeleted.apply {
            // The unselected star keeps the same tint at alpha 97 of 255, so empty stars look
            // fainter than filled ones; the safe call covers a null drawable.
            this?.alpha = 97
        }
        viewHolder.getViewOrNull<RatingStarItem>(R.id.item_reply_comment_ratingbar)?.apply {
            this.setStarImmersiveDrawableId(
                ColorUtils.reviseBgColor(R.drawable.ic_score_star_white, if (color == 0) AppContext.getColor(R.color.game_accent) else color),
                unSeleted
            )
            this.setStarDrawableId(ColorUtils.reviseBgColor(R.drawable.ic_score_star_white, if (color == 0) AppContext.getColor(R.color.game_accent) else color))
            // The star count comes from `comment.star`; the size is fixed at `dp_12` and the
            // immersive flag picks which drawable pair is used.
            setData(isImmersive(), comment.star, starSize = AppContext.getDimensionPixelOffset(R.dimen.dp_12))
        }

        // 版本
        viewHolder.getViewOrNull<HwTextView>(R.id.item_reply_comment_tv_version)?.text = AppContext.getString(R.string.version_name) + " " + comment.version

        // 回复内容
        viewHolder.getViewOrNull<FoldTextView>(R.id.reply_comment_tv_content)?.let {
            // The fold label may be absent; every use below goes through a safe call.
            val openOrFoldTv = viewHolder.getViewOrNull<HwTextView>(R.id.open_or_fold_tv)
            // The text and label come from the stored `isExpand`, not from the view's previous
            // state.
            setCommentInfoText(it,openOrFoldTv, comment.content, item.isExpand)
            // The fold view reports whether the label should show; a hidden label is set to GONE
            // so it takes no space.
            it.setOnMaxLineListener({ isVisible, view ->
                view?.visibility = if (isVisible) View.VISIBLE else View.GONE
            }, openOrFoldTv)

            //字段变化回调
            it.setOnContentChangedListener({isExpand ->
                if (isExpand) {
                    // Keeps the label in step whenever the fold view switches content, whether
                    // from a tap or from `setContent`.
                    openOrFoldTv?.text = AppContext.appContext.resources.getString(R.string.pu_away)
                } else {
                    openOrFoldTv?.text = AppContext.appContext.resources.getString(R.string.unfold)
                }
            }, openOrFoldTv)

            // The whole content frame, not only the label, toggles expansion.
            viewHolder.getViewOrNull<FrameLayout>(R.id.reply_comment_tv_content_layout)?.setOnClickListener { _ ->
                onFoldClick(item, it)
            }
        }

        viewHolder.getViewOrNull<ImageView>(R.id.item_reply_comment_iv_more)?.let { moreView ->
            moreView.setOnClickListener {
                onMoreClick(moreView, item)
            }
        }

        // 赞
        viewHolder.getViewOrNull<TextView>(R.id.item_reply_comment_tv_niceCount)?.let {
            // A zero count shows empty text instead of "0"; other counts are stringified and
            // localized.
            val leaveNumber = if (comment.niceCount == 0) "" else comment.niceCount
            it.text = LanguageHelper.numberLocalization(leaveNumber.toString())
            // `like` 1 marks the liked state with a red icon and like color; any other value uses
            // the normal icon and primary color.
            if (comment.like == 1) {
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppCompatResources.getDrawable(AppContext.appContext, R.drawable.icon_like_selector_red),
                    null,
                    null,
                    null,
                );
                it.setTextColor(ContextCompat.getColor(AppContext.appContext, R.color.post_card_like))
            } else {
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppCompatResources.getDrawable(AppContext.appContext, R.drawable.icon_comment_nice_normal),
                    null,
                    null,
                    null,
                );
                it.setTextColor(ContextCompat.getColor(AppContext.appContext, R.color.magic_color_primary))
            }
            it.setOnClickListener { _ ->
                onNiceClick(comment, viewHolder)
            }
        }

        // 踩
        viewHolder.getViewOrNull<TextView>(R.id.item_reply_comment_tv_poorCount)?.let {
            // Same empty-for-zero rule as likes; `like` 2 selects the selected dislike icon, and
            // the text color is not changed here.
            val poorNumber = if (comment.poorCount == 0) "" else comment.poorCount
            it.text = LanguageHelper.numberLocalization(poorNumber.toString())
            if (comment.like == 2) {
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppCompatResources.getDrawable(AppContext.appContext, R.drawable.icon_comment_poor_selected),
                    null,
                    null,
                    null,
                );
            } else {
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppCompatResources.getDrawable(AppContext.appContext, R.drawable.icon_comment_poor_normal),
                    null,
                    null,
                    null,
                );
            }
            it.setOnClickListener { _ ->
                onPoorClick(comment, viewHolder)
            }
        }

        // 回复
        viewHolder.getViewOrNull<TextView>(R.id.item_reply_comment_tv_replyCount)?.let {
            // Unlike the like and dislike counts, zero replies is still shown as a localized "0".
            it.text = LanguageHelper.numberLocalization(comment.replyNum.toString())
            it.setOnClickListener { _ ->
                onReplyClick(comment)
            }
        }

    }

    /**
     * Empty text hides the content view, but the fold label's visibility is left untouched here.
     * Otherwise `isAll` picks the collapse or unfold label before the content is set expanded or
     * folded.
     */
    private fun setCommentInfoText(commentContent: FoldTextView, foldTv: HwTextView?, text: String, isAll: Boolean) {
        if (TextUtils.isEmpty(text)) {
            commentContent.visibility = View.GONE
        } else {
            commentContent.visibility = View.VISIBLE
            // 设置“展开/更多”的文本
            if (isAll) {
                foldTv?.text = AppContext.appContext.resources.getString(R.string.pu_away)
            } else {
                foldTv?.text = AppContext.appContext.resources.getString(R.string.unfold)
            }
            commentContent.setContent(text, isAll)
        }
    }

}
