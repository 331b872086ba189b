/*
 * Gathers the layout and media helpers shared by the community post lists. It builds the staggered
 * grid layout manager and item decoration, and it works out image widths from the current column
 * count. It also creates the video autoplay detector for an activity or a fragment, recognises
 * video URLs, and sizes post card images to their bitmap. The remaining helpers lift a floating
 * button above the navigation bar and write like, view and comment counts returned by a detail
 * page back into the loaded posts. Every width calculation goes through getSpanCount, so the grid,
 * the decoration and the image sizes all use the same column count.
 */
package com.hihonor.bu_community.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hihonor.bu_community.R
import com.hihonor.bu_community.widget.PostItemDecoration
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_ui.layoutManager.WrapStaggeredGridLayoutManager
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.getNavigationBarAndBottomMenuHeight
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import java.util.regex.Pattern
import unnamed.LogRegistryHelper

object PostListHelper {

    private val TAG = "PostListHelper"

    /**
     * 获取PagePlayDetector(ComponentActivity)
     */
    fun getPagePlayDetector(
        context: ComponentActivity,
        recyclerView: RecyclerView,
        pageId: Int
    ): PagePlayDetector {
        // Uses the same global network and wifi live data and page id as the Fragment overload,
        // but leaves isOwnDealVisibleEvent at its default.
        return PagePlayDetector(
            context,
            recyclerView,
            BaseConfigMonitor.netConnectStateLiveData,
            BaseConfigMonitor.wifiStateLiveData,
            pageId,
            false
        )
    }

    /**
     * 获取PagePlayDetector(Fragment)
     */
    fun getPagePlayDetector(
        context: Fragment,
        recyclerView: RecyclerView,
        pageId: Int
    ): PagePlayDetector {
        // Only this Fragment variant deals with visibility itself (the fragment calls
        // onVisible/onInvisible). Both variants share the same network and wifi live data.
        return PagePlayDetector(
            context,
            recyclerView,
            BaseConfigMonitor.netConnectStateLiveData,
            BaseConfigMonitor.wifiStateLiveData,
            pageId,
            false,
            isOwnDealVisibleEvent = true
        )
    }

    /**
     * 获取图片的宽度
     */
    fun getImageWidth(): Int {
        val spanCount = getSpanCount()
        val imageGap = SizeHelper.dp2px(24F)
        // Removes two outer gaps and one gap between each pair of columns, then splits what is
        // left evenly; integer division drops any remainder. For example, with a 1080 px screen, a
        // 72 px gap and 2 columns: (1080 - 72 - 72 - 72) / 2 = 432.
        return (UIColumnHelper.screenWidth - imageGap - imageGap - (spanCount - 1) * imageGap) / spanCount
    }

    /**
     * 获取列表的布局管理器
     */
    fun getLayoutManager(
        recyclerView: RecyclerView,
        top: Float = 12F,
        bottom: Float = 0F
    ): RecyclerView.LayoutManager {
        // Turns off item change animations, so cards that are rebound after a like or count update
        // do not flash.
        recyclerView.itemAnimator = null
        val layoutManager =
            WrapStaggeredGridLayoutManager(getSpanCount(), StaggeredGridLayoutManager.VERTICAL)
        // Stops the staggered manager from moving items between spans to close gaps, so cards keep
        // their column while the list scrolls.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        return layoutManager
    }

    fun setItemDecoration(recyclerView: RecyclerView, hasHeaderLayout: Boolean = false) {
        recyclerView.addItemDecoration(PostItemDecoration(hasHeaderLayout))
    }

    fun getRegionImageWidth(regionPaddingStart: Int): Int {
        val spanCount = getSpanCount()
        val imageGap = SizeHelper.dp2px(24F)
        // Works like getImageWidth, but also removes the region's start padding on both sides. For
        // example, with 1080 px, a 72 px gap, a padding of 48 and 2 columns: (1080 - 144 - 96 -
        // 72) / 2 = 384.
        return (UIColumnHelper.screenWidth - imageGap - imageGap - regionPaddingStart * 2 - (spanCount - 1) * imageGap) / spanCount
    }

