/*
 * Binds search-result posts into horizontal topic cards showing author, badge, time, IP, group
 * tag, title, summary, counters, images and an optional video, and handles clicks on them. The
 * init block picks an Activity or Fragment host, creates the play detector and resolves the like
 * colours. The attach and detach callbacks register each card's video view with that detector
 * using getVideoType, which caches the kind on the bean. Clicks go through initEvent to the detail
 * page, the user page, voting or playback, and each is reported through the bean stored by
 * setReportData. A vote runs in a coroutine, updates the bean, and rebinds the row with a payload
 * so that only the like row is redrawn.
 */
package com.hihonor.bu_community.adapter

import android.app.Activity
import android.text.TextUtils
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.postlist.BasePostListAdapter
import com.hihonor.bu_community.annotation.NeedLogin
import com.flyjingfish.android_aop_annotation.utils.wovenJoinPoint
import com.hihonor.bu_community.databinding.ItemTopicTypeHorizontalBinding
import com.hihonor.bu_community.forum.activity.PostDetailActivity
import com.hihonor.bu_community.forum.activity.UserInfoActivity
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportBean.PostCardClick
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.report.XUserInteractionReportManager
import com.hihonor.bu_community.util.HtmlToolsUtils
import com.hihonor.bu_community.util.ImageSpanUtil
import com.hihonor.bu_community.util.PostListHelper
import com.hihonor.gamecenter.base_net.bean.ImageBean
import com.hihonor.gamecenter.base_net.bean.SearchPostResponseBean
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.base_net.request.VoteCommentReq
import com.hihonor.gamecenter.base_net.response.VoteResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.AccessibilityHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.scope.getAppScope
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.IpAddressHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.picture.lib.utils.MediaUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.dalrarix.router.model.Card
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  搜索帖子列表适配器
 * */
