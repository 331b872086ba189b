/*
 * Shared helpers for the post detail screen that fill comment, image and user-name views. Image
 * loaders fetch a bitmap through GlideHelper and adjust views in the callback. loadLongImage uses
 * the container's tag to drop results that arrive after the container has moved on to another URL.
 * The nickname builders add clickable spans that open the user's profile, and they install
 * LinkMovementMethod so those spans get taps. The other methods map follow status, list position
 * and badge state to button labels, backgrounds and name widths.
 */
package com.hihonor.bu_community.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hihonor.bu_community.R
import com.hihonor.bu_community.forum.activity.UserInfoActivity
import com.hihonor.bu_community.net.login.CommunityLoginHelper
import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean
import com.hihonor.gamecenter.base_net.bean.PostCommentBean
import com.hihonor.gamecenter.base_net.bean.PostDetailContentBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.picture.lib.utils.MediaUtils
import com.hihonor.picture.lib.widget.longimage.ImageSource
import com.hihonor.picture.lib.widget.longimage.ImageViewState
import com.hihonor.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

object PostDetailHelper {
    fun isReplyMainCommentUser(
        superPost: PostCommentBean,
        item: PostCommentBean
    ): Boolean {
        // Returns true only when the parent's creator and the reply target both exist, both ids
        // are non-empty and the ids are equal. A null creator or reply target falls through to
        // false.
        return superPost.createUser?.let { user ->
            item.reply2User?.let { reply2User ->
                !TextUtils.isEmpty(user.userId) && !TextUtils.isEmpty(reply2User.userId) &&
                        TextUtils.equals(user.userId, reply2User.userId)
            }
        } ?: false
    }


