/*
 * Binds a horizontal row of app screenshots and an optional video inside the app detail list, and
 * keeps playback and the full-screen image viewer in step with the row. onViewHolderCreated
 * captures the child list and builds the adapter once, and convert then attaches that adapter and
 * its data on the first bind only. The provider holds a single list and adapter reference, so
 * every later call acts on the most recently created row. Visibility callbacks (exposure,
 * onVisible, onInvisible) share the adapter's latestVideoVisibleStatus and the isSamePage flag to
 * decide whether to play, pause or move the shared player. When the first adapter item has
 * itemType 0, image indices are shifted by one against list positions.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.provider

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppDetailShotInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_ui.player.PagePlayManager
import com.hihonor.gamecenter.base_ui.view.banner.BannerSnapHelper
import com.hihonor.gamecenter.base_ui.view.banner.RecyclerViewPageChangeListenerHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.preview.XImageDetailFragment
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.videoplayer.HorizontalVideoActivity
import com.hihonor.gamecenter.bu_base.videoplayer.VideoPlayerHelper
import com.hihonor.gamecenter.bu_base.view.ISharedReenter
import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailHorizontalScroll1Adapter
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ShotImgPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.report.AppDetailReportHelper
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import kotlinx.coroutines.delay

class DetailPreviewProvider : BuBaseItemProvider<AssemblyInfoBean>() {
    private val TAG = "_DetailPreviewProvider_"
    /**
     * Prefix for shared-element transition names; the image convert appends the position, so the
     * image at 3 is named with this prefix plus "3" and each image gets a distinct name.
     */
    val fixed: String = AppContext.appContext.getString(R.string.app_shot_img)
    /**
     * Created once in onViewHolderCreated and reused for every later view holder this provider
     * creates.
     */
    private var appDetailShotAdapter: AppDetailHorizontalScroll1Adapter? = null
    /**
     * Child list of the most recently created view holder; every helper below reads the adapter
     * and view holders through this reference.
     */
    var rvAppDetailShotList: HwRecyclerView? = null
    /**
     * Rebuilt on each initAppShotList and added to that call's child list as its scroll listener.
     */
    private var mRecyclerViewPageChangeListenerHelper: RecyclerViewPageChangeListenerHelper? = null
    /**
     * Fixed view type under which the multi-type list routes items to this provider.
     */
    override val itemViewType: Int get() = 10002
    override val layoutId: Int get() = R.layout.item_detail_preview

    /**
     * Items that are not ShotImgPageAssemblyInfoBean are left unbound; otherwise the title
     * visibility comes straight from the bean before the list is filled.
     */
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        if (item !is ShotImgPageAssemblyInfoBean) {
            return
        }

        viewHolder.getViewOrNull<HwTextView>(R.id.previewTitleTv)?.visibility =
            item.previewTitleVisible
        setAppShotList(item)
    }

    override fun isNeedPressing(): Boolean = false

    /**
     * A nonzero itemStyle selects the inverse text color; style 0 uses the normal primary text
     * color.
     */
    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        if (this.itemStyle != 0) {
            viewHolder.getViewOrNull<HwTextView>(R.id.previewTitleTv)
                ?.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
        } else {
            viewHolder.getViewOrNull<HwTextView>(R.id.previewTitleTv)
                ?.setTextColor(AppContext.getColor(R.color.magic_color_text_primary))
        }
    }

    /**
     * Configures the child list before it has an adapter: snapping and page tracking, no
     * overscroll or fling, equal side padding, and a horizontal layout manager.
     */
    private fun initAppShotList(viewHolder: BaseViewHolder) {
        this.rvAppDetailShotList?.let { rvChild ->
            val snapHelper = BannerSnapHelper()
            snapHelper.attachToRecyclerView(rvChild)
            initRecyclerViewPageChangeListenerHelper(viewHolder, rvChild, snapHelper)
            mRecyclerViewPageChangeListenerHelper?.also {
                rvChild.addOnScrollListener(it)
            }
        }
        this.rvAppDetailShotList?.enableOverScroll(false)
        this.rvAppDetailShotList?.enablePhysicalFling(false)
        DeviceCompatUtils.regionCompat(this.rvAppDetailShotList)
        // With clipping off, items scroll through the side padding instead of being cut off at its
        // edge.
        this.rvAppDetailShotList?.clipToPadding = false
        this.rvAppDetailShotList?.overScrollMode = View.OVER_SCROLL_NEVER
        this.rvAppDetailShotList?.setPadding(
            AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle),
            0,
            AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle),
            0
        )
        this.rvAppDetailShotList?.isNestedScrollingEnabled = false
        this.rvAppDetailShotList?.layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
        // The reenter callback reads current_index and defaults to -1 when it is absent;
        // notifyUpdatePosition treats any negative value as a request to rebind the player instead
        // of scrolling.
        this.rvAppDetailShotList?.setTag(R.id.tag_shared_callback, object : ISharedReenter {
            override fun onActivityReenter(data: Intent) {
                val position = data.getIntExtra("current_index", -1)
                notifyUpdatePosition(position)
            }

        })
    }

    /**
     * Of the listener methods, only onScrollStateChanged has a body; page selection and scroll
     * deltas are ignored.
     */
    private fun initRecyclerViewPageChangeListenerHelper(
        parentsHelper: BaseViewHolder,
        rvChild: HwRecyclerView,
        snapHelper: SnapHelper
    ) {
        mRecyclerViewPageChangeListenerHelper = RecyclerViewPageChangeListenerHelper(snapHelper,
            object : RecyclerViewPageChangeListenerHelper.OnPageChangeListener {
                override fun onPageSelected(position: Int) {

                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Reporting only on SCROLL_STATE_IDLE sends one exposure report per settled
                    // swipe rather than one per scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 上报
                        val position: Int = parentsHelper.adapterPosition
                        val itemBinder: AppDetailAdapter? =
                            parentsHelper.bindingAdapter as? AppDetailAdapter

                        val bean: AssemblyInfoBean? = if (itemBinder != null) {
                            itemBinder.data?.getOrNull(position)
                        } else {
                            null
                        }
                        AppDetailReportHelper.reportExposureList(
                            rvChild,
                            position,
                            bean?.appDetailInfoBean,
                            isImmersive(),
                            reportPageParamBean
                        )
                    }
                }

            })
    }

    /**
     * The child list is captured here, but it only gets its adapter later, on the first bind in
     * setAppShotList.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        rvAppDetailShotList = viewHolder.getViewOrNull<HwRecyclerView>(R.id.recycler_view_child)
        if (null == appDetailShotAdapter) {
            appDetailShotAdapter = AppDetailHorizontalScroll1Adapter(context)
        }
        initAppShotList(viewHolder)
    }

    private fun setAppShotList(item: ShotImgPageAssemblyInfoBean) {
        // Null or empty shot data hides the list and skips all adapter setup.
        if (item.shotImgData.isNullOrEmpty()) {
            this.rvAppDetailShotList?.visibility = View.GONE
            return
        }
        // 首次绑定时设置Adapter和数据
        if (this.appDetailShotAdapter?.itemCount == 0) {
            appDetailShotAdapter?.setPreviewConvertListener(object :
                AppDetailHorizontalScroll1Adapter.PreviewConvert {
                override fun convert(
                    mList: List<AppDetailShotInfoBean?>?,
                    detailHolder: AppDetailHorizontalScroll1Adapter.AppDetailImageHolder,
                    position: Int,
                ) {
                    // Matches the name the viewer uses for the shared-element transition, e.g.
                    // position 2 gives prefix + "2".
                    val transitionStr = fixed + position
                    ViewCompat.setTransitionName(
                        detailHolder.mImageView,
                        transitionStr
                    )
                    // Clicks are dropped when the list is null, on a fast double click, or while
                    // the agreement dialog still has to be shown.
                    detailHolder.itemView.setOnClickListener {
                        if (mList == null) {
                            return@setOnClickListener
                        }
                        if (ViewClickUtil.isFastDoubleClick()) {
                            GCLog.i(TAG, "isFastDoubleClick")
                            return@setOnClickListener
                        }
                        if (BootController.shouldShowAgreementSignDialog()) {
                            GCLog.i(TAG, "shouldShowAgreementSignDialog")
                            return@setOnClickListener
                        }

                        // The seventh argument marks the click type: 0 here for an image, 1 in the
                        // video fullscreen listener below.
                        GCReportManager.reportDetailScreenShotClick(
                            ReportPageCode.AppDetails.code,
                            item.appDetailInfoBean?.pName,
                            item.appDetailInfoBean?.apkId ?: 0,
                            item.appDetailInfoBean?.verCode ?: 0,
                            if (isImmersive()) 1 else 0,
                            position,
                            0,
                            reportPageParamBean
                        )

                        // The viewer is shown only from a FragmentActivity that is not finishing.
                        val activity = ContextUtils.scanForActivity(this@DetailPreviewProvider.context) as? FragmentActivity
                        if (activity != null && !activity.isFinishing) {
                            var haveViedo = false
                            val urls = ArrayList<String>()
                            // The viewer gets image URLs only: entries with a non-empty videoUrl
                            // just set the flag, and a null shotImg is added as an empty string so
                            // indices stay aligned.
                            for (appDetailShotInfoBean in mList) {
                                if (!TextUtils.isEmpty(appDetailShotInfoBean?.videoUrl)) {
                                    haveViedo = true
                                } else {
                                    val str =
                                        appDetailShotInfoBean?.shotImg ?: ""
                                    urls.add(str)
                                }
                            }

                            // With a video present, list positions run one ahead of the URL list:
                            // for [video, img, img], clicking position 2 opens URL index 1.
                            val initPosition = if (haveViedo) {
                                position - 1
                            } else {
                                position
                            }
                            val supportFragmentManager = activity.supportFragmentManager
                            // The viewer gets the image URLs, the start index and the clicked
                            // image view; the returned object takes the callbacks chained below.
                            XImageDetailFragment.newInstance(
                                urls, initPosition
                            ).show(
                                supportFragmentManager,
                                detailHolder.mImageView
                            )
                                .setOnViewPreMiniParams { position ->
                                    notifyUpdatePosition(position)
                                    // Waits 200 ms after scrolling so the list can lay out the
                                    // target row before its holder is looked up.
                                    delay(200)
                                    // Maps the viewer index back to a list position (+1 when the
                                    // first item is a video); a row that is not laid out, or not
                                    // an image holder, yields null.
                                    var realPos = position
                                    if (isHaveVideo()) {
                                        realPos = position + 1
                                    }
                                    val holder =
                                        this@DetailPreviewProvider.rvAppDetailShotList?.findViewHolderForAdapterPosition(
                                            realPos
                                        )
                                    (holder as? AppDetailHorizontalScroll1Adapter.AppDetailImageHolder)?.mImageView
                                }.setOnBackPressed {
                                    // Only NewAppDetailActivity gets its navigation bar color
                                    // reset after the viewer closes.
                                    if (activity is NewAppDetailActivity) {
                                        activity.resetNavigationBarColor()
                                    }
                                }
                        }
                    }

                }

                // Video rows only attach a fullscreen-click report, with click type 1, and only
                // when the entry at this position has a non-empty video URL.
                override fun convert(
                    mList: List<AppDetailShotInfoBean?>?,
                    detailHolder: AppDetailHorizontalScroll1Adapter.AppDetailVideoHolder,
                    position: Int,
                ) {
                    val videoUrl = if (!mList.isNullOrEmpty()) {
                        mList.getOrNull(position)?.videoUrl
                    } else {
                        null
                    }

                    if (!TextUtils.isEmpty(videoUrl)) {
                        // The listener goes on the adapter's video view from getVideoPlayer, not
                        // on detailHolder.
                        val videoView = getVideoPlayer()
                        videoView?.setOnPlayerFullscreenClickListener {
                            GCReportManager.reportDetailScreenShotClick(
                                ReportPageCode.AppDetails.code,
                                item.appDetailInfoBean?.pName,
                                item.appDetailInfoBean?.apkId ?: 0,
                                item.appDetailInfoBean?.verCode ?: 0,
                                if (isImmersive()) 1 else 0,
                                position,
                                1,
                                reportPageParamBean
                            )
                        }
                    }


                }

            })
            // Adapter and data are attached only on the first bind, together with the landscape
            // flag.
            this.rvAppDetailShotList?.adapter = this.appDetailShotAdapter
            this.appDetailShotAdapter?.setData(item.shotImgData, item.isLandScape)
        } else {
            // Later binds redraw the rows from the data the adapter already holds.
            this.appDetailShotAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 处理视频的播放控制
     */
    private fun dealScrollPlay(videoVisible: Boolean,videoView: ComListVideoPlayerView?){
        // Playing requires the adapter to allow direct play and the view to be idle; pausing first
        // saves whether the video was playing, so a later visible call resumes only a video that
        // was running.
        if (videoVisible){
            getShotListAdapter()?.let {
                if (it.isCanDirectPlay()){
                    if (videoView?.isPlaying() != true) {
                        GCLog.d(TAG,"video_tag initScrollView,play")
                        // The shared player is keyed by the hosting activity's hashCode as a
                        // string, or "0" without an activity; it is taken off its current view and
                        // attached to this one.
                        val pagePlay = PagePlayManager.get(
                            (ContextUtils.scanForActivity(videoView?.context)?.hashCode() ?: 0).toString()
                        )
                        pagePlay.playerView?.setPlayer(null)
                        videoView?.getPlayerView()?.setPlayer(pagePlay.exoPlayer)
                        videoView?.onPlay()
                    }
                }
            }
        }else{
            getShotListAdapter()?.setCanDirectPlay(videoView?.isPlaying() == true)
            GCLog.d(TAG,"video_tag initScrollView,pause")
            videoView?.onPause()
        }
    }

    /**
     * 处理fragment的旋转播放
     */
    private fun dealFragmentVisible(fragmentVisible: Boolean,videoView: ComListVideoPlayerView?){
        // Acts only while the row was last reported visible; otherwise neither the player nor the
        // direct-play flag changes.
        getShotListAdapter()?.let { adapter->
            if (getShotListAdapter()?.latestVideoVisibleStatus == true){
                if (fragmentVisible){
                    // 不支持转场动画时手动切换播放器
                    val videoPlayer = videoView
                    // When the horizontal activity cannot use a scene transition for this video
                    // direction, the player is moved back to the list view by hand.
                    if (!HorizontalVideoActivity.supportSceneTransitionAnimation(videoPlayer?.videoDirection)){
                        val pagePlay = PagePlayManager.get(
                            (ContextUtils.scanForActivity(videoView?.context)?.hashCode() ?: 0).toString()
                        )
                        pagePlay.playerView?.setPlayer(null)
                        videoView?.getPlayerView()?.setPlayer(pagePlay.exoPlayer)
                    }
                }else{
                    // On hiding, only the playing state is saved; the video is not paused here.
                    getShotListAdapter()?.setCanDirectPlay(videoView?.isPlaying()==true)
                }
            }
        }
    }

    /**
     * 内部的页面切换
     */
    fun onVisible() {
        // Returns early when an adapter exists and the row was not last reported visible; without
        // an adapter the checks below still run.
        getShotListAdapter()?.let { adapter->
            if (getShotListAdapter()?.latestVideoVisibleStatus != true){
                return
            }
        }
        // isSamePage set by onInvisible chooses plain resume; otherwise the current mute state is
        // reapplied to the volume view and player before the fragment-return handling.
        if (isSamePage){
            dealScrollPlay(true,getVideoPlayer())
        }else{
            val volumeView = getVideoPlayer()?.getVolumeView()
            VideoPlayerHelper.volumeOperate(volumeView, getVideoPlayer()?.getPlayerView()?.player,
                VideoPlayerHelper.videoIsMute)
            dealFragmentVisible(true,getVideoPlayer())
        }
    }

    /**
     * 内部的页面切换
     */
    fun onInvisible() {
        getShotListAdapter()?.let { adapter->
            if (getShotListAdapter()?.latestVideoVisibleStatus != true){
                return
            }
        }
        // When the horizontal video screen is not on top, the row pauses and isSamePage becomes
        // true; when it is on top, playback is left running and isSamePage becomes false.
        if (!isHorizontalActivityTop()){
            dealScrollPlay(false,getVideoPlayer())
            isSamePage=true
        }else{
            isSamePage=false
            dealFragmentVisible(false,getVideoPlayer())
        }
    }

    /**
     * 列表页面的显隐切换
     */
    fun exposure(visible: Boolean) {
        // A repeated call with the same visibility is ignored, so play or pause runs once per
        // change.
        getShotListAdapter()?.let {
            if (it.latestVideoVisibleStatus == visible){
                return
            }
        }
        getShotListAdapter()?.latestVideoVisibleStatus = visible
        dealScrollPlay(getShotListAdapter()?.latestVideoVisibleStatus==true,getVideoPlayer())
    }

    /**
     * 竖屏切换到横屏activity
     */
    private var isSamePage=true
    /**
     * Compares only the simple class name of the current activity with the literal name.
     */
    private fun isHorizontalActivityTop(): Boolean {
        val topActivity = ActivityManagerHelper.getCurrentActivity()
        return TextUtils.equals(
            topActivity?.javaClass?.simpleName,
            "HorizontalVideoActivity"
        )
    }

    /**
     * 是否存在视频
     */
    fun isHaveVideo():Boolean{
        // True only when the first adapter item has itemType 0; an empty or missing adapter gives
        // false.
        return appDetailShotAdapter?.items?.getOrNull(0)?.itemType == 0
    }

    /**
     * 释放播放器
     */
    fun releasePlayer() {
        // The is-check also covers a null adapter, since let runs without a null guard here.
        rvAppDetailShotList?.adapter.let {
            if (it is AppDetailHorizontalScroll1Adapter) {
                it.releaseVideo()
            }
        }
    }

    /**
     * A viewer index at 0 or above becomes a list position (+1 with a video first, e.g. 2 becomes
     * 3) and is scrolled to only if it is below the item count.
     */
    fun notifyUpdatePosition(position: Int) {
        if (position>=0){
            var newPos = position
            if (this.isHaveVideo()){
                newPos+=1
            }
            val oldPos = position
            GCLog.d("AppShotViewHolder", "notifyUpdatePosition:position:" + oldPos + " newPosition " + newPos)
            val itemCount = this.rvAppDetailShotList?.adapter?.itemCount?:0
            if (newPos < itemCount) {
                if (this.rvAppDetailShotList?.layoutManager != null) {
                    val layoutManager = this.rvAppDetailShotList?.layoutManager
                    layoutManager?.scrollToPosition(newPos)
                }
            }
        }else {// 负数位置：将播放器重新绑定到列表中的视频视图
            // A negative position moves the shared player for this activity back onto the list's
            // video view.
            val pagePlay = PagePlayManager.get(
                (ContextUtils.scanForActivity(getVideoPlayer()?.context)?.hashCode() ?: 0).toString()
            )
            pagePlay.playerView?.setPlayer(null)
            getVideoPlayer()?.getPlayerView()?.setPlayer(pagePlay.exoPlayer)
        }

    }

    private fun getVideoPlayer(): ComListVideoPlayerView? {
        return getShotListAdapter()?.getVideoView()
    }

    /**
     * Returns the child list's adapter only when it is the screenshot adapter type, so every
     * caller tolerates null before the first bind.
     */
    private fun getShotListAdapter(): AppDetailHorizontalScroll1Adapter? {
        if (rvAppDetailShotList?.adapter is AppDetailHorizontalScroll1Adapter){
            return rvAppDetailShotList?.adapter as AppDetailHorizontalScroll1Adapter
        }
        return null
    }
}
