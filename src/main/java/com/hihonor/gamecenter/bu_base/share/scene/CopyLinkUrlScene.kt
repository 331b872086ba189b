/*
 * Share scene that copies text or a web link to the clipboard instead of sending it to another
 * app. It then reports success or failure through the share callback and shows a toast on success.
 */
package com.hihonor.gamecenter.bu_base.share.scene

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.share.constant.Constant
import com.hihonor.gamecenter.bu_base.share.manager.SharePanelManager
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.phoenix.share.AbsShareScene
import com.hihonor.phoenix.share.ShareLaunchCallback
import com.hihonor.phoenix.share.exception.ShareException
import com.hihonor.phoenix.share.model.IShareEntity
import com.hihonor.phoenix.share.model.ShareTextEntity
import com.hihonor.phoenix.share.model.ShareType
import com.hihonor.phoenix.share.model.ShareWebPageEntity
import unnamed.LogRegistryHelper

class CopyLinkUrlScene : AbsShareScene() {

    val TAG = "CopyLinkUrlScene"

    companion object {
        /**
         * Returned by getSceneId and passed to SharePanelManager.getGameCenterScene to fill the
         * shareTo value.
         */
        val SCENE_ID = -268435100
    }

    override fun getSceneId(): Int = SCENE_ID

    override fun getSceneStringId(): Int = R.string.detail_copy_link

    override fun getIconId(): Int = R.drawable.ic_share_game_center_copy

    override fun doShare(context: Context?, shareEntity: IShareEntity?, callback: ShareLaunchCallback?) {
        val command: String? = when (shareEntity?.shareType) {
            ShareType.TEXT -> (shareEntity as? ShareTextEntity)?.text
            // Example: the description "Great game" and the url "...?shareTo=?" give "Great
            // game\n...?shareTo=X", with X from getGameCenterScene; with no description, only the
            // url is copied.
            ShareType.WEB_PAGE -> {
                val webPageEntity = shareEntity as? ShareWebPageEntity
                // Fill the share-target placeholder in the link with the current scene
                val url = webPageEntity?.webPageUrl?.replace(
                    Constant.Share.TAG_SHARE_TO,
                    "shareTo=${SharePanelManager.getGameCenterScene(SCENE_ID)}"
                )
                "${webPageEntity?.description?.let { "$it\n" } ?: ""}$url"
            }
            else -> null
        }
        // Shares that are neither text nor web, and text shares without text, end here without
        // calling the callback.
        if (command == null) return

        try {
            (context?.applicationContext?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                ?.setPrimaryClip(ClipData.newPlainText(null, command))

            // Success is reported even when the clipboard service is not a ClipboardManager,
            // because the null-checked calls then skip the copy.
            launchSuccess(callback)
            XToast.showShortToast(R.string.app_welfare_gift_copy_success)
        } catch (e: Throwable) {
            // Any throwable becomes a ShareException with code -1 and the throwable's message.
            // This includes one thrown by the toast after success was already reported.
            launchFail(
                ShareException(
                    -1,
                    e.message
                ),
                callback
            )
            LogRegistryHelper.logError("copy err ", e.message, TAG)
        }
    }
}
