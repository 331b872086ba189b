/*
 * Fills one reply row of a comment thread in a RecyclerView with the author's masked name, avatar,
 * a device/time/location line, a foldable body text and like/reply counters. bind works only on
 * ReplyContentData and sets up every click listener again on each call. Those listeners pass the
 * row's layoutPosition and the comment to OnReplyCommentClickListener. The expanded state is kept
 * in the data item's isExpand, so it survives view recycling. FoldTextView calls back into this
 * holder through onMaxLine and onContentChanged, which drive the shared openOrFoldView label.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.holder.reply

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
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
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply.ReplyContentData
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.IpAddressHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.CommentTextUtils

/**
 * appName and appIconUrl take the place of the author's name and avatar on replies whose
 * commentSource is 2.
 */
@NBSInstrumented
class ReplyContentHolder(
    private val mContext: Context,
    private var rootView: View,
    var onReplyCommentClickListener: OnReplyCommentClickListener,
    private var appName: String,
    private var appIconUrl: String
) :
    RecyclerView.ViewHolder(rootView),
    FoldTextView.OnMaxLineListener,
    FoldTextView.OnContentChangedListener {
    private val avatarView: ImageView = rootView.findViewById(R.id.item_reply_iv_userAvatar)
    private val userNameView: TextView = rootView.findViewById(R.id.item_reply_tv_userName)
    private val deviceAndDateView: TextView = rootView.findViewById(R.id.item_reply_tv_deviceAndDate)
    private val contentLayout: FrameLayout = rootView.findViewById(R.id.reply_tv_replyContent_layout)
    private val userActionLayout: LinearLayout = rootView.findViewById(R.id.ll_user_action)
    private val openOrFoldView: HwTextView = rootView.findViewById(R.id.open_or_fold_tv)
    private val replyContentView: FoldTextView = rootView.findViewById(R.id.reply_tv_replyContent)
    private val moreView: ImageView = rootView.findViewById(R.id.item_reply_iv_more)
    private val niceCountView: TextView = rootView.findViewById(R.id.item_reply_tv_niceCount)
    private val replyCountView: TextView = rootView.findViewById(R.id.item_reply_tv_replyCount)
    private val dividerLine: View = rootView.findViewById(R.id.item_reply_view_line)
    private val developerView: TextView = rootView.findViewById(R.id.tv_item_comment_developer)

    /**
     * Accessibility setup runs once per holder, not on every bind.
     */
    init {
        AccessibilityHelper.configureTextView(niceCountView)
        AccessibilityHelper.configureTextView(replyCountView)
    }

    @SuppressLint("SetTextI18n")
    fun bind(commentData: ReplyBaseData?, size: Int) {
        // Null or any other ReplyBaseData subtype returns at once, so a recycled row keeps
        // whatever it showed before.
        if (commentData !is ReplyContentData) return
        rootView.setOnTouchListener(AssemblyPressedTouchByViewListener(rootView))
        commentData.comment?.let {
            // An empty or null nickname falls back to the anonymous-user string; any other
            // nickname is shown only in masked form.
            val userName = if (TextUtils.isEmpty(it.nickname)) {
                mContext.resources.getString(R.string.zy_anonymous_user)
            } else {
                StringUtil.getMaskString(it.nickname)
            }

            val userNameBuilder = StringBuilder(userName)
            // A reply to another user reads as "name>parentName", for example "A>B".
            if (!TextUtils.isEmpty(it.parentNickname)) {
                userNameBuilder.append(">").append(it.parentNickname)
            }
            val avatarUrl: String?
            if (it.commentSource == 2) {
                developerView.visibility = View.VISIBLE
                userNameView.text = appName.ifEmpty { userNameBuilder.toString() }

                avatarUrl = appIconUrl
            } else {
                developerView.visibility = View.GONE
                userNameView.text = userNameBuilder.toString()
                avatarUrl = it.avatar
            }

            GlideHelper.loadImage(mContext, avatarView, avatarUrl, R.drawable.zy_usercenter_unlogin_logo)

            // A missing nowTime is passed as 0L.
            val time = TimeUtil.getCommentTimeString(commentData.nowTime ?: 0L, it.time)
            var displayDeviceTime = time
            //设备型号+显示时间+(ip)
            val isAllowShowIpByLabel =
                CommentTextUtils.isAllowShowIp(BootController, AMSCountryCodeHelper)
            // The IP location is shown only when lac is non-null, CommentTextUtils allows it for
            // the current setup and IpAddressHelper accepts lac as a valid address.
            val isAllowVaildValue =
                null != it.lac && isAllowShowIpByLabel && IpAddressHelper.isValidAddress(
                    it.lac
                )
            // Without a phone model the line is "time  lac" or just the time. With one it is
            // "model  time  lac" or "model  time". Parts are separated by two spaces.
            if (TextUtils.isEmpty(it.phoneDetailType)) {
                if (isAllowVaildValue) {
                    displayDeviceTime =
                        CommentTextUtils.concat(
                            displayDeviceTime,
                            "  ",
                            it.lac
                        )
                }
                deviceAndDateView.text = displayDeviceTime
            } else {
                if (isAllowVaildValue) {
                    deviceAndDateView.text =
                        CommentTextUtils.concat(
                            it.phoneDetailType,
                            "  ",
                            displayDeviceTime,
                            "  ",
                            it.lac
                        )
                } else {
                    deviceAndDateView.text =
                        CommentTextUtils.concat(
                            it.phoneDetailType,
                            "  ",
                            displayDeviceTime
                        )
                }
            }


            //评论内容
            val replyContent = it.content
            // An expanded item shows the collapse label and a folded item shows the unfold label.
            val boolean = commentData.isExpand
            // Empty content hides only the text view; openOrFoldView visibility is left to
            // onMaxLine.
            if (TextUtils.isEmpty(replyContent)) {
                replyContentView.visibility = View.GONE
            } else {
                replyContentView.visibility = View.VISIBLE
                if (boolean) {
                    openOrFoldView.text =
                        AppContext.context.resources.getString(R.string.pu_away)
                } else {
                    openOrFoldView.text =
                        AppContext.context.resources.getString(R.string.unfold)
                }
                replyContentView.setContent(replyContent, boolean)

            }
            // Listeners are registered on every bind and receive openOrFoldView, so the callbacks
            // below update that label.
            replyContentView.setOnMaxLineListener(this, openOrFoldView)
            replyContentView.setOnContentChangedListener(this, openOrFoldView)

            //点击内容区域展开或收起
            contentLayout.setOnClickListener { _ ->
                if (ViewClickUtil.isFastDoubleClick()) return@setOnClickListener
                // The stored flag is flipped before the view switches, so isExpand stays in step
                // with what the view shows if the row is rebound. Fast double taps are dropped.
                commentData.isExpand = !commentData.isExpand
                replyContentView.switchContent()
            }
            //更多操作
            moreView.setOnClickListener { _ ->
                if (commentData.isMine) {
                    // Own replies go to replyMore with the id and row position; other users'
                    // replies pass the whole comment to replyOtherMore.
                    onReplyCommentClickListener.replyMore(moreView, it.commentId, layoutPosition)
                } else {
                    onReplyCommentClickListener.replyOtherMore(moreView, it)
                }
            }

            // A count of zero shows no text, so only the icon appears. The end padding is also
            // added only when the count is above zero.
            niceCountView.text =
                if (it.niceCount == 0) "" else it.niceCount.toString()
            val horizontalPadding =
                mContext.resources.getDimension(R.dimen.compat_margin_padding_6dp).toInt()
            val defaultEnd =
                mContext.resources.getDimension(R.dimen.magic_dimens_default_end).toInt()
            niceCountView.setPadding(
                horizontalPadding,
                0,
                if (it.niceCount > 0) defaultEnd else 0,
                0
            )
            // like == 1 means already liked: red selector icon and the like color. Any other value
            // uses the normal icon and primary color.
            if (it.like == 1) {
                niceCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        mContext,
                        R.drawable.icon_like_selector_red
                    ),
                    null,
                    null,
                    null
                )
                niceCountView.setTextColor(
                    ContextCompat.getColor(AppContext.context, R.color.post_card_like)
                )
            } else {
                niceCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        mContext,
                        R.drawable.icon_comment_nice_normal
                    ),
                    null,
                    null,
                    null
                )
                niceCountView.setTextColor(
                    ContextCompat.getColor(
                        AppContext.context,
                        R.color.magic_color_primary
                    )
                )
            }
            //点击赞回复按钮
            niceCountView.setOnClickListener { _ ->
                onReplyCommentClickListener.likeOrDislikeComment(
                    layoutPosition,
                    it.commentId,
                    if (it.like == 1) 0 else 1,
                    true,
                    it.like
                )
            }
            replyCountView.text =
                if (it.replyNum == 0) "" else it.replyNum.toString()
            replyCountView.setOnClickListener { _ ->
                onReplyCommentClickListener.clickReply(it.commentId, it.nickname, true, it.commentSource, true)
            }
            //status不等于1时隐藏用户操作栏
            if (it.status != 1) {
                userActionLayout.visibility = View.GONE
            } else {
                userActionLayout.visibility = View.VISIBLE
            }
            // Only the last row gets the fixed bottom margin. For example, with size 5 the row at
            // layoutPosition 4 gets it, and every other row gets the middle vertical spacing.
            val bottomMargin =
                if (layoutPosition == (size - 1)) AppContext.context.resources.getDimension(R.dimen.magic_dimens_default_bottom_fixed)
                    .toInt() else AppContext.context.resources.getDimension(R.dimen.magic_dimens_element_vertical_middle_2)
                    .toInt()
            // Assigning the params back to the view is what makes the changed margin take effect.
            // Inside this block, it refers to the layout params, not the comment.
            rootView.layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    it.bottomMargin = bottomMargin
                    rootView.layoutParams = it
                }
            }
            // The divider is hidden on every reply row.
            dividerLine.visibility = View.GONE
        }
    }

    /**
     * Keeps the label in step when FoldTextView switches between expanded and folded, matching the
     * initial choice made in bind.
     */
    override fun onContentChanged(expand: Boolean) {
        if (expand) {
            openOrFoldView.text = AppContext.context.resources.getString(R.string.pu_away)
        } else {
            openOrFoldView.text = AppContext.context.resources.getString(R.string.unfold)
        }
    }

    /**
     * Shows the view passed in (openOrFoldView) when visible is true and removes it from layout
     * otherwise.
     */
    override fun onMaxLine(visible: Boolean, view: View?) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
