/*
 * Binds each community post row of a list, giving the 1st, 5th and 9th data items a large layout
 * and every other item a compact one. For each row it shows a subject, forum, author badge, counts
 * and either images or a video. Video views are registered with the inherited playDetector when a
 * row attaches and removed when it detaches. Item and child clicks record the position for
 * reporting, open the post detail page or start playback. setReportData must supply a bean before
 * clicks are reported, and clean drops the held page references and detector.
 */
package com.hihonor.bu_community.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.util.SizeF
import android.view.View
import android.widget.ProgressBar

import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.exoplayer.ui.PlayerView
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.postlist.BasePostListAdapter
import com.hihonor.bu_community.databinding.ItemTopicNewsHorizontalBinding
import com.hihonor.bu_community.forum.activity.PostDetailActivity
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.report.XCommReportManager
import com.hihonor.bu_community.util.ImageSpanUtil
import com.hihonor.bu_community.util.PostListHelper
import com.hihonor.bu_community.widget.VideoContentItemView
import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean
import com.hihonor.gamecenter.base_net.bean.HomePagePostBean
import com.hihonor.gamecenter.base_net.bean.ImageBean
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.picture.lib.utils.MediaUtils
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

import java.util.ArrayList

import unnamed.LogRegistryHelper

/**
 * The constructor's context is expected to be a ComponentActivity or a Fragment. For any other
 * value no play detector is created, and every later playDetector call becomes a no-op through the
 * safe calls.
 */
