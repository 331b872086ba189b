/*
 * Gathers stateless helpers for community pages. Several fallback chains pick a cover or
 * first-image URL for a post. Other helpers size the KV strip and the activities grid, decide the
 * immersive background colour and dark mode, and keep gift red-dot click records in
 * SharedPreferences. communityItemJump sends clicks to the in-app web view, a deep link or the
 * post detail page. The object also holds two shared mutable values: an in-memory giftBubbleRecord
 * list and the communityBannerJump callback, which other code replaces.
 */
package com.hihonor.gamecenter.bu_base.community.help

import android.text.TextUtils
import com.hihonor.gamecenter.base_net.bean.Banner
import com.hihonor.gamecenter.base_net.bean.HomePagePostBean
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionItemBean
import com.hihonor.gamecenter.base_net.bean.SearchPostResponseBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap
import com.hihonor.picture.lib.utils.MediaUtils

/**
 * 圈子页ass辅助类
 */
object CommunityAssHelper {
    // 礼包红点分隔符
    const val RECORD_SPLIT = ","

    /**
     * Within this helper it is only read divided by 4, which gives 5.
     */
    const val KV_MAX_SIZE = 20

    /**
     * 图片跳转详情适配图片多比例
     */
    fun getPostImage(postBean: PostBean): String? {
        // Priority is tutorialImg3, then tutorialImg1. takeIf turns empty strings into null so the
        // elvis operator moves on to the next choice.
        var url = postBean.tutorialImg3.takeIf { !it.isNullOrEmpty() } ?:
        postBean.tutorialImg1.takeIf { !it.isNullOrEmpty() }

        if (url.isNullOrEmpty()) {
            // Only the first image is considered, and only when both its dimensions are positive.
            // Otherwise url stays empty and the thumbnail and video fallbacks below apply.
            postBean.imageList?.getOrNull(0)?.let { image ->
                if (image.getWidth() > 0 && image.getHeight() > 0) {
                    // Writes isLongImage back onto the shared image bean, so other readers of that
                    // bean see the result.
                    image.isLongImage =
                        MediaUtils.isLongImage(image.getWidth(), image.getHeight())
                    if (image.isLongImage && !image.imagePath.isNullOrEmpty()) {
                        url = image.imagePath
                    } else {
                        // A long image without an imagePath also lands here. If thumbnailPath is
                        // empty too, the later fallbacks still run.
                        url = image.thumbnailPath
                    }
                }
            }
        }
        if (url.isNullOrEmpty()) {
            url = postBean.thumbnailPath
        }
        if (url.isNullOrEmpty()) {
            // This is the last resort, so the result can still be null or empty.
            url = postBean.videos?.getOrNull(0)?.videoImg
        }
        return url
    }

    //是否是视频
    fun isVideoPost(postBean: PostBean): Boolean {
        // True when either videoPath or the videos list is non-empty.
        return !(postBean.videoPath.isNullOrEmpty() && postBean.videos.isNullOrEmpty())
    }

    /**
     * 视频封面图兼容
     * 圈子页与搜索页结构不一致
     * postBean 热门 版主推荐 最新
     */
    fun getVideoCoverImage(
        postBean: PostBean? = null,
        searchBean: SearchPostResponseBean? = null,
    ): String {
        // 封面图片兼容
        var videoImage: String? = null
        // Only HomePagePostBean carries app image paths. They are tried in the order appImgPath1,
        // 2, 3, and then appCoverImg is used even if it is empty.
        if (postBean is HomePagePostBean) {
            // 圈子页
            videoImage = if (!postBean.appImgPath1.isNullOrEmpty()) {
                postBean.appImgPath1
            } else if (!postBean.appImgPath2.isNullOrEmpty()) {
                postBean.appImgPath2
            } else if (!postBean.appImgPath3.isNullOrEmpty()) {
                postBean.appImgPath3
            } else {
                postBean.appCoverImg
            }
        }
        postBean?.also {
            if (videoImage.isNullOrEmpty()) {
                videoImage = it.imgPath1
            }
            if (videoImage.isNullOrEmpty()) {
                // forEach does not stop at a match, so the last video whose videoUrl equals
                // videoPath wins.
                it.videos?.forEach { videoBean ->
                    if (it.videoPath == videoBean.videoUrl) {
                        videoImage = videoBean.videoImg
                    }
                }
            }
        }
        // Any searchBean overwrites the value derived from postBean without condition, so it takes
        // precedence when both are passed.
        searchBean?.also {
            // 搜索页
            videoImage = it.imgPath1
            if (videoImage.isNullOrEmpty()) {
                it.videos?.forEach { videoBean ->
                    if (it.videoPath == videoBean.videoUrl) {
                        videoImage = videoBean.videoImg
                    }
                }
            }
        }
        // A missing cover becomes an empty string, never null.
        return videoImage ?: ""
    }

