/*
 * Binds the signed-in user's own comment card in the comment list. It colours every view for
 * immersive or normal mode, fills in the avatar, masked nickname, date line, rating, version and
 * body text, and wires up the clicks. The expand state lives on CommentMineData.isExpand, so it
 * survives rebinding. The holder keeps expandedHeight, the card height captured when expanding,
 * and later gives that same value back to the card layout on collapse. Clicks go to companion
 * functions: tapping the body toggles expansion, and the more icon passes the comment id and the
 * holder's layout position to the OnCommentClickListener.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.holder

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.uitls.TimeUtil
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentBaseData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentMineData
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.EllipsizingTextView
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.IpAddressHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.hwcardview.widget.HnCardAnimLinearLayout
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import unnamed.CommentTextUtils

/**
 * The immersive flag is fixed per holder and picks the inverse palette in bindData; context is
 * used for string resources, drawables and image loading.
 */
@NBSInstrumented
class CommentMineHolder(
    private val context: Context,
    private var rootView: View,
    private val listener: OnCommentClickListener,
    private val immersive: Boolean
) : RecyclerView.ViewHolder(rootView) {
    private val avatarView: ImageView = rootView.findViewById(R.id.zy_app_comment_user_avatar)
    private val userNameView: TextView = rootView.findViewById(R.id.zy_app_comment_user_name)
    private val dateView: TextView = rootView.findViewById(R.id.zy_app_comment_dtype_date)
    private val ratingBar: RatingBar = rootView.findViewById(R.id.zy_app_comment_score_ratingbar)
    private val expandLayout: HnCardAnimLinearLayout = rootView.findViewById(R.id.hcal_arrow)

    private val versionView: TextView = rootView.findViewById(R.id.zy_app_comment_app_version)
    private val contentView: EllipsizingTextView = rootView.findViewById(R.id.zy_app_comment_content)
    private val moreView: ImageView = rootView.findViewById(R.id.zy_app_comment_iv_more)
    /**
     * Stays 0 until the first expand; bindData only calls collapseCardView when it is nonzero, so
     * a holder that has never expanded skips the collapse call.
     */
    private var expandedHeight = 0

    companion object {
        /**
         * Line caps for the body text: 5 when collapsed, 200 when expanded.
         */
        private const val collapsedMaxLines = 5
        private const val expandedMaxLines = 200

        @JvmStatic
        fun onExpandClick(data: CommentBaseData, holder: CommentMineHolder, view: View?) {
            NBSActionInstrumentation.onClickEventEnter(view)
            (data as CommentMineData).isExpand = !data.isExpand
            val isExpand = data.isExpand
            val layout = holder.expandLayout
            val mineContentView = holder.contentView
            if (isExpand) {
                // The height is read before the line cap is raised, and this same value is later
                // passed to both expandCardView and collapseCardView.
                holder.expandedHeight = layout.height
                mineContentView.setEllipsized(expandedMaxLines)
                // Posted rather than called directly, so the card expands after this click handler
                // returns and the text view has had the new line cap applied.
                mineContentView.post { expandCard(holder) }
            } else {
                layout.collapseCardView(holder.expandedHeight)
                mineContentView.setEllipsized(collapsedMaxLines)
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        @JvmStatic
        fun onMoreClick(holder: CommentMineHolder, bean: CommentBean, v: View?) {
            NBSActionInstrumentation.onClickEventEnter(v)
            val compatMargin16 = SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_16dp)
            val bottom = SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_8dp)
            val commentId = bean.commentId
            val layoutPosition = holder.layoutPosition
            holder.listener.onCommentMoreClick(holder.moreView, commentId, layoutPosition)
            NBSActionInstrumentation.onClickEventExit()
        }

        @JvmStatic
        fun expandCard(holder: CommentMineHolder) {
            holder.expandLayout.expandCardView(holder.expandedHeight)
        }
    }

    /**
     * Theming runs before the null-comment check, so a card without a comment still gets the right
     * title colour, background and icons for the mode.
     */
    @SuppressLint("SetTextI18n")
    fun bindData(data: CommentBaseData?) {
        // A null or non-mine item returns before any view is touched.
        val mineData = data as? CommentMineData ?: return
        val bean = mineData.comment
        val mineCommentTitle =
            rootView.findViewById<TextView>(R.id.zy_app_comment_tv_mineCommentTitle)
        val commentMineBg = rootView.findViewById<View>(R.id.commentMineBg)
        val mineCommentDown = rootView.findViewById<TextView>(R.id.zy_app_comment_tv_poorCount)
        val mineCommentProvide = rootView.findViewById<TextView>(R.id.zy_app_comment_tv_niceCount)
        // Both branches style the same set of views; a view added to one branch needs its
        // counterpart in the other, or it keeps the colours of the default layout.
        if (immersive) {
            mineCommentTitle.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))
            commentMineBg.setBackgroundResource(R.drawable.card_layout_single_background_immersive)
            userNameView.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))
            dateView.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_text_tertiary_inverse))
            versionView.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_text_tertiary_inverse))
            contentView.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))
            moreView.setImageResource(R.drawable.icon_comment_more_immersive)
            mineCommentDown.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))
            mineCommentDown.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(context,R.drawable.icon_comment_poor_normal_immersive), null, null, null)
            mineCommentProvide.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))
            mineCommentProvide.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(context,R.drawable.icon_comment_nice_normal_immersive), null, null, null)
        } else {
            mineCommentTitle.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_color_primary))
            commentMineBg.setBackgroundResource(R.drawable.card_layout_single_background)
            userNameView.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_color_primary))
            dateView.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_color_tertiary))
            versionView.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_color_tertiary))
            contentView.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_color_primary))
            moreView.setImageResource(R.drawable.icon_comment_more)
            mineCommentDown.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_color_primary))
            mineCommentDown.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(context,R.drawable.icon_comment_poor_normal), null, null, null)
            mineCommentProvide.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_color_primary))
            mineCommentProvide.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(context,R.drawable.icon_comment_nice_normal), null, null, null)
        }
        // With no comment, the text fields keep whatever an earlier bind on this reused view left
        // in them.
        if (bean == null) {
            return
        }
        // The avatar comes from the account manager, not from the comment, with the unlogged-in
        // logo resource as the fallback image.
        val avatarUrl = GcAccountManager.userAvatarUrl //获取用户的头像head url
        GlideHelper.loadImage(context, avatarView, avatarUrl, R.drawable.zy_usercenter_unlogin_logo)
        // A null or empty nickname shows the anonymous-user string; otherwise the name is masked
        // by getMaskString.
        val userName: String = if (TextUtils.isEmpty(bean.nickname)) {
            context.resources.getString(R.string.zy_anonymous_user)
        } else {
            StringUtil.getMaskString(bean.nickname)
        }

        userNameView.text = userName
        // A missing nowTime is passed on as 0L to getCommentTimeString.
        val nowTime = mineData.nowTime ?: 0L
        val diff: String = TimeUtil.getCommentTimeString(nowTime, bean.time)
        val isChinese: Boolean = CommentTextUtils.isChineseRegion(
            BootController,
            AMSCountryCodeHelper
        )
        val commentLac: String? = bean.lac
        var showLac = false
        // The location is shown only when it is non-null, the region check passes, and
        // IpAddressHelper accepts it as a valid location.
        if (commentLac != null && isChinese && IpAddressHelper.isValidIpLocation(commentLac)) {
            showLac = true
        }
        // Parts are joined with two spaces: with phone type P, time text T and location L this
        // gives "P  T  L", or "P  T" without a location; with no phone type it gives "T  L" or
        // just "T".
        var date = ""
        if (TextUtils.isEmpty(bean.phoneDetailType)) {
            date = if (showLac) CommentTextUtils.concat(diff, "  ", bean.lac) else diff
        } else {
            date = if (showLac) CommentTextUtils.concat(bean.phoneDetailType, "  ", diff, "  ", bean.lac) else CommentTextUtils.concat(bean.phoneDetailType, "  ", diff)
        }
        dateView.text = date
        // star is converted to a float for the RatingBar.
        ratingBar.rating = bean.star.toFloat()
        // Produces the version_name string, a space, then the comment's version.
        val version: String = context.resources.getString(R.string.version_name) + " " + bean.version
        versionView.text = version

        contentView.text = bean.content
        // The line cap is restored from the data because holders are reused; when collapsed and an
        // expanded height was recorded earlier, the card is shrunk back to it.
        val isExpand = mineData.isExpand
        if (isExpand) {
            contentView.setMaxLines(expandedMaxLines)
        } else {
            contentView.setMaxLines(collapsedMaxLines)
            val height = expandedHeight
            if (height != 0) {
                expandLayout.collapseCardView(height)
            }
        }
        contentView.setMaxLines(if (mineData.isExpand) expandedMaxLines else collapsedMaxLines)
        // Listeners are set again on every bind so they capture the current data and comment
        // rather than those of an earlier item.
        contentView.setOnClickListener { v -> onExpandClick(mineData, this, v) }
        moreView.setOnClickListener { v -> onMoreClick(this, bean, v) }
    }
}
