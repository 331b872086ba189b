/*
 * Binds a big-video child card in the new game zone on top of the horizontal-scroll video
 * provider. A full bind first runs the parent binding, sizes the player by this provider's view
 * type and clears the card's horizontal margins. It then shows the app icon and download button
 * only when ad app info is present, runs the shared picture/video setup and turns off the player's
 * controller. A partial bind with the play-state payload starts or stops playback through the
 * page's PagePlayManager, and hideCover decides which overlay views are visible while a video
 * plays.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.exoplayer.ui.PlayerView
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.player.PagePlayManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.uitls.MainPictureVideoHelper

class NewGameZoneMoreChildItemProvider : VideoHScrollChildItemProvider() {

    override val itemViewType: Int get() {
        return 52
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    override val layoutId: Int get() {
        return R.layout.item_child_new_game_zone_big_video
    }

    override fun initItemTheme(helper: BaseViewHolder, item: AssemblyInfoBean) {
        CommonImmersiveProviderUtils.setNewGameZoneItemImmersiveStyle(helper, itemStyle)
        super.initItemTheme(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(helper, item)
        val videoView = helper.getViewOrNull<PlayerView>(R.id.video_player_view)
        if (videoView != null) {
            MainPageItemHelper.setItemWidth(videoView, itemViewType)
        }
        val videoCardLayout = helper.getViewOrNull<ConstraintLayout>(R.id.video_card_layout)
        if (videoCardLayout != null) {
            val lp = videoCardLayout.layoutParams
            // Margins are cleared only when the card sits directly in a RecyclerView; other parent
            // layout params are left as they are.
            if (lp is RecyclerView.LayoutParams) {
                lp.marginStart = 0
                lp.marginEnd = 0
            }
        }
        val imageBean = item.imageAssInfoBean
        // A null imageAssInfoBean also lands here, so the icon and download button are hidden
        // whenever there is no ad app to show.
        if (imageBean?.adAppInfo == null) {
            helper.setGone(R.id.video_app_icon, true).setGone(R.id.btn_download, true)
        } else {
            helper.setGone(R.id.video_app_icon, false).setGone(R.id.btn_download, false)
        }
        MainPictureVideoHelper.processCommonNewVersion(helper, item)
        val playerView = getVideoPlayerView(helper)
        playerView?.let {
            it.setUseController(false)
        }
    }

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean, payloads: List<Any>) {
        // Only the play-state payload is handled here; a different first payload falls through to
        // the parent's partial bind.
        if (payloads[0] == "local_refresh_video_play_state") {
            val imageBean = item.imageAssInfoBean ?: return
            val videoView = helper.getView<PlayerView>(R.id.video_player_view)
            if (imageBean.isPlay) {
                // Playback needs a positive pageId, because the manager is looked up by its string
                // form (page 12 gives "12"); with 0 the view is left untouched.
                if (item.pageId > 0) {
                    val pagePlay = PagePlayManager.get(item.pageId.toString())
                    pagePlay.playVideo(imageBean.videoUrl ?: "", true, videoView, this, 1)
                }
            } else {
                // On stop, the cover is shown again and the player is detached from the view.
                hideCover(helper, false, item)
                videoView.player = null
            }
        } else {
            super.convert(helper, item, payloads)
        }
    }

    /**
     * Only the cover follows isHide; the title, description and shadow views are hidden in both
     * the play and the stop case.
     */
    override fun hideCover(helper: BaseViewHolder, isHide: Boolean, item: AssemblyInfoBean) {
        helper.setGone(R.id.video_cover_image_zone_big, isHide)
            .setGone(R.id.video_app_title_text, true)
            .setGone(R.id.video_app_describe_text, true)
            .setGone(R.id.view_image_shadow, true)
    }
}
