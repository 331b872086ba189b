/*
 * Routes share requests for the system chooser. Images go straight to an ACTION_SEND chooser and
 * are reported as launched. Web pages become a text share whose body carries the page URL. Every
 * other entity goes to the SystemScene parent. On the web page path, the shareTo placeholder in
 * the URL is filled with a scene value from SharePanelManager before the text is handed to the
 * parent.
 */
package com.hihonor.gamecenter.bu_base.share.scene

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.share.manager.SharePanelManager
import com.hihonor.phoenix.share.R
import com.hihonor.phoenix.share.ShareLaunchCallback
import com.hihonor.phoenix.share.annotation.ShareTypeSupported
import com.hihonor.phoenix.share.exception.ShareException
import com.hihonor.phoenix.share.impl.SystemScene
import com.hihonor.phoenix.share.model.IShareEntity
import com.hihonor.phoenix.share.model.ShareImageEntity
import com.hihonor.phoenix.share.model.ShareTextEntity
import com.hihonor.phoenix.share.model.ShareType
import com.hihonor.phoenix.share.model.ShareWebPageEntity
import com.hihonor.secure.android.common.intent.IntentUtils
import java.io.File

/**
 * 系统分享：
 * 1. 图片分享：跳转应用选择弹框后直接回调成功
 * 2. Web页面：转为文案分享，文案中加入url
 */
@ShareTypeSupported(ShareType.TEXT, ShareType.WEB_PAGE, ShareType.IMAGE)
class GameCenterSystemScene : SystemScene() {

    override fun getIconId() = com.hihonor.gamecenter.bu_base.R.drawable.ic_share_game_center_more

    override fun doShare(
        context: Context,
        shareEntity: IShareEntity?,
        callback: ShareLaunchCallback?,
    ) {
        // Images skip the parent scene, and launchSuccess is reported as soon as the chooser has
        // been started, not when the user picks a target.
        if (shareEntity is ShareImageEntity) {
            val shareImageEntity = ShareImageEntity().apply {
                imagePath = shareEntity.imagePath
                text = shareEntity.text
                thumbData = shareEntity.thumbData
            }
          // Any exception from building the content URI or starting the chooser is logged and
          // reported through launchFail with code -1 and the exception message.
          runCatching {
                shareImage(context, shareEntity.imagePath)
                launchSuccess(callback)
            }.onFailure {
                GCLog.e(TAG, "Image share failed : ${it.message}")
                launchFail(ShareException(-1, it.message), callback)
            }
        } else if (shareEntity is ShareWebPageEntity) {
            ShareTextEntity().apply {
                // The description, if present, goes on its own line before the URL, and the
                // literal "shareTo=?" in the URL is replaced. For example, description "Try it"
                // and a URL ending in "shareTo=?" give "Try it", a line break, then the URL ending
                // in "shareTo=" followed by the scene value.
                text = (shareEntity.description?.let { "$it\n" } ?: "") + shareEntity.webPageUrl?.replace(
                    "shareTo=?",
                    "shareTo=${SharePanelManager.getGameCenterScene(-268435456)}"
                )
            }.run {
                super.doShare(context, this, callback)
            }
        } else {
            super.doShare(context, shareEntity, callback)
        }

    }


    /**
     * A missing file is only logged and the method returns without throwing.
     */
    private fun shareImage(context: Context, imagePath: String) {
        val imageFile = File(imagePath)
        if (!imageFile.exists()) {
            GCLog.e(TAG, "imagePath is fail")
            return
        }
        // The authority is the package name plus ".fileprovider", so a FileProvider must be
        // declared under that authority; getUriForFile throws if the file lies outside its
        // configured paths.
        val fileUri = FileProvider.getUriForFile(
            context, context.packageName + ".fileprovider", imageFile
        )

        Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, fileUri)
            // The read grant lets whichever app the user picks open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }.run {

            IntentUtils.safeStartActivity(
                context, Intent.createChooser(
                    this, context.getString(R.string.hm_share_system_title)
                )
            )
        }
    }

    companion object {

        const val TAG = "GameCenterSystemScene"
    }
}
