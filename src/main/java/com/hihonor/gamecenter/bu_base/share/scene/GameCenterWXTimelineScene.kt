/*
 * Sets a game center icon on the WXTimelineScene and, for web page shares, fills the shareTo
 * placeholder in the page URL with a scene value from SharePanelManager before the parent scene
 * sends it.
 */
package com.hihonor.gamecenter.bu_base.share.scene

import android.content.Context
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.share.manager.SharePanelManager
import com.hihonor.phoenix.share.ShareLaunchCallback
import com.hihonor.phoenix.share.model.IShareEntity
import com.hihonor.phoenix.share.model.ShareType
import com.hihonor.phoenix.share.model.ShareWebPageEntity
import com.hihonor.phoenix.share.wx.scene.WXTimelineScene

class GameCenterWXTimelineScene : WXTimelineScene() {

    override fun getIconId(): Int = R.drawable.ic_share_game_center_wx_moments

    override fun doShare(
        context: Context?, shareEntity: IShareEntity?, callback: ShareLaunchCallback?,
    ) {
        if (shareEntity?.shareType == ShareType.WEB_PAGE) {
            when (shareEntity) {
                is ShareWebPageEntity -> {
                    // The URL is rewritten on the caller's entity itself, so the filled-in value
                    // stays after this call, and a null URL stays null.
                    shareEntity.webPageUrl =
                        shareEntity.webPageUrl?.replace(
                            "shareTo=?",
                            "shareTo=${SharePanelManager.getGameCenterScene(-268435439)}"
                        )
                }
            }
        }
        super.doShare(context, shareEntity, callback)
    }
}
