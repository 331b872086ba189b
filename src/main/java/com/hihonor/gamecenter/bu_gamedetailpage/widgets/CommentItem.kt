/*
 * Binds one comment into a card view made of a nickname, avatar, time and location line, star
 * rating, version, device model, foldable body text, and like and reply counts. The constructors
 * inflate the layout and look up the child views once. setData is called on every bind: it checks
 * the data type, sizes the body area, applies the immersive or normal palette, fills each view,
 * and attaches click listeners that report back to OnCommentClickListener with the caller's
 * layoutPosition. Fold state is shared between the wrapper's isExpand flag and the FoldTextView.
 * The two FoldTextView callbacks implemented here keep the expand/collapse label and its
 * visibility in step with the body text.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedOnTouchListener
import com.hihonor.gamecenter.bu_base.uitls.AccessibilityHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentBaseData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentContentData
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.IpAddressHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * Implements the FoldTextView callbacks so commentInfo can notify this item. setData registers
 * them with foldIcon as the view to show, hide and relabel.
 */
@NBSInstrumented
class CommentItem : ConstraintLayout, FoldTextView.OnMaxLineListener,
    FoldTextView.OnContentChangedListener {

    /**
     * Wraps the body text; setData sets its height to a fixed dimension on the detail page and to
     * WRAP_CONTENT elsewhere.
     */
    private var detailCommentContentLayout: View? = null
    /**
     * Root card view: its background is set by setImStyle, and it takes the press-feedback touch
     * listener and the whole-card reply click.
     */
    private var clRoot: ConstraintLayout? = null
    private var userAvatar: ImageView? = null
    private var userNickName: TextView? = null
    private var deviceAndDate: TextView? = null
    private var scoreRatingBar: RatingStarItem? = null
    private var commentVersion: TextView? = null
    private var zyAppCommentIvMore: ImageView? = null
    private var zyAppCommentTvNiceCount: TextView? = null
    private var zyAppCommentTvReplyCount: TextView? = null
    private var gamePlayerPhoneModel: TextView? = null
    /**
     * Body text view: it holds the max line count set per bind, and its content switches between
     * folded and full.
     */
    private var commentInfo: FoldTextView? = null
    private var tvMineTag: HwTextView? = null//我的评论标签设置为我的
    /**
     * Expand/collapse label. It is also passed to FoldTextView as the "arrow" view, so onMaxLine
     * controls its visibility.
     */
    private var foldIcon : HwTextView? = null

    /**
     * Every constructor chains to the three-argument one, so initView runs exactly once whichever
     * one the framework uses.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Resolves the child views into the nullable fields. It must run after inflation, because the
     * children do not exist before; an id missing from the layout leaves its field null, and the
     * later ?. calls then skip it.
     */
    private fun findViewById() {
        detailCommentContentLayout = findViewById(R.id.detail_comment_content_layout)
        clRoot = findViewById(R.id.layoutAppCommentRoot)
        userAvatar = findViewById(R.id.ivCommentUserAvatar)
        userNickName = findViewById(R.id.tvCommentUserName)
        deviceAndDate = findViewById(R.id.tvCommentDate)
        scoreRatingBar = findViewById(R.id.rbCommentScoreRatingBar)
        commentVersion = findViewById(R.id.tvCommentAppVersion)
        zyAppCommentIvMore = findViewById(R.id.ivCommentMore)
        zyAppCommentTvNiceCount = findViewById(R.id.tvCommentNiceCount)
        zyAppCommentTvReplyCount = findViewById(R.id.tvCommentReplyCount)
        gamePlayerPhoneModel = findViewById(R.id.tvGamePlayerPhoneModel)
        foldIcon = findViewById(R.id.tvExpandView)
        commentInfo = findViewById(R.id.tvCommentContentInfo)
        tvMineTag = findViewById(R.id.tvMineTag)
    }


    /**
     * The order matters: inflate with attachToRoot true so the children become part of this
     * ConstraintLayout, then look them up, then configure them.
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.item_comment, this, true)
        findViewById()
        setView()
    }


    /**
     * Null or empty text hides the body. Otherwise the label is preset to match the starting state
     * (pu_away when fully shown, unfold when folded), and then the content is handed to
     * FoldTextView with that state. The label's visibility is left to onMaxLine.
     */
    private fun setCommentInfoText(commentInfoStr: String?, isShowAll: Boolean) {
        if (TextUtils.isEmpty(commentInfoStr)) {
            commentInfo?.visibility = GONE
        } else {
            commentInfo?.visibility = VISIBLE
            if (isShowAll) {
                foldIcon?.setText(AppContext.appContext.resources.getString(R.string.pu_away))
            } else {
                foldIcon?.setText(AppContext.appContext.resources.getString(R.string.unfold))
            }
            commentInfo?.setContent(commentInfoStr, isShowAll)
        }
    }

    /**
     * Chooses between two full palettes for every themed child. fromDetailPage only picks the
     * no-margin background variants. immersiveButtonColor overrides only the fold label colour
     * here; the star and tag tinting happen in setData.
     */
    private fun setImmersiveStyle(
        immersive: Boolean, fromDetailPage: Boolean = false,
        immersiveButtonColor: Int?
    ) {
        if (immersive) {
            if (fromDetailPage) {
                clRoot?.setBackgroundResource(R.drawable.card_layout_single_background_no_margin_immersive)
            } else {
                clRoot?.setBackgroundResource(R.drawable.card_layout_single_background_immersive)
            }
            userNickName?.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    R.color.magic_primary_inverse
                )
            )
            deviceAndDate?.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    R.color.magic_text_tertiary_inverse
                )
            )
            commentVersion?.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    R.color.magic_text_tertiary_inverse
                )
            )
            zyAppCommentIvMore?.setImageResource(R.drawable.icon_comment_more_immersive_new)
            commentInfo?.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    R.color.magic_primary_inverse
                )
            )
            zyAppCommentTvNiceCount?.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    R.color.magic_text_secondary_inverse
                )
            )
            zyAppCommentTvNiceCount?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    AppContext.appContext,
                    R.drawable.icon_comment_nice_normal_immersive
                ), null, null, null
            )
            gamePlayerPhoneModel?.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    R.color.magic_text_tertiary_inverse
                )
            )
            zyAppCommentTvReplyCount?.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    R.color.magic_text_secondary_inverse
                )
            )
            zyAppCommentTvReplyCount?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    AppContext.appContext,
                    R.drawable.ic_comment_reply_immersive
                ), null, null, null
            )
            // In immersive mode any non-null, non-zero colour is applied as is. Null or 0 falls
            // back to magic_primary_inverse.
            if (immersiveButtonColor != null && immersiveButtonColor != 0) {
                foldIcon?.setTextColor(immersiveButtonColor)
            } else {
                foldIcon?.setTextColor(
                    ContextCompat.getColor(
                        AppContext.appContext,
                        R.color.magic_primary_inverse
                    )
                )
            }
        } else {
            if (fromDetailPage) {
                clRoot?.setBackgroundResource(R.drawable.card_layout_single_background_no_margin)
            } else {
                clRoot?.setBackgroundResource(R.drawable.card_layout_single_background)
            }
            userNickName?.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    com.hihonor.gamecenter.bu_gamedetailpage.R.color.magic_color_primary
                )
            )
            deviceAndDate?.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    com.hihonor.gamecenter.bu_gamedetailpage.R.color.magic_color_tertiary
                )
            )
            commentVersion?.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    com.hihonor.gamecenter.bu_gamedetailpage.R.color.magic_color_tertiary
                )
            )
            zyAppCommentIvMore?.setImageResource(com.hihonor.gamecenter.bu_gamedetailpage.R.drawable.icon_comment_more_new)
            commentInfo?.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    com.hihonor.gamecenter.bu_gamedetailpage.R.color.magic_color_text_primary
                )
            )
            zyAppCommentTvNiceCount?.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    com.hihonor.gamecenter.bu_gamedetailpage.R.color.magic_color_text_secondary
                )
            )
            zyAppCommentTvNiceCount?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    AppContext.appContext,
                    com.hihonor.gamecenter.bu_gamedetailpage.R.drawable.icon_comment_nice_normal1
                ), null, null, null
            )
            gamePlayerPhoneModel?.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    com.hihonor.gamecenter.bu_gamedetailpage.R.color.magic_color_tertiary
                )
            )
            zyAppCommentTvReplyCount?.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    com.hihonor.gamecenter.bu_gamedetailpage.R.color.magic_color_text_secondary
                )
            )
            zyAppCommentTvReplyCount?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    AppContext.appContext,
                    com.hihonor.gamecenter.bu_gamedetailpage.R.drawable.ic_comment_reply1
                ), null, null, null
            )
            // The same override rule applies outside immersive mode, but the fallback here is
            // color_blue_256 from the bu_base module.
            if (immersiveButtonColor != null && immersiveButtonColor != 0) {
                foldIcon?.setTextColor(immersiveButtonColor)
            } else {
                foldIcon?.setTextColor(
                    AppContext.getColor(
                        com.hihonor.gamecenter.bu_base
                            .R.color.color_blue_256
                    )
                )
            }
        }
    }

    /**
     * When above is true the arrow view is shown; otherwise it is removed from layout with GONE.
     * Since foldIcon is registered as this view, the label appears only when commentInfo reports
     * true.
     */
    override fun onMaxLine(above: Boolean, arrowImageView: View?) {
        val visible = if (above) VISIBLE else GONE
        arrowImageView?.visibility = visible // 切换查看全文提示的图标
    }

    /**
     * Uses the same label mapping as setCommentInfoText, so the text stays right after a toggle
     * that commentInfo reports.
     */
    override fun onContentChanged(isShowAll: Boolean) {
        if (isShowAll) {
            foldIcon?.setText(AppContext.appContext.resources.getString(R.string.pu_away))
        } else {
            foldIcon?.setText(AppContext.appContext.resources.getString(R.string.unfold))
        }
    }

    /**
     * Runs once at construction. It passes the two count views, which setData makes clickable, to
     * the accessibility helper.
     */
    private fun setView() {
        zyAppCommentTvNiceCount?.let { AccessibilityHelper.setClassTypeButton(it) }
        zyAppCommentTvReplyCount?.let { AccessibilityHelper.setClassTypeButton(it) }
    }

    /**
     * Each call overwrites the texts, colours and listeners, so a reused item reflects the latest
     * data. The lint suppression covers the touch listener set on clRoot without a matching
     * performClick override in this class.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setData(
        data: CommentBaseData?, layoutPosition: Int,
        isImmersive: Boolean, onCommentClickListener: OnCommentClickListener,
        immersiveButtonColor: Int?,
        fromDetailPage: Boolean = false
    ) {
        // 异常数据过滤
        if (data !is CommentContentData) {
            // Null or any other CommentBaseData subtype returns early and leaves whatever the
            // views showed before.
            return
        }

        // Example: on the detail page the body area gets the 60dp dimension and folds after 3
        // lines; elsewhere it wraps its content and folds after 5 lines.
        val maxLine: Int
        if (fromDetailPage) {
            detailCommentContentLayout?.layoutParams?.height = AppContext.appContext
                .resources.getDimensionPixelSize(R.dimen.compat_width_height_60dp)
            maxLine = 3 // 展示3行
        } else {
            detailCommentContentLayout?.layoutParams?.height =
                ViewGroup.LayoutParams.WRAP_CONTENT
            maxLine = 5 //超过5行折叠
        }
        commentInfo?.setMaxLine(maxLine)

        // The palette is applied before the per-comment values so the like branch further down can
        // replace the nice count's icon and colour.
        setImmersiveStyle(isImmersive, fromDetailPage, immersiveButtonColor)
        val commentData =
            data as CommentContentData

            // The mine tag background is tinted only when a non-zero override colour is given.
            if(commentData.isMine){//是我自己的内容，ui显示成不一样
                tvMineTag?.visibility = VISIBLE
                tvMineTag?.text = AppContext.appContext.getString(R.string.comment_item_mine_title)
                if(immersiveButtonColor!=null&&immersiveButtonColor!=0) {
                    tvMineTag?.background = ColorUtils.reviseBgColor(R.drawable.btn_tag_mine, immersiveButtonColor)
                }
            }else{
                tvMineTag?.visibility = GONE
            }
        val bean = commentData.comment
        //评论是否全文展开
        bean?.isExpand = commentData.comment?.isExpand ?: false
        // Everything below depends on the inner comment; if it is null, the remaining views keep
        // their previous contents.
        if (bean != null) {
            // Loads the avatar as a circle; zy_usercenter_unlogin_logo is the placeholder drawable
            // passed to the helper.
            GlideHelper.loadCircleImage(
                context, userAvatar,
                bean.avatar, R.drawable.zy_usercenter_unlogin_logo,
            )

            var userNickName: String?
            // 1、如果名字为空则默认显示匿名用户
            if (TextUtils.isEmpty(bean.nickname)) {
                userNickName =
                    AppContext.appContext.resources.getString(R.string.zy_anonymous_user)
            } else {
                // 2、否则显示脱敏后的名字
                userNickName = StringUtil.getMaskString(bean.nickname)
            }
            userNickName!!
            // Reset to inherit on every bind, because a reused view may still carry the LTR
            // direction forced for an earlier comment.
            this.userNickName?.textDirection = TEXT_DIRECTION_INHERIT
            // In an RTL layout, a name that is numeric once special characters are stripped is
            // forced to LTR so its digits keep left-to-right order.
            if (LayoutHelper.isRtl(AppContext.appContext)) {
                val nickNameTemp = StringUtil.replaceSpacialChar(userNickName, "")
                if (StringUtil.isNumeric(nickNameTemp)) {
                    this.userNickName?.textDirection = TEXT_DIRECTION_LTR
                }
            }
            this.userNickName?.text = userNickName

            // A missing server time is passed to the formatter as 0L.
            val nowTime = data.nowTime
            val time = DateTimeUtils.getCommentTimeString(nowTime ?: 0L, bean.time)
            // The location is shown only when lac is non-null, the boot country code counts as
            // China, and IpAddressHelper accepts lac. In that case a time T and location L render
            // as "T  L", with two spaces; otherwise only T is shown.
            val inChinaRegion: Boolean = AMSCountryCodeHelper.isChinaCountryCode(
                BootController.getCountryCode()
            )
            val task: Boolean =
                bean.lac != null && inChinaRegion && IpAddressHelper.isShowIpAddress(bean.lac)
            deviceAndDate?.text = if (task) {
                "$time  ${bean.lac}"
            } else {
                time
            }

            // Star tint is the override colour when it is non-null and non-zero, otherwise
            // game_accent. Alpha 97 of 255 (about 38%) is set only on mAppDrawableAccent. It is
            // the second argument of setStarImmersiveDrawableId; the other star drawables come
            // from their own reviseBgColor calls.
            val mAppDrawableAccent =
                ColorUtils.reviseBgColor(R.drawable.ic_score_star_white, if (immersiveButtonColor != null && immersiveButtonColor != 0) immersiveButtonColor else AppContext.getColor(R.color.game_accent))
            mAppDrawableAccent?.alpha = 97
            scoreRatingBar?.setStarImmersiveDrawableId(
                ColorUtils.reviseBgColor(R.drawable.ic_score_star_white, if (immersiveButtonColor != null && immersiveButtonColor != 0) immersiveButtonColor else AppContext.getColor(R.color.game_accent)), mAppDrawableAccent
            )
            scoreRatingBar?.setStarDrawableId(
                ColorUtils.reviseBgColor(R.drawable.ic_score_star_white, if (immersiveButtonColor != null && immersiveButtonColor != 0) immersiveButtonColor else AppContext.getColor(R.color.game_accent))
            )
            val scoreRate = bean.star
            // Draws the score with the current immersive flag, the comment's star value and a 12dp
            // dimension.
            scoreRatingBar?.setData(
                isImmersive, scoreRate, null, null, AppContext.getDimensionPixelOffset(
                    R.dimen.dp_12
                )
            )

            // The label reads as the version_name string, one space, and then the comment's
            // version.
            commentVersion?.text =
                AppContext.appContext.resources.getString(R.string.version_name) + " " +
                        bean.version

            // The starting fold state comes from the wrapper's isExpand. The click handlers flip
            // that flag, so a later rebind restores the same state.
            setCommentInfoText(bean.content, commentData.isExpand)
            commentInfo?.setOnMaxLineListener(this, foldIcon) // 设置查看全文提示的布局
            commentInfo?.setOnContentChangedListener(this, foldIcon)// 设置切换时内容区域回调
            // The body tap has two uses, chosen by the literal threshold 5, not by maxLine.
            // Example: if commentInfo reports lineCount 6, the tap flips the fold; if it reports
            // 3, the tap becomes a reply request. A null view counts as 0 lines, which means
            // reply.
            commentInfo?.setOnClickListener {
                // Taps judged too quick by ViewClickUtil are dropped, so a double tap does not
                // toggle twice or send two replies.
                if (ViewClickUtil.isFastDoubleClick()) return@setOnClickListener
                if ((commentInfo?.lineCount ?: 0) >= 5) {
                    //点击后切换事件状态
                    data.isExpand = !data.isExpand
                    commentInfo?.switchContent()
                } else {
                    onCommentClickListener.replyComment(
                        layoutPosition, it, bean,
                        data.nowTime ?: System.currentTimeMillis(), data.isMine
                    )
                }
            }
            // On the detail page the label opens the reply flow instead of expanding inline.
            // Elsewhere it flips the wrapper flag and the FoldTextView content together so the two
            // stay consistent.
            val clickListener = OnClickListener {
                if (ViewClickUtil.isFastDoubleClick()) return@OnClickListener
                if (fromDetailPage) {
                    onCommentClickListener.replyComment(
                        layoutPosition, it,
                        bean, data.nowTime ?: System.currentTimeMillis(), data.isMine
                    )
                    return@OnClickListener
                }
                //点击后切换事件状态
                data.isExpand = !data.isExpand
                commentInfo?.switchContent();
            }
            foldIcon?.setOnClickListener(clickListener)

            // 设备与本机相同时加上标记
            if (bean.sameHtype == 1) {
                //{机型}（与您当前设备相同）
                val description = AppContext.appContext.getString(R.string.app_brackets,
                    AppContext.appContext.getString(R.string.sameDevice))
                // When sameHtype is 1, the model text and the bracketed same-device note are
                // joined through the two-argument format string; any other value shows the model
                // text alone.
                val model = AppContext.appContext
                    .getString(R.string.detail_from_model, bean.phoneDetailType)
                this.gamePlayerPhoneModel?.text = AppContext.appContext
                    .getString(R.string.game_space_chart_hour_and_minute, model, description)
            } else {
                this.gamePlayerPhoneModel?.text = AppContext.appContext
                    .getString(R.string.detail_from_model, bean.phoneDetailType)
            }
            // The 2dp offset is converted to pixels and passed with the anchor view. The viewer's
            // own comments go to more with only the commentId; other users' comments go to
            // otherMore with the whole bean.
            val figmaMarginDp2 = 2f
            zyAppCommentIvMore?.setOnClickListener {
                if (data.isMine) {
                    zyAppCommentIvMore?.let { anchorView ->
                        onCommentClickListener.more(
                            anchorView, SizeHelper.dp2px(AppContext.appContext, figmaMarginDp2),
                            0, 0,
                            bean.commentId, layoutPosition
                        )
                    }
                } else {
                    zyAppCommentIvMore?.let { anchorView ->
                        onCommentClickListener.otherMore(
                            anchorView, SizeHelper.dp2px(AppContext.appContext, figmaMarginDp2), 0, 0, bean,
                            layoutPosition
                        )
                    }
                }
            }

            // The like count is localised and shows "0" when it is zero. The reply count is a
            // plain toString without localisation, also "0" at zero.
            val niceCountString = if (bean.niceCount != 0)
                LanguageHelper.numberLocalization(bean.niceCount.toString()) else "0"
            val poorCountString = if (bean.poorCount != 0)
                LanguageHelper.numberLocalization(bean.poorCount.toString()) else ""
            val replyNumString = if (bean.replyNum != 0)
                bean.replyNum.toString() else "0"

            zyAppCommentTvNiceCount?.text = niceCountString

            zyAppCommentTvReplyCount?.text = replyNumString

            // Overrides the nice-count icon and colour set by setImmersiveStyle. like == 1 selects
            // the highlighted icon: the immersive selected icon with the inverse secondary colour,
            // or the red selector with post_card_like. Any other value restores the normal icons.
            if (bean.like == 1) {
                val likeColor: Int
                val likeImg: Drawable?
                if (isImmersive) {
                    likeColor = ContextCompat.getColor(
                        AppContext.appContext,
                        R.color.magic_text_secondary_inverse
                    )
                    likeImg = AppCompatResources.getDrawable(
                        AppContext.appContext,
                        R.drawable.icon_comment_nice_selected_immersive
                    )
                } else {
                    likeColor = ContextCompat.getColor(
                        AppContext.appContext,
                        R.color.post_card_like
                    )
                    likeImg = AppCompatResources.getDrawable(
                        AppContext.appContext,
                        R.drawable.icon_like_selector_red
                    )
                }
                zyAppCommentTvNiceCount?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    likeImg, null, null, null
                )
                this.zyAppCommentTvNiceCount?.setTextColor(likeColor)
            } else {
                val likeColor: Int
                val likeImg: Drawable?
                if (isImmersive) {
                    likeColor = ContextCompat.getColor(
                        AppContext.appContext,
                        R.color.magic_text_secondary_inverse
                    )
                    likeImg = AppCompatResources.getDrawable(
                        AppContext.appContext,
                        R.drawable.icon_comment_nice_normal_immersive
                    )
                } else {
                    likeColor = ContextCompat.getColor(
                        AppContext.appContext,
                        com.hihonor.gamecenter.bu_gamedetailpage.R.color.magic_color_text_secondary
                    )

                    likeImg = AppCompatResources.getDrawable(
                        AppContext.appContext,
                        com.hihonor.gamecenter.bu_gamedetailpage.R.drawable.icon_comment_nice_normal1
                    )
                }
                zyAppCommentTvNiceCount?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    likeImg, null, null, null
                )
                zyAppCommentTvNiceCount?.setTextColor(likeColor)
            }
            // Sends the target state rather than toggling locally: 0 when bean.like is 1 at tap
            // time, otherwise 1. This view never changes the like icon itself.
            zyAppCommentTvNiceCount?.setOnClickListener {
                onCommentClickListener.likeOrDislikeComment(
                    layoutPosition, bean.commentId,
                    if (bean.like == 1) 0 else 1
                )
            }
            // The reply count and the whole card both open the reply flow, with the current clock
            // time used when the wrapper has no nowTime.
            zyAppCommentTvReplyCount?.setOnClickListener {
                onCommentClickListener.replyComment(
                    layoutPosition, it, bean, data.nowTime
                        ?: System.currentTimeMillis(), data.isMine
                )
            }
            // Gives the card pressed-state feedback on touch, while its click still goes to
            // replyComment below.
            clRoot?.setOnTouchListener(AssemblyPressedOnTouchListener())
            clRoot?.setOnClickListener {
                onCommentClickListener.replyComment(
                    layoutPosition, it, bean, data.nowTime
                        ?: System.currentTimeMillis(), data.isMine
                )
            }
        }

    }
}