@Suppress("LongMethod", "MagicNumber")
open class CommunityNewsAdapter(context: Any, recyclerView: HwRecyclerView, pageId: Int) :
    BasePostListAdapter<PostBean, ItemTopicNewsHorizontalBinding>(R.layout.item_topic_news_horizontal),
    LoadMoreModule {
    /**
     * Receives child clicks on views other than the two video ids registered in init. It is only
     * ever cleared in this class.
     */
    private var itemChildClickListener: OnItemChildClickListener? = null
    /**
     * Set through setReportData. While it is null or has an empty eventId, reportPostClick sends
     * nothing.
     */
    private var commReportBean: CommReportBean? = null
    /**
     * Copied into from_ass_id of the second click report. Nothing in this class sets it to
     * anything but empty.
     */
    private var fromAssId: String = ""
    private var mActivity: Activity? = null //Activity页面
    private var mFragment: Fragment? = null //fragment页面

    init {
        if (context is ComponentActivity) {
            mActivity = context as Activity
            // Both branches build the detector from the same recyclerView and pageId, so
            // visibility-driven playback is scoped to this page.
            playDetector = PostListHelper.getPagePlayDetector(context, recyclerView, pageId)
        } else if (context is Fragment) {
            mFragment = context
            mActivity = mFragment?.activity
            playDetector = PostListHelper.getPagePlayDetector(context, recyclerView, pageId)
        }
        // Applied to whichever detector was created above. The safe call skips it when neither
        // branch ran.
        playDetector?.playArea = SizeF(0.05f, 0.8f)
        imageWidth = PostListHelper.getImageWidth()
        initEvent()
        // Registering these ids is what routes taps on the video play icon and cover image to the
        // child-click listener set up in initEvent.
        addChildClickViewIds(R.id.iv_item_video_play, R.id.item_video_cover_image)
        fromAssId = ""
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PostBean) {
        val binding = getBinding(holder)
        if (binding == null) {
            return
        }
        val userSimpleInfoBean: CommunityUserInfoBean? = item.createUser

        // In RTL locales a forum name made only of digits, once special characters are stripped,
        // is forced to left-to-right so the number reads in order.
        if (LayoutHelper.isRtl(AppContext.appContext)) {
            if (StringUtil.isNumeric(
                    StringUtil.replaceSpacialChar(
                        item.forumName,
                        ""
                    )
                )
            ) {
                binding.tvForumName.textDirection = View.TEXT_DIRECTION_LTR
            }
        }
        if (userSimpleInfoBean != null) {
            // The group badge is shown only when the user is flagged special and has a badge URL.
            // The name widths are then narrowed to leave room for the badge.
            if (userSimpleInfoBean.isShowSpecial() &&
                !TextUtils.isEmpty(userSimpleInfoBean.groupUrl)
            ) {
                binding.imgGroup.visibility = View.VISIBLE
                GlideHelper.loadImage(
                    context,
                    binding.imgGroup,
                    userSimpleInfoBean.groupUrl
                )
                if (UIColumnHelper.isPhoneColumn()) {
                    //手机端需限制，6个中文字符的宽度
                    binding.tvForumName.maxEms = 6
                    binding.tvGroupName.maxEms = 6
                } else {
                    //平板端和tv需限制，9个中文字符的宽度
                    binding.tvForumName.maxEms = 9
                    binding.tvGroupName.maxEms = 9
                }
            } else {
                // Clearing the pending image load keeps a recycled row from showing the previous
                // item's badge.
                GlideHelper.clearImage(context, binding.imgGroup)
                binding.tvForumName.maxEms = 30 // 30个字符
                binding.tvGroupName.maxEms = 30 // 30个字符
                binding.imgGroup.visibility = View.GONE
            }
            binding.tvGroupName.text = userSimpleInfoBean.userName
        }
        binding.tvForumName.text = item.forumName
        GlideHelper.loadImage(
            context,
            binding.forumImage,
            item.forumImage
        )
        // A null vote total is treated as 0 for both the formatted text and the plural choice
        // below.
        val likeCount = DiffLanguageMatchNumUtils.formatNumberToWan(
            item.totalVotes?.toLong()
                ?: 0
        )
        // The raw vote count picks the plural form, and the formatted likeCount is the value
        // shown. If the resource lookup throws, the failure is swallowed and the like text keeps
        // whatever it showed before.
        kotlin.runCatching {
            binding.tvForumPostLike.text =
                context.resources.getQuantityString(
                    R.plurals.community_information_likes,
                    item.totalVotes?.toInt()
                        ?: 0,
                    likeCount
                )
        }
        val commentCount = DiffLanguageMatchNumUtils.formatNumberToWan(
            item.totalReplies?.toLong()
                ?: 0
        )
        // Unlike the like text, the comment label is a plain concatenation of the formatted number
        // and a fixed string, with no plural handling.
        binding.tvForumPostCommentCount.text =
            commentCount + context.resources.getString(R.string.zy_detail_comments)
        val subject = item.subject
        // Converted to a 1-based data position so the big-layout test reads 1, 5, 9. Example: data
        // index 4 gives position 5, which uses the big title and big media views.
        val position = getDataPosition(holder) + 1
        if (position == 1 || position == 5 || position == 9) {
            binding.tvSmallImg.visibility = View.GONE
            if (!subject.isNullOrEmpty()) {
                binding.tvBigImg.visibility = View.VISIBLE
                ImageSpanUtil.setStartDrawable(
                    binding.tvBigImg,
                    subject,
                    item.isDigest_2(),
                    item.isHotTopic_2(),
                    item.isNewest_2()
                )
            } else {
                binding.tvBigImg.text = ""
                binding.tvBigImg.visibility = View.GONE
            }
            // The row's accessibility description is whatever the visible title ended up holding,
            // including the empty string when there is no subject.
            holder.itemView.contentDescription = binding.tvBigImg.text.toString()
        } else {
            binding.tvBigImg.visibility = View.GONE
            if (!subject.isNullOrEmpty()) {
                binding.tvSmallImg.visibility = View.VISIBLE
                ImageSpanUtil.setStartDrawable(
                    binding.tvSmallImg,
                    subject,
                    item.isDigest_2(),
                    item.isHotTopic_2(),
                    item.isNewest_2()
                )
            } else {
                binding.tvSmallImg.text = ""
                binding.tvSmallImg.visibility = View.GONE
            }
            holder.itemView.contentDescription = binding.tvSmallImg.text.toString()
        }

        // Order matters. showImage hides every image container for video posts and returns, then
        // showVideo reveals the right video view. Reversing the calls would leave stale
        // visibility.
        showImage(binding, item, position)
        showVideo(binding, item, position)
    }

    /**
     * Adds the row's active video view to the detector, keyed by layoutPosition. The view chosen
     * must match the one showVideo made visible for the same type and position. Posts of type -2
     * (no video) register nothing.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val binding = getBinding(holder) ?: return
        val item = getItemOrNull(getDataPosition(holder)) ?: return
        val position = getDataPosition(holder) + 1
        val itemType = getVideoType(item)
        when (itemType) {
            // 普通视频
            0 -> {
                if (position == 1 || position == 5 || position == 9) {
                    playDetector?.addTarget(binding.videoPlayerNormalVideo, holder.layoutPosition)
                } else {
                    playDetector?.addTarget(binding.playerViewSmallVideo, holder.layoutPosition)
                }
            }

            // youtube视频
            1 -> {
                if (position == 1 || position == 5 || position == 9) {
                    playDetector?.addTarget(binding.videoContentBigVideo, holder.layoutPosition)
                } else {
                    playDetector?.addTarget(binding.videoContentSmallVideo, holder.layoutPosition)
                }
            }
        }
    }

    /**
     * Mirrors onViewAttachedToWindow with the same type and position checks, so the view removed
     * is the one that was added for this row.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val binding = getBinding(holder) ?: return
        val item = getItemOrNull(getDataPosition(holder)) ?: return
        val position = getDataPosition(holder) + 1
        val itemType = getVideoType(item)
        when (itemType) {
            // 普通视频
            0 -> {
                if (position == 1 || position == 5 || position == 9) {
                    playDetector?.removeTarget(binding.videoPlayerNormalVideo, holder.layoutPosition)
                } else {
                    playDetector?.removeTarget(binding.playerViewSmallVideo, holder.layoutPosition)
                }
            }

            // youtube视频
            1 -> {
                if (position == 1 || position == 5 || position == 9) {
                    playDetector?.removeTarget(binding.videoContentBigVideo, holder.layoutPosition)
                } else {
                    playDetector?.removeTarget(binding.videoContentSmallVideo, holder.layoutPosition)
                }
            }
        }
    }

    /**
     * Computes the video type once and caches it on the item, with -1 meaning not yet computed.
     * Later calls return the cached value even if videoPath changes afterwards.
     */
    private fun getVideoType(item: PostBean): Int {
        // -1：尚未计算视频类型
        if (item.videoType == -1) {
            val videoType = item.videoPath
            item.videoType = when {
                videoType.isNullOrEmpty() -> -2 // 无视频
                PostListHelper.isYoutubeVideo(item.videoPath) -> 1 // youtube视频
                else -> 0 // 普通视频
            }
        }
        return item.videoType
    }

    /**
     * Both listeners first store the clicked position in the two report parameter holders, so
     * reports sent during handling carry that position.
     */
    private fun initEvent() {
        super.setOnItemChildClickListener { adapter, view, position ->
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.item_pos = position
            onChildItemClick(view, position)
        }
        setOnItemClickListener { adapter, view, position ->
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.item_pos = position
            // The detail page is opened before the click is reported. reportPostClick runs even
            // when jumpPostDetailPage returned early on a fast double click.
            jumpPostDetailPage(position)
            val item = getItem(position)
            reportPostClick(item, position)
        }
    }

    private fun jumpPostDetailPage(position: Int) {
        // Ignores rapid repeat taps so the detail page is not started twice.
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        try {
            val item = getItem(position)
            val targetId = item.topicId ?: ""
            // The fragment is preferred as the launch host when present, falling back to the
            // activity. A null topicId is sent as an empty string.
            PostDetailActivity.startForResult(
                mFragment ?: mActivity,
                3,
                context,
                targetId,
                position,
                ReportPageCode.Information.code,
                "F36",
                "F36",
                3,
                false,
                item
            )
        } catch (e: Throwable) {
            // Any failure while resolving the item or starting the activity is logged instead of
            // crashing the list.
            LogRegistryHelper.logError(
                "jumpPostDetailPage catch exception ",
                e.message,
                TAG
            )
        }
    }

    private fun onChildItemClick(view: View, position: Int) {
        // The click position counts data items only, so header rows are added back to find the
        // holder's binding.
        val binding =
            getBinding(
                headerLayoutCount + position
            )
        when (view.id) {
            R.id.iv_item_video_play,
            R.id.item_video_cover_image -> {
                // Both registered ids start the big normal video player. The small player's start
                // icon is wired separately in onItemViewHolderCreated.
                playDetector?.clickPlay(binding?.videoPlayerNormalVideo)
            }

            else -> {
                itemChildClickListener?.onItemChildClick(this, view, position)
            }
        }
    }

    /**
     * Sends two reports per card click. The shared bean is filled and reported first, then a clone
     * with another event id and cleared page codes is sent to the second reporter.
     */
    private fun reportPostClick(item: PostBean, position: Int) {
        if (commReportBean?.eventId == "") {
            return
        }
        // Handles the null bean case, which the eventId check above lets through.
        val bean = commReportBean ?: return
        bean.post_id = item.topicId
        bean.forum_id = item.forumId
        bean.item_pos = position
        bean.click_type = CommReportBean.PostCardClick.CONTENT.type
        bean.ass_id = "F36"
        CommReportManager.report(bean)

        // Cloning keeps the shared bean's page codes intact for later clicks, since the copy nulls
        // them.
        val commReportBean = bean.clone()
        commReportBean.eventId = "881000000003"
        commReportBean.from_page_code = null
        commReportBean.first_page_code = null
        commReportBean.ass_id = "F36"
        commReportBean.from_ass_id = fromAssId
        XCommReportManager.report(commReportBean)
    }

    /**
     * Resizes a control to a square whose side is the 32dp compat dimension.
     */
    private fun setPlayIconParams(view: View) {
        val params = view.layoutParams
        params.width =
            AppContext.appContext.resources.getDimension(R.dimen.compat_width_height_32dp).toInt()
        params.height =
            AppContext.appContext.resources
                .getDimension(R.dimen.compat_width_height_32dp).toInt()
        view.layoutParams = params
    }

    /**
     * Restyles the small video player every time a compact video row binds. It resizes the play,
     * pause, start and buffering controls, sets a 4:3 ratio when inside a ConstraintLayout, and
     * rounds the card corners.
     */
    private fun setVideoPlayLayout(binding: ItemTopicNewsHorizontalBinding) {
        val playerView = binding.playerViewSmallVideo.findViewById<PlayerView>(R.id.video_player_view)
        val imageViewPlay = playerView.findViewById<HwImageView>(R.id.exo_play)
        val imageViewPause = playerView.findViewById<HwImageView>(R.id.exo_pause)
        val imageStartPlay =
            binding.playerViewSmallVideo.findViewById<HwImageView>(R.id.iv_item_video_play)
        val progressBar = playerView.findViewById<ProgressBar>(R.id.exo_buffering)
        setPlayIconParams(imageViewPlay)
        setPlayIconParams(imageViewPause)
        setPlayIconParams(imageStartPlay)
        setPlayIconParams(progressBar)
        // 小视频宽高比修改为4:3
        val params = playerView.layoutParams
        if (params is ConstraintLayout.LayoutParams) {
            params.dimensionRatio = SMALL_VIDEO_WIDTH_HEIGHT_RATIO
        }
        // 4：缩放填满
        playerView.setResizeMode(4)
        binding.playerViewSmallVideo.findViewById<HwCardView>(R.id.video_card_view)
            .radius = AppContext.appContext.resources
            .getDimension(R.dimen.magic_corner_radius_small)
    }

    /**
     * Builds the list of image URLs for the row and shows either the big image card or the small
     * thumbnail. For posts with a video it only hides the image containers.
     */
    private fun showImage(
        binding: ItemTopicNewsHorizontalBinding,
        item: PostBean,
        position: Int
    ) {
        // 优先显示视频
        if (item.videoPath?.isNotEmpty() == true) {
            binding.cvBigImg.visibility = View.GONE
            binding.llSmallImgOrVideo.visibility = View.GONE
            binding.cvSmallImgOrVideo.visibility = View.GONE
            binding.ivSmallImg.visibility = View.GONE
            return
        }
        // 优先使用appImgPath1/appImgPath2/appImgPath3和appCoverImg字段
        val imgList = ArrayList<String>()
        val imageSize = item.getPostImageSize()
        // Example: a HomePagePostBean with appImgPath1 and appCoverImg set yields [appImgPath1,
        // appCoverImg]. Without appCoverImg it yields [appImgPath1, imgPath1] when imgPath1 is
        // present.
        if (item is HomePagePostBean) {
            val homePagePostBean = item
            if (!homePagePostBean.appImgPath1.isNullOrEmpty()) {
                imgList.add(homePagePostBean.appImgPath1 ?: "")
            }
            if (!homePagePostBean.appImgPath2.isNullOrEmpty()) {
                imgList.add(homePagePostBean.appImgPath2 ?: "")
            }
            if (!homePagePostBean.appImgPath3.isNullOrEmpty()) {
                imgList.add(homePagePostBean.appImgPath3 ?: "")
            }
            if (!homePagePostBean.appCoverImg.isNullOrEmpty()) {
                // 若appCoverImg不为空则作为最后一张
                imgList.add(homePagePostBean.appCoverImg ?: "")
            } else {
                if (!item.imgPath1.isNullOrEmpty()) {
                    imgList.add(item.imgPath1 ?: "")
                }
            }
        }
        // 以下处理在appImgPath1/appImgPath2/appImgPath3和appCoverImg字段取不到数据时，使用原字段逻辑
        var bigImgage: ImageBean? = null
        // The fallback runs only when the app-specific fields produced nothing, including for
        // every item that is not a HomePagePostBean.
        if (imgList.isEmpty()) {
            if (!item.imageList.isNullOrEmpty()) {
                item.imageList?.let {
                    // Null entries are skipped. bigImgage is set only when entry 0 itself is
                    // non-null. Entries with a known size are classified as long or not, and the
                    // result is stored on the bean. Long images use the full imagePath; others,
                    // and entries of unknown size, use the thumbnail.
                    it.forEachIndexed { index, imageBean ->
                        if (imageBean == null) {
                            return@forEachIndexed
                        }
                        if (index == 0)
                            bigImgage = imageBean
                        if (imageBean.getWidth() > 0 && imageBean.getHeight() > 0) {
                            imageBean.isLongImage =
                                MediaUtils.isLongImage(
                                    imageBean.getWidth(),
                                    imageBean.getHeight()
                                )
                            if (imageBean.isLongImage) {
                                imgList.add(imageBean.imagePath ?: "")
                            } else {
                                imgList.add(imageBean.thumbnailPath ?: "")
                            }
                        } else {
                            imgList.add(imageBean.thumbnailPath ?: "")
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(item.thumbnailPath)) {
                imgList.add(item.thumbnailPath ?: "")
            }
        }

        // The big layout hides every small and video view. When bigImgage exists the cover follows
        // its long-image flag and the count badge is hidden. Otherwise the first URL is loaded,
        // and the count shows only when imageSize exceeds 1.
        if (position == 1 || position == 5 || position == 9) {
            if (imgList.size > 0) {
                binding.cvBigImg.visibility = View.VISIBLE
            } else {
                binding.cvBigImg.visibility = View.GONE
            }
            binding.videoContentBigVideo.visibility = View.GONE
            binding.videoPlayerNormalVideo.visibility = View.GONE
            binding.llSmallImgOrVideo.visibility = View.GONE
            binding.cvSmallImgOrVideo.visibility = View.GONE
            binding.videoContentSmallVideo.visibility = View.GONE
            binding.playerViewSmallVideo.visibility = View.GONE

            if (bigImgage != null) {
                val imagePath =
                    if (bigImgage?.isLongImage == true) {
                        bigImgage?.imagePath
                    } else {
                        bigImgage?.thumbnailPath
                    }
                GlideHelper.loadImage(context, binding.ivBigImg, imagePath, 0)
                binding.tvBigImageCount.visibility = View.INVISIBLE
            } else {
                if (imgList.size > 0) {
                    GlideHelper.loadImage(context, binding.ivBigImg, imgList[0], 0)
                }
                binding.tvBigImageCount.visibility =
                    if (imageSize > 1) View.VISIBLE else View.INVISIBLE
                binding.tvBigImageCount.text = imageSize.toString()
            }
        } else {
            binding.cvBigImg.visibility = View.GONE
            binding.videoPlayerNormalVideo.visibility = View.GONE
            binding.videoContentBigVideo.visibility = View.GONE
            binding.llSmallImgOrVideo.visibility = View.VISIBLE
            binding.ivSmallImg.visibility = View.VISIBLE
            if (imgList.size > 0) {
                binding.cvSmallImgOrVideo.visibility = View.VISIBLE
                GlideHelper.loadImage(context, binding.ivSmallImg, imgList[0], 0)
            } else {
                binding.cvSmallImgOrVideo.visibility = View.GONE
            }
            binding.videoContentSmallVideo.visibility = View.GONE
            binding.playerViewSmallVideo.visibility = View.GONE

            binding.tvSmallImgCount.visibility =
                if (imageSize > 1) View.VISIBLE else View.INVISIBLE
            binding.tvSmallImgCount.text = imageSize.toString()
        }
    }

    /**
     * Shows the in-list player and hides the embedded-video layout. The URL and cover are handed
     * to the player for later playback.
     */
    private fun showNormalVideo(
        gcPlayerView: ComListVideoPlayerView,
        videoLayout: VideoContentItemView,
        url: String,
        imageUrl: String?
    ) {
        gcPlayerView.visibility = View.VISIBLE
        videoLayout.visibility = View.GONE
        gcPlayerView.videoUrl = url
        gcPlayerView.imageUrl = imageUrl
    }

    /**
     * Picks the big or small video view by position, and the YouTube or normal presentation by
     * URL. In the compact layout it also hides the volume and fullscreen controls and reapplies
     * the small player styling.
     */
    private fun showVideo(
        binding: ItemTopicNewsHorizontalBinding,
        item: PostBean,
        position: Int
    ) {
        if (item.videoPath?.isNotEmpty() == true) {
            binding.tvSmallImgCount.visibility = View.GONE
            if (position == 1 || position == 5 || position == 9) {
                binding.cvBigImg.visibility = View.GONE
                binding.llSmallImgOrVideo.visibility = View.GONE
                binding.ivSmallImg.visibility = View.GONE
                binding.videoPlayerNormalVideo.setVideoRound(0f)
                if (PostListHelper.isYoutubeVideo(item.videoPath)) {
                    showYoutubeVideo(
                        binding.videoPlayerNormalVideo,
                        binding.videoContentBigVideo,
                        item.videoPath ?: "",
                        imageWidth
                    )
                } else {
                    val imageUrl = CommunityAssHelper.getVideoCoverImage(item)
                    showNormalVideo(
                        binding.videoPlayerNormalVideo,
                        binding.videoContentBigVideo,
                        item.videoPath ?: "",
                        imageUrl
                    )
                }
            } else {
                binding.llSmallImgOrVideo.visibility = View.VISIBLE
                binding.tvSmallImgCount.visibility = View.GONE
                binding.cvSmallImgOrVideo.visibility = View.VISIBLE
                binding.ivSmallImg.visibility = View.GONE
                binding.videoContentBigVideo.visibility = View.GONE
                binding.videoPlayerNormalVideo.visibility = View.GONE
                binding.playerViewSmallVideo.setVideoVolumeVisibility(View.GONE)
                binding.playerViewSmallVideo.setVideoFullscreenVisibility(View.GONE)
                setVideoPlayLayout(binding)

                if (PostListHelper.isYoutubeVideo(item.videoPath)) {
                    // Compact YouTube rows use a fixed 96dp width instead of the adapter-wide
                    // imageWidth used by the big layout.
                    val width = SizeHelper.getPxFromDp(R.dimen.compat_width_height_96dp)
                    showYoutubeVideo(
                        binding.playerViewSmallVideo,
                        binding.videoContentSmallVideo,
                        item.videoPath ?: "",
                        width
                    )
                } else {
                    val imageUrl = CommunityAssHelper.getVideoCoverImage(item)
                    showNormalVideo(
                        binding.playerViewSmallVideo,
                        binding.videoContentSmallVideo,
                        item.videoPath ?: "",
                        imageUrl
                    )
                }
            }

        } else {
            // Clearing the URLs keeps a recycled row from replaying a previous post's video. The
            // small player's visibility is not set here because showImage already hid it.
            binding.videoContentBigVideo.visibility = View.GONE
            binding.videoPlayerNormalVideo.visibility = View.GONE
            binding.videoContentSmallVideo.visibility = View.GONE
            binding.videoPlayerNormalVideo.videoUrl = ""
            binding.videoPlayerNormalVideo.imageUrl = null
            binding.playerViewSmallVideo.videoUrl = ""
            binding.playerViewSmallVideo.imageUrl = null
        }
    }

    /**
     * Shows the embedded-video layout instead of the player and gives it the current detector, so
     * its playback is coordinated with the other rows.
     */
    private fun showYoutubeVideo(
        gcPlayerView: ComListVideoPlayerView,
        videoLayout: VideoContentItemView,
        url: String,
        imageWidth: Int
    ) {
        gcPlayerView.visibility = View.GONE
        videoLayout.visibility = View.VISIBLE
        videoLayout.mPlayDetector = playDetector
        videoLayout.setViewWidth(imageWidth)
        videoLayout.setDataWithVideo(context, url)
    }

    /**
     * Releases the held page references, detector and listener. Later detector calls in this class
     * then do nothing through the safe calls.
     */
    fun clean() {
        mFragment = null
        mActivity = null
        playDetector = null
        itemChildClickListener = null
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onConfigurationChanged() {
        runCatching {
            imageWidth = PostListHelper.getImageWidth()
            if (!recyclerView.isAttachedToWindow) {
                return
            }
            val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
            if (layoutManager is StaggeredGridLayoutManager) {
                val column = PostListHelper.getSpanCount()
                if (column == layoutManager.spanCount) {
                    layoutManager.spanCount = column
                } else {
                    val staggeredGridLayoutManager = PostListHelper.getLayoutManager(recyclerView)
                    recyclerView.layoutManager = staggeredGridLayoutManager
                }
            }
            stopPlay()
            notifyDataSetChanged()
        }.onFailure { throwable ->
            LogRegistryHelper.logError(
                "onConfigurationChanged exception ",
                throwable.message,
                TAG
            )
        }
    }

    /**
     * Runs once per created holder, so the small player's start icon gets a single click listener
     * that plays that holder's small player. A press-feedback touch listener is also attached to
     * the row.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        val binding = getBinding(viewHolder)
        if (binding == null) {
            return
        }
        LogRegistryHelper.setPressedTouchListener(viewHolder.itemView)
        binding.playerViewSmallVideo.findViewById<HwImageView>(R.id.iv_item_video_play)
            .setOnClickListener {
                playDetector?.clickPlay(binding.playerViewSmallVideo)
            }
    }

    /**
     * A missing or empty first_page_code is normalised to an empty string before the bean is kept.
     * Passing null disables click reporting.
     */
    fun setReportData(bean: CommReportBean?) {
        if (bean?.first_page_code.isNullOrEmpty()) {
            bean?.first_page_code = ""
        }
        commReportBean = bean
    }

    /**
     * TAG labels this adapter's error logs, and the ratio string is applied to the small player's
     * constraint layout params.
     */
    companion object {
        const val TAG = "CommunityNewsAdapter"
        const val SMALL_VIDEO_WIDTH_HEIGHT_RATIO = "4:3"
    }
}
