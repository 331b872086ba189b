/*
 * Data-binding adapters that layouts invoke by attribute name to set up follow buttons, images,
 * texts, like state, post titles and user names. JvmStatic makes each adapter a static method that
 * generated binding code can call. The integer follow-status adapter converts its value and reuses
 * the text adapter. Visibility, direction and icon placement read BaseConfigMonitor and the
 * app-level layout direction at bind time. Two overloads share the name setForumFollowStatus but
 * bind different attributes.
 */
package com.hihonor.bu_community.util

import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.hihonor.bu_community.R
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.StringUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

import kotlin.jvm.JvmStatic

object DataBindingAdapter {
    @JvmStatic
    @BindingAdapter(value = ["forumFollowStatus"])
    fun setForumFollowStatus(textView: TextView, followStatus: Int?) {
        // A null status leaves the text untouched. Otherwise 0 becomes "0" and goes through the
        // text adapter with isImmersive and isBlur both false.
        followStatus?.let {
            val followStatusText = followStatus.toString()
            setForumFollowStatusText(textView, followStatusText)
        }
    }

    /**
     * 社区隐藏时将 view 设为不可见
     *
     * @param view  要设置的 View
     * @param followConfig 是否按社区配置设置可见性
     */
    @JvmStatic
    @BindingAdapter(value = ["visibilityByCommunityConfig"])
    fun setForumFollowStatus(view: View, followConfig: Boolean) {
        // When followConfig is false, visibility is not touched. INVISIBLE keeps the view's layout
        // space, unlike GONE.
        if (followConfig) {
            val convertConfig = BaseConfigMonitor.isHideCommunity()
            view.visibility = if (convertConfig) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * 加载URL的图片
     */
    @JvmStatic
    @BindingAdapter(value = ["loadImage"])
    fun loadImage(imageView: ImageView, url: String?) {
        GlideHelper.loadImage(imageView.context, imageView, url, 0)
    }


    @JvmStatic
    @BindingAdapter(value = ["loadUserHeadImage"])
    fun loadUserHeadImage(imageView: HwImageView, url: String?) {
        GlideHelper.loadCircleImage(
            imageView.context, imageView, url, R.drawable.header_default
        )
    }


    @JvmStatic
    @BindingAdapter(value = ["pureText"])
    fun pureText(textView: TextView, content: String?) {
        // Null content leaves the previous text in place. Use pureTextAndCheckNull to hide the
        // view instead.
        content?.let {
            textView.text = StringUtils.pureTextReturn(content)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["pureTextAndCheckNull"])
    fun pureTextAndCheckNull(textView: TextView, content: String?) {
        if (content.isNullOrEmpty()) {
            textView.visibility = View.GONE
        } else {
            // VISIBLE is set explicitly so a view hidden for an earlier empty value shows again
            // when it is rebound.
            textView.visibility = View.VISIBLE
            textView.text = StringUtils.pureTextReturn(content)
        }
    }

    /**
     * 设置关注状态
     * @param textView 要设置的 TextView
     * @param followStatusText 关注状态
     */
    @JvmStatic
    @BindingAdapter(
        value = ["forumFollowStatusText", "isImmersive", "isBlur"]
    )
    /**
     * requireAll is left at its default, so layouts must set all three attributes. The Kotlin
     * defaults only serve direct calls such as the one in setForumFollowStatus.
     */
    fun setForumFollowStatusText(
        textView: TextView,
        followStatusText: String?,
        isImmersive: Boolean = false,
        isBlur: Boolean = false
    ) {
        followStatusText?.let {
            // Only "0" shows the follow state. Any other non-null string, "" included, shows
            // followed. isImmersive affects only the first case and isBlur only the second.
            if ("0" == followStatusText) {
                if (!isImmersive) {
                    ColorTextUtil.setFollowState(textView.context, textView, R.string.gc_follow)
                } else {
                    ColorTextUtil.setImmersiveFollowState(
                        textView.context, textView, R.string.gc_follow
                    )
                }
            } else {
                ColorTextUtil.setFollowedState(
                    textView.context, textView, R.string.gc_followed, isBlur
                )
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setLikeState"])
    fun setLikeState(textView: TextView, isVote: Boolean) {
        var drawable: Drawable?
        val activeColor = ContextCompat.getColor(textView.context, R.color.post_card_like)
        val defaultColor = ContextCompat.getColor(textView.context, R.color.textColorPrimary)
        if (isVote) {
            textView.setTextColor(activeColor)
            drawable = ContextCompat.getDrawable(
                textView.context, R.drawable.icon_like_selector_red
            )
        } else {
            textView.setTextColor(defaultColor)
            drawable = ContextCompat.getDrawable(
                textView.context, R.drawable.icon_comment_nice_normal
            )
        }
        drawable?.let {
            // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
            // minimum width and height.
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            // Direction comes from the application context, not the view. In RTL the icon goes in
            // the right slot so it stays at the start of the text.
            if (LayoutHelper.isRtl(AppContext.appContext)) {
                textView.setCompoundDrawables(null, null, drawable, null)
            } else {
                textView.setCompoundDrawables(drawable, null, null, null)
            }
        }
        // The padding is applied even when no drawable was found.
        textView.compoundDrawablePadding =
            textView.context.resources.getDimensionPixelSize(R.dimen.padding_s)
    }

    @JvmStatic
    @BindingAdapter(value = ["setPostTitle"])
    fun setPostTitle(textView: TextView, bean: PostBean) {
        // A null or empty subject hides the title and skips the span setup.
        if (bean.subject.isNullOrEmpty()) {
            textView.visibility = View.GONE
            return
        }
        textView.visibility = View.VISIBLE
        // Pairs of spaces become &nbsp; pairs so Html.fromHtml does not collapse them; entities in
        // the subject are decoded as well.
        ImageSpanUtil.setStartDrawable(
            textView,
            Html.fromHtml((bean.subject ?: "").replace("  ", "&nbsp;&nbsp;")).toString(),
            bean.isDigest_2(),
            bean.isHotTopic_2(),
            bean.isNewest_2()
        )
    }

    @JvmStatic
    @BindingAdapter("userFollowStatus")
    fun setUserFollowStatus(textView: TextView, userFollowStatus: String?) {
        // Null or unparseable status text becomes 0 before it reaches PostDetailHelper.
        val followStatus: Int = StringUtil.parseInt(userFollowStatus, 0)
        PostDetailHelper.setFollowUserState(textView, followStatus)
    }

    @JvmStatic
    @BindingAdapter(value = ["setUserName"])
    fun setUserName(textView: TextView, userName: String?) {
        if (userName.isNullOrEmpty()) {
            textView.text = ""
            return
        }
        // In RTL, a name that is numeric once special characters are removed is forced to LTR so
        // its digits keep their order. Otherwise textDirection is left as it was.
        if (LayoutHelper.isRtl(AppContext.appContext)
            && StringUtil.isNumeric(StringUtil.replaceSpacialChar(userName, ""))
        ) {
            textView.textDirection = View.TEXT_DIRECTION_LTR
        }
        textView.text = userName
    }
}
