/*
 * Keeps the library system share channel's behaviour but offers one scene, the game center system
 * share scene.
 */
package com.hihonor.gamecenter.bu_base.share.channel

import com.hihonor.gamecenter.bu_base.share.scene.GameCenterSystemScene
import com.hihonor.phoenix.share.AbsShareScene
import com.hihonor.phoenix.share.impl.SystemChannel

class GameCenterSystemChannel : SystemChannel() {
    override fun getShareScenes(): List<AbsShareScene> {
        return listOf(GameCenterSystemScene())
    }
}