    /**
     * KV列表可见数量，最多取前5张
     */
    fun getKVVisibleItemCount(size: Int): Int {
        return when {
            // The cap is 20 / 4 = 5. For example, size 8 gives 5, size 3 gives 3 and size 0 gives
            // 0.
            size >= KV_MAX_SIZE / 4 -> {
                KV_MAX_SIZE / 4
            }

            else -> {
                size
            }
        }
    }

    /**
     * 活动卡片的列数
     */
    fun getActivitiesAssSpanCount(size: Int) =
        when {
            size > 1 -> {
                // With more than one item, column types 0 and 1 give 2 columns and any other type
                // gives 4. A list of one item or none uses the common column count.
                when (UIColumnHelper.getColumnType()) {
                    0, 1 -> {
                        2
                    }

                    else -> {
                        4
                    }
                }
            }

            else -> {
                UIColumnHelper.getCommCount()
            }
        }

    /**
     * 动态资源位处理背景色 处理动画指南实时处理背景色
     */
    fun getPageBgColor(data: ResourcePositionBean?): String? {
        // Only itemType 1000 qualifies. Its first item's tagColor is returned when the page is
        // immersive. Every other path returns null.
        data?.itemType?.takeIf { it == 1000 }?.run {
            data.resourcePositionItem?.getOrNull(0)?.also {
                return if (isStrategyGuidePageImmersive(it)) {
                    it.tagColor
                } else {
                    null
                }
            }
        }
        return null
    }

    /**
     * 动画指南页是否处于沉浸式状态(根据图标和颜色是否存在确认)
     */
    fun isStrategyGuidePageImmersive(data: ResourcePositionItemBean?): Boolean {
        // Both iconUrl and tagColor must be non-empty. A null bean gives false, because the
        // null-safe reads yield null.
        return !data?.iconUrl.isNullOrEmpty() && !data?.tagColor.isNullOrEmpty()
    }

    /**
     * 页面是否使用深色模式：沉浸式时为深色，否则跟随系统
     */
    fun getPageDarkMode(isPageImmersive: Boolean): Boolean {
        return if (!isPageImmersive) {
            // When the page is not immersive, dark mode follows the system setting.
            ImmersionBarHelper.isDarkMode(AppContext.appContext)
        } else {
            true
        }
    }

