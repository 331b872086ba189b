/*
 * Gives the QQ-friend share scene a Game Center icon. Before a web-page share is handed to the QQ
 * library, it replaces the "shareTo=?" placeholder in the URL with the value
 * SharePanelManager.getGameCenterScene returns for this scene's id. The entity is changed in
 * place, and other share types pass through unchanged.
 */
package com.hihonor.gamecenter.bu_base.share.scene

import android.content.Context
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.share.manager.SharePanelManager
import com.hihonor.hm.share.qq.scene.QQFriendScene
import com.hihonor.phoenix.share.ShareLaunchCallback
import com.hihonor.phoenix.share.model.IShareEntity
import com.hihonor.phoenix.share.model.ShareType
import com.hihonor.phoenix.share.model.ShareWebPageEntity

class GameCenterQQFriendScene : QQFriendScene() {
    override fun getIconId(): Int = R.drawable.ic_share_game_center_qq_friend

    override fun doShare(
        context: Context?,
        shareEntity: IShareEntity?,
        callback: ShareLaunchCallback?
    ) {
        if (shareEntity?.shareType == ShareType.WEB_PAGE) {
            val webPageEntity = shareEntity as? ShareWebPageEntity
            // replace changes nothing when the placeholder is absent, and a null URL stays null.
            val newUrl = webPageEntity?.webPageUrl?.replace("shareTo=?",
                "shareTo=" + SharePanelManager.getGameCenterScene(-268435423))
            webPageEntity?.webPageUrl = newUrl
        }
        super.doShare(context, shareEntity, callback)
    }
}
