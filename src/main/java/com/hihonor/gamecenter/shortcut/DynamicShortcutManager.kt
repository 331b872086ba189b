/*
 * Installs the launcher's dynamic shortcuts, using either a server-supplied menu config or four
 * built-in defaults. requestAndInstallShortcuts is the entry point. Outside China, or when basic
 * service mode is on, it removes all dynamic shortcuts. Otherwise it works on appScope: it reads
 * the cached config and decides, from its validity and whether a request was already made today,
 * whether to reuse the cache, keep the defaults or fetch a new config. A config menu downloads
 * each item's icon into the "shortcut_icon" external files directory before building its
 * ShortcutInfo, and every path ends in setupMenuItems, which replaces the whole dynamic set. The
 * cached config, the request time and the icon files named menuId_lastUrlSegment are shared state,
 * and clearDynamicShortcut resets them.
 */
package com.hihonor.gamecenter.shortcut

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import androidx.annotation.DrawableRes
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.i_config.ConfigReqImpl
import com.hihonor.gamecenter.base_net.i_config.IConfig
import com.hihonor.gamecenter.base_net.response.LauncherMenuConfig
import com.hihonor.gamecenter.base_net.response.LauncherMenuConfigResp
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.constant.BizConstants
import com.hihonor.gamecenter.bu_base.ext.getSafeQueryParameter
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_utils.filedownload.FileDownloadCallback
import com.hihonor.gamecenter.com_utils.filedownload.FileDownloadTask
import com.hihonor.gamecenter.com_utils.filedownload.FileDownloader
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

@NBSInstrumented
object DynamicShortcutManager {
    internal val TAG = DynamicShortcutManager::class.simpleName
    /**
     * Never installed as a shortcut; it is only passed to wrapDefaultIntent, where it falls to the
     * else branch and yields the default deep link.
     */
    private const val SHORTCUT_ID_DEFAULT = "shortcut_default"
    private const val SHORTCUT_ID_UPDATE = "shortcut_update"
    private const val SHORTCUT_ID_SEARCH = "shortcut_search"
    private const val SHORTCUT_ID_RANKING = "shortcut_ranking"
    private const val SHORTCUT_ID_WELFARE = "shortcut_welfare"
    /**
     * Both downloadMenuItemIcon and removeExpiredShortcutIcon build icon paths under this
     * directory, so they must keep using the same name.
     */
    private const val SHORTCUT_ICON_DIR = "shortcut_icon"

    /**
     * Resolved once on first use; if the service is unavailable this stays null and every caller's
     * ?. call silently does nothing.
     */
    private val mShortcutManager: ShortcutManager? by lazy {
         AppContext.appContext.getSystemService(ShortcutManager::class.java)
    }

    /**
     * Configuration menu
     */
    private fun buildConfigShortcut(
        context: Context, menuId: String?, config: LauncherMenuConfig, iconPath: String?
    ): ShortcutInfo {
        // The id joins the menu id and the item index, so menuId "m1" with index 2 gives "m1_2".
        val shortcutId = "${menuId}_${config.index}"
        val shortcutBuilder = ShortcutInfo.Builder(context, shortcutId)
        // With a null title no labels are set on the builder.
        config.title?.let {
            shortcutBuilder.setShortLabel(it)
            shortcutBuilder.setLongLabel(it)
        }

        // Resolve icon
        iconPath?.let {
            // If the downloaded icon cannot be decoded or decoding runs out of memory, the shortcut
            // falls back to the placeholder icon. An undecodable file is deleted so it is fetched again.
            try {
                // decodeFile returns null for a missing or undecodable file, so an icon whose
                // download never produced a file also ends on the placeholder.
                val bitmap = NBSBitmapFactoryInstrumentation.decodeFile(iconPath)
                if (bitmap != null) {
                    shortcutBuilder.setIcon(Icon.createWithBitmap(bitmap))
                } else {
                    File(iconPath).delete()
                    shortcutBuilder.setIcon(Icon.createWithResource(context, R.drawable.shortcut_placeholder_regular))
                }
            } catch (e: OutOfMemoryError) {
                shortcutBuilder.setIcon(Icon.createWithResource(context, R.drawable.shortcut_placeholder_regular))
            }
        } ?: shortcutBuilder.setIcon(Icon.createWithResource(context, R.drawable.shortcut_placeholder_regular))

        // Resolve deep link
        config.jumpUrl?.let {
            // If jumpUrl is null no intent is set on the shortcut at all.
            val uri = Uri.parse(it)
            // A failure while reading the parameter is treated the same as its absence, so
            // "caller" is then appended.
            val caller = kotlin.runCatching {
                uri.getSafeQueryParameter("caller")
            }.getOrNull()
            val newUri = if (caller == null) {
                GCLog.w(TAG, "[buildConfigShortcut] append [caller] to jumpUrl")
                uri.buildUpon().appendQueryParameter("caller", "5").build()
            } else {
                uri
            }
            // Only the "gamecenter" scheme is accepted; any other scheme, or a URL with no scheme,
            // gets the default deep link instead.
            if (newUri.scheme == "gamecenter") {
                val intent = Intent(Intent.ACTION_VIEW, newUri)
                shortcutBuilder.setIntent(intent)
            } else {
                GCLog.w(
                    TAG,
                    "[buildConfigShortcut] invalid scheme , jump to main page"
                )

                shortcutBuilder.setIntent(wrapDefaultIntent(SHORTCUT_ID_DEFAULT))
            }
        }

        return shortcutBuilder.build()
    }