@NBSInstrumented
open class SearchPostAdapter(context: Any, recyclerView: HwRecyclerView, pageId: Int) : BasePostListAdapter<SearchPostResponseBean, ItemTopicTypeHorizontalBinding>(R.layout.item_topic_type_horizontal),
    LoadMoreModule {

    private val TAG: String = "SearchPostAdapter"

    /**
     * Both colours stay -1 when no host activity is available, for example a Fragment not yet
     * attached. In that case setLikeState applies -1 as the text colour.
     */
    private var likeColor: Int = -1
    private var unLikeColor: Int = -1
    /**
     * When the host is a Fragment, this is taken from the Fragment's activity. jumpPostDetailPage
     * passes mFragment first and falls back to this activity.
     */
    private var mActivity: Activity? = null
    private var mFragment: Fragment? = null
    /**
     * Receives only the registered child clicks that onChildItemClick does not handle itself.
     */
    private var itemChildClickListener: OnItemChildClickListener? = null
    /**
     * A single shared object. reportPostClick overwrites its fields on every click. When it is
     * null or its eventId is empty, card click reporting is disabled.
     */
    private var commReportBean: CommReportBean? = null
    /**
     * Each vote overwrites this field, so clean() can cancel only the most recent vote request.
     */
    private var job: Job? = null

    init {
        // The context is typed Any. Anything other than a ComponentActivity or a Fragment leaves
        // both hosts null and playDetector unset, so every later playDetector call does nothing.
        if (context is ComponentActivity) {
            mActivity = context
            playDetector = PostListHelper.getPagePlayDetector(context, recyclerView, pageId)
        } else if (context is Fragment) {
            mFragment = context
            mActivity = context.activity
            playDetector = PostListHelper.getPagePlayDetector(context, recyclerView, pageId)
        }

        playDetector?.playArea = SizeF(0.1f, 0.8f)
        mActivity?.run {
            likeColor = ContextCompat.getColor(this, R.color.post_card_like)
            unLikeColor = ContextCompat.getColor(this, R.color.textColorPrimary)
        }

        // Cached card width used to size single images and YouTube layouts. It is recomputed only
        // in onConfigurationChanged.
        imageWidth = PostListHelper.getImageWidth()

        initEvent()
        // Only clicks on these ids reach the child-click listener installed by initEvent. Clicks
        // on any other child view never reach onChildItemClick.
        addChildClickViewIds(
            R.id.headIv_fourm_post_header,
            R.id.comment_count_view,
            R.id.like_count_view,
            R.id.iv_delete_post,
            R.id.iv_item_video_play,
            R.id.item_video_cover_image
        )
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Registers the card's visible video view with the detector so it can be considered for
        // playback. Type 0 registers gcPlayerView, type 1 registers videoLayout, and type -2 (no
        // video) registers nothing. The method returns early if the item is no longer in the data.
        val viewHolder = getBinding(holder) ?: return
        val topicBean = getItemOrNull(getDataPosition(holder)) ?: return
        when (getVideoType(topicBean)) {
            0 -> playDetector?.addTarget(viewHolder.gcPlayerView, holder.layoutPosition)
            1 -> playDetector?.addTarget(viewHolder.videoLayout, holder.layoutPosition)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // This mirrors the attach step. Because getVideoType caches its result on the bean, detach
        // removes the same kind of view that attach added at this layoutPosition.
        val viewHolder = getBinding(holder) ?: return
        val topicBean = getItemOrNull(getDataPosition(holder)) ?: return
        when (getVideoType(topicBean)) {
            0 -> playDetector?.removeTarget(viewHolder.gcPlayerView, holder.layoutPosition)
            1 -> playDetector?.removeTarget(viewHolder.videoLayout, holder.layoutPosition)
        }
    }

    /**
     * Handles partial rebinds such as the payload notifyItemChanged sent from voteTopicOriginal.
     * It refreshes only the vote count and the like colour and icon, leaving images and video
     * untouched.
     */
    override fun convert(holder: BaseViewHolder, item: SearchPostResponseBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val viewHolder = getBinding(holder) ?: return
        viewHolder.tvForumPostLike.text = DiffLanguageMatchNumUtils.formatNumberToWan(StringUtil.parseLong(item.totalVotes))
        setLikeState(item.isVote_2(), viewHolder.tvForumPostLike)
    }

    /**
     * Full bind. The order matters: the title and summary must be set before the card's
     * contentDescription is built from them, and loadImage runs before videoPlayer.
     */
    override fun convert(holder: BaseViewHolder, item: SearchPostResponseBean) {
        val viewHolder = getBinding(holder) ?: return
        val userInfo = item.createUser
        if (userInfo != null) {
            GlideHelper.loadCircleImage(context, viewHolder.headIvFourmPostHeader, userInfo.headImg, R.drawable.header_default)

            // 修复RTL模式下纯数字英文，展示被翻转的bug
            if (LayoutHelper.isRtl(AppContext.appContext)) {
                // Special characters are stripped before the numeric test. Names that are only
                // digits are forced left-to-right so an RTL layout does not reverse them; any
                // other name inherits the direction. This is only applied in RTL.
                if (StringUtil.isNumeric(StringUtil.replaceSpacialChar(userInfo.userName, ""))) {
                    viewHolder.tvForumPostName.textDirection = View.TEXT_DIRECTION_LTR
                } else {
                    viewHolder.tvForumPostName.textDirection = View.TEXT_DIRECTION_INHERIT
                }
            }
            viewHolder.tvForumPostName.text = userInfo.userName
            viewHolder.headIvFourmPostHeader.contentDescription = userInfo.userName

            val icon = userInfo.badge?.badge?.icon
            // The badge view is hidden when there is no icon. The image load is still issued
            // either way.
            viewHolder.hivBadgeCommunity.visibility = if (icon.isNullOrEmpty()) View.GONE else View.VISIBLE
            GlideHelper.loadImage(context, viewHolder.hivBadgeCommunity, userInfo.badge?.badge?.icon)
            viewHolder.hivBadgeCommunity.setOnClickListener {
                // 自己的徽章进入我的成就列表，否则进入他人成就页
                if (userInfo.badge?.uid == netProvider?.getUserId()) {
                    val card: Card = GoRouterHelper.build("/community/UserMyAchievementListActivity")
                    card.putString("from_page_code", ReportPageCode.PopularPost.code)
                    card.putString("from_ass_id", "F222")
                    card.putInt(ReportArgsHelper.from_page_id, "from_page_id")
                    GoRouterHelper.safeGo(card)
                } else {
                    val card: Card = GoRouterHelper.build("/community/UserAchievementOtherActivity")
                    card.putString("KEY_ACHIEVEMENT_UID", item.createUser?.badge?.uid)
                    card.putString("KEY_ACHIEVEMENT_USER_NAME", item.createUser?.userName)
                    card.putString("KEY_ACHIEVEMENT_BADGE_PIC_URL", item.createUser?.badge?.badge?.icon)
                    card.putString("KEY_ACHIEVEMENT_USER_LOGO_URL", item.createUser?.headImg)
                    GoRouterHelper.safeGo(card)
                }
            }
        }
        // toLong() throws on a non-numeric createDate. A null createDate leaves the time text
        // null.
        val createDateTime = item.createDate?.let { DateTimeUtils.getTimeBeforeString(it.toLong()) }
        viewHolder.tvForumPostCreateTime.text = createDateTime
        // The IP is shown only when the boot country code is China's, publishIp is not null, and
        // IpAddressHelper accepts it. Otherwise the text is cleared so a recycled card does not
        // keep an earlier IP.
        val isLimitCountry = !AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())
        if (item.publishIp == null || isLimitCountry || !IpAddressHelper.isShowIpAddress(item.publishIp)) {
            viewHolder.tvForumPostIp.text = ""
        } else {
            viewHolder.tvForumPostIp.text = item.publishIp
        }

        // The group tag needs both isShowSpecial and a non-empty groupUrl. When the post has no
        // createUser, llGroup keeps whatever visibility the recycled card already had.
        if (userInfo != null) {
            if (userInfo.isShowSpecial() && !TextUtils.isEmpty(userInfo.groupUrl)) {
                viewHolder.llGroup.visibility = View.VISIBLE
                viewHolder.tvGroupName.text = userInfo.groupName
                GlideHelper.loadImage(context, viewHolder.imgGroup, userInfo.groupUrl)
            } else {
                viewHolder.llGroup.visibility = View.GONE
            }
        }

        // The subject is HTML. After the colour swap it is converted to a CharSequence, and
        // ImageSpanUtil prepends markers for the digest, hot-topic and newest flags.
        if (item.subject.isNullOrEmpty()) {
            viewHolder.titleText.visibility = View.GONE
        } else {
            viewHolder.titleText.visibility = View.VISIBLE
            // 替换颜色值
            ImageSpanUtil.setStartDrawable(
                /* textView = */ viewHolder.titleText,/* content = */ HtmlToolsUtils.htmlToCharSequence((item.subject ?: "").replace(Regex("color:#57CBFF"), "color:#00BEF0"), viewHolder.titleText, context), /* isDigest = */ item.isDigest_2(),
                /* isHotTopic = */ item.isHotTopic_2(),/* isNewest = */
                item.isNewest_2()
            )
        }
        // 摘要为空时隐藏内容
        if (item.topicSummary.isNullOrEmpty()) {
            viewHolder.tvForumPostContent.visibility = View.GONE
        } else {
            viewHolder.tvForumPostContent.visibility = View.VISIBLE
            // 替换颜色值
            viewHolder.tvForumPostContent.text =
                HtmlToolsUtils.htmlToCharSequence((item.topicSummary ?: "").replace(Regex("color:#57CBFF"), "color:#00BEF0"), viewHolder.tvForumPostContent, context)
        }
        // Counts are parsed from strings and formatted by
        // DiffLanguageMatchNumUtils.formatNumberToWan.
        viewHolder.tvForumPostCommentCount.text = DiffLanguageMatchNumUtils.formatNumberToWan(StringUtil.parseLong(item.totalReplies))
        viewHolder.tvForumPostLike.text = DiffLanguageMatchNumUtils.formatNumberToWan(StringUtil.parseLong(item.totalVotes))
        // This is read back from the views after they are bound, so it must stay below the title
        // and summary steps.
        holder.itemView.contentDescription = "${viewHolder.titleText.text},${viewHolder.tvForumPostContent.text}"
        setLikeState(item.isVote_2(), viewHolder.tvForumPostLike)
        loadImage(viewHolder, item)
        videoPlayer(viewHolder, item)
    }

    private fun initEvent() {
        // Both listeners shift the position by headerLayoutCount and store it in the two shared
        // report position fields before dispatching. For example, with one header, a click at
        // position 2 records 3.
        super.setOnItemChildClickListener { adapter, view, position ->
            val realPosition = position + headerLayoutCount
            ReportArgsHelper.item_pos = realPosition
            XReportParams.AssParams.item_pos = realPosition
            onChildItemClick(view, getItem(realPosition), realPosition)
        }

        // A tap on the card body opens the detail page without jumping to the comments.
        setOnItemClickListener { _, _, position ->
            val realPosition = position + headerLayoutCount
            ReportArgsHelper.item_pos = realPosition
            XReportParams.AssParams.item_pos = realPosition
            jumpPostDetailPage(realPosition, false)
        }
    }

    private fun jumpAchievementDetail() {
    }

    /**
     * Double taps are dropped. A bad position makes getItem throw; the exception is caught and
     * logged, so neither navigation nor the report happens. The click is reported only after the
     * start call returns, as COMMENT or CONTENT depending on isJumpComment.
     */
    private fun jumpPostDetailPage(position: Int, isJumpComment: Boolean) {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        try {
            val item: SearchPostResponseBean = this.getItem(position)
            val topicId = item.topicId ?: ""
            PostDetailActivity.startForResult(
                mFragment ?: mActivity,
                3,
                context,
                topicId,
                position,
                commReportBean?.first_page_code ?: "", "F36", "F36",
                3,
                isJumpComment,
                item
            )
            reportPostClick(item, position, if (isJumpComment) PostCardClick.COMMENT else PostCardClick.CONTENT)
        } catch (e: Throwable) {
            GCLog.e(TAG, "jumpPostDetailPage catch exception")
        }
    }

    /**
     * Video posts hide every image area and return early. Otherwise a URL list is built from
     * imageList, falling back to the post thumbnailPath, and the list size picks the layout. One
     * URL gives a single large image, two give two tiles, and three or more show the first three.
     * Example: five images show three tiles, and postImageCount3 reads "5".
     */
    private fun loadImage(viewHolder: ItemTopicTypeHorizontalBinding, topicBean: SearchPostResponseBean) {
        val postImage1 = viewHolder.postImage1
        val postImage2 = viewHolder.postImage2
        val postImage3 = viewHolder.postImage3
        val postImageLayout1 = viewHolder.postImageLayout1
        val postImageLayout2 = viewHolder.postImageLayout2
        val postImageLayout3 = viewHolder.postImageLayout3
        val postImageCount2 = viewHolder.postImageCount2
        val postImageCount3 = viewHolder.postImageCount3
        val cvForumPostImg = viewHolder.cvForumPostImg
        val tvForumPostImage = viewHolder.tvForumPostImage

        if (!topicBean.videoPath.isNullOrEmpty()) {
            postImageLayout1.visibility = View.GONE
            postImageLayout2.visibility = View.GONE
            postImageLayout3.visibility = View.GONE
            cvForumPostImg.visibility = View.GONE
            return
        }

        val imgUrlArr = ArrayList<String>()
        // Set from element 0 even when that element is null. In that case the single-image path
        // loads through PostListHelper instead of setViewSize.
        var firstImage: ImageBean? = null
        val postImageSize: Int = topicBean.getPostImageSize()

        if (topicBean.imageList?.isNotEmpty() == true) {
            topicBean.imageList?.forEachIndexed { index, imageItem ->
                if (index == 0) {
                    firstImage = imageItem
                }
                if (imageItem != null) {
                    // isLongImage is recomputed only for images with a positive width and height.
                    // Images without a valid size always use thumbnailPath, and a null path is
                    // added as "".
                    val hasValidSize = imageItem.getWidth() > 0 && imageItem.getHeight() > 0
                    if (hasValidSize) {
                        imageItem.isLongImage = MediaUtils.isLongImage(imageItem.getWidth(), imageItem.getHeight())
                    }

                    if (hasValidSize && imageItem.isLongImage) {
                        imgUrlArr.add(imageItem.imagePath ?: "")
                    } else {
                        imgUrlArr.add(imageItem.thumbnailPath ?: "")
                    }
                }
            }
        } else {
            if (!topicBean.thumbnailPath.isNullOrEmpty()) {
                topicBean.thumbnailPath?.let { imgUrlArr.add(it) }
            }
        }

        if (imgUrlArr.isEmpty()) {
            postImageLayout1.visibility = View.GONE
            postImageLayout2.visibility = View.GONE
            postImageLayout3.visibility = View.GONE
            cvForumPostImg.visibility = View.GONE
            return
        }

        if (imgUrlArr.size == 1) {
            cvForumPostImg.visibility = View.VISIBLE
            postImageLayout1.visibility = View.GONE
            postImageLayout2.visibility = View.GONE
            postImageLayout3.visibility = View.GONE

            // firstImage is a var captured by the lambda above, so Kotlin cannot smart-cast it and
            // needs !!.
            if (firstImage != null) {
                setViewSize(imageBean = firstImage!!, imageView = viewHolder.ivForumPostImg, viewGroup = cvForumPostImg)
                tvForumPostImage.visibility = View.INVISIBLE
            } else {
                // Reached for the thumbnailPath fallback or a null first element. The count label
                // appears whenever getPostImageSize is above 0.
                PostListHelper.loadPostCardImage(imgUrlArr[0], viewHolder.ivForumPostImg, cvForumPostImg, imageWidth, context)
                tvForumPostImage.visibility = if (postImageSize > 0) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

                tvForumPostImage.text = "$postImageSize"
            }
        } else if (imgUrlArr.size == 2) {
            cvForumPostImg.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the third slot's space, so the two tiles keep the
            // same width as in the three-image row.
            postImageLayout3.visibility = View.INVISIBLE

            showImage(postImage1, postImageLayout1, imgUrlArr[0])
            showImage(postImage2, postImageLayout2, imgUrlArr[1])
            // The count label appears only when more than three images exist. For example, two
            // URLs with a postImageSize of 4 show "4".
            postImageCount2.visibility = if (postImageSize > 3) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            postImageCount2.text = "$postImageSize"
        } else {
            // Any URLs after the third are ignored. The total still appears on the third tile when
            // there are more than three.
            cvForumPostImg.visibility = View.GONE

            showImage(postImage1, postImageLayout1, imgUrlArr[0])
            showImage(postImage2, postImageLayout2, imgUrlArr[1])
            showImage(postImage3, postImageLayout3, imgUrlArr[2])
            postImageCount2.visibility = View.INVISIBLE
            postImageCount3.visibility = if (postImageSize > 3) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            postImageCount3.text = "$postImageSize"
        }
    }

    /**
     * The avatar opens the user page, guarded against double taps and reported as USER. The
     * comment count opens the detail page scrolled to comments. Like calls voteTopic. Play and
     * cover ask the detector to play this card's player. Any other registered id is forwarded to
     * itemChildClickListener.
     */
    private fun onChildItemClick(view: View, item: SearchPostResponseBean, position: Int) {
        val viewHolder: ItemTopicTypeHorizontalBinding? = getBinding(position + headerLayoutCount)
        when (view.id) {
            R.id.headIv_fourm_post_header -> {
                if (!ViewClickUtil.isFastDoubleClick()) {
                    reportPostClick(item, position, PostCardClick.USER)
                    UserInfoActivity.start(
                        mActivity,
                        item.createUser?.userId,
                        commReportBean?.first_page_code ?: "", "F36", "F36"
                    )
                }
            }
            R.id.comment_count_view -> {
                jumpPostDetailPage(position, true)
            }
            R.id.hiv_badge_community -> {
                jumpAchievementDetail()
            }
            R.id.like_count_view -> {
                voteTopic(position)
            }
            R.id.iv_item_video_play, R.id.item_video_cover_image -> {
                playDetector?.clickPlay(viewHolder?.gcPlayerView)
            }
            else -> {
                itemChildClickListener?.onItemChildClick(this, view, position)
            }
        }
    }

    /**
     * 帖子卡片点击上报
     * @param postBean
     * @param position
     * @param type
     */
    private fun reportPostClick(postBean: SearchPostResponseBean, position: Int, type: PostCardClick) {
        // A missing bean or an empty eventId skips the report. Otherwise the shared bean's fields
        // are overwritten for this post, with is_video set to 1 when videoPath is non-empty.
        if (commReportBean == null || commReportBean?.eventId == "") {
            return
        }
        commReportBean?.let { reportBean ->
            reportBean.post_id = postBean.topicId
            reportBean.forum_id = postBean.forumId
            reportBean.item_pos = position
            reportBean.click_type = type.type
            reportBean.ass_id = "F36"
            // 是否为视频帖子
            reportBean.is_video = if (postBean.videoPath.isNullOrEmpty()) 0 else 1
            CommReportManager.report(reportBean)
        }
    }

    /**
     * Sets the colour and icon together. setCompoundDrawables uses the drawable's own bounds, so
     * they are set to its minimum size first. The icon goes on the right in RTL and on the left
     * otherwise.
     */
    private fun setLikeState(isVote: Boolean, textView: HwTextView?) {
        if (textView == null) {
            return
        }
        val dr = if (isVote) {
            textView.setTextColor(likeColor)
            ContextCompat.getDrawable(context, R.drawable.icon_like_selector_red)
        } else {
            textView.setTextColor(unLikeColor)
            ContextCompat.getDrawable(context, R.drawable.icon_comment_nice_normal)
        }
        if (dr != null) {
            dr.setBounds(0, 0, dr.minimumWidth, dr.minimumHeight)
            if (LayoutHelper.isRtl(AppContext.appContext)) {
                textView.setCompoundDrawables(null, null, dr, null)
            } else {
                textView.setCompoundDrawables(dr, null, null, null)
            }
        }
        textView.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.padding_s)
    }

    /**
     * Loads imagePath for long images and thumbnailPath for the rest. Square images give a
     * viewHeight square. Portrait images at exactly 9:16 swap to viewHeight by imageWidth. Other
     * portraits get their width scaled from viewWidth and a height of viewWidth. Landscape images
     * get viewWidth by viewHeight. Images without a size fall back to PostListHelper.
     */
    private fun setViewSize(imageBean: ImageBean, imageView: HwImageView, viewGroup: ViewGroup) {
        val imageUrl = if (imageBean.isLongImage) {
            imageBean.imagePath
        } else {
            imageBean.thumbnailPath
        }
        if (imageBean.getWidth() > 0 && imageBean.getHeight() > 0) {
            val suitableScale = SizeHelper.getSuitableScale(imageBean.getWidth(), imageBean.getHeight())
            val viewWidth = this.imageWidth
            val viewHeight = SizeHelper.getScaleHeight(viewWidth, Size(16, 9))
            // The local imageWidth shadows the adapter property, which is why the property is read
            // as this.imageWidth.
            val imageWidth: Int
            val imageHeight: Int
            if (imageBean.getWidth() == imageBean.getHeight() || suitableScale.width == suitableScale.height) {
                imageWidth = viewHeight
                imageHeight = viewHeight
            } else if (imageBean.getWidth() < imageBean.getHeight()) {
                if (suitableScale.width == 9 && suitableScale.height == 16) {
                    imageWidth = viewHeight
                    imageHeight = this.imageWidth
                } else {
                    imageWidth = SizeHelper.getScaleWidth(viewWidth, suitableScale)
                    imageHeight = viewWidth
                }
            } else {
                imageWidth = viewWidth
                imageHeight = viewHeight
            }
            // The container's layout params are resized before the load, so the image is fetched
            // at the same pixel size as its box.
            val layoutParams = viewGroup.layoutParams
            layoutParams.width = imageWidth
            layoutParams.height = imageHeight
            viewGroup.layoutParams = layoutParams
            GlideHelper.loadImage(context, imageView, imageUrl, imageWidth, imageHeight, 0)
        } else {
            PostListHelper.loadPostCardImage(imageUrl, imageView, viewGroup, imageWidth, context)
        }
    }

    private fun showImage(imageView: HwImageView, group: ViewGroup, url: String?) {
        group.visibility = View.VISIBLE
        GlideHelper.loadImage(context, imageView, url, 0)
    }

    /**
     * YouTube links show videoLayout, wired to the detector and card width. Other links show
     * gcPlayerView with a cover from CommunityAssHelper. The same YouTube test as getVideoType
     * keeps the visible view aligned with the view registered on attach.
     */
    private fun videoPlayer(viewHolder: ItemTopicTypeHorizontalBinding, topicBean: SearchPostResponseBean) {
        val videoPath = topicBean.videoPath
        if (!videoPath.isNullOrEmpty()) {
            if (PostListHelper.isYoutubeVideo(videoPath)) {
                viewHolder.gcPlayerView.visibility = View.GONE
                viewHolder.videoLayout.visibility = View.VISIBLE
                viewHolder.videoLayout.mPlayDetector = playDetector
                viewHolder.videoLayout.setViewWidth(imageWidth)
                viewHolder.videoLayout.setDataWithVideo(context, videoPath)
            } else {
                viewHolder.gcPlayerView.visibility = View.VISIBLE
                viewHolder.videoLayout.visibility = View.GONE
                viewHolder.gcPlayerView.videoUrl = videoPath
                val coverImagePath = CommunityAssHelper.getVideoCoverImage(topicBean)
                viewHolder.gcPlayerView.imageUrl = coverImagePath
            }
        } else {
            viewHolder.videoLayout.visibility = View.GONE
            viewHolder.gcPlayerView.visibility = View.GONE
        }
    }


    @NeedLogin
    private fun voteTopic(position: Int) {
        wovenJoinPoint("voteTopic", this, "voteTopicOriginal", SearchPostAdapter::class.java,
            arrayOf(Int::class.java), arrayOf("position"))
            .apply { setArgs(arrayOf<Any?>(position), SearchPostVoteTopicInvoker()) }.execute()
    }

    /**
     * Action "0" removes a vote and "1" adds one, based on the bean's current state. The LIKE or
     * DISLIKE report is sent before the request, whatever its outcome. A null response is ignored
     * and a failed one shows voteErrorToast.
     */
    fun voteTopicOriginal(position: Int) {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        val topicBean = getItem(position)
        // action: 1 点赞，0 取消点赞
        val voteReq = VoteCommentReq().apply {
            CommunityUserInfoManager.instance.getUserId()?.let { loginUserId = it }
            topicId = topicBean.topicId ?: ""
            action = if (topicBean.isVote_2()) "0" else "1"
        }
        if (topicBean.isVote_2()) {
            reportPostClick(topicBean, position, PostCardClick.DISLIKE)
        } else {
            reportPostClick(topicBean, position, PostCardClick.LIKE)
        }
        // Launched in the app-wide scope, so the request can outlive the page unless clean()
        // cancels it.
        job = getAppScope().launch {
            try {
                val voteResp: VoteResp? = NetRequestFactory.create<ICommunity>().voteTopic(voteReq)
                if (voteResp == null) {
                    return@launch
                }
                if (!voteResp.isSuccess()) {
                    voteErrorToast(voteResp.errorCode, voteResp.errorMessage)
                } else {
                    // The item is fetched again after the request. If the list shrank in the
                    // meantime and the position is gone, nothing is updated.
                    val nowPostBean = getItemOrNull(position) ?: return@launch
                    nowPostBean.setIsVote(if (nowPostBean.isVote_2()) "0" else "1")
                    // The server's total replaces the local count, and a missing total becomes
                    // "0".
                    nowPostBean.totalVotes = voteResp.totalVotes ?: "0"
                    withContext(Dispatchers.Main) {
                        // The payload makes the payload convert run, which redraws only the vote
                        // count and the like state.
                        notifyItemChanged(position + headerLayoutCount, nowPostBean.isVote_2())
                        if (nowPostBean.isVote_2()) {
                            // 点赞上报
                            reportLikePostSuccess(postBean = nowPostBean)
                        }
                    }
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that job.cancel() from clean() ends the coroutine
                // instead of showing an error toast.
                if (e is CancellationException) throw e
                voteErrorToast(null, e.message)
            }
        }
    }

    /**
     * Recomputes the card width for the new configuration. A staggered grid whose span count
     * changed gets a new layout manager from PostListHelper. A full rebind then reapplies the
     * image and video sizes.
     */
    fun onConfigurationChanged() {
        imageWidth = PostListHelper.getImageWidth()
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is StaggeredGridLayoutManager) {
            val newSpanCount = PostListHelper.getSpanCount()
            if (newSpanCount == layoutManager.spanCount) {
                layoutManager.spanCount = newSpanCount
            } else {
                recyclerView.layoutManager = PostListHelper.getLayoutManager(recyclerView)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 销毁页面时清除资源
     */
    fun clean() {
        //取消协程
        mFragment = null
        mActivity = null
        // Only the latest vote coroutine is cancelled. The host references are dropped first, so
        // later navigation receives null hosts.
        job?.cancel()
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // This runs once per created holder rather than on every bind.
        super.onItemViewHolderCreated(viewHolder, viewType)
        val item = getBinding(viewHolder) ?: return
        // 移除头像的控件类型无障碍播报
        AccessibilityHelper.removeClassType(item.headIvFourmPostHeader)
    }

    /**
     * 获取视频类型
     * @param topicBean
     */
    fun getVideoType(topicBean: SearchPostResponseBean): Int {
        // -1 means not yet computed. The result is cached on the bean: -2 for no video, 1 for
        // YouTube and 0 for other video. Attach and detach therefore always agree on the view
        // type.
        if (topicBean.videoType == -1) {
            topicBean.videoType = if (topicBean.videoPath.isNullOrEmpty()) {
                // 空
                -2
            } else {
                if (PostListHelper.isYoutubeVideo(topicBean.videoPath)) {
                    // youtube视频
                    1
                } else {
                    // 普通视频
                    0
                }
            }
        }
        return topicBean.videoType
    }


    fun setReportData(bean: CommReportBean?) {
        // first_page_code 为空时置为空字符串
        if (bean != null) {
            if (bean.first_page_code.isNullOrEmpty()) {
                bean.first_page_code = ""
            }
        }
        // The bean is kept by reference, so the writes in reportPostClick land on the caller's
        // object.
        this.commReportBean = bean
    }

    fun getCommReportBean(): CommReportBean? {
        return commReportBean
    }

    fun setItemChildClickListener(itemChildClickListener: OnItemChildClickListener?) {
        this.itemChildClickListener = itemChildClickListener
    }

    fun getItemChildClickListener(): OnItemChildClickListener? {
        return itemChildClickListener
    }

    /**
     * 上报点赞帖子成功
     * @param postBean
     */
    fun reportLikePostSuccess(postBean: SearchPostResponseBean) {
        // Builds a fresh report bean rather than reusing commReportBean, so the shared
        // click-report fields stay unchanged. The owner id is "" when the post has no creator.
        CommReportBean("8810000046").also {
            it.post_id = postBean.topicId
            it.forum_id = postBean.forumId
            it.post_owner_id = postBean.createUser?.userId ?: ""
        }.also {
            CommReportManager.report(it)
        }
        // 用户点赞帖子成功上报
        XUserInteractionReportManager.reportPostLikeSuccess(
            postBean.forumId,
            postBean.topicId,
            postBean.createUser?.userId
        )
    }
}
