/*
 * Binds interaction notifications (UserNotificationsBean) into rows of the message center list,
 * with load-more paging supplied through BaseLoadMoreModule. For each row, convert fills in the
 * sender's name, avatar, badge, group tag, IP label and time. It then picks the body and title
 * text by notifyType, and last sets the accessibility descriptions and the bottom margin. Because
 * rows are recycled, every notifyType path writes the title, content and post-time texts, and the
 * compound drawables are cleared first, so nothing from a previous item stays on screen. The
 * localized "me" prefix is read once when the adapter is built and reused by the comment-based
 * types.
 */
package com.hihonor.gamecenter.bu_messagecenter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.util.HtmlToolsUtils
import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean
import com.hihonor.gamecenter.base_net.bean.UserNotificationsBean
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_messagecenter.databinding.ItemMyMsgRemindListBinding
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.IpAddressHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

import unnamed.setPressedTouchListener

/**
 * 消息中心-互动消息
 */
class MsgCenterInteractionCommunityAdapter :
    BaseDataBindingAdapter<UserNotificationsBean, ItemMyMsgRemindListBinding>(R.layout.item_my_msg_remind_list),
    LoadMoreModule {

    companion object {
        /**
         * Pixel gap passed to compoundDrawablePadding, between the like icon and the text in types
         * "2" and "22".
         */
        private const val DIVIDER = 4
    }

    /**
     * Prefix put in front of the user's own text in types "22" and "23". It is read once at
     * construction, so it keeps the language that was active when the adapter was created.
     */
    private var meString =
        AppContext.appContext.getString(R.string.me)

    init {
        // For any system language other than Chinese a trailing space is added, so that if the
        // string were "Me" the title would read "Me text" rather than "Metext".
        if (LanguageHelper.getSysPreferredLocale().language != "zh") {
            meString += " "
        }
        // Registers the avatar so taps on it reach the adapter's child-click listener as a
        // separate event from the row click.
        addChildClickViewIds(R.id.user_head_image)
    }

    override fun convert(helper: BaseViewHolder, item: UserNotificationsBean) {
        // When no binding is attached to the holder, the row is left untouched.
        val binding = getBinding(helper) ?: return

        // A missing sender is replaced by an empty bean, so the reads below need no null checks.
        val fromUser = item.fromUser ?: CommunityUserInfoBean()
        // 昵称适配镜像
        binding.userNameText.textDirection = View.TEXT_DIRECTION_INHERIT
        // In right-to-left layouts, a name that is all digits once special characters are removed
        // gets the fixed direction value 3. Every other name keeps the inherited direction set
        // just above, and that reset is what clears the value from a recycled row.
        if (LayoutHelper.isRtl(AppContext.appContext)) {
            if (StringUtil.isNumeric(
                    StringUtil.replaceSpacialChar(fromUser.userName, "")
                )
            ) {
                binding.userNameText.textDirection = 3
            }
        }
        binding.userNameText.text = fromUser.userName
        // A null sendDate is passed to the formatter as 0.
        binding.timeText.text =
            DateTimeUtils.getTimeToShortHourAndSeconds(item.sendDate?.toLong() ?: 0)

        // 获取IP信息
        val containsChinaCode = AMSCountryCodeHelper.isChinaCountryCode(BootController.countryCode)
        // The IP label is shown only when the country code is a China code and IpAddressHelper
        // accepts the address. Every other case, including a null publishIp, writes an empty
        // string so a recycled row loses its old IP.
        item.publishIp?.let { publishIp ->
            if (containsChinaCode && IpAddressHelper.isShowIpAddress(publishIp)) {
                binding.tvPostIp.text = publishIp
            } else {
                binding.tvPostIp.text = ""
            }
        } ?: let {
            binding.tvPostIp.text = ""
        }

        // 用户组标识
        val llGroup = helper.getView<View>(R.id.ll_group)
        // The group tag needs both isShowSpecial and a non-empty groupUrl; otherwise the whole
        // group row is GONE.
        if (fromUser.isShowSpecial() && (!TextUtils.isEmpty(fromUser.groupUrl))) {
            val imgGroup = helper.getView<HwImageView>(R.id.img_group)
            llGroup.visibility = View.VISIBLE
            GlideHelper.loadImage(context, imgGroup, fromUser.groupUrl)
            helper.setText(R.id.tv_group_name, fromUser.groupName)
        } else {
            llGroup.visibility = View.GONE
        }

        // The badge view is hidden when the icon is null or empty, yet loadImage below is still
        // called with that icon.
        binding.hivBadgeMsgCenter.visibility = if (!TextUtils.isEmpty(fromUser.badge?.icon)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        GlideHelper.loadImage(context, binding.hivBadgeMsgCenter, fromUser.badge?.icon)
        // header_default is the fallback image for the circular avatar load.
        val defRes = R.drawable.header_default
        GlideHelper.loadCircleImage(context, binding.userHeadImage, fromUser.headImg, defRes)
        binding.userHeadImage.contentDescription = fromUser.userName

        val postNotExistText = context.getString(R.string.post_not_exist)
        val titleText = binding.titleText
        val contentText = binding.contentText
        // Removes a like icon that a recycled row may still carry from type "2" or "22", since
        // only those branches set one.
        contentText.setCompoundDrawables(null, null, null, null)
        // Types "1" and "23" show notifyText as HTML, "2" and "22" show a fixed like message with
        // an icon, and "24" shows the mention message. Unknown types clear all three texts.
        if (!TextUtils.isEmpty(item.notifyType)) {
            when (item.notifyType) {
                "1" -> {
                    if (item.notifyText.isNullOrEmpty()) {
                        // An empty notifyText falls back to the accent-colored check-detail label.
                        setDefaultText(contentText)
                    } else {
                        contentText.text = HtmlToolsUtils.htmlToCharSequence(
                            item.notifyText, titleText,
                            context
                        )
                    }
                    // The title falls back to post_not_exist when topicTitle is null or empty. The
                    // post time is the topic creation time, with null read as 0.
                    titleText.text = if (item.topicTitle.isNullOrEmpty())
                        postNotExistText else item.topicTitle
                    binding.postTimeText.text =
                        DateTimeUtils.getTimeToShortHourAndSeconds(
                            item.topicCreateDate?.toLong() ?: 0
                        )
                }

                "2" -> { //点赞
                    contentText.text = context.getString(R.string.my_msg_like_post)
                    val likeDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_like
                    )
                    // The icon is a square as wide as the title text size in pixels, so a 42px
                    // text gives bounds of 0,0,42,42. setCompoundDrawables draws nothing sized
                    // without bounds, so this must come first.
                    likeDrawable?.setBounds(
                        0, 0,
                        titleText.textSize.toInt(),
                        titleText.textSize.toInt()
                    )
                    // In right-to-left layouts the icon goes in the right slot; otherwise it goes
                    // in the left slot.
                    if (LayoutHelper.isRtl(AppContext.appContext)) {
                        contentText.setCompoundDrawables(
                            null, null,
                            likeDrawable, null
                        )
                    } else {
                        contentText.setCompoundDrawables(
                            likeDrawable, null,
                            null, null
                        )
                    }
                    contentText.compoundDrawablePadding = DIVIDER
                    titleText.text = if (item.topicTitle.isNullOrEmpty())
                        postNotExistText else item.topicTitle
                    binding.postTimeText.text =
                        DateTimeUtils.getTimeToShortHourAndSeconds(
                            item.topicCreateDate?.toLong() ?: 0
                        )
                }
                //评论点赞
                "22" -> {
                    contentText.text = context.getString(R.string.my_msg_like_comment)
                    val drawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_like
                    )
                    drawable?.setBounds(
                        0, 0,
                        titleText.textSize.toInt(),
                        titleText.textSize.toInt()
                    )
                    if (LayoutHelper.isRtl(AppContext.appContext)) {
                        contentText.setCompoundDrawables(null, null, drawable, null)
                    } else {
                        contentText.setCompoundDrawables(drawable, null, null, null)
                    }
                    contentText.compoundDrawablePadding = DIVIDER
                    // The title is meString followed by notifyText, rendered as HTML, and no post
                    // time is shown.
                    titleText.text = HtmlToolsUtils.htmlToCharSequence(
                        meString + item.notifyText,
                        titleText, context
                    )
                    binding.postTimeText.text = ""
                }

                "23" -> {
                    if (item.notifyText.isNullOrEmpty()) {
                        setDefaultText(contentText)
                    } else {
                        contentText.text = HtmlToolsUtils.htmlToCharSequence(
                            item.notifyText,
                            titleText,
                            context
                        )
                    }
                    // An empty parentPostContent shows post_been_deleted; otherwise the parent
                    // content is shown behind the meString prefix.
                    titleText.text = if (item.parentPostContent.isNullOrEmpty()) {
                        context.getString(R.string.post_been_deleted)
                    } else {
                        HtmlToolsUtils.htmlToCharSequence(
                            meString + item.parentPostContent,
                            titleText, context
                        )
                    }
                    binding.postTimeText.text = ""
                }

                "24" -> {
                    contentText.text = context.getString(R.string.my_msg_mention_you)
                    // postid counts as present only when it is non-empty and not the literal text
                    // "null" in any letter case. The title is then cloudUserName, a colon and
                    // notifyText with no post time; otherwise the row falls back to the topic
                    // title and time, as in type "1".
                    if (!item.postid.isNullOrEmpty() && !item.postid.equals(
                            "null",
                            ignoreCase = true
                        )
                    ) {
                        titleText.text = HtmlToolsUtils.htmlToCharSequence(
                            fromUser.cloudUserName + ":" + item.notifyText,
                            titleText, context
                        )
                        binding.postTimeText.text = ""
                    } else {
                        titleText.text = if (item.topicTitle.isNullOrEmpty())
                            postNotExistText else item.topicTitle
                        binding.postTimeText.text =
                            DateTimeUtils.getTimeToShortHourAndSeconds(
                                item.topicCreateDate?.toLong() ?: 0
                            )
                    }
                }

                else -> {
                    // Unknown types clear all texts so a recycled row shows nothing stale.
                    contentText.text = ""
                    titleText.text = ""
                    binding.postTimeText.text = ""
                }
            }
        } else {
            // A null or empty notifyType clears the texts in the same way as an unknown type.
            contentText.text = ""
            titleText.text = ""
            binding.postTimeText.text = ""
        }
        // forumName is written for every type, including null.
        binding.forumNameText.text = item.forumName

        //列表合并朗读处理
        binding.userDescriptionView.contentDescription = fromUser.userName +
                "," + binding.timeText.text
        // These are built after the type switch, so they read the texts just written for this
        // item.
        binding.postLayout.contentDescription = binding.titleText.text.toString() + "," +
                binding.postTimeText.text

        // The row whose position equals data.size - 1 gets default_bottom_fixed, and every other
        // row gets element_vertical_middle_2. This is recomputed on each bind, so a view recycled
        // from the last row gets its margin back.
        val position = getDataPosition(helper)
        val layoutParams =
            helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
        val resDimen = if (position == data.size - 1) {
            R.dimen.magic_dimens_default_bottom_fixed
        } else {
            R.dimen.magic_dimens_element_vertical_middle_2
        }
        layoutParams.bottomMargin =
            AppContext.appContext.resources.getDimension(resDimen)
                .toInt()
        helper.itemView.layoutParams = layoutParams
    }

    /**
     * The parameter is named titleText, but the callers pass contentText. The check_detail string
     * is colored game_accent over its full length, and the exclusive-exclusive flag keeps text
     * inserted at either edge uncolored.
     */
    private fun setDefaultText(titleText: TextView) {
        val check = AppContext.appContext.resources.getString(R.string.check_detail)
        val checkDetailSpanned = SpannableString(
            check
        )
        checkDetailSpanned.setSpan(
            ForegroundColorSpan(AppContext.getColor(R.color.game_accent)),
            0, check.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        titleText.text = checkDetailSpanned
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        // Returns a new load-more module bound to this adapter.
        return BaseLoadMoreModule(baseQuickAdapter)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // The pressed-touch listener is attached once per created holder rather than in convert,
        // so binds during scrolling do not set it again.
        super.onItemViewHolderCreated(viewHolder, viewType)
        viewHolder.itemView.setPressedTouchListener()
    }

}