    private fun buildDefaultShortcut(
        context: Context, shortcutId: String, shortLabel: String, longLabel: String, @DrawableRes iconRes: Int
    ): ShortcutInfo {
        // The intent comes from wrapDefaultIntent keyed by the same id, so each default shortcut's
        // id also selects its deep link.
        return ShortcutInfo.Builder(context, shortcutId)
            .setShortLabel(shortLabel)
            .setLongLabel(longLabel)
            .setIcon(Icon.createWithResource(context, iconRes))
            .setIntent(wrapDefaultIntent(shortcutId))
            .build()
    }


    private suspend fun downloadMenuItemIcon(
        context: Context, menuId: String, iconUrl: String?
    ): String? {
        // A null URL yields no path, and buildConfigShortcut then uses the placeholder icon.
        if (iconUrl == null) {
            return null
        }
        return withContext(Dispatchers.IO) {
            try {
                // For menuId "m1" and URL ".../icons/a.png" the file name is "m1_a.png";
                // removeExpiredShortcutIcon rebuilds the same name to delete it.
                val fileName = "${menuId}_${iconUrl.substringAfterLast(File.separator)}"
                // When external storage is unavailable this throws, and the catch below turns the
                // failure into a null path.
                val targetDir = context.getExternalFilesDir(SHORTCUT_ICON_DIR)?.canonicalPath
                    ?: throw IllegalStateException("external files dir is null")
                val targetFile = File(targetDir, fileName)
                // An existing file is reused without downloading again.
                if (!targetFile.exists()) {
                    val fileDownloadTask =
                        FileDownloadTask(iconUrl, fileName, targetDir, object :
                            FileDownloadCallback {
                            override fun onSuccess(file: File, ext: String?) {
                            }

                            override fun onFailure(e: Throwable) {
                                throw e
                            }

                            override fun onProgress(progress: Int) {
                            }
                        })
                    GCLog.i(TAG, "[downloadMenuItemIcon] start ${targetFile.canonicalPath}")
                    FileDownloader.download(fileDownloadTask)

                }
                // The path is returned once download returns, whether or not the file was written;
                // a missing file is handled by the decode fallback.
                targetFile.canonicalPath
            } catch (e: Throwable) {
                GCLog.e(TAG, "[downloadMenuItemIcon] download fail: ${e.message}")
                null
            }
        }
    }

    /**
     * Reads the cached config off the main thread; it returns null when nothing is stored.
     */
    private suspend fun loadShortcutFromSP(): LauncherMenuConfigResp? = withContext(Dispatchers.IO) {
        return@withContext GcSPHelper.getLauncherMenuConfig()
    }

