/*
 * Binds video cards in a horizontally scrolled RecyclerView and lets a page-level play detector
 * start, pause and stop their video. The full convert fills the app info, cover, texts and
 * subtitle. The payload convert reacts to string keys that other methods post through
 * notifyItemChanged. The IPlayTarget methods set an item's isPlay flag and post a
 * "local_refresh_video_play_state" refresh. That refresh's handler either plays through
 * PagePlayManager into the holder's PlayerView or detaches the player. Shared state lives on the
 * adapter's first item: its pageId keys the PagePlayManager instance, and its currentShowPosition
 * remembers the chosen position.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.exoplayer.ui.PlayerView
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.player.IPlayTarget
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.base_ui.player.PagePlayManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.base.VideoViewTouchListener
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.videoplayer.VideoPlayerHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 * One instance serves every holder of its view type, so the playback state it reports is per page
 * rather than per card; each query goes through the first data item's pageId.
 */
open class VideoHScrollChildItemProvider: BuBaseItemProvider<AssemblyInfoBean>(), IPlayTarget {

    private val TAG = "VideoHScrollChildItemPr"
    /**
     * Only stored and returned through setManualPaused and isManualPaused; nothing in this class
     * reads it to decide playback.
     */
    private var isManualPaused = false
    /**
     * When false, the attach and detach hooks skip registering with the PagePlayDetector; starts
     * as true.
     */
    private var isSingleTarget = true

    /**
     * Fresh bind without payloads: fills every view from the item and sets cover visibility from
     * isPlay, but never starts playback itself; that happens only in the payload path.
     */
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {

        super.convert(viewHolder, item)

        // Without imageAssInfoBean nothing is bound and the holder keeps whatever it showed
        // before.
        val imageAssInfoBean = item.imageAssInfoBean ?: return

        // The app info group is toggled only for VIDEO_HORIZONTAL_SCROLL items, and is visible
        // exactly when adAppInfo is present.
        if (item.itemViewType == AssemblyItemTypes.VIDEO_HORIZONTAL_SCROLL) {
            val isVisible = !(imageAssInfoBean.adAppInfo == null)
            viewHolder.setVisible(R.id.app_info_group, isVisible)
        }

        val ivAppIcon = viewHolder.getView<HwImageView>(R.id.video_app_icon)

        val appInfoBean = imageAssInfoBean.adAppInfo
        val cl_container = viewHolder.getView<ConstraintLayout>(R.id.layout_provider_content)
        // Corner marks are skipped for the two new-game-zone picture-video types; other types
        // still call the helper when appInfoBean is null, passing a null corner.
        if (item.itemViewType != AssemblyItemTypes.NEW_GAME_ZONE_HORIZONTAL_PICTURE_VIDEO &&
            item.itemViewType != AssemblyItemTypes.NEW_GAME_ZONE_VERTICAL_PICTURE_VIDEO
        ) {
             IconShowHelper.handleCornerMarkInfo(
                 cl_container,
                 R.id.video_app_icon,
                 appInfoBean?.iconCorner,
                 0
             )
        }

        val iconUrlInfoBean = IconShowHelper.getIconUrl(appInfoBean)
        // Icon and app name are written only when app info exists.
        if (appInfoBean != null) {
            GlideHelper.loadImage(
                context,
                ivAppIcon,
                iconUrlInfoBean.url,
                8,
                0,
                iconUrlInfoBean.isWebpDynamic,
                item.isDynamicPictureSkipMemoryCache
            )

            viewHolder.setText(R.id.video_app_name_text, appInfoBean.name)
        }

        // Null title and description become empty strings, so text from a recycled holder is
        // overwritten.
        viewHolder.setText(R.id.video_app_title_text, imageAssInfoBean.imageName ?: "")

        viewHolder.setText(R.id.video_app_describe_text, imageAssInfoBean.description ?: "")

        val ivCover = viewHolder.getView<HwImageView>(
            R.id.video_cover_image_zone_big
        )

        val validMaskColor = imageAssInfoBean.isValidMaskColor()
        // The cover is loaded only when the layout contains view_image_shadow; the palette helper
        // receives both views plus the item's mask color.
        getImageShadowView(viewHolder)?.let { imageShadowView ->
            MainPageItemHelper.loadPaletteImage(
                context,
                imageAssInfoBean.imageUrl,
                ivCover,
                imageShadowView,
                validMaskColor,
                0,
                0,
                remoteMaskColor = imageAssInfoBean.getPaletteMaskColor()
            )
        }

        // Syncs the volume icon with the holder's current player, which is null until a play-state
        // refresh binds one.
        VideoPlayerHelper.volumeOperate(
            getVideoVolumeView(viewHolder),
            getVideoPlayerView(viewHolder)?.player
        )

        // A playing item hides the cover, play icon and shadow so the PlayerView underneath shows;
        // otherwise they are shown.
        if (imageAssInfoBean.isPlay) {
            hideCover(viewHolder, true, item)
        } else {
            hideCover(viewHolder, false, item)
        }

        // briefDesc is HTML; fromHtml turns it into styled text, and a null value becomes empty
        // text.
        val briefDesc = Html.fromHtml(imageAssInfoBean.adAppInfo?.briefDesc ?: "")

        var typeSubTitle: CharSequence = briefDesc

        // Reserved apps with a positive reservation count replace the subtitle with a pluralized
        // count; for example, num 0 or any other app type keeps the brief description.
        if (imageAssInfoBean.adAppInfo?.proType == AppType.APP_TYPE_RESRVED &&
            (imageAssInfoBean.adAppInfo?.orderInfo?.num ?: 0L) > 0L
        ) {
            val downNum = DiffLanguageMatchNumUtils.getDownNum(
                imageAssInfoBean.adAppInfo?.orderInfo?.num ?: 0L
            )
            // The plural form is chosen by parsing the formatted count back to an Int, and the
            // same string fills the placeholder.
            typeSubTitle = StringUtil.deleteSpaceInCN(
                context.resources.getQuantityString(
                    R.plurals.Number_of_reservations,
                    StringUtil.str2Int(downNum), downNum
                )
            )
        }
        viewHolder.setText(R.id.video_app_type_text, typeSubTitle)


        // Accessibility services read the app name for the whole card; the description is null
        // when there is no app info.
        viewHolder.itemView.contentDescription = imageAssInfoBean.adAppInfo?.name
        // The width uses this provider's own itemViewType getter, not item.itemViewType.
        MainPageItemHelper.setItemWidth(getVideoPlayerView(viewHolder), itemViewType)
    }