    /**
     * For a non-video post, the result comes from the first collected URL. Collection tries
     * HomePagePostBean app paths 1 to 3, then every imageList entry, then the post's
     * thumbnailPath. Video posts use getVideoCoverImage. The result is an empty string when
     * nothing is found. Unlike getPostImage, tutorial images are ignored here.
     */
    fun getPostFirstImageUrl(item: PostBean): String {
        val homePagePostBean = if (item !is HomePagePostBean) {
            null
        } else {
            item
        }
        var path = ""
        if (item.videoPath.isNullOrEmpty()) {
            val singleButtonData = mutableListOf<String>()
            if (!homePagePostBean?.appImgPath1.isNullOrEmpty()) {
                homePagePostBean?.appImgPath1?.let { singleButtonData.add(it) }
            }
            if (!homePagePostBean?.appImgPath2.isNullOrEmpty()) {
                homePagePostBean?.appImgPath2?.let { singleButtonData.add(it) }
            }
            if (!homePagePostBean?.appImgPath3.isNullOrEmpty()) {
                homePagePostBean?.appImgPath3?.let { singleButtonData.add(it) }
            }
            if (singleButtonData.size == 0) {
                val imageList = item.imageList
                if (imageList.isNullOrEmpty().not()) {
                    val images = item.imageList ?: arrayListOf()
                    for (index in 0 until images.size) {
                        images.getOrNull(index)?.let {
                            if (it.getWidth() > 0 && it.getHeight() > 0) {
                                it.isLongImage = MediaUtils.isLongImage(it.getWidth(), it.getHeight())
                                if (it.isLongImage) {
                                    // A null path is added as an empty string. The first entry can
                                    // therefore be empty even when later images have URLs.
                                    singleButtonData.add(it.imagePath ?: "")
                                } else {
                                    singleButtonData.add(it.thumbnailPath ?: "")
                                }
                            } else {
                                singleButtonData.add(it.thumbnailPath ?: "")
                            }
                        }
                    }
                } else if (item.thumbnailPath.isNullOrEmpty().not()) {
                    singleButtonData.add(item.thumbnailPath ?: "")
                }
            }
            // Only the first collected entry is used. The rest of the list is discarded.
            singleButtonData.getOrNull(0)?.let { path = it }
        } else {
            // 视频取封面图
            path = getVideoCoverImage(item)
        }
        return path
    }

    /**
     * 根据key值获取SharedPreferences中的保存礼包小红点点击记录
     */
    fun getBubbleRecordFromKey(key: String): String {
        // The delegate reads the key from the SHARED_FILE_NAME preferences file and defaults to an
        // empty string.
        val value: String by SPreferenceWrap(SHARED_FILE_NAME, key, "")
        return value
    }

    /**
     * 通过key值保存礼包小红点点击id,多个id以","隔开形式保存
     */
    fun saveBubbleRecordToSp(key: String?, value: String) {
        // A null or empty key returns without writing anything.
        if (key.isNullOrEmpty() || TextUtils.isEmpty(key)) {
            return
        }
        var valueSp: String by SPreferenceWrap(SHARED_FILE_NAME, key, "")
        // Assigning through the delegate persists the value and replaces the whole record for the
        // key. Callers must join ids with RECORD_SPLIT themselves.
        valueSp = value
    }

    /**
     * sp文件名
     */
    private const val SHARED_FILE_NAME = "sp_file_name_circle_bubble_record"

    // 保存礼包小红点点击id，每次点击保存在全局缓存，app重启后不保留
    var giftBubbleRecord: MutableList<String> = mutableListOf()

    /**
     * It does nothing until other code assigns a real handler.
     */
    var communityBannerJump: (Banner, ReportPageCode) -> Unit = { _, _ -> }

    /**
     * 处理活动/资讯/文章点击
     */
    fun communityItemJump(url: String? = null, topicId: String?) {
        // An http or https URL opens the in-app web view. Any other non-empty URL goes to a deep
        // link. Only when the URL is null or empty does a non-null topicId open post detail.
        // Otherwise nothing happens.
        when {
            url?.startsWith("http://") == true ||
                    url?.startsWith("https://") == true -> {
                with(GoRouterHelper) {
                    build("/bu_h5/WebViewCommonActivity")
                        .apply {
                            withString("key_web_url", url)
                            withBoolean("key_is_inside", true)
                        }.safeGo(ActivityManagerHelper.getCurrentActivity())
                }
            }

            !url.isNullOrEmpty() -> {
                DeepLinkUtils.deeplinkJump(url, true)
            }

            topicId != null -> {
                with(GoRouterHelper) {
                    build("/community/PostDetailActivity")
                        .withString(
                            "key_previous_page_code",
                            ReportArgsHelper.current_page_code,
                        )
                        .withString(
                            "key_previous_ass_code",
                            ReportArgsHelper.ass_id,
                        )
                        .withString(
                            "key_previous_ass_id",
                            ReportArgsHelper.ass_id
                        )
                        .withString(
                            "key_post_id",
                            topicId
                        )
                        .safeGo(ActivityManagerHelper.getCurrentActivity())
                }
            }
        }

    }
}
