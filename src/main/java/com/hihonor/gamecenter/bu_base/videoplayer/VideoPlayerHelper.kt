/*
 * Sends a tap on a video child item either to inline playback or to a full-screen video activity,
 * and keeps the mute icon, player volume and spoken description in line with a stored mute flag.
 * playVideo finds the item provider and then branches on its type. volumeOperate, by default, and
 * setVolumeAccessibilityDescription both read videoIsMute, so callers should set videoIsMute
 * before calling them.
 */
package com.hihonor.gamecenter.bu_base.videoplayer

import android.view.View
import android.widget.ImageView

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.google.android.exoplayer2.Player
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.player.IPlayTarget
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.MainScrollChildProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.VideoHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.VideoVScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.xitemprovider.child.XImgVideoHScrollChildItemProvider
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

object VideoPlayerHelper {
    /**
     * Stored through SPreferenceWrap under this key, with true passed as the second argument.
     */
    var videoIsMute by SPreferenceWrap("video_mute_state_boolean", true)

    fun playVideo(
        childView: View?,
        pagePlayDetector: PagePlayDetector?,
        childPos: Int,
        itemProvider: BaseItemProvider<*>? = null,
        childPosOriginal: Int = 0,
    ) {
        var provider = itemProvider
        // For a nested list with this adapter, the provider at childPos replaces any itemProvider
        // passed in.
        if (childView is HwRecyclerView && childView.adapter is MainScrollChildProviderMultiAdapter) {
            provider =
                (childView.adapter as MainScrollChildProviderMultiAdapter).getChildItemProvider(
                    childPos,
                )
        }
        if (provider is VideoHScrollChildItemProvider) {
            // Inline playback here uses childPosOriginal, which defaults to 0, rather than
            // childPos.
            pagePlayDetector?.clickPlay(provider as IPlayTarget, childPosOriginal)
        } else if (provider is VideoVScrollChildItemProvider) {
            // A vertical list opens full-screen playback; if the item is null, both extras are put
            // as null.
            val info = (provider.adapter?.getItem(childPos) as AssemblyInfoBean?)
            val card = GoRouterHelper.build("/bu_base/FullScreenVideoActivity")
            card.putString("video_url", info?.imageAssInfoBean?.videoUrl)
            card.putSerializable("app_info", info?.appInfo)
            GoRouterHelper.safeGo(card)
        } else if (provider is XImgVideoHScrollChildItemProvider && provider.isVideo(childPos)) {
            pagePlayDetector?.clickPlay(provider as IPlayTarget, childPos)
        }
    }

    fun setRoleAccessibilityDelegate(view: View) {
        view.isClickable = true
        ViewCompat.setAccessibilityDelegate(
            view,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // The node's role is read as the video track-selection title; the captured
                    // view is the same one the delegate was set on.
                    info.roleDescription = view.context.getString(R.string.exo_track_selection_title_video)
                }
            },
        )
    }

    fun setVolumeAccessibilityDescription(view: View?) {
        if (view != null) {
            view.contentDescription =
                AppContext.appContext.getString(R.string.mute) + "," + if (videoIsMute) {
                    AppContext.appContext.getString(R.string.switch_on)
                } else {
                    AppContext.appContext.getString(R.string.switch_off)
                }
        }
    }

    fun volumeOperate(
        volumeView: ImageView?,
        player: Player?,
        isMuted: Boolean = videoIsMute,
    ) {
        // Muted sets volume 0; otherwise volume goes to 1, the full level.
        if (isMuted) {
            volumeView?.setImageResource(R.drawable.exo_mute)
            player?.volume = 0f
        } else {
            volumeView?.setImageResource(R.drawable.exo_open_volume)
            player?.volume = 1f
        }

        // Uses isMuted, not the stored flag, so an explicit argument can make this text differ
        // from what setVolumeAccessibilityDescription writes.
        volumeView?.contentDescription = AppContext.appContext.getString(R.string.mute) + "," +
            AppContext.appContext.getString(if (isMuted) R.string.switch_on else R.string.switch_off)
    }
}
