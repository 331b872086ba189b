/*
 * Shows a list of image URLs as an endlessly looping pager that the user cannot swipe and that
 * advances itself every five seconds. setData installs a new ImageAdapter, which maps each virtual
 * position onto the list and loads the image with Glide. Each load result is passed to the
 * LoadResultListener. A successful load of a page ahead of the current one sets isCanConitnue, and
 * AutoScrollRunnable advances only while that flag is set, so the banner does not move onto a page
 * whose image has not loaded. Attaching to and detaching from the window start and stop the
 * handler loop, and release drops the handler for good.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.hihonor.gamecenter.gamesdk.sdk.proxy.aar.R
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger

class BannerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    companion object {
        const val TAG = "bvp"
        const val AUTO_SCROLL_INTERVAL = 5000L // 自动滚动间隔时间
        const val DEFAULT_SCROLL_DURATION = 2000 // 默认滚动动画时长
    }

    private var imageList: List<String>? = null // 图片URL列表

    /**
     * Time of the last advance or loop start. The load listener compares it with
     * AUTO_SCROLL_INTERVAL to tell whether a slide is overdue.
     */
    private var autoScrollTime = 0L
    /**
     * Set when a page ahead of the current one finishes loading, and cleared by each advance, so
     * one such load allows one step.
     */
    private var isCanConitnue =false

    private var onLoadResultListener: LoadResultListener? = null

    // 是否禁止手动滑动
    private var noScroll = true

    /**
     * Main-thread handler that carries the auto-scroll loop. After release sets it to null, every
     * post and removal through it does nothing.
     */
    private var handler: Handler? = Handler(
        Looper.getMainLooper())

    /**
     * Keeps startAutoScroll from posting a second copy of the loop.
     */
    private var isAutoScrolling = false // 自动滚动状态标记

    init {
        setPageTransformer(false, PagerTransformer()) // 使用自定义切换效果
        setScrollDuration(DEFAULT_SCROLL_DURATION) // 设置滚动动画时长
        adapter = ImageAdapter() // 设置适配器
    }

    /**
     * 设置viewpager滚动时长
     */
    private fun setScrollDuration(duration: Int) {
        // If reflection fails, the error is only logged and the pager keeps its stock scroller and
        // scroll speed.
        runCatching {
            // 通过反射获取mScroller成员变量
            val viewPagerClass = ViewPager::class.java
            // Replaces ViewPager's private scroller and reuses its static interpolator, so only
            // the length of the page animation changes.
            val scrollerField = viewPagerClass.getDeclaredField("mScroller")
            scrollerField.isAccessible = true

            val interpolatorField = viewPagerClass.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true

            // 设置新的Scroller
            val scroller = FixedDurationScroller(context, interpolatorField.get(null) as Interpolator)
            scroller.setScrollDuration(duration)
            scrollerField.set(this, scroller)
        }.onFailure { e ->
            GcpLogger.logError(TAG, "set scroll duration exception msg ${e.message}")
        }
    }

    /**
     * While noScroll is true, neither touch handler consumes events, so pages change only when the
     * auto-scroll loop sets currentItem.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        /* 不允许滑动时，中断事件传递 */
        return if (noScroll) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        /* 不允许滑动时，不处理触摸事件 */
        return if (noScroll) {
            false
        } else super.onTouchEvent(ev)
    }

    // 释放资源
    fun release() {
        // Clears all pending posts, including autoScrollRunnable. Once handler is null,
        // startAutoScroll can no longer restart the loop, so call this only when the view is done.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * 设置数据（图片URL列表）
     */
    fun setData(imageUrls: List<String>) {
        this.imageList = imageUrls
        // A fresh adapter is needed because getCount can jump from 0 to Int.MAX_VALUE. This does
        // not start auto-scroll, so if the view is already attached, startAutoScroll must be
        // called after setData.
        adapter = ImageAdapter() // 重新设置适配器刷新数据
    }

    fun setOnLoadResultListener(onLoadResultListener: LoadResultListener?) {
        this.onLoadResultListener = onLoadResultListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoScroll() // 启动自动滚动
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll() // 停止自动滚动
    }

    /**
     * 开始自动滚动
     */
    fun startAutoScroll() {
        // Needs at least two URLs, because with zero or one there is nothing to rotate to.
        if (imageList.isNullOrEmpty()) {
            GcpLogger.logInfo(TAG, "start auto scroll img is null")
            return
        } else if (imageList?.size?:0 <= 1) {
            GcpLogger.logInfo(TAG, "start auto scroll img size is 1")
            return
        }
        GcpLogger.logInfo(TAG, "start auto scroll is auto $isAutoScrolling")
        if (!isAutoScrolling) {
            // The first advance comes one interval after this time, and the load listener measures
            // overdue slides from here.
            autoScrollTime = System.currentTimeMillis();
            handler?.postDelayed(autoScrollRunnable, AUTO_SCROLL_INTERVAL)
            isAutoScrolling = true
        }
    }

    // 定义自动滚动任务
    internal val autoScrollRunnable = AutoScrollRunnable(this)



    /**
     * 停止自动滚动
     */
    fun stopAutoScroll() {
        handler?.removeCallbacks(autoScrollRunnable)
        isAutoScrolling = false
    }

    // 实现PagerAdapter
    private inner class ImageAdapter : PagerAdapter() {
        /**
         * Int.MAX_VALUE pages make the loop appear endless, and instantiateItem folds each
         * position back into the list.
         */
        override fun getCount(): Int {
            // 设置无限轮播：返回Int.MAX_VALUE
            return if (imageList.isNullOrEmpty()) 0 else Int.MAX_VALUE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // With no URLs, it reports a failure for index 0, stops the loop and returns a view
            // that is not added to the container.
            if (imageList.isNullOrEmpty()) {
                val emptyView = ImageView(context)
                onLoadResultListener?.onLoadResult(false, 0)
                GcpLogger.logDebug(
                    TAG,
                    "imageList is null or empty position=" + position + " ;currentItem ="+currentItem
                )
                stopAutoScroll()
                return emptyView
            }
            // For example, with 3 URLs, page 7 shows the URL at index 7 % 3 = 1.
            val actualPosition = position % imageList!!.size
            // 创建真实ImageView并加载图片
            val imageView = ImageView(context).apply {
                layoutParams = LayoutParams().apply {
                    width = LayoutParams.MATCH_PARENT
                    height = LayoutParams.MATCH_PARENT
                }
                scaleType = ImageView.ScaleType.CENTER_CROP
            }

            val url = imageList!![actualPosition]
            // Placeholder and error both use the loading drawable. The listener gets the raw page
            // position to compare with currentItem and the list index to report.
            Glide.with(imageView.context).load(url)
                .placeholder(R.drawable.game_sdk_bg_cloud_play_loading)
                .error(R.drawable.game_sdk_bg_cloud_play_loading)
                .listener(ImageLoadListener(position, this@BannerViewPager, actualPosition, imageView)) // 对应actualPosition
                .into(imageView)
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            (`object` as? ImageView)?.let {
                container.removeView(it)
            }
        }

        inner class ImageLoadListener(
            private val position: Int,
            private val pager: BannerViewPager,
            private val actualPosition: Int,
            private val imageView: ImageView
        ) : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                GcpLogger.logDebug(
                    TAG,
                    "load image success position=" + position + " ;currentItem =" + pager.currentItem + ""+" ;isCanConitnue ="+pager.isCanConitnue
                )
                pager.onLoadResultListener?.onLoadResult(true, actualPosition)
                // Only pages ahead of the current one unlock the next advance. Loads of the
                // current page or earlier pages do not.
                if (position > pager.currentItem) {
                    pager.isCanConitnue =true
                    // If the runnable has already fired while this image was loading, the slide is
                    // overdue, so it runs now instead of waiting a full interval. Example: the
                    // loop starts at 0, the tick at 5000 finds no loaded page, and the image
                    // arrives at 6200; since 6200 > 5000, the advance happens at once.
                    if (pager.isAutoScrolling &&System.currentTimeMillis()>pager.autoScrollTime + AUTO_SCROLL_INTERVAL) {
                        pager.autoScrollTime = System.currentTimeMillis();
                        // 图片加载完成后触发轮播
                        imageView.handler?.post(pager.autoScrollRunnable)
                    } else {
                        GcpLogger.logDebug(TAG, "The successful loading of the image takes 5 seconds")
                    }
                }
                // Glide then still sets the drawable into imageView itself.
                return false // 返回false表示未消费事件
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                GcpLogger.logDebug(
                    TAG,
                    "load image fail position=" + position + " ;currentItem =" + pager.currentItem + ""
                )
                pager.onLoadResultListener?.onLoadResult(false, actualPosition)
                // One failed image halts the whole rotation until startAutoScroll is called again.
                pager.stopAutoScroll()
                return false
            }
        }
    }


    /**
     * 轮播任务：下一张图已加载时切到下一页，并在间隔后再次执行
     */
    internal class AutoScrollRunnable(private val pager: BannerViewPager) : Runnable {
        override fun run() {
            // Without a newly loaded page ahead, this tick skips the move but keeps the loop
            // alive.
            if (pager.isCanConitnue) {
                pager.isCanConitnue = false
                pager.autoScrollTime = System.currentTimeMillis()
                pager.currentItem = pager.currentItem + 1
            }
            // Removing first keeps only one pending copy when the load listener posts this
            // runnable early. Continuing the example, the early run at 6200 cancels the tick
            // queued for 10000 and reschedules it for 11200.
            pager.handler?.removeCallbacks(this)
            pager.handler?.postDelayed(this, AUTO_SCROLL_INTERVAL)
        }
    }

    /**
     * 加载图片失败或成功回调接口
     */
    interface LoadResultListener {
        /**
         * result is false for a failed or empty load. position is the list index, or 0 when the
         * list is empty.
         */
        fun onLoadResult(result: Boolean, position: Int)
    }
}