    private fun getImageShadowView(helper: BaseViewHolder): View? {
        return helper.getViewOrNull(R.id.view_image_shadow)
    }

    /**
     * Partial bind driven by the string payloads that the playback methods below post; only the
     * first payload is examined, and unknown keys do nothing.
     */
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean, payloads: List<Any>) {
        super.convert(viewHolder, item, payloads)
        val imageAssInfoBean = item.imageAssInfoBean ?: return
        when (payloads[0]) {
            "local_refresh_video_play_state" -> {
                val videoPlayerView = getVideoPlayerView(viewHolder)
                if (imageAssInfoBean.isPlay) {
                    hideCover(viewHolder, true, item)
                    VideoPlayerHelper.volumeOperate(getVideoVolumeView(viewHolder), getVideoPlayerView(
                        viewHolder)?.player
                    )
                    // Playback starts only for a positive pageId, the same rule onPause and onStop
                    // use.
                    if (item.pageId > 0) {
                        videoPlayerView?.let {
                            // The page player for this pageId plays the item's video into this
                            // holder's PlayerView, muted according to the shared VideoPlayerHelper
                            // flag.
                            PagePlayManager.get(item.pageId.toString()).playVideo(
                                imageAssInfoBean.videoUrl ?: "",
                                VideoPlayerHelper.videoIsMute,
                                it,
                                this
                            )
                        }
                    }
                } else {
                    hideCover(viewHolder, false, item)
                    // Detaching the player from the view is the state that isRemovePlayer checks.
                    videoPlayerView?.player = null
                }
            }
            "local_refresh_video_volume" -> {
                // The volume payload refreshes both the icon's spoken description and its image.
                VideoPlayerHelper.setVolumeAccessibilityDescription(getVideoVolumeView(viewHolder))
                VideoPlayerHelper.volumeOperate(getVideoVolumeView(viewHolder), getVideoPlayerView(
                    viewHolder)?.player)
            }
            "local_refresh_video_show_cover" -> {
                hideCover(viewHolder, false, item)
            }
            "local_refresh_video_hide_cover" -> {
                hideCover(viewHolder, true, item)
            }
            else -> {
            }
        }
    }

    /**
     * Open so a subclass can name a different container; both getOwner overloads return this view.
     */
    open fun getVideoCardView(helper: BaseViewHolder): ViewGroup? {
        return helper.getViewOrNull(R.id.video_card_view)
    }

    fun getVideoPlayerView(helper: BaseViewHolder): PlayerView? {
        return helper.getViewOrNull(R.id.video_player_view)
    }

    fun getVideoVolumeView(helper: BaseViewHolder): HwImageView? {
        return helper.getViewOrNull(R.id.iv_video_volume)
    }


    /**
     * Shows or hides the cover overlay; the play icon and cover are looked up first, so layouts
     * lacking those ids skip them.
     */
    open fun hideCover(helper: BaseViewHolder, isHide: Boolean, item: AssemblyInfoBean) {
        if (helper.getViewOrNull<HwImageView>(R.id.iv_video_play) != null) {
            helper.setGone(R.id.iv_video_play, isHide)
        }
        if (helper.getViewOrNull<HwImageView>(R.id.video_cover_image_zone_big) != null) {
            helper.setGone(R.id.video_cover_image_zone_big, isHide)
        }
        // New-game-zone types never show the title and description, whatever isHide is.
        if (item.itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_HORIZONTAL_PICTURE_VIDEO
            || item.itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_VERTICAL_PICTURE_VIDEO) {
            helper.setGone(R.id.video_app_title_text, true)
            helper.setGone(R.id.video_app_describe_text, true)
        } else {
            helper.setGone(R.id.video_app_title_text, isHide)
            helper.setGone(R.id.video_app_describe_text, isHide)
        }

        helper.setGone(R.id.view_image_shadow, isHide)
    }

    /**
     * Read by the attach and detach hooks to decide whether to register with the detector.
     */
    override fun setSingleTarget(isSingleTarget: Boolean) {
        this.isSingleTarget = isSingleTarget
    }

    /**
     * 获取显示View的容器View
     *
     * @return View 视频播放View的容器View
     */
    override fun getOwner(): ViewGroup? {
        // Null when the visible item has no video or its holder is not laid out.
        return findPlayerViewByPosition()?.let { getVideoCardView(it) }
    }

    override val layoutId: Int get() = R.layout.item_child_big_video

    override val itemViewType: Int get() = 33

    /**
     * These state queries delegate to the page player of the first item's pageId and report false
     * when there is no adapter or data.
     */
    override fun isLoading(): Boolean {
        if(adapter?.data?.isNotEmpty() == true){
            val pageId = (adapter?.data?.get(0) as AssemblyInfoBean).pageId
            return PagePlayManager.get(pageId.toString()).isLoading()
        }
        return false
    }

    override fun isPause(): Boolean {
        if(adapter?.data?.isNotEmpty() == true){
            val pageId = (adapter?.data?.get(0) as AssemblyInfoBean).pageId
            return PagePlayManager.get(pageId.toString()).isPause()
        }
        return false
    }

    override fun isPlaying(): Boolean {
        if(adapter?.data?.isNotEmpty() == true){
            val pageId = (adapter?.data?.get(0) as AssemblyInfoBean).pageId
            return PagePlayManager.get(pageId.toString()).isPlaying()
        }
        return false
    }

    /**
     * 获取指定位置上视频播放View的容器View
     *
     * @return View 视频播放View的容器View
     */
    override fun getOwner(position: Int): ViewGroup? {
        return findPlayerViewByPosition(position)?.let { getVideoCardView(it) }
    }

    /**
     * 查找当前可见位置上带视频的 ViewHolder
     */
    private fun findPlayerViewByPosition(): BaseViewHolder? {
        return findPlayerViewByPosition(getVisiblePosition())
    }

    /**
     * 查找指定位置上带视频的 ViewHolder，无视频地址时返回 null
     */
    private fun findPlayerViewByPosition(position: Int): BaseViewHolder? {
        // The data index wraps but the holder is looked up at the raw adapter position: with 3
        // items, position 7 reads item 1 and asks for the holder at 7. A negative position leaves
        // a negative remainder and yields null.
        val adapter = adapter ?: return null
        if (adapter.data.isEmpty()) {
            return null
        }
        val item = adapter.data.getOrNull(position % adapter.data.size) ?: return null
        if (TextUtils.isEmpty(item.imageAssInfoBean?.videoUrl)) {
            return null
        }
        // findViewHolderForAdapterPosition returns null for positions that are not currently laid
        // out.
        return adapter.recyclerView.findViewHolderForAdapterPosition(position) as? BaseViewHolder
    }

    /**
     * Attaches the page player to the visible holder's PlayerView; nothing happens when no such
     * holder exists.
     */
    override fun bindPlayer() {
        val adapter = adapter ?: return
        if (adapter.data.isEmpty()) {
            return
        }
        val pageId = adapter.data[0].pageId
        val holder = findPlayerViewByPosition() ?: return
        PagePlayManager.get(pageId.toString())
            .bindPlayer(getVideoPlayerView(holder))
    }

    override fun setManualPaused(isManualPaused: Boolean) {
        this.isManualPaused = isManualPaused
    }

    override fun setPageId(pageId: Int) {

    }

    override fun isManualPaused(): Boolean {
        return this.isManualPaused
    }

    override fun isPlayEnd(): Boolean {
        if(adapter?.data?.isNotEmpty() == true){
            val pageId = (adapter?.data?.get(0) as AssemblyInfoBean).pageId
            return PagePlayManager.get(pageId.toString()).isPlayEnd()
        }
        return false
    }

    /**
     * Pause time comes from the page player; 0 when there is no data.
     */
    override fun getPauseTime(): Long {
        if(adapter != null && adapter?.data?.isNotEmpty() == true){
            val pageId = (adapter?.data?.get(0) as AssemblyInfoBean).pageId
            return PagePlayManager.get(pageId.toString()).pauseTime
        }
        return 0
    }

    /**
     * False when no visible video holder exists; otherwise true once the play-state handler has
     * set the view's player to null.
     */
    override fun isRemovePlayer(): Boolean {
        val playerView = getVideoPlayerView(findPlayerViewByPosition() ?: return false)
        return playerView?.player == null
    }

    /**
     * Only status 1 is handled: after 50 ms the stored currentShowPosition receives the hide-cover
     * payload; other values are ignored.
     */
    override fun playStatus(status: Int) {
        if (status == 1) {
            adapter?.let { adapter ->
                if (adapter.data.isEmpty()) {
                    return
                }
                val item = adapter.data[0]
                val position = item.currentShowPosition
                adapter.recyclerView.postDelayed(
                    {
                        adapter.notifyItemChanged(position, "local_refresh_video_hide_cover")
                    }, 50L
                )
            }
        }
    }

    /**
     * Registers with the PagePlayDetector stored as a tag on the RecyclerView, keyed by the
     * holder's layout position; a tag of any other type is ignored.
     */
    override fun onViewAttachedToWindow(viewHolder: BaseViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        if (!isSingleTarget) {
            return
        }
        val tag = adapter?.recyclerView?.getTag(
            R.id.play_item_tag_key
        )
        if (tag != null && tag is PagePlayDetector) {
            tag.addTarget(this, viewHolder.layoutPosition)
        }
    }

    /**
     * Mirror of the attach hook, removing the entry for the same layout position.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (!isSingleTarget) {
            return
        }
        val tag = adapter?.recyclerView?.getTag(
            R.id.play_item_tag_key
        )
        if (tag != null && tag is PagePlayDetector) {
            tag.removeTarget(this, holder.layoutPosition)
        }
    }

    /**
     * Marks the visible item as playing and posts a play-state refresh 50 ms later; the payload
     * handler then hides the cover and starts the page player. Items without a video URL are left
     * untouched.
     */
    override fun onPlay() {
        val adapter = adapter ?: return
        if (adapter.data.isEmpty()) {
            return
        }
        val position = getVisiblePosition()
        adapter.data.getOrNull(position % adapter.data.size)?.let { item ->
            val assInfoBean = item.imageAssInfoBean
            val videoUrl = assInfoBean?.videoUrl ?: return

            if (videoUrl.isNotEmpty()) {
                assInfoBean.isPlay = true
                adapter.recyclerView.postDelayed(
                    {
                        adapter.notifyItemChanged(position, "local_refresh_video_play_state")
                    }, 50L
                )
            }
        }
    }

    override fun onPlay(position: Int) {
        val adapter = adapter ?: return
        if (adapter.data.isEmpty()) {
            return
        }

        // The chosen position is stored on the first item and passed to setVisiblePosition, so
        // getVisiblePosition and removePlayer find it later.
        adapter.data[0].currentShowPosition = position
        setVisiblePosition(adapter.recyclerView, position)

        adapter.data.getOrNull(position % adapter.data.size)?.let { item ->
            val assInfoBean = item.imageAssInfoBean
            val videoUrl = assInfoBean?.videoUrl ?: return

            if (videoUrl.isNotEmpty()) {
                assInfoBean.isPlay = true
                adapter.recyclerView.postDelayed(
                    {
                        adapter.notifyItemChanged(position, "local_refresh_video_play_state")
                    }, 50L
                )
            }
        }
    }

    /**
     * Pauses only when the page player is playing or loading, and only for a positive pageId.
     */
    override fun onPause() {
        val adapter = adapter ?: return
        if (adapter.data.isEmpty()) {
            return
        }
        val pageId = adapter.data[0].pageId
        if (pageId > 0) {
            val pagePlay = PagePlayManager.get(pageId.toString())
            if (pagePlay.isPlaying() || pagePlay.isLoading()) {
                pagePlay.pause()
            }
        }
    }

    /**
     * Stops under the same conditions onPause uses to pause. It then clears isPlay on the visible
     * item and refreshes that item at once, so the cover returns and the view's player is
     * detached.
     */
    override fun onStop() {
        val adapter = adapter ?: return
        if (adapter.data.isEmpty()) {
            return
        }
        val pageId = adapter.data[0].pageId
        if (pageId > 0) {
            val pagePlay = PagePlayManager.get(pageId.toString())
            if (pagePlay.isPlaying() || pagePlay.isLoading()) {
                pagePlay.stop()
            }
        }
        val visiblePosition = getVisiblePosition()
        adapter.data.getOrNull(visiblePosition % adapter.data.size)
            ?.let { item ->
                item.imageAssInfoBean?.isPlay = false
                adapter.notifyItemChanged(
                    visiblePosition,
                    "local_refresh_video_play_state"
                )
            }
    }

    /**
     * 获取视频播放的位置
     *
     * @return Int 视频播放的位置
     */
    private fun getVisiblePosition(): Int {
        // Fallback chain: the position recorded for the RecyclerView, else the first item's
        // currentShowPosition, else 0.
        return getVisiblePosition(adapter?.recyclerView)
            ?: adapter?.data?.getOrNull(0)?.currentShowPosition
            ?: 0
    }

    /**
     * Releases the page player shared by every card that has the first item's pageId.
     */
    override fun release() {
        adapter?.let {
            if (it.data.isEmpty()) {
                return
            }
            val pageId = it.data[0].pageId
            PagePlayManager.get(pageId.toString()).release()
        }
    }

    override fun removePlayer() {
        // Works on the first item's currentShowPosition and returns when there is no stored
        // position, no item, or no video URL.
        val position = adapter?.data?.getOrNull(0)?.currentShowPosition
            ?: return
        // The stored position wraps into range before the item is read, as in onPlay. The raw
        // position is still what the refresh below uses.
        val item = adapter?.data?.let { it.getOrNull(position % it.size) } ?: return
        val imageAssInfoBean = item.imageAssInfoBean ?: return

        if (TextUtils.isEmpty(imageAssInfoBean.videoUrl)) {
            return
        }
        // Clearing isPlay makes the delayed play-state refresh show the cover and detach the
        // view's player.
        imageAssInfoBean.isPlay = false
        adapter?.recyclerView?.postDelayed(
            {
                adapter?.notifyItemChanged(position, "local_refresh_video_play_state")
            },
            50L
        )
    }

    /**
     * Applies the new-game-zone immersive style and the open-button colors on top of the base
     * theme.
     */
    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        CommonImmersiveProviderUtils.setNewGameZoneItemImmersiveStyle(viewHolder, itemStyle)
        CommonImmersiveProviderUtils.setButtonOpenStatusWhiteStyleImmersiveColor(viewHolder, isImmersive(), immersiveColor)
    }

    /**
     * Runs once per created holder, so accessibility setup and listeners are not repeated on each
     * bind.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)

        VideoPlayerHelper.setVolumeAccessibilityDescription(getVideoVolumeView(viewHolder))


        viewHolder.itemView.apply {
            VideoPlayerHelper.setRoleAccessibilityDelegate(this)
        }

        // Play icons are rotated according to the layout direction.
        LayoutHelper.rotationLayoutFromIsRtl(viewHolder.getViewOrNull(R.id.exo_play))
        LayoutHelper.rotationLayoutFromIsRtl(viewHolder.getViewOrNull(R.id.iv_video_play))

        getVideoPlayerView(viewHolder)?.apply {
            // Touches on the PlayerView go to a VideoViewTouchListener built with the card's item
            // view.
            setOnTouchListener(VideoViewTouchListener(viewHolder.itemView))
        }
    }

    override fun isNeedPressing(): Boolean {
        return true
    }
}
