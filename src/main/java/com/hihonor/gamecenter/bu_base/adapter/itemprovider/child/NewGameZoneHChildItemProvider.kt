/*
 * Renders picture or video cards in a horizontally scrolling new-game zone, building on the video
 * child provider. Each bind first maps the holder position onto the adapter data by modulo, so
 * positions wrap around the list. Binding position 0 also schedules a restore of the saved scroll
 * position. Full binds toggle the app icon and download button, then size and show the
 * selling-point layout when the first brief sale info has newStyle 1. The play-state payload
 * starts or stops video through PagePlayManager, keyed by page id, and playStatus 0 posts delayed
 * payloads that come back through that path.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.exoplayer.ui.PlayerView
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.player.PagePlayManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NewGameZoneHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.bu_base.uitls.MainPictureVideoHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.videoplayer.VideoPlayerHelper
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class NewGameZoneHChildItemProvider : VideoHScrollChildItemProvider() {

    private val TAG = "NewGameZoneHChildItemProvider"

    /**
     * Returns the data entry for this holder's position rather than the passed item, and falls
     * back to item when there is no adapter or data.
     */
    private fun getCurrentAssemblyInfoBean(helper: BaseViewHolder, item: AssemblyInfoBean): AssemblyInfoBean {
        val adapter = getAdapter() ?: return item
        val data = adapter.data ?: return item
        val position = helper.layoutPosition
        // Only the first position restores scrolling. It is posted, so it runs on the view's queue
        // after this bind returns, not during it.
        if (position == 0) {
            val recyclerView = getAdapter()?.recyclerView
            if (recyclerView != null && recyclerView.layoutManager is LinearLayoutManager) {
                getAdapter()?.let {
                    it.itemCount
                    recyclerView.post {
                        restoreScrollPosition(item, recyclerView)
                    }
                }
            }
        }
        // Wraps the position, e.g. position 7 with 3 entries gives data[1]. The data must not be
        // empty, because position % 0 throws ArithmeticException.
        val currentItem = data[position % data.size] as AssemblyInfoBean
        currentItem.imageAssInfoBean?.apply {
            adAppInfo?.apply {
                // Stores the unwrapped position (7 in the example above), not the wrapped index.
                childPositionOriginal = position
            }
        }
        return currentItem
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        val currentItem = getCurrentAssemblyInfoBean(viewHolder, item)
        // super binds the resolved entry, so the base provider sees the same item this method
        // does.
        super.convert(viewHolder, currentItem)

        val typeLayout = viewHolder.getViewOrNull<SellingPointNewTypeLayout>(
            R.id.selling_point_new_type_container
        )

        val imageAssInfoBean = currentItem.imageAssInfoBean
        // Starts hidden because a recycled holder may still show it from an earlier bind. It is
        // made visible again only after the newStyle check below passes.
        typeLayout?.visibility = View.GONE

        // For the picture-video type, the icon and download button are shown only when ad app info
        // exists. Otherwise both are gone.
        if (item.itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_HORIZONTAL_PICTURE_VIDEO) {
            if (imageAssInfoBean?.adAppInfo != null) {
                viewHolder.setGone(R.id.video_app_icon, false)
                viewHolder.setGone(R.id.btn_download, false)
            } else {
                viewHolder.setGone(R.id.video_app_icon, true)
                    .setGone(R.id.btn_download, true)
            }
        }

        MainPictureVideoHelper.processCommonNewVersion(viewHolder, currentItem)
        // Turns off the player's built-in controller on the card.
        getVideoPlayerView(viewHolder)?.apply {
            useController = false
        }

        // If appInfo, saleInfo or the first brief sale info is missing, binding stops here and the
        // selling-point layout stays gone.
        val appInfoBean = item.appInfo ?: return
        val saleInfo = appInfoBean.saleInfo ?: return
        val briefIntroductionSaleInfo = saleInfo.briefIntroductionSaleInfos?.firstOrNull() ?: return
        if (briefIntroductionSaleInfo.newStyle != 1) {
            return
        }

        typeLayout?.visibility = View.VISIBLE

        val operateButton = viewHolder.getView<XProgressButton>(R.id.btn_download)
        // Measures first so that measuredWidth holds the button's content width before layout, for
        // the width sum below.
        measureButtonWidth(operateButton)

        // A start padding of -1 means no side region. Otherwise both side paddings are taken off
        // the common horizontal width.
        val buttonWidth = if (DisplaySideRegionCompat.mPaddingStart != -1) {
            UIColumnHelper.getCommHorizontalWidth() - (DisplaySideRegionCompat.mPaddingStart
                    + DisplaySideRegionCompat.mPaddingEnd)
        } else {
            UIColumnHelper.getCommHorizontalWidth()
        }
        val segmentedLineWidth = context.resources.getDimensionPixelSize(R.dimen.compat_margin_padding_24dp)
        val iconTextSpacing = context.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle_2)
        val iconWidth = context.resources.getDimensionPixelSize(R.dimen.compat_width_height_40dp)
        val buttonSpacing = iconTextSpacing * 2
        // Text width is what the row has left, e.g. 1000 - 72 line - 48 spacing - 120 icon - 200
        // button = 560 px.
        val maxTextWidth = buttonWidth - segmentedLineWidth - buttonSpacing - iconWidth - operateButton.measuredWidth

        if (typeLayout != null) {
            // The callback chooses between the app type text and this layout, so exactly one of
            // the two ends up visible.
            typeLayout.setData(
                item.appInfo,
                item.appInfo?.saleInfo?.briefIntroductionSaleInfos,
                maxTextWidth,
                isImmersive()
            ) { isVisible ->
                updateVideoAppTypeVisibility(viewHolder, typeLayout, isVisible)
            }
        }
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean, payloads: List<Any>) {
        val currentItem = getCurrentAssemblyInfoBean(viewHolder, item)
        // Only the first payload is checked, so payloads must not be empty. Any other first
        // payload goes to the base convert.
        if (payloads[0] == "local_refresh_video_play_state") {
            val imageAssInfoBean = currentItem.imageAssInfoBean
            if (imageAssInfoBean == null) {
                return
            }
            val playerView = viewHolder.getView<PlayerView>(R.id.video_player_view)
            if (imageAssInfoBean.isPlay) {
                // Playback starts only for a positive page id, using the player manager for that
                // id.
                if (currentItem.pageId > 0) {
                    PagePlayManager.get(currentItem.pageId.toString()).playVideo(
                        imageAssInfoBean.videoUrl ?: "",
                        true,
                        playerView,
                        this,
                        1
                    )
                }
            } else {
                // When not playing, the cover is shown (isHide false) and the player is detached
                // from the view.
                hideCover(viewHolder, false, currentItem)
                playerView.player = null
            }
        } else {
            super.convert(viewHolder, currentItem, payloads)
        }
    }

    override val itemViewType: Int
        get() = 52

    override val layoutId: Int
        get() = R.layout.item_child_new_game_zone_h_video

    /**
     * The content layout serves as the video card; it is null if the layout lacks it.
     */
    override fun getVideoCardView(helper: BaseViewHolder): ViewGroup? {
        return helper.getViewOrNull(R.id.layout_provider_content)
    }

    override fun hideCover(helper: BaseViewHolder, isHide: Boolean, item: AssemblyInfoBean) {
        val imageAssInfoBean = item.imageAssInfoBean ?: return
        // Without a video URL, the big cover stays visible whatever isHide says. The title,
        // description and shadow are always hidden.
        if (imageAssInfoBean.videoUrl.isNullOrEmpty()) {
            helper.setGone(R.id.video_cover_image_zone_big, false)
        } else {
            helper.setGone(R.id.video_cover_image_zone_big, isHide)
        }
        helper.setGone(R.id.video_app_title_text, true)
            .setGone(R.id.video_app_describe_text, true)
            .setGone(R.id.view_image_shadow, true)
    }

    /**
     * 强反馈
     */
    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        CommonImmersiveProviderUtils.setNewGameZoneItemImmersiveStyle(viewHolder, itemStyle)
        CommonImmersiveProviderUtils.setButtonOpenStatusWhiteStyleImmersiveColor(viewHolder, isImmersive(), immersiveColor)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Accessibility setup runs once per created holder, not on every bind.
        VideoPlayerHelper.setVolumeAccessibilityDescription(getVideoVolumeView(viewHolder))
        VideoPlayerHelper.setRoleAccessibilityDelegate(viewHolder.itemView)
    }

    override fun playStatus(status: Int) {
        // Only status 0 is handled here; every other status goes to the base provider.
        if (status == 0) {
            val adapter = getAdapter() ?: return
            if (adapter.data.isEmpty()) {
                return
            }
            // Pauses the player manager keyed by the first entry's page id.
            PagePlayManager.get(adapter.data[0].pageId.toString()).pause()

            val currentShowPosition = adapter.data[0].currentShowPosition
            // Wraps the shown position to a data index, e.g. 5 % 3 = 2. The notifications below
            // use the unwrapped 5.
            val currentPostition = currentShowPosition % adapter.data.size
            val imageAssInfoBean = adapter.data[currentPostition].imageAssInfoBean
            // If the shown entry has no video, neither refresh is posted.
            if (TextUtils.isEmpty(imageAssInfoBean?.videoUrl)) {
                return
            }
            // The cover refresh comes after 50 ms. The play-state refresh comes after 2000 ms and
            // lands in the payload branch of convert, which plays when isPlay is set.
            adapter.recyclerView.postDelayed({
                adapter.notifyItemChanged(currentShowPosition, "local_refresh_video_show_cover")
            }, PLAY_WAIT_TIME_PICTURE)
            adapter.recyclerView
                .postDelayed({
                    adapter.notifyItemChanged(currentShowPosition, "local_refresh_video_play_state")
                }, PLAY_WAIT_TIME_VIDEO)
        } else {
            super.playStatus(status)
        }
    }

    private fun measureButtonWidth(btnDownload: XProgressButton) {
        // An UNSPECIFIED width with size 0 lets the button report its own preferred width.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            0, View.MeasureSpec.EXACTLY
        )
        btnDownload.measure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun updateVideoAppTypeVisibility(
        helper: BaseViewHolder,
        typeLayout: SellingPointNewTypeLayout,
        isVisible: Boolean
    ) {
        // Keeps exactly one of the type text and the selling-point layout visible.
        if (isVisible) {
            helper.getView<HwTextView>(R.id.video_app_type_text).visibility = View.VISIBLE
            typeLayout.visibility = View.GONE
        } else {
            typeLayout.visibility = View.VISIBLE
            helper.getView<HwTextView>(R.id.video_app_type_text).visibility = View.GONE
        }
    }

    /**
     * 恢复滚动位置
     */
    private fun restoreScrollPosition(data: AssemblyInfoBean, recyclerView: RecyclerView) {
        // Looks up the saved position by assId. A null result means nothing was saved, so the list
        // is left where it is.
        val lastScrollPos = NewGameZoneHScrollItemProvider.getNewGameZoneLastScrollPos(data.assId)
        if (lastScrollPos != null) {
            recyclerView.scrollToPosition(lastScrollPos)
            // Scrolls first, then passes the same position to setVisiblePosition.
            setVisiblePosition(recyclerView, lastScrollPos)
        }
    }

    companion object {
        /**
         * Delay in milliseconds before the cover refresh, followed by PLAY_WAIT_TIME_VIDEO before
         * the play-state refresh.
         */
        const val PLAY_WAIT_TIME_PICTURE = 50L
        private const val PLAY_WAIT_TIME_VIDEO = 2000L
    }
}