    /**
     * A null config does nothing; otherwise each item with an icon URL and menu id has its cached
     * file deleted, and a missing file only logs false.
     */
    private suspend fun removeExpiredShortcutIcon(context: Context, expiredConfig: LauncherMenuConfigResp?): Unit = coroutineScope {
        if (expiredConfig == null) {
            return@coroutineScope
        }
        withContext(Dispatchers.IO) {
            GCLog.i(TAG, "[removeExpiredShortcutIcon] Remove expired shortcut config:${expiredConfig.desktopMenuId}")
            expiredConfig.menuConfigList?.forEach { config ->
                val iconUrl = config.iconUrl ?: return@forEach
                val menuId = expiredConfig.desktopMenuId ?: return@forEach
                val iconFile =
                    File(
                        context.getExternalFilesDir(SHORTCUT_ICON_DIR)?.canonicalPath
                            ?: return@forEach,
                        "$menuId${"_"}${iconUrl.substringAfterLast(File.separator)}"
                    )
                val ret = iconFile.delete()
                GCLog.i(
                    TAG,
                    "[removeExpiredShortcutIcon] delete icon ret-$ret, path-${iconFile.canonicalPath}"
                )
            }
        }
    }

    /**
     * Icons are downloaded one after another before the list is installed. If desktopMenuId is
     * null every item is skipped and an empty list is installed, which clears all dynamic
     * shortcuts.
     */
    private suspend fun setupConfigLauncherMenu(context: Context, launcherConfig: LauncherMenuConfigResp) {
        val shortcuts = mutableListOf<ShortcutInfo>()

        launcherConfig.menuConfigList?.forEach { config ->
            val iconUrl = config.iconUrl
            val menuId = launcherConfig.desktopMenuId
            menuId?.let {
                val iconPath: String? = downloadMenuItemIcon(context, it, iconUrl)
                GCLog.i(TAG, "[downloadIcon] path: $iconPath")
                val shortcut = buildConfigShortcut(context, it, config, iconPath)
                shortcuts.add(shortcut)
            }
        }
        setupMenuItems(shortcuts)
    }

    /*
        Default launcher menu
     */
    private suspend fun setupDefaultMenu() {
        // Requires the application context to be set; a null context throws here.
        val context = AppContext.appContext!!
        val defaultShortcutSearch = buildDefaultShortcut(
            context, SHORTCUT_ID_SEARCH,
            context.resources.getString(R.string.zy_search),
            context.resources.getString(R.string.zy_search),
            R.drawable.shortcut_search_regular
        )
        val defaultShortcutUpdate = buildDefaultShortcut(
            context,
            SHORTCUT_ID_UPDATE,
            context.resources.getString(R.string.app_update),
            context.resources.getString(R.string.app_update),
            R.drawable.shortcut_update_regular
        )
        val defaultShortcutRanking = buildDefaultShortcut(
            context,
            SHORTCUT_ID_RANKING,
            context.resources.getString(R.string.ranking),
            context.resources.getString(R.string.ranking),
            R.drawable.shortcut_ranking_regular
        )
        val defaultShortcutWelfare = buildDefaultShortcut(
            context,
            SHORTCUT_ID_WELFARE,
            context.resources.getString(R.string.daily_welfare),
            context.resources.getString(R.string.daily_welfare),
            R.drawable.shortcut_welfare_regular
        )
        // The order of this list is the order passed to the shortcut manager.
        setupMenuItems(
            listOf(
                defaultShortcutSearch,
                defaultShortcutUpdate,
                defaultShortcutRanking,
                defaultShortcutWelfare
            )
        )
    }

    /**
     * setDynamicShortcuts replaces the whole existing dynamic set rather than merging into it.
     */
    private suspend fun setupMenuItems(menuItems: List<ShortcutInfo>) = withContext<Unit>(Dispatchers.Main) {
        mShortcutManager?.setDynamicShortcuts(menuItems)
    }

    private fun wrapDefaultIntent(shortcutId: String): Intent {
        // Maps each known default id to its deep link; any other id, including
        // SHORTCUT_ID_DEFAULT, gets the default link.
        val deepLinkUri: Uri = when (shortcutId) {
            SHORTCUT_ID_SEARCH -> {
                // Search deep link
                Uri.parse(BizConstants.LauncherShortcutMenuDeepLink.LAUNCHER_SHORTCUT_SEARCH)
            }

            SHORTCUT_ID_UPDATE -> {
                // Update deep link
                Uri.parse(BizConstants.LauncherShortcutMenuDeepLink.LAUNCHER_SHORTCUT_UPDATE)
            }

            SHORTCUT_ID_RANKING -> {
                // Ranking deep link
                Uri.parse(BizConstants.LauncherShortcutMenuDeepLink.LAUNCHER_SHORTCUT_RANKING)
            }

            SHORTCUT_ID_WELFARE -> {
                // Welfare deep link
                Uri.parse(BizConstants.LauncherShortcutMenuDeepLink.LAUNCHER_SHORTCUT_WELFARE)
            }

            else -> {
                Uri.parse(BizConstants.LauncherShortcutMenuDeepLink.LAUNCHER_SHORTCUT_DEFAULT)
            }
        }
        return Intent(Intent.ACTION_VIEW, deepLinkUri)
    }