    /**
     * 获取列数
     */
    fun getSpanCount(): Int {
        return UIColumnHelper.commCount
    }

    fun isYoutubeVideo(videoUrl: String?): Boolean {
        if (videoUrl == null) {
            return false
        }
        // The three patterns are looked up by key through ServerLoadUtils. Pattern.matches must
        // match the whole URL, so matching a single pattern is enough to return true.
        val youtUbeUrl = ServerLoadUtils.loadUrl("YOUTUBE_URL")
        val youTubeUrlParam = ServerLoadUtils.loadUrl("YOUTUBE_URL_PARAM")
        val youtUbeUrlParam1 = ServerLoadUtils.loadUrl("YOUTUBE_URL_PARAM_1")
        return Pattern.matches(youtUbeUrl, videoUrl) ||
            Pattern.matches(youTubeUrlParam, videoUrl) ||
            Pattern.matches(youtUbeUrlParam1, videoUrl)
    }

    fun loadPostCardImage(
        imgUrl: String?,
        imageView: ImageView,
        viewGroup: ViewGroup,
        imageViewWidth: Int,
        mContext: Context?
    ) {
        // Tags the container with the URL it is about to load. A recycled view that has started a
        // newer load will then reject this callback when it arrives late.
        viewGroup.tag = imgUrl
        GlideHelper.getBitmap(
            mContext,
            imgUrl,
            0,
            0,
            object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resourceBmp: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (!ContextUtils.assertValidRequest(mContext)) {
                        return
                    }
                    // The bitmap is dropped only when the tag is a non-empty string that differs
                    // from imgUrl. A missing, empty or non-string tag lets it through.
                    if ((viewGroup.tag is String)) {
                        val resultTag = viewGroup.tag as? String
                        if (!TextUtils.isEmpty(resultTag)) {
                            if (imgUrl != resultTag) {
                                return
                            }
                        }
                    }
                    val width = resourceBmp.width
                    val height = resourceBmp.height
                    val maxScale = SizeHelper.getSuitableScale(width, height)
                    var realWidth = imageViewWidth
                    // The default box is the full view width with a 16:9 height. Landscape bitmaps
                    // keep this box.
                    var realHeight = SizeHelper.getScaleHeight(
                        imageViewWidth,
                        Size(16, 9)
                    )
                    // A square bitmap, or one whose suitable scale is square, gets a square box
                    // whose side is the 16:9 height.
                    if (width != height && maxScale.width != maxScale.height) {
                        if (width < height) {
                            // For a portrait bitmap with a 9:16 scale, the 16:9 box is turned
                            // upright: the width becomes the 16:9 height and the height becomes
                            // the view width. Other portrait scales keep the view width as the
                            // height and derive the width from that scale.
                            if (maxScale.width == 9 && maxScale.height == 16) {
                                realWidth = realHeight
                                realHeight = imageViewWidth
                            } else {
                                realWidth = SizeHelper.getScaleWidth(imageViewWidth, maxScale)
                                realHeight = imageViewWidth
                            }
                        } else {
                            realWidth = imageViewWidth
                        }
                    } else {
                        realWidth = realHeight
                    }
                    val params = viewGroup.layoutParams
                    params.width = realWidth
                    params.height = realHeight
                    viewGroup.layoutParams = params
                    // A GIF is loaded a second time at the computed size, so that it animates. A
                    // still image uses the bitmap that has already been decoded.
                    if (GlideHelper.isGif(imgUrl)) {
                        GlideHelper.loadGif(
                            mContext,
                            imgUrl,
                            imageView,
                            realWidth,
                            realHeight,
                            intArrayOf(R.drawable.shape_icon_stroke_mediums)
                        )
                    } else {
                        imageView.setImageBitmap(resourceBmp)
                    }
                }
            }
        )
    }

    fun setFabBtnBottomMargin(
        activity: Activity?,
        fabBtn: View,
        isMainActivity: Boolean = true
    ) {
        // On the main activity the margin waits for the callback that reports the combined
        // navigation bar and bottom menu height. Other screens only clear the visible navigation
        // bar.
        if (isMainActivity) {
            activity?.getNavigationBarAndBottomMenuHeight { maxHeight ->
                val marginBottom = if (isMainActivity) {
                    maxHeight + SizeHelper.getPxFromDp(
                        R.dimen.magic_dimens_element_vertical_large_2
                    )
                } else {
                    SizeHelper.getVisibleNavigationBarHeight(activity) + SizeHelper.getPxFromDp(
                        R.dimen.magic_dimens_element_vertical_large_2
                    )
                }
                val layoutParams1 = fabBtn.layoutParams
                // The two checks cover a button placed in a FrameLayout or in a ConstraintLayout.
                // With any other parent, the margin is left unchanged.
                if (layoutParams1 is FrameLayout.LayoutParams) {
                    layoutParams1.bottomMargin = marginBottom
                }
                val layoutParams2 = fabBtn.layoutParams
                if (layoutParams2 is ConstraintLayout.LayoutParams) {
                    layoutParams2.bottomMargin = marginBottom
                }
                // Setting the same params object again makes the view request a new layout, so the
                // changed margin takes effect.
                fabBtn.layoutParams = fabBtn.layoutParams
            }
        } else {
            val marginBottom = SizeHelper.getVisibleNavigationBarHeight(activity) + SizeHelper.getPxFromDp(
                R.dimen.magic_dimens_element_vertical_large_2
            )
            val layoutParams1 = fabBtn.layoutParams
            if (layoutParams1 is FrameLayout.LayoutParams) {
                layoutParams1.bottomMargin = marginBottom
            }
            val layoutParams2 = fabBtn.layoutParams
            if (layoutParams2 is ConstraintLayout.LayoutParams) {
                layoutParams2.bottomMargin = marginBottom
            }
            fabBtn.layoutParams = fabBtn.layoutParams
        }
    }

    /**
     * 发帖/框架页回传编辑页面，更新列表点赞状态、数量
     */
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        datas: List<PostBean>?
    ): Int {
        val result = runCatching {
            // Returns the index of the post that was changed, or -1 if nothing changed, so the
            // caller knows which single item to refresh.
            if (datas.isNullOrEmpty()) return@runCatching -1
            // Only a successful result for request code 3 that carries data is applied. Every
            // other result falls through to -1.
            if (resultCode == Activity.RESULT_OK && data != null &&
                requestCode == 3
            ) {
                val itemPosition =
                    data.getIntExtra("itemPosition", 0)
                val numOfView = data.getIntExtra("VIEW_NUM", 0)
                val numOfComment = data.getIntExtra("COMMENT_NUM", 0)
                val numOfLike = data.getIntExtra("like_num", 0)
                val isLikePost = data.getBooleanExtra("is_like_post", false)
                // A position past the end returns -1. A negative position throws inside
                // runCatching, which logs the error and also returns -1.
                if (datas.count() <= itemPosition) return@runCatching -1
                val post = datas[itemPosition]
                // The post bean is changed in place, with counts stored as strings and the like
                // flag as "1" or "0". The list only shows the new values after the caller
                // refreshes the returned position.
                post.totalViews = numOfView.toString()
                post.totalReplies = numOfComment.toString()
                post.totalVotes = numOfLike.toString()
                post.isVote = if (isLikePost) "1" else "0"
                return@runCatching itemPosition
            }
            -1
        }.getOrElse {
            LogRegistryHelper.logError(
                "onActivityResult: error=",
                it.message,
                TAG
            )
            -1
        }
        return result
    }
}
