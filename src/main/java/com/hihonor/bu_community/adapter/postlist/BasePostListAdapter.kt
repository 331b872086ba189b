/*
 * Base for post list adapters that adds autoplay control through an optional PagePlayDetector, a
 * shared vote error toast and video row sizing. Replacing the list stops playback first and
 * restarts autoplay only when the posted message runs. Each created view holder that contains a
 * video_layout view gets its width from imageWidth.
 */
package com.hihonor.bu_community.adapter.postlist

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.widget.VideoContentItemView
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast

abstract class BasePostListAdapter<T, BD : ViewDataBinding>(layoutResId: Int) :
    BaseDataBindingAdapter<T, BD>(layoutResId) {

    companion object {
        const val TAG = "BasePostListAdapter"
    }
    /**
     * 是否显示卡片板块名称信息，默认不显示
     * 注意定制buAdapter时，请手动赋值该变量
     */
    var isShowForumName: Boolean = false

    /**
     * 是否显示贴子IP信息
     */
    var isShowIP: Boolean = true

    /**
     * Width handed to video views when view holders are created; it stays -1 unless a subclass
     * assigns it.
     */
    protected var imageWidth: Int = -1

    var playDetector: PagePlayDetector? = null

    override fun setList(list: Collection<T>?) {
        stopPlay()
        super.setList(list)
        //post到消息队列尾部后再自动播放
        recyclerView.post { playDetector?.autoPlay() }
    }

    fun stopPlay() {
        playDetector?.stopPlay()
    }

    fun voteErrorToast(errorCode: Int? = null, errMsg: String? = null) {
        // When offline, the no-network message is always shown; when online, the code 102000095
        // shows the overload message, and any other code or null shows the pin failure message.
        val networkRes = if (NetworkHelper.isNetAvailable()) {
            if (errorCode == 102000095) R.string.CS_overload_message else R.string.pin_fail
        } else {
            R.string.upsdk_no_available_network_prompt_toast
        }
        XToast.showShortToast(networkRes)
        GCLog.e(TAG, "voteErrorToast() errorCode:$errorCode, errMsg:$errMsg")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // do ViewHolder create operation here.
        val onCreateDefViewHolder = super.onCreateViewHolder(parent, viewType)
        val videoView = onCreateDefViewHolder.itemView.findViewById<VideoContentItemView>(R.id.video_layout)
        // findViewById returns null for layouts without video_layout, so those holders are
        // returned unchanged.
        videoView?.setViewWidth(imageWidth)
        return onCreateDefViewHolder
    }
}
