/*
 * Binds community post cards in a list: author header, badges, title and summary, an image grid or
 * a video player, and like and comment counters. It also turns taps on the card or its child views
 * into navigation, like/unlike requests and report events. Video cells register with a shared
 * playDetector as they attach and unregister as they detach. A like request runs on the app scope
 * and, on success, updates the item in memory and rebinds only its counter through a payload. The
 * host should call setReportData and setFromAssId before clicks so reports carry page codes, and
 * clean when the page is destroyed.
 */
package com.hihonor.bu_community.adapter

import android.app.Activity
import android.graphics.Color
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
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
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
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.report.XCommReportManager
import com.hihonor.bu_community.report.XUserInteractionReportManager
import com.hihonor.bu_community.util.ImageSpanUtil
import com.hihonor.bu_community.util.PostListHelper
import com.hihonor.gamecenter.base_net.bean.HomePagePostBean
import com.hihonor.gamecenter.base_net.bean.ImageBean
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.i_community.CommunityReqImpl
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.base_net.request.VoteCommentReq
import com.hihonor.gamecenter.base_net.response.VoteResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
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
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper

/**
 * The context argument may be a ComponentActivity or a Fragment. Any other type leaves mActivity
 * and playDetector null, so video playback is off and both like colors stay white.
 */
