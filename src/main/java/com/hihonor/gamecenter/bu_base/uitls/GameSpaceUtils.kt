package com.hihonor.gamecenter.bu_base.uitls

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import unnamed.LogRegistryHelper

/**
 * 跳转游戏空间
 */
object GameSpaceUtils {

    const val TAG = "GameSpaceUtils"
    /**
     * Sent as the type and pageId query parameters on every deep link.
     */
    private const val GAME_SPACE_PAGE_TYPE = "1001"
    private const val GAME_SPACE_PAGE_ID = "3001"
    const val SOURCE_GAME_CENTER = "2"
    const val SOURCE_SHORT_CUT = "1"
    const val TRACKING_PARAMETER_KEY = "trackingParameter"
    const val EXTERNAL_JSON_KEY = "externalJson"
    const val SOURCE_KEY = "source"
    /**
     * Name of the integer meta-data entry read from the assistant's manifest to decide support.
     */
    const val GAME_SPACE_KEY = "game_space_support_version"

    private fun getDeepLinkGameAssistantSpaceUri(
        trackingParameter: String?,
        externalJson: String?,
        source: String?,
    ): Uri {
        val urlBuilder = Uri.parse("gameassistant://contents").buildUpon()
            .appendQueryParameter("type", GAME_SPACE_PAGE_TYPE)
            .appendQueryParameter("pageId", GAME_SPACE_PAGE_ID)

        trackingParameter?.takeIf { it.isNotBlank() }?.let {
            urlBuilder.appendQueryParameter(TRACKING_PARAMETER_KEY, it)
        }
        source?.takeIf { it.isNotBlank() }?.let {
            urlBuilder.appendQueryParameter(SOURCE_KEY, it)
        }
        externalJson?.takeIf { it.isNotBlank() }?.let {
            urlBuilder.appendQueryParameter(EXTERNAL_JSON_KEY, it)
        }

        return urlBuilder.build()
    }

    /**
     * 判断用户的游戏助手是否支持GameSpace功能
     * 1.游戏助手存在
     * 2.游戏助手中GAME_SPACE_KEY的value值为1或以上
     */
    fun isSupportAssistantGameSpace(): Boolean {
        // A missing package or missing entry falls back to 0, which gives false. Any value of 1 or
        // higher counts as supported.
        return PackageHelper.getIntMetaData("com.hihonor.gameassistant", GAME_SPACE_KEY, 0) >= 1
    }

    /**
     * 利用显式跳转的方式打开游戏助手的游戏空间
     *
     * @param context
     * @param externalJson 动态jumpTag透传内容，可选参数，可不传
     * @param trackingParameter 全局跟踪参数
     */
    fun jumpToAssistantGameSpace(
        context: Context,
        trackingParameter: String? = null,
        externalJson: String? = null,
        source: String? = null,
    ) {
        // Optional values travel as intent extras under the same keys the deep link uses as query
        // parameters.
        val intent = Intent()
        trackingParameter?.takeIf { it.isNotBlank() }?.let {
            intent.putExtra(TRACKING_PARAMETER_KEY, it)
        }
        externalJson?.takeIf { it.isNotBlank() }?.let {
            intent.putExtra(EXTERNAL_JSON_KEY, it)
        }
        source?.takeIf { it.isNotBlank() }?.let {
            intent.putExtra(SOURCE_KEY, it)
        }
        runCatching {
            intent.setClassName(
                "com.hihonor.gameassistant",
                "com.hihonor.gameassistant.gamespace.GameSpaceActivity",
            )
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the activity. CLEAR_TOP
            // reuses an existing GameSpaceActivity in its task instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }.onFailure {
            LogRegistryHelper.logInfoString(
                "GameSpaceUtils startActivity exception message:",
                it.message,
                TAG,
            )
        }
    }

    /**
     * 利用深度链接跳转游戏助手游戏空间
     *
     * @param context
     * @param trackingParameter 全局跟踪参数
     * @param externalJson 动态jumpTag透传内容，可选参数，可不传
     */
    fun jumpToAssistantGameSpaceByDeepLink(
        context: Context,
        trackingParameter: String? = null,
        externalJson: String? = null,
        source: String? = null,
    ) {
        runCatching {
            // ACTION_VIEW with the default category, limited by setPackage, so only the assistant
            // can resolve the link.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.setPackage("com.hihonor.gameassistant")

            //设置data信息
            val uri = getDeepLinkGameAssistantSpaceUri(
                trackingParameter,
                externalJson,
                source,
            )
            intent.data = uri
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }.onFailure {
            LogRegistryHelper.logError(
                "Deeplink to GameAssistantSpace Uri parse failed: ",
                it.message,
                TAG,
            )
        }.getOrDefault(Uri.EMPTY)
    }
}
