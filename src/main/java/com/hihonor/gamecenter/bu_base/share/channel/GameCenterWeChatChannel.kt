/*
 * Reuses the library WeChat channel with the given app id but limits its scenes to the game
 * center's WeChat session and timeline scenes, in that order.
 */
package com.hihonor.gamecenter.bu_base.share.channel

import com.hihonor.gamecenter.bu_base.share.scene.GameCenterWXSessionScene
import com.hihonor.gamecenter.bu_base.share.scene.GameCenterWXTimelineScene
import com.hihonor.phoenix.share.AbsShareScene
import com.hihonor.phoenix.share.wx.WeChatChannel

class GameCenterWeChatChannel(appId: String) : WeChatChannel(appId) {

    override fun getShareScenes(): List<AbsShareScene> {
        return listOf<AbsShareScene>(GameCenterWXSessionScene(), GameCenterWXTimelineScene())
    }
}