@NBSInstrumented
open class  CommunityPostAdapter(context: Any, recyclerView: HwRecyclerView, pageId: Int) :
    BasePostListAdapter<PostBean, ItemTopicTypeHorizontalBinding>(R.layout.item_topic_type_horizontal),
    LoadMoreModule {
    private val TAG = "CommunityPostAdapter"
    /**
     * The host activity, used for colors, profile navigation and the UserInfoActivity check. It is
     * cleared by clean.
     */
    private var mActivity: Activity? = null
    /**
     * When set, this Fragment is preferred over mActivity as the target of the detail page result.
     */
    private var mFragment: Fragment? = null
    /**
     * Both colors stay white until an activity is found in init. setLikeState then picks one of
     * them for the like counter text.
     */
    private var likeColor = Color.WHITE
    private var unLikeColor = Color.WHITE
    private val roundSize = SizeHelper.getPxFromDp(R.dimen.magic_corner_radius_small)
    /**
     * Receives the child clicks that onChildItemClick has no branch for, such as iv_delete_post.
     */
    var itemChildClickListener: OnItemChildClickListener? = null
    /**
     * Holds the last like request so that clean can cancel it.
     */
    private var job: Job? = null
    /**
     * A public setting that nothing in this adapter reads.
     */
    var sortType = "2"
    /**
     * The report bean shared by every post click report. reportPostClick overwrites its per-click
     * fields in place.
     */
    private var commReportBean: CommReportBean? = null
    /**
     * The from_ass_id put on click reports, and only applied when it is non-empty.
     */
    private var fromAssId = ""
    /**
     * Together with a match on the current user id, this decides whether the delete icon is shown.
     */
    var isMyPost: Boolean = false
    /**
     * Selects which ass_id value reportPostClick writes.
     */
    var isUserInfoActivity: Boolean = false

    init {
        if (context is ComponentActivity) {
            mActivity = context
            // Both branches fetch the detector with the same recyclerView and pageId. They differ
            // only in the owner object passed in.
            playDetector = PostListHelper.getPagePlayDetector(context, recyclerView, pageId)
        } else if (context is Fragment) {
            mFragment = context
            mActivity = context.activity
            playDetector = PostListHelper.getPagePlayDetector(context, recyclerView, pageId)
        }

        playDetector?.playArea = SizeF(0.1f, 0.8f)


        mActivity?.let {
            likeColor = ContextCompat.getColor(it, R.color.post_card_like)
            unLikeColor = ContextCompat.getColor(it, R.color.textColorPrimary)
        }

        // A padding of -1 means the display side region is not known. In that case the full-screen
        // image width is used instead of a region-based one.
        val paddingStart = DisplaySideRegionCompat.mPaddingStart
        val paddingEnd = DisplaySideRegionCompat.mPaddingEnd

        imageWidth = if (paddingStart == -1 || paddingEnd == -1) {
            PostListHelper.getImageWidth()
        } else {
            PostListHelper.getRegionImageWidth(paddingStart)
        }
        initEvent()
        // Only these ids reach the child click listener set in initEvent. A new clickable child
        // view must be added here first.
        addChildClickViewIds(
            R.id.headIv_fourm_post_header,
            R.id.comment_count_view,
            R.id.like_count_view,
            R.id.iv_delete_post,
            R.id.iv_item_video_play,
            R.id.item_video_cover_image,
            R.id.tv_forum_name
        )
    }

    /**
     * A null or empty first_page_code is stored as an empty string, so later reads never see null
     * on a non-null bean. A null reportBean is stored as null, which turns click reports off.
     */
    fun setReportData(reportBean: CommReportBean?) {

        if (reportBean?.first_page_code.isNullOrEmpty()) {
            reportBean?.first_page_code = ""
        }

        this.commReportBean = reportBean
    }

    /**
     * The view type comes from getVideoType, which is cached on the item. Type 0 registers the
     * in-app player, type 1 registers the alternative video layout, and posts without video (-2)
     * register nothing.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val binding = getBinding(holder) ?: return
        val item = getItemOrNull(getDataPosition(holder)) ?: return
        when (getVideoType(item)) {
            0 -> {
                playDetector?.addTarget(binding.gcPlayerView, holder.layoutPosition)
            }
            1 -> {
                playDetector?.addTarget(binding.videoLayout, holder.layoutPosition)
            }
        }
    }

    /**
     * Unregisters with the same view and layoutPosition rule used on attach, so the detector does
     * not keep a target that has scrolled away.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val binding = getBinding(holder) ?: return
        val item = getItemOrNull(getDataPosition(holder)) ?: return
        when (getVideoType(item)) {
            0 -> {
                playDetector?.removeTarget(binding.gcPlayerView, holder.layoutPosition)
            }
            1 -> {
                playDetector?.removeTarget(binding.videoLayout, holder.layoutPosition)
            }
        }
    }

    /**
     * This payload path runs after a vote through notifyItemChanged. It redraws only the like
     * count and like state, and it avoids reloading images and video.
     */
    override fun convert(holder: BaseViewHolder, item: PostBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val binding = getBinding(holder) ?: return
        binding.tvForumPostLike.text =
            DiffLanguageMatchNumUtils.formatNumberToWan(item.totalVotes?.toLong() ?: 0L)
        setLikeState(item.isVote_2(), binding.tvForumPostLike)
    }

    /**
     * Full bind of a card. Each view is set in both directions (shown or hidden, text or empty),
     * because holders are recycled and would otherwise keep the last post's state.
     */
    override fun convert(holder: BaseViewHolder, item: PostBean) {
        val binding = getBinding(holder) ?: return
        val user = item.createUser
        val userId = CommunityUserInfoManager.instance.getUserId()
        GlideHelper.loadCircleImage(
            context,
            binding.headIvFourmPostHeader,
            user?.headImg,
            R.drawable.header_default
        )
        binding.hivBadgeCommunity.visibility =
            if (user?.badge?.badge?.icon.isNullOrEmpty()) View.GONE else View.VISIBLE
        GlideHelper.loadImage(context, binding.hivBadgeCommunity, item.createUser?.badge?.badge?.icon)
        // Clicking the badge opens the user's own achievement list when the badge uid equals the
        // logged-in id. Otherwise it opens the other-user achievement page with that user's name,
        // badge and avatar. Both cases then report a MEDAL click.
        binding.hivBadgeCommunity.setOnClickListener {

            NBSActionInstrumentation.onClickEventEnter(it)
            if (item.createUser?.badge?.uid == netProvider?.getUserId()) {
                GoRouterHelper.build("/community/UserMyAchievementListActivity").apply {
                    putString("from_page_code", ReportPageCode.PopularPost.code)
                    putString("from_ass_id", "F222")
                    putInt(ReportArgsHelper.from_page_id, "from_page_id")
                }.let { card -> GoRouterHelper.safeGo(card) }
            } else {
                GoRouterHelper.build("/community/UserAchievementOtherActivity").apply {
                    putString("KEY_ACHIEVEMENT_UID", item.createUser?.badge?.uid)
                    putString("KEY_ACHIEVEMENT_USER_NAME", item.createUser?.userName)
                    putString(
                        "KEY_ACHIEVEMENT_BADGE_PIC_URL",
                        item.createUser?.badge?.badge?.icon
                    )
                    putString("KEY_ACHIEVEMENT_USER_LOGO_URL", item.createUser?.headImg)
                }.let { card -> GoRouterHelper.safeGo(card) }
            }

            reportPostClick(
                item,
                holder.absoluteAdapterPosition,
                CommReportBean.PostCardClick.MEDAL
            )

            NBSActionInstrumentation.onClickEventExit()
        }


        // In RTL layouts, a user name that is numeric once special characters are removed is
        // forced to LTR so its digits keep their order. All other names inherit the direction.
        if (LayoutHelper.isRtl(AppContext.appContext) && StringUtil.isNumeric(
                StringUtil.replaceSpacialChar(
                    user?.userName,
                    ""
                )
            )
        ) {
            binding.tvForumPostName.textDirection = View.TEXT_DIRECTION_LTR
        } else {
            binding.tvForumPostName.textDirection = View.TEXT_DIRECTION_INHERIT
        }

        binding.tvForumPostName.text = user?.userName

        //--增加IP属地信息
        if (AMSCountryCodeHelper.isChinaCountryCode(BootController.countryCode)) {
            if (item.publishIp != null && IpAddressHelper.isShowIpAddress(item.publishIp)) {
                binding.tvForumPostIp.text = item.publishIp
            } else {
                binding.tvForumPostIp.text = ""
            }
        } else {
            binding.tvForumPostIp.text = ""
        }

        binding.tvForumName.text = item.forumName ?: ""
        binding.tvForumPostIp.visibility = if (isShowIP) View.VISIBLE else View.GONE
        binding.tvForumName.visibility = if (isShowForumName) View.VISIBLE else View.GONE
        binding.tvForumNameDivide.visibility = if (isShowForumName) View.VISIBLE else View.GONE

        // With a null user, llGroup keeps its visibility from the last bind of this holder.
        user?.let {
            if (it.isShowSpecial() && !TextUtils.isEmpty(it.groupUrl)) {
                binding.llGroup.visibility = View.VISIBLE
                binding.tvGroupName.text = it.groupName
                GlideHelper.loadImage(context, binding.imgGroup, it.groupUrl)
            } else {
                binding.llGroup.visibility = View.GONE
            }
        }
        binding.headIvFourmPostHeader.contentDescription = user?.userName
        // The delete icon needs isMyPost, a non-empty current user id, and that id equal to the
        // author's userId. Any one of them failing hides it.
        if (isMyPost && !userId.isNullOrEmpty() && userId == user?.userId) {
            binding.ivDeletePost.visibility = View.VISIBLE
        } else {
            binding.ivDeletePost.visibility = View.GONE
        }

        val time = item.createDate
        binding.tvForumPostCreateTime.text = time?.let {
            DateTimeUtils.getTimeBeforeString(
                it.toLong()
            )
        }

        // ImageSpanUtil sets the title text itself together with the digest, hot and newest
        // markers. Only the empty case clears the text here.
        val subject: CharSequence? = item.subject
        if (!subject.isNullOrEmpty()) {
            binding.titleText.visibility = View.VISIBLE
            ImageSpanUtil.setStartDrawable(
                binding.titleText, subject,
                item.isDigest_2(),
                item.isHotTopic_2(),
                item.isNewest_2()
            )
        } else {
            binding.titleText.text = ""
            binding.titleText.visibility = View.GONE
        }

        if (!item.topicSummary.isNullOrEmpty()) {
            binding.tvForumPostContent.visibility = View.VISIBLE
            binding.tvForumPostContent.text = item.topicSummary
        } else {
            binding.tvForumPostContent.visibility = View.GONE
        }
        binding.tvForumPostCommentCount.text =
            DiffLanguageMatchNumUtils.formatNumberToWan(item.totalReplies?.toLong() ?: 0L)
        binding.tvForumPostLike.text =
            DiffLanguageMatchNumUtils.formatNumberToWan(item.totalVotes?.toLong() ?: 0L)

        // This is built after the title and content texts are set, so it reads the values for this
        // post and not the recycled ones.
        holder.itemView.contentDescription =
            "${binding.titleText.text},${binding.tvForumPostContent.text}"
        // The order matters: setCheckStatus may dim the counters that were just filled, and
        // loadImage and videoPlayer each hide whichever media area does not apply.
        setCheckStatus(binding, item)
        setLikeState(item.isVote_2(), binding.tvForumPostLike)
        loadImage(binding, item)
        videoPlayer(binding, item)
    }


    /**
     * Runs once per holder, not on every bind, so only post-independent setup belongs here.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        val binding = getBinding(viewHolder) ?: return
        LogRegistryHelper.setPressedTouchListener(viewHolder.itemView)
        binding.gcPlayerView.setVideoRound(roundSize.toFloat())
        AccessibilityHelper.removeClassType(binding.headIvFourmPostHeader)
    }

    /**
     * The result is cached in item.videoType, with -1 meaning not yet computed. The first call
     * stores 1 when isYoutubeVideo accepts the path, 0 for any other video path, and -2 when there
     * is no video.
     */
    private fun getVideoType(item: PostBean): Int {
        if (item.videoType == -1) {
            item.videoType = if (!item.videoPath.isNullOrEmpty()) {
                if (PostListHelper.isYoutubeVideo(item.videoPath)) {
                    1
                } else {
                    0
                }
            } else {
                -2
            }
        }
        return item.videoType
    }

    /**
     * Both listeners store the position in two global report holders before acting, so the reports
     * fired after navigation carry the clicked position.
     */
    private fun initEvent() {

        super.setOnItemChildClickListener { adapter, view, position ->
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.item_pos = position
            onChildItemClick(view, getItem(position), position)
        }

        // Tapping the card body opens post details without jumping to comments and reports a
        // CONTENT click. Fast repeated taps are dropped.
        setOnItemClickListener { _, _, position ->
            if (ViewClickUtil.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.item_pos = position
            jumpPostDetailPage(position, false)
            reportPostClick(
                getItem(position), position, CommReportBean.PostCardClick.CONTENT
            )
        }
    }

    /**
     * The post's topicId falls back to an empty string, and the item itself is also passed along.
     * Any exception from building or starting the detail page is logged and swallowed, so a failed
     * launch does nothing visible.
     */
    private fun jumpPostDetailPage(position: Int, isJumpComment: Boolean) {
        try {
            val item = getItem(position)
            val topicId = item.topicId ?: ""
            val target: Any? = mFragment ?: mActivity
            PostDetailActivity.startForResult(
                target,
                3,
                context,
                topicId,
                position,
                commReportBean?.first_page_code ?: "",
                "F36",
                "F36",
                3,
                isJumpComment,
                item
            )
        } catch (e: Throwable) {
            GCLog.e(TAG, "jumpPostDetailPage catch exception")
        }
    }

    /**
     * Chooses the image sources in this order: the HomePagePostBean app paths, then imageList,
     * then the post thumbnail. A post with a video hides every image area and returns.
     */
    private fun loadImage(viewHolder: ItemTopicTypeHorizontalBinding, postBean: PostBean) {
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

        if (!postBean.videoPath.isNullOrEmpty()) {
            postImageLayout1.visibility = View.GONE
            postImageLayout2.visibility = View.GONE
            postImageLayout3.visibility = View.GONE
            cvForumPostImg.visibility = View.GONE
            return
        }
        // sumNum is the post's full image count from getPostImageSize. It can be larger than
        // images, which only feeds the visible slots and the count badges.
        val images = ArrayList<String>()
        val sumNum = postBean.getPostImageSize()
        var firstImageBean: ImageBean? = null

        // When any app image path is present, imageList is skipped entirely and firstImageBean
        // stays null. The single-image case then goes through loadPostCardImage instead of
        // setViewSize.
        if (postBean is HomePagePostBean) {
            val pageSizeBean = postBean as HomePagePostBean
            if (!pageSizeBean.appImgPath1.isNullOrEmpty()) {
                images.add(pageSizeBean.appImgPath1 ?: "")
            }
            if (!pageSizeBean.appImgPath2.isNullOrEmpty()) {
                images.add(pageSizeBean.appImgPath2 ?: "")
            }
            if (!pageSizeBean.appImgPath3.isNullOrEmpty()) {
                images.add(pageSizeBean.appImgPath3 ?: "")
            }

        }

        // 判断长图，长图用原图，否则用缩略图
        if (images.isEmpty()) {
            if (!postBean.imageList.isNullOrEmpty()) {
                // Only a non-null first entry becomes firstImageBean. Each entry with positive
                // dimensions is tagged isLongImage and uses its full imagePath when long, and its
                // thumbnail otherwise. Entries without dimensions always use the thumbnail.
                for ((index, imageBean) in postBean.imageList?.withIndex()!!) {
                    if (index == 0) {
                        if (imageBean != null) {
                            firstImageBean = imageBean
                        }
                    }
                    imageBean?.let {
                        if (imageBean.getWidth() > 0 && imageBean.getHeight() > 0) {
                            imageBean.isLongImage =
                                MediaUtils.isLongImage(imageBean.getWidth(), imageBean.getHeight())
                            if (imageBean.isLongImage) {
                                images.add(imageBean.imagePath ?: "")
                            } else {
                                images.add(imageBean.thumbnailPath ?: "")
                            }
                        } else {
                            images.add(imageBean.thumbnailPath ?: "")
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(postBean.thumbnailPath)) {
                images.add(postBean.thumbnailPath ?: "")
            }
        }

        // Layout by count: 0 hides everything, and 1 uses the single large card. 2 shows two slots
        // and keeps the third INVISIBLE so it still takes space. 3 or more fill the three slots
        // and ignore later paths. For example, five images show three thumbnails plus a count
        // badge reading "5" on the third slot.
        if (images.isEmpty()) {
            postImageLayout1.visibility = View.GONE
            postImageLayout2.visibility = View.GONE
            postImageLayout3.visibility = View.GONE
            cvForumPostImg.visibility = View.GONE
        } else if (images.size == 1) {
            cvForumPostImg.visibility = View.VISIBLE
            postImageLayout1.visibility = View.GONE
            postImageLayout2.visibility = View.GONE
            postImageLayout3.visibility = View.GONE
            // The total-count badge appears in this branch only when the single image has no
            // firstImageBean and sumNum is positive.
            if (firstImageBean != null) {
                setViewSize(firstImageBean, viewHolder.ivForumPostImg, cvForumPostImg)
                tvForumPostImage.visibility = View.INVISIBLE

            } else {
                PostListHelper.loadPostCardImage(
                    images[0], viewHolder.ivForumPostImg, cvForumPostImg, imageWidth, context
                )
                tvForumPostImage.visibility =
                    if (sumNum > 0) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                tvForumPostImage.text = sumNum.toString()
            }

        } else if (images.size == 2) {
            cvForumPostImg.visibility = View.GONE
            postImageLayout3.visibility = View.INVISIBLE
            showImage(postImage1, postImageLayout1, images[0])
            showImage(postImage2, postImageLayout2, images[1])
            // In the two-slot layout, the badge sits on the second slot and shows only when the
            // full count exceeds 3.
            postImageCount2.visibility =
                if (sumNum > 3) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            postImageCount2.text = sumNum.toString()
        } else {
            cvForumPostImg.visibility = View.GONE
            showImage(postImage1, postImageLayout1, images[0])
            showImage(postImage2, postImageLayout2, images[1])
            showImage(postImage3, postImageLayout3, images[2])
            postImageCount2.visibility = View.INVISIBLE
            postImageCount3.visibility =
                if (sumNum > 3) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            postImageCount3.text = sumNum.toString()
        }
    }

    /**
     * 界面内点击block
     *
     * @param view
     * @param postBean
     * @param position
     */
    private fun onChildItemClick(view: View, postBean: PostBean, position: Int) {
        // position is a data position. Adding headerLayoutCount gives the adapter position, the
        // same offset that notifyItemChanged uses in voteTopicOriginal.
        val binding = getBinding(headerLayoutCount + position)
        when (view.id) {
            R.id.headIv_fourm_post_header -> {
                if (ViewClickUtil.isFastDoubleClick()) {
                    return
                }

                // On UserInfoActivity, the avatar already belongs to the profile being viewed.
                // Tapping it therefore acts like a content tap and opens the post instead of the
                // profile.
                if (mActivity is UserInfoActivity) {
                    ReportArgsHelper.item_pos = position
                    XReportParams.AssParams.item_pos = position
                    jumpPostDetailPage(position, false)
                    reportPostClick(
                        getItem(position), position, CommReportBean.PostCardClick.CONTENT
                    )
                    return
                }

                reportPostClick(
                    postBean, position, CommReportBean.PostCardClick.USER
                )
                // 跳转到用户主页
                UserInfoActivity.start(
                    mActivity,
                    postBean.createUser?.userId ?: "", commReportBean?.first_page_code ?: "",
                    "F36", "F36"
                )
            }

            // Opens the detail page with isJumpComment set, so the page can go straight to the
            // comments. The click is reported as COMMENT.
            R.id.comment_count_view -> {
                if (ViewClickUtil.isFastDoubleClick()) {
                    return
                }

                jumpPostDetailPage(position, true)
                reportPostClick(
                    postBean, position, CommReportBean.PostCardClick.COMMENT
                )
            }

            // The fast-click guard for likes is inside voteTopicOriginal, which runs only after
            // the login check on voteTopic.
            R.id.like_count_view -> voteTopic(position, postBean)
            R.id.iv_item_video_play, R.id.item_video_cover_image -> {
                // Both the play icon and the cover image start playback of the in-app player found
                // through the adapter-position binding lookup.
                playDetector?.clickPlay(binding?.gcPlayerView)
            }

            R.id.tv_forum_name -> {
                CommunityNavHelper.toForumDetailActivity(
                    postBean.forumId,
                    postBean.forumName,
                    commReportBean?.first_page_code,
                    "F36",
                    ""
                )
            }

            else -> itemChildClickListener?.onItemChildClick(this, view, position)
        }
    }

    /**
     * Does nothing unless setReportData has supplied a bean whose eventId is not empty. Because
     * the bean is shared, each click overwrites post, forum, position, click type and video flag
     * on it.
     */
    private fun reportPostClick(
        postBean: PostBean,
        position: Int,
        type: CommReportBean.PostCardClick
    ) {
        if (commReportBean != null && commReportBean?.eventId != "") {
            // The ass_id is F75 inside UserInfoActivity and F36 elsewhere.
            val fromAss = if (isUserInfoActivity) "F75" else "F36"
            commReportBean?.apply {
                post_id = postBean.topicId
                forum_id = postBean.forumId
                item_pos = position
                click_type = type.type
                ass_id = fromAss
                is_video = if (postBean.videoPath.isNullOrEmpty()) 0 else 1
                // from_ass_id and from_page_id are overwritten only when setFromAssId gave a
                // non-empty value. If from_page_id does not parse as an integer, the bean keeps
                // its previous value.
                if (fromAssId.isNotEmpty()) {
                    from_ass_id = fromAssId
                    try {
                        from_page_id =
                            Integer.parseInt(
                                XReportParams.PagesParams.from_page_id
                            )
                    } catch (e: Throwable) {
                    }
                }
            }
            // Each click sends two reports. The first is the shared bean as is. The second is a
            // clone with its own eventId, the page codes cleared and the ass ids set again, so the
            // first report's fields are left unchanged.
            commReportBean?.let {
                GCLog.d(
                    "",
                    "message~:eventId: 8810  ->  " +
                            "previousPageCode = " + it.from_page_code +
                            "   previousAssCode = " + it.from_ass_id +
                            "   first_page_code = " + it.first_page_code +
                            "   from_page_id = " + it.from_page_id
                )
                CommReportManager.report(it)

                // 新报表
                val newReportBean = it.clone()
                newReportBean.eventId = "881000000003"
                newReportBean.from_page_code = null
                newReportBean.first_page_code = null
                newReportBean.ass_id = fromAss
                newReportBean.from_ass_id = fromAssId
                XCommReportManager.report(newReportBean)
            }
        }
    }


    /**
     * A null checkStatus counts as "0". Any other value dims both counters to 0.3 alpha and
     * disables the comment and like areas, which also blocks their child clicks.
     */
    private fun setCheckStatus(binding: ItemTopicTypeHorizontalBinding, postBean: PostBean) {
        val status = postBean.checkStatus ?: "0"
        if (status == "0") {
            binding.tvForumPostCommentCount.alpha = 1f
            binding.tvForumPostLike.alpha = 1f
            binding.commentCountView.isEnabled = true
            binding.likeCountView.isEnabled = true
        } else {
            binding.tvForumPostCommentCount.alpha = 0.3f
            binding.tvForumPostLike.alpha = 0.3f
            binding.commentCountView.isEnabled = false
            binding.likeCountView.isEnabled = false
        }
    }

    /**
     * The drawable needs explicit bounds, because setCompoundDrawables uses the drawable's own
     * bounds. It goes to the right side in RTL and the left side otherwise.
     */
    private fun setLikeState(isVote: Boolean, tvForumPostLike: HwTextView?) {
        if (tvForumPostLike == null) {
            return
        }

        val likeDrawable = if (isVote) {
            tvForumPostLike.setTextColor(likeColor)
            ContextCompat.getDrawable(context, R.drawable.icon_like_selector_red)
        } else {
            tvForumPostLike.setTextColor(unLikeColor)
            ContextCompat.getDrawable(context, R.drawable.icon_comment_nice_normal)
        }
        if (likeDrawable != null) {
            likeDrawable.setBounds(
                0, 0, likeDrawable.minimumWidth, likeDrawable.minimumHeight
            )
            if (LayoutHelper.isRtl(AppContext.appContext)) {
                tvForumPostLike.setCompoundDrawables(
                    null, null, likeDrawable, null
                )
            } else {
                tvForumPostLike.setCompoundDrawables(
                    likeDrawable, null, null, null
                )
            }
        }
        tvForumPostLike.setCompoundDrawablePadding(
            context.getResources().getDimensionPixelSize(R.dimen.padding_s)
        )
    }

    /**
     * Calling this does not run the vote directly. It builds a join point that names
     * voteTopicOriginal, its parameter types and names, and CommunityPostVoteTopicInvoker, then
     * executes it so the NeedLogin handling applies first.
     */
    @AopKeep
    @NeedLogin
    private fun voteTopic(position: Int, postBean: PostBean) {
        wovenJoinPoint("voteTopic", this, "voteTopicOriginal", CommunityPostAdapter::class.java,
            arrayOf(Int::class.java, PostBean::class.java), arrayOf("position", "postBean"))
            .apply { setArgs(arrayOf<Any?>(position, postBean), CommunityPostVoteTopicInvoker()) }.execute()
    }

    /**
     * The action is "0" to remove an existing vote and "1" to add one. The LIKE or DISLIKE click
     * report is sent before the request, so it is sent even when the request later fails.
     */
    fun voteTopicOriginal(position: Int, postBean: PostBean) {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        val dataMap = VoteCommentReq()
        CommunityUserInfoManager.instance.getUserId()?.let {
            dataMap.loginUserId = it
        }
        dataMap.topicId = postBean.topicId ?: ""
        dataMap.action = if (postBean.isVote_2()) "0" else "1"
        if (postBean.isVote_2()) {
            reportPostClick(postBean, position, CommReportBean.PostCardClick.DISLIKE)
        } else {
            reportPostClick(postBean, position, CommReportBean.PostCardClick.LIKE)
        }
        // The request runs on the app scope, not on the view's lifecycle, and only the stored job
        // lets clean cancel it. A null response ends silently. A failed response or any exception
        // shows the error toast instead.
        job = getAppScope().launch {
            try {
                // 社区请求实现为空时抛出空指针异常
                val community = CommunityReqImpl.singleton as ICommunity
                val resp: VoteResp = community.voteTopic(dataMap) ?: return@launch
                if (!resp.isSuccess()) {
                    voteErrorToast(resp.errorCode, resp.errorMessage)
                    return@launch
                }
                // On success, the vote flag is flipped in memory and totalVotes is taken from the
                // response, with null becoming "0". The boolean payload then routes the refresh to
                // the payload convert.
                val bean = data[position]
                bean.setIsVote(if (bean.isVote_2()) "0" else "1")
                bean.totalVotes = resp.totalVotes ?: "0"
                withContext(Dispatchers.Main) {
                    notifyItemChanged(headerLayoutCount + position, bean.isVote_2())
                    // The like success report is sent only when the flip leaves the post liked, so
                    // unliking sends nothing.
                    if (bean.isVote_2()) {
                        reportLikePostSuccess(bean)
                    }
                }
            } catch (e: Exception) {
                voteErrorToast(null, e.message)
            }
        }
    }


    /**
     * Sizes the single-image card from imageWidth. With missing dimensions, it hands loading and
     * sizing to PostListHelper.loadPostCardImage.
     */
    private fun setViewSize(
        imageBean: ImageBean, imageView: HwImageView, viewGroup: ViewGroup
    ) {
        val currentUrl = if (imageBean.isLongImage) {
            imageBean.imagePath
        } else {
            imageBean.thumbnailPath
        }
        if (imageBean.getWidth() <= 0 || imageBean.getHeight() <= 0) {

            PostListHelper.loadPostCardImage(
                currentUrl,
                imageView,
                viewGroup,
                imageWidth,
                context
            )
        } else {
            // scaleHeight is the 16:9 height for imageWidth. Landscape images get imageWidth by
            // scaleHeight. Square images, or those whose suitable scale is square, get a
            // scaleHeight square. Portrait images are imageWidth tall, and scaleHeight wide when
            // getSuitableScale returns exactly 9:16, otherwise as wide as getScaleWidth gives for
            // that ratio.
            val suitable = SizeHelper.getSuitableScale(imageBean.getWidth(), imageBean.getHeight())
            var height = imageWidth
            val scaleHeight = SizeHelper.getScaleHeight(height, Size(16, 9))
            val width: Int
            if (imageBean.getWidth() != imageBean.getHeight() && suitable.width != suitable.height) {
                if (imageBean.getWidth() < imageBean.getHeight()) {
                    if (suitable.width == 9 && suitable.height == 16) {
                        height = imageWidth
                        width = scaleHeight
                    } else {
                        width = SizeHelper.getScaleWidth(height, suitable)
                    }
                } else {
                    width = height
                    height = scaleHeight
                }
            } else {
                width = scaleHeight
                height = width
            }
            // The container is resized before the load, and Glide gets the same width and height.
            val layoutParams = viewGroup.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            viewGroup.layoutParams = layoutParams
            GlideHelper.loadImage(context, imageView, currentUrl, width, height, 0)
        }
    }

    private fun showImage(imageView: HwImageView, imageViewGroup: ViewGroup, picUrl: String) {
        imageViewGroup.visibility = View.VISIBLE
        GlideHelper.loadImage(context, imageView, picUrl, 0)
    }

    /**
     * 设置视频播放视图
     */
    private fun videoPlayer(viewHolder: ItemTopicTypeHorizontalBinding, postBean: PostBean) {
        val videoPath = postBean.videoPath
        if (!videoPath.isNullOrEmpty()) {
            if (PostListHelper.isYoutubeVideo(videoPath)) {
                viewHolder.gcPlayerView.visibility = View.GONE
                viewHolder.gcPlayerView.videoUrl = ""
                viewHolder.gcPlayerView.imageUrl = null
                viewHolder.videoLayout.visibility = View.VISIBLE
                viewHolder.videoLayout.mPlayDetector = playDetector
                viewHolder.videoLayout.setViewWidth(imageWidth)
                viewHolder.videoLayout.setDataWithVideo(context, videoPath)
            } else {
                // The cover image comes from CommunityAssHelper, and the player gets both the
                // video path and this cover.
                val firstCoverImage = CommunityAssHelper.getVideoCoverImage(postBean)
                viewHolder.gcPlayerView.visibility = View.VISIBLE
                viewHolder.videoLayout.visibility = View.GONE
                viewHolder.gcPlayerView.videoUrl = videoPath
                viewHolder.gcPlayerView.imageUrl = firstCoverImage
            }

        } else {
            viewHolder.videoLayout.visibility = View.GONE
            viewHolder.gcPlayerView.visibility = View.GONE
            viewHolder.gcPlayerView.videoUrl = ""
            viewHolder.gcPlayerView.imageUrl = null
        }
    }


    /**
     * Drops references to the host and the detector and cancels any pending like request. After
     * this call, video targets and profile navigation do nothing until a new adapter is created.
     */
    fun clean() {
        mFragment = null
        mActivity = null
        playDetector = null
        itemChildClickListener = null
        job?.cancel(null)
    }

    /**
     * The image width is recalculated with the full-screen helper, whatever the side region
     * padding. A staggered grid whose span count changes gets a new layout manager. Playback stops
     * and every item is rebound so the new sizes apply.
     */
    fun onConfigurationChanged() {
        try {
            imageWidth = PostListHelper.getImageWidth()
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is StaggeredGridLayoutManager) {
                // 屏幕旋转时，更换列数
                val spanCount = PostListHelper.getSpanCount()
                if (spanCount == layoutManager.spanCount) {
                    layoutManager.spanCount = spanCount
                } else {
                    recyclerView.layoutManager =
                        PostListHelper.getLayoutManager(recyclerView)
                }
            }
            stopPlay()
            notifyDataSetChanged()
        } catch (e: Throwable) {
            GCLog.e(TAG, "onConfigurationChanged catch ${e.message}")
        }
    }

    /**
     * The first_page_code is copied from the shared report bean when one exists. The same success
     * is then also sent through the user interaction reporter with forum, topic and owner ids.
     */
    fun reportLikePostSuccess(postBean: PostBean) {
        val reportBean = CommReportBean("8810000046").apply {
            commReportBean?.let {
                first_page_code = it.first_page_code
            }

            eventId = "8810000046"
            post_id = postBean.topicId
            forum_id = postBean.forumId
            post_owner_id = postBean.createUser?.userId
            ass_id = "F36"
        }
        CommReportManager.report(reportBean)

        XUserInteractionReportManager.reportPostLikeSuccess(
            postBean.forumId,
            postBean.topicId,
            postBean.createUser?.userId
        )
    }

    /**
     * Takes effect on the next reportPostClick. An empty value keeps the bean's existing
     * from_ass_id and from_page_id.
     */
    fun setFromAssId(assId: String) {
        fromAssId = assId
    }
}
