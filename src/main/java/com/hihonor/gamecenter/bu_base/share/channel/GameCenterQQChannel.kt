/*
 * Reuses the library QQ channel, passing the app id and file provider authority straight to it,
 * but offers only the game center's QQ friend and QQ zone scenes.
 */
package com.hihonor.gamecenter.bu_base.share.channel

import com.hihonor.gamecenter.bu_base.share.scene.GameCenterQQFriendScene
import com.hihonor.gamecenter.bu_base.share.scene.GameCenterQQZoneScene
import com.hihonor.hm.share.qq.QQChannel
import com.hihonor.phoenix.share.AbsShareScene

class GameCenterQQChannel(
    tencentAppId: String,
    fileProviderAuthorities: String?
) : QQChannel(tencentAppId, fileProviderAuthorities) {

    override fun getShareScenes(): List<AbsShareScene> {
        return listOf<AbsShareScene>(
            GameCenterQQFriendScene(),
            GameCenterQQZoneScene()
        )
    }
}
