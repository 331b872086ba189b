/*
 * Opens VideoPlayerActivity from the given activity and passes the built player parameters to it.
 */
package com.hihonor.hm.videoplay

import android.app.Activity
import android.content.Intent

object VideoPlayer {
    /**
     * 调用播放器开始播放视频
     */
    fun startPlay(context: Activity,
                  playPlaysBuilder: PlayerParamsBuilder) {
        val intent = Intent(context, VideoPlayerActivity::class.java)
        // The started activity must read its parameters under this same key.
        intent.putExtra("keyParams",playPlaysBuilder.build())
        context.startActivity(intent)
    }
}