    /**
     * Removes the shortcuts, stores 0 as the request time and drops the cached config, so the next
     * request call does not find the old config.
     */
    fun clearDynamicShortcut(){
        GCLog.i(TAG,"[clearDynamicShortcut] Clear all launcher menu by stop service.")
        mShortcutManager?.removeAllDynamicShortcuts()
        GcSPHelper.saveLauncherMenuRequestTime(0L)
        GcSPHelper.saveLauncherMenuConfig(null)
    }

    fun requestAndInstallShortcuts() {
        // Any shortcuts installed earlier are removed before returning.
        if (!AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) {
            GCLog.i(TAG, "[installShortcuts] Not in China area")
            mShortcutManager?.removeAllDynamicShortcuts()
            return
        }

        // In basic service mode the menu is also cleared and nothing is fetched.
        if (BootController.isBasicServiceWork()) {
            GCLog.i(TAG, "[setupMenuItems] isBasicServiceWork, return")
            mShortcutManager?.removeAllDynamicShortcuts()
            return
        }
        val context = AppContext.appContext
        appScope.launch {
            // "expired" here means the previously cached config, which may still be valid and
            // reused.
            val expiredConfig: LauncherMenuConfigResp? = loadShortcutFromSP()
            // A valid cache with a request already made today is reused. No cache with a request
            // already made today keeps the defaults. Every other case, including an invalid but
            // non-null cache, goes on to fetch.
            if (expiredConfig != null && expiredConfig.isValid) {
                if (GcSPHelper.isLauncherMenuRequestedToday()) {
                    GCLog.i(
                        TAG,
                        "[installShortcuts] Has requested today, use cached menu"
                    )
                    setupConfigLauncherMenu(context!!, expiredConfig)
                    return@launch
                }
            } else if (expiredConfig == null && GcSPHelper.isLauncherMenuRequestedToday()) {
                GCLog.i(
                    TAG,
                    "[installShortcuts] Has requested today, keep default"
                )
                setupDefaultMenu()
                return@launch
            }
            try {
                GCLog.i(TAG, "[installShortcuts] start request new menu")
                val rsp = (ConfigReqImpl.getSingleton() as IConfig).getLauncherMenuConfig()?.data
                // The time is saved before the response is checked, so a null or invalid response
                // still counts as today's request. If the call throws, the time is not saved.
                GcSPHelper.saveLauncherMenuRequestTime()
                if (rsp != null && rsp.isValid) {
                    GCLog.i(TAG, "[installShortcuts] New menu acquired")
                    GcSPHelper.saveLauncherMenuConfig(rsp)
                    setupConfigLauncherMenu(context!!, rsp)
                    // Old icons are removed only when a valid cache differs from the new config,
                    // and only after the new menu is installed.
                    if (expiredConfig != null && expiredConfig.isValid && rsp != expiredConfig) {
                        removeExpiredShortcutIcon(context!!, expiredConfig)
                    }
                } else if (expiredConfig != null && expiredConfig.isValid) {
                    GCLog.i(
                        TAG,
                        "[installShortcuts] New menu unavailable, use cache"
                    )
                    setupConfigLauncherMenu(context!!, expiredConfig)
                } else {
                    GCLog.i(
                        TAG,
                        "[installShortcuts] New and cached menu unavailable"
                    )
                    // Try setup local menu
                    removeExpiredShortcutIcon(context!!, expiredConfig)
                    GcSPHelper.saveLauncherMenuConfig(null)
                    setupDefaultMenu()
                }
                GCLog.i(TAG, "[installShortcuts] install shortcut done")
            } catch (e: Throwable) {
                GCLog.e(TAG, "[installShortcuts] Request menu failed: ", e)
                if (expiredConfig != null && expiredConfig.isValid) {
                    setupConfigLauncherMenu(context!!, expiredConfig)
                } else {
                    setupDefaultMenu()
                }
            }
        }
    }
}