    fun loadLongImage(
        imgUrl: String?,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView,
        viewGroup: ViewGroup,
        mContext: Context?
    ) {
        if (!imgUrl.isNullOrEmpty()) {
            // The URL is stored on the container before the request, so the callback can compare
            // it against the latest request.
            viewGroup.tag = imgUrl
            GlideHelper.getBitmap(mContext, imgUrl, 0, 0, object : SimpleTarget<Bitmap>() {

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Returns early when the context check fails, so no views are touched.
                    if (!ContextUtils.assertValidRequest(mContext)){
                        return
                    }
                    val tag = viewGroup.tag
                    // A different String tag, including an empty one, means a newer request was
                    // made, so this bitmap is stale. A null or non-String tag does not block it.
                    if (tag is String && imgUrl != tag) {
                        return
                    } else {
                        // A long image goes to the subsampling view and a normal one to the plain
                        // ImageView. Exactly one of the two is left visible.
                        val isLongPic = MediaUtils.isLongImage(resource.width, resource.height)

                        longImageView.visibility = if (isLongPic) View.VISIBLE else View.GONE
                        imageView.visibility = if (!isLongPic) View.VISIBLE else View.GONE

                        if (isLongPic) {
                            // Quick scale, zoom and pan are all turned off, so the long image is
                            // shown as a static center-crop.
                            longImageView.setQuickScaleEnabled(false)
                            longImageView.setZoomEnabled(false)
                            longImageView.setPanEnabled(false)
                            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                            longImageView.setImage(
                                ImageSource.cachedBitmap(resource),
                                ImageViewState(0F, PointF(0F, 0F), 0)
                            )
                        } else {
                            imageView.setImageBitmap(resource)
                        }
                    }
                }
            })
        } else {
            // The empty tag makes any pending callback for an earlier URL see a different String
            // and return. The ImageView is then cleared with resource 0.
            viewGroup.tag = ""
            imageView.setImageResource(0)
        }
    }


    fun setCommentImageView(context: Context, imgUrl: String?, imageView: ImageView) {
        // The view stays hidden until the bitmap arrives. A null URL leaves it hidden.
        imageView.visibility = View.GONE
        if (imgUrl != null) {
            GlideHelper.getBitmap(
                context,
                imgUrl,
                12,
                R.drawable.place_holder_default,
                object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val width = resource.width
                        val height = resource.height
                        val layoutParams = imageView.layoutParams

                        // Square and landscape bitmaps get a 160x120 dp box and portrait bitmaps
                        // get 120x160 dp. For example, 800x600 takes the first branch and 600x800
                        // takes the second.
                        if (width >= height) {
                            layoutParams.width = SizeHelper.dp2px(160f)
                            layoutParams.height = SizeHelper.dp2px(120f)
                        } else {
                            layoutParams.width = SizeHelper.dp2px(120f)
                            layoutParams.height = SizeHelper.dp2px(160f)
                        }

                        imageView.layoutParams = layoutParams
                        imageView.visibility = View.VISIBLE
                        // 加载图片
                        GlideHelper.loadImage(
                            context,
                            imageView,
                            imgUrl,
                            12,
                            R.drawable.place_holder_default
                        )
                        // Records the URL under a dedicated key so other code can read which image
                        // this view shows.
                        imageView.setTag(R.id.richtext_img_tag_key, imgUrl)
                    }
                })
        }
    }

    fun setFollowUserState(followBtn: TextView, followStatus: Int) {
        // When the user is not logged in, the button is left exactly as it was.
        if (!CommunityLoginHelper.isLogined()){
            return
        }
        // Statuses 0 and 1 show the follow label, 2 shows the followed label and 3 shows the
        // follow-other label. Any other value leaves the button unchanged.
        when (followStatus) {
            1, 0 -> ColorTextUtil.setFollowState(
                followBtn.context,
                followBtn,
                R.string.gc_follow
            )

            2 -> ColorTextUtil.setFollowedState(
                followBtn.context,
                followBtn,
                R.string.gc_followed, false
            )

            3 -> ColorTextUtil.setFollowedState(
                followBtn.context,
                followBtn,
                R.string.gc_follow_other, false
            )
        }
    }

    /**
     * 设置可点击的昵称
     */
    fun setNickNameConetent(textView: TextView, postCommentBean: PostCommentBean) {
        // A missing user or name becomes an empty string, so the span covers 0..0 and the text is
        // empty.
        val nickName = postCommentBean.createUser?.userName?:""
        val context = textView.context
        val textContent = SpannableStringBuilder(nickName)
        textContent.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    UserInfoActivity.start(
                        context,
                        postCommentBean.createUser?.userId,
                        ReportPageCode.PostDetails.code, "F31", "F31"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Draws the link in the btn_text colour without an underline instead of the
                    // default link style.
                    ds.color = ContextCompat.getColor(context, R.color.btn_text)
                    ds.isUnderlineText = false
                }
            },
            0, nickName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(textContent, TextView.BufferType.SPANNABLE)
    }

    /**
     * 设置二级评论
     */
    fun setNickNameContent(
        superComment: PostCommentBean,
        subComment: PostCommentBean,
        textView: TextView,
        text: SpannableString,
    ) {
        var replayNickName = ""
        val context = textView.context
        val reply2User = subComment.reply2User
        val replyUserNickName = reply2User?.userName?:""
        // The "reply <name>" prefix is only built when the reply target has a name and is not the
        // parent comment's author. Otherwise the comment text is shown alone.
        if (!TextUtils.isEmpty(replyUserNickName)) {
            if (!isReplyMainCommentUser(superComment, subComment)) {
                replayNickName = context.getString(R.string.reply) + " " + replyUserNickName + " "
            }
        }
        val textContent = SpannableStringBuilder(replayNickName)
        if (textContent.isNotEmpty()) {
            // The prefix ends with the name plus one space, so the name starts at length - name
            // length - 1. For example, with a reply string "Reply" and name "Amy", the prefix
            // "Reply Amy " has length 10, so the index is 6 and the span covers 6..9.
            val replyUserIndex = replayNickName.length - replyUserNickName.length - 1
            textContent.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        UserInfoActivity.start(
                            context, reply2User!!.userId,
                            ReportPageCode.PostDetails.code, "F31", "F31"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(context, R.color.btn_text)
                        ds.isUnderlineText = false
                    }
                }, replyUserIndex,
                replyUserIndex + replyUserNickName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The comment text is appended after the span is set, so the span indices still refer only
        // to the prefix.
        textContent.append(text)
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(textContent, TextView.BufferType.SPANNABLE)
    }

    fun setPostContentBackground(
        view: View,
        data: PostDetailContentBean
    ) {
        var allItemDecorator: Drawable? = null
        // A single item gets the bottom background. The first of several items and every inner
        // item get the middle one. For example, with totalSize 3, positions 0 and 1 are middle and
        // 2 is bottom.
        if (data.contentPosition == 0) {
            allItemDecorator = if (data.totalSize == 1) {
                ContextCompat.getDrawable(view.context, R.drawable.card_layout_bottom_background)
            } else {
                ContextCompat.getDrawable(view.context, R.drawable.card_layout_middle_background)
            }
        } else if (data.contentPosition < data.totalSize - 1) {
            allItemDecorator =
                ContextCompat.getDrawable(view.context, R.drawable.card_layout_middle_background)
        } else {
            allItemDecorator =
                ContextCompat.getDrawable(view.context, R.drawable.card_layout_bottom_background)
        }
        if (allItemDecorator != null) {
            // The divider is hidden on the drawable before it becomes the view's background.
            CardStyleHelper.hideCardDivider(allItemDecorator)
            view.background = allItemDecorator
        }
    }

    /**
     *  Limits the user name to 6 ems (phone column) or 9 ems when a group badge is shown, otherwise 30 ems
     */
    fun setUserNameTextViewMaxEms(
        user: CommunityUserInfoBean?,
        tvUserName: HwTextView
    ) {
        // A null user leaves maxEms unchanged.
        user?.apply {
            if (isShowSpecial() && !TextUtils.isEmpty(groupUrl)) {
                if (UIColumnHelper.isPhoneColumn()) {
                    tvUserName.maxEms = 6
                } else {
                    tvUserName.maxEms = 9
                }
            } else {
                tvUserName.maxEms = 30
            }
        }
    }
}
