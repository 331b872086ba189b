/*
 * Builds and shows the share dialog, then turns the user's channel choice into report events and
 * result callbacks. Both convenience overloads of callSharePanel lead into the ShareParam version.
 * The map overload first turns string keys into a ShareParam, using getShareBean to parse the JSON
 * payload. The main version replaces any dialog already under DIALOG_TAG and wires in four hooks:
 * a click reporter, a scene filter from getSupportScene, a channel order from getSortChannels, and
 * a launch callback relaying to ShareResultCallback. sceneMap links channel code strings to scene
 * ids and is read in both directions.
 */
package com.hihonor.gamecenter.bu_base.share.manager

import androidx.fragment.app.FragmentActivity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.share.GameCenterShareDialog
import com.hihonor.gamecenter.bu_base.share.bean.BaseShareBean
import com.hihonor.gamecenter.bu_base.share.bean.ShareImageBean
import com.hihonor.gamecenter.bu_base.share.bean.ShareMiniProgramBean
import com.hihonor.gamecenter.bu_base.share.bean.ShareMusicBean
import com.hihonor.gamecenter.bu_base.share.bean.ShareParam
import com.hihonor.gamecenter.bu_base.share.bean.ShareTextBean
import com.hihonor.gamecenter.bu_base.share.bean.ShareVideoBean
import com.hihonor.gamecenter.bu_base.share.bean.ShareWebBean
import com.hihonor.gamecenter.bu_base.share.factory.ShareChannelFactory
import com.hihonor.gamecenter.bu_base.share.scene.CopyLinkUrlScene
import com.hihonor.gamecenter.bu_base.share.scene.Download2LocalScene
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.image.ImageUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.phoenix.share.AbsShareChannel
import com.hihonor.phoenix.share.IShareScene
import com.hihonor.phoenix.share.ShareLaunchCallback
import com.hihonor.phoenix.share.exception.ShareException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SharePanelManager {

    val LOG_TAG = "SharePanelManager"

    private const val DIALOG_TAG = "shareDialog"

    /**
     * Receives the zero-based position of the tapped channel code inside param.supportScene (-1
     * when absent) and the code itself ("" when the scene id is not in sceneMap).
     */
    interface OnSceneItemClickListener {

        fun onItemClick(itemPos: Int, channel: String)
    }

    /**
     * 调用分享
     */
    suspend fun callSharePanel(
        param: ShareParam,
        activity: FragmentActivity?,
        callback: ShareResultCallback? = null,
        onSceneItemClickListener: OnSceneItemClickListener? = null,
        reportPageParamBean: ReportPageParamBean? = null
    ): Boolean {
        // A null activity ends the call before any dialog is built; false tells the caller no
        // panel was shown.
        if (activity == null) {
            GCLog.d(LOG_TAG, "callSharePanel FragmentManager is null")
            return false
        }
        GCLog.d(LOG_TAG, "callSharePanel start")

        // Style 2 set here is not the last call: setDialogStyle(1) is called again just before
        // build below.
        val builder = GameCenterShareDialog.Builder()
            .setDialogStyle(2)
            .setFrom(param.from)

        val shareBean = param.shareBean
        // Without a share bean there is nothing to share, so the call returns false and the
        // builder is dropped. The map overload gets here whenever getShareBean returned null.
        if (shareBean == null) {
            GCLog.d(LOG_TAG, "callSharePanel shareBean is null")
            return false
        }
        builder.setShareEntity(shareBean.shareEntity)

        try {
            // Clears whatever fragment already holds DIALOG_TAG before the new dialog is shown
            // under the same tag. A GameCenterShareDialog is dismissed; any other fragment with
            // that tag is removed with a synchronous commit.
            activity.supportFragmentManager.findFragmentByTag(DIALOG_TAG)?.let {
                if (it is GameCenterShareDialog) {
                    it.dismissAllowingStateLoss()
                } else {
                    activity.supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
                }
            }

            val dialog = builder.setDialogStyle(1).build()

            // Maps the tapped scene id back to a channel code, then finds its position in
            // supportScene. Example: supportScene "2,0,6" and a tap on the scene mapped to "0"
            // give position 1 and code "0". The lambda's result is the false at its end.
            dialog.setSceneItemClickListener { _, position, scene ->
                GCLog.d(LOG_TAG, "callSharePanel click id = ${scene?.sceneId} ---> position = $position")
                val sceneStr = getGameCenterScene(scene?.sceneId)
                onSceneItemClickListener?.onItemClick(getScenePosition(param.supportScene, sceneStr), sceneStr)
                // App-detail pages send the full click report. In the URL, the "shareTo=?"
                // placeholder is replaced with CopyLinkUrlScene.SCENE_ID. webUrl is null unless
                // the bean is a ShareWebBean.
                if (param.from == "FROM_APP_DETAIL") {
                    val firstPageId = ReportArgsHelper.first_page_id
                    val currentPageId = ReportArgsHelper.current_page_id
                    val packageName = param.packageName
                    val appId = param.appId
                    val versionCode = param.appVersion
                    val previewState = getScenePosition(param.supportScene, sceneStr)
                    val webUrl = (param.shareBean as? ShareWebBean)?.webPageUrl?.replace("shareTo=?", "shareTo=" + CopyLinkUrlScene.SCENE_ID)
                    GCReportManager.reportShareDialogClick(null,
                        null,
                        firstPageId,
                        currentPageId,
                        packageName,
                        appId,
                        versionCode,
                        sceneStr,
                        previewState,
                        webUrl,
                        reportPageParamBean)
                } else {
                    // All other sources send the shorter share-type report keyed by the first page
                    // code and activity code.
                    GCReportManager.reportShareType(ReportArgsHelper.first_page_code,
                        param.activityCode,
                        param.packageName,
                        param.appVersion,
                        scene.sceneId)
                }

                false
            }

            // Returns true for each scene whose id is not in the support set. A null scene yields
            // a null id, which the set never holds, so it also returns true.
            dialog.setShareSceneInterceptor { scene ->
                val support = getSupportScene(param.supportScene).contains(scene?.sceneId)
                GCLog.d(LOG_TAG, "callSharePanel support = $support ---> id = ${scene?.sceneId}")
                !support
            }

            // The channels handed in are ignored; the order comes only from param.sortList.
            dialog.setChannelSortInterceptor { channels ->
                getSortChannels(param.sortList)
            }

            dialog.setShareLaunchCallback(object : ShareLaunchCallback {
                override fun onFail(scene: IShareScene?, e: ShareException?) {
                    GCLog.d(LOG_TAG, "callSharePanel onFail ${e?.message}")

                    // Code -1 is passed on as "UNINSTALL_ERROR" with no toast and an early return.
                    // Every other failure, including a null exception with a null code, gets the
                    // pin_fail text and a toast.
                    if (e != null && e.code.toInt() == -1) {
                        callback?.onError(scene?.sceneId, e.code, "UNINSTALL_ERROR")
                        return
                    }

                    callback?.onError(scene?.sceneId, e?.code, AppContext.appContext.getString(R.string.pin_fail))

                    XToast.showShortToast(R.string.pin_fail)
                }

                override fun onSuccess(scene: IShareScene?) {
                    callback?.onShareSucceed(scene?.sceneId)
                    GCLog.d(LOG_TAG, "callSharePanel onSuccess ${scene?.sceneId}")
                }
            })

            // The same callback is registered on the dialog directly as well as through the launch
            // callback above.
            dialog.setShareResultCallback(callback)


            // show runs on the main dispatcher. Setting the dismiss listener is posted to the main
            // thread so it runs after show, when the dialog's inner Dialog may exist. If it is
            // still null, the safe call skips the listener and panelDismiss is not wired.
            withContext(Dispatchers.Main) {

                dialog.show(activity.supportFragmentManager, DIALOG_TAG)
                AppExecutors.mainThread().execute {
                    dialog.dialog?.setOnDismissListener {
                        callback?.panelDismiss()
                    }
                }
            }

            // True means show was called. Any exception while wiring or showing is logged and the
            // method returns false.
            return true
        } catch (e: Exception) {
            GCLog.d(LOG_TAG, "callSharePanel2 exception --> msg = ${e.message}")
        }

        return false
    }

    /**
     * 调用分享
     */
    suspend fun callSharePanel(
        param: ShareParam,
        activity: FragmentActivity?,
        callback: ShareResultCallback? = null,
        reportPageParamBean: ReportPageParamBean? = null
    ): Boolean {
        // Same as the main overload with no click listener.
        return callSharePanel(param, activity, callback, null, reportPageParamBean)
    }

    /**
     * 调用分享
     */
    suspend fun callSharePanel(map: Map<String, String?>, activity: FragmentActivity?, shareResultCallback: ShareResultCallback? = null): Boolean {
        if (activity == null) {
            GCLog.d(LOG_TAG, "callSharePanel1 FragmentManager is null")
            return false
        }

        // Reads each ShareParam field from its fixed map key; missing keys leave the field null. A
        // parse failure in getShareBean returns false here instead of reaching the dialog.
        val builder = ShareParam.builder()
        try {
            builder.title = map["KEY_SHARE_TITLE"]
            builder.supportScene = map["KEY_SHARE_SUPPORT_CHANNEL"]
            builder.sortList = map["KEY_SHARE_SORT_LIST"]
            builder.shareBean = getShareBean(map["KEY_SHARE_TYPE"], map["KEY_SHARE_DATA"])
            builder.activityCode = map["KEY_ACTIVITY_CODE"]
            builder.packageName = map["KEY_PACKAGE_NAME"]
            builder.appVersion = map["KEY_VERSION_CODE"]
        } catch (e: Exception) {
            GCLog.d(LOG_TAG, "callSharePanel1 exception --> msg = ${e.message}")
            return false
        }

        // Delegates with no click listener and no report bean.
        return callSharePanel(param = builder.builder(), activity = activity, callback = shareResultCallback)
    }

    /**
     * 获取分享渠道排序
     */
    private fun getSortChannels(channelsSort: String?): ArrayList<AbsShareChannel> {
        // Turns a comma-separated code list into channels in the given order, dropping codes the
        // factory returns null for. Example: "1,0" gives the channels for "1" then "0". A null
        // list, or one where every code is dropped, falls back to getDefaultSort.
        if (channelsSort == null) {
            return getDefaultSort()
        }

        val split = channelsSort.split(",")

        val list = ArrayList<AbsShareChannel>()

        split.forEach {
            ShareChannelFactory.getChannel(it)?.let { channel -> list.add(channel) }
        }

        if (list.size == 0) {
            return getDefaultSort()
        }

        return list
    }

    /**
     * 获取分享场景支持
     */
    private fun getSupportScene(supportScenes: String?): HashSet<Int> {
        // Maps each code through sceneMap; unknown codes are skipped and duplicates collapse in
        // the set. Example: "0,0,6,x" yields two ids, sceneMap["0"] and CopyLinkUrlScene.SCENE_ID.
        // A null input, or one with no known codes, falls back to the default set.
        if (supportScenes == null) {
            return getDefaultSupportScene()
        }
        val split = supportScenes.split(",")

        val set = HashSet<Int>()

        split.forEach {
            val sceneId = sceneMap[it]

            sceneId?.let { id ->
                set.add(id)
            }
        }

        if (set.size == 0) {
            return getDefaultSupportScene()
        }

        return set
    }

    /**
     * 获取默认支持场景
     */
    private fun getDefaultSupportScene(): HashSet<Int> {
        // Holds the same eight ids as the values of sceneMap, so by default every code "0" through
        // "7" is supported.
        return hashSetOf(-268435440,
            -268435439,
            -268435438,
            -268435456,
            -268435423,
            -268435422,
            CopyLinkUrlScene.SCENE_ID,
            Download2LocalScene.SCENE_ID)
    }

    /**
     * 获取位置
     */
    private fun getScenePosition(scene: String?, sceneId: String): Int {
        // Returns the zero-based index of the first exact match, or -1 for null, empty or no
        // match. Example: "2,0,6" with "6" gives 2.
        if (scene.isNullOrEmpty()) {
            return -1
        }
        val providers = scene.split(",")
        if (providers.isEmpty()) {
            return -1
        }
        providers.forEachIndexed { index, it ->
            if (sceneId == it) {
                return index
            }
        }
        return -1
    }

    /**
     * 根据分享类型获取分享的BaseShareBean子类
     */
    private fun getShareBean(type: String?, shareData: String?): BaseShareBean? {
        // The type code picks the concrete bean class the JSON is parsed into. Codes outside "0"
        // to "5", or a missing type or payload, give null, which later makes callSharePanel return
        // false. Any exception raised while parsing propagates to the map overload's catch.
        if (type == null || shareData == null) {
            return null
        }

        val event: BaseShareBean?

        when (type) {
            "0" -> {
                event = GsonUtil.fromJsonByType<ShareTextBean>(shareData, object : TypeToken<ShareTextBean>() {}.type) as BaseShareBean?
            }
            "1" -> {
                event = GsonUtil.fromJsonByType<ShareImageBean>(shareData, object : TypeToken<ShareImageBean>() {}.type) as BaseShareBean?
            }
            "2" -> {
                event = GsonUtil.fromJsonByType<ShareWebBean>(shareData, object : TypeToken<ShareWebBean>() {}.type) as BaseShareBean?
            }
            "3" -> {
                event = GsonUtil.fromJsonByType<ShareMusicBean>(shareData, object : TypeToken<ShareMusicBean>() {}.type) as BaseShareBean?
            }
            "4" -> {
                event = GsonUtil.fromJsonByType<ShareVideoBean>(shareData, object : TypeToken<ShareVideoBean>() {}.type) as BaseShareBean?
            }
            "5" -> {
                event = GsonUtil.fromJsonByType<ShareMiniProgramBean>(shareData, object : TypeToken<ShareMiniProgramBean>() {}.type) as BaseShareBean?
            }
            else -> {
                event = null
            }
        }

        return event
    }

    /**
     * 获取默认分享渠道排序
     */
    private fun getDefaultSort(): ArrayList<AbsShareChannel> {
        // Default order is channel codes "0", "1", "2". Codes the factory doesn't return are
        // skipped, so the list can be shorter or empty.
        val list = ArrayList<AbsShareChannel>()

        ShareChannelFactory.getChannel("0")?.let { list.add(it) }
        ShareChannelFactory.getChannel("1")?.let { list.add(it) }
        ShareChannelFactory.getChannel("2")?.let { list.add(it) }

        return list
    }

    /**
     * 获取游戏中心场景类型
     */
    fun getGameCenterScene(sceneId: Int?): String {
        // Linear reverse lookup over sceneMap. It returns the first key whose value equals
        // sceneId, or "" for a null or unknown id.
        sceneMap.forEach {
            if (sceneId == it.value) {
                return it.key
            }
        }
        return ""
    }

    /**
     * 获取分享渠道曝光
     */
    fun getShareExposure(supportScene: String?): String {
        // Builds a JSON array of channel code and position, with positions starting at 1, unlike
        // getScenePosition. Example: "0,6" gives
        // [{"share_channel":"0","item_pos":1},{"share_channel":"6","item_pos":2}]. Null or empty
        // input gives "".
        if (supportScene.isNullOrEmpty()) {
            return ""
        }
        val split = supportScene.split(",")
        var str = ""

        if (split.isEmpty()) {
            return str
        }

        val list = ArrayList<ShareChannelBean>()

        split.forEachIndexed { index, it ->
            list.add(ShareChannelBean(shareChannel = it, itemPos = index + 1))
        }

        str = GsonUtil.toJson(list)

        return str
    }

    /**
     * One exposure entry; its JSON keys come from the SerializedName annotations, not the property
     * names.
     */
    data class ShareChannelBean(
        @Expose
        @SerializedName("share_channel")
        private val shareChannel: String? = null,

        @Expose
        @SerializedName("item_pos")
        private val itemPos: Int? = null
    )

    /**
     * 游戏中心渠道编号 -> 分享场景ID
     */
    private val sceneMap = HashMap<String, Int>().apply {
        /**
         * Channel codes "0" to "7" map to scene ids. getSupportScene reads the map forward, and
         * getGameCenterScene reads it backward. It is filled when the object is initialised,
         * before any of the functions above can run.
         */
        put("0", -268435440)
        put("1", -268435439)
        put("2", -268435438)
        put("5", -268435456)
        put("3", -268435423)
        put("4", -268435422)
        put("6", CopyLinkUrlScene.SCENE_ID)
        put("7", Download2LocalScene.SCENE_ID)
    }

    /**
     * Reads only the image cache, using the URL for both key arguments, and never downloads. It
     * returns null for a null URL or a cache miss. The value 32 is passed to bitmapToBytes as is.
     */
    fun getByteStreamFromUrl(iconUrl: String?): ByteArray? {
        if (iconUrl == null) return null
        val cacheBitmap = ImageUtils.getImageFromOnlyCache(AppContext.appContext, iconUrl, iconUrl) ?: return null
        return ImageUtils.bitmapToBytes(cacheBitmap, 32)
    }

    /**
     * Receives the relayed outcomes. From the launch callback, onError gets either
     * "UNINSTALL_ERROR" or the pin_fail text, and panelDismiss fires from the dismiss listener.
     */
    interface ShareResultCallback {

        /**
         * 分享失败
         */
        fun onError(sceneId: Int?, code: Byte?, msg: String)

        /**
         * 取消分享
         */
        fun onCancel()

        /**
         * 分享成功
         */
        fun onShareSucceed(sceneId: Int?)

        /**
         * 分享弹窗消失
         */
        fun panelDismiss()
    }


    /**
     * 获取分享图片实体类
     */
    fun getShareImageBean(imagePath: String, text: String?, thumbData: String?): ShareImageBean {
        // Each of these helpers fills only the given fields on a fresh builder. Anything not
        // passed keeps the builder's default.
        val builder = ShareImageBean.builder()
        builder.imagePath = imagePath
        builder.description = text
        builder.thumbData = thumbData
        return builder.builder()
    }

    /**
     * 获取分享小程序实体类
     */
    fun getShareMiniProgramBean(title: String?, description: String, path: String?): ShareMiniProgramBean {
        val builder = ShareMiniProgramBean.builder()
        builder.title = title
        builder.description = description
        builder.path = path
        return builder.builder()
    }

    /**
     * 获取分享音乐实体类
     */
    fun getShareMusicBean(title: String?, description: String, musicUrl: String?): ShareMusicBean {
        val builder = ShareMusicBean.builder()
        builder.title = title
        builder.description = description
        builder.musicUrl = musicUrl
        return builder.builder()
    }

    /**
     * 获取分享文本实体类
     */
    fun getShareTextBean(text: String): ShareTextBean {
        val builder = ShareTextBean.builder()
        builder.description = text
        return builder.builder()
    }

    /**
     * 获取分享视频的实体类
     */
    fun getShareVideoBean(title: String?, description: String, videoUrl: String?): ShareVideoBean {
        val builder = ShareVideoBean.builder()
        builder.title = title
        builder.description = description
        builder.videoUrl = videoUrl
        return builder.builder()
    }

    /**
     * 获取分享链接的实体类
     */
    fun getShareWebPageBean(title: String?, description: String, webPageUrl: String?, thumbUrl: String? = null): ShareWebBean {
        // thumbUrl is stored in thumbData as given; it is not converted to bytes here.
        val builder = ShareWebBean.builder()
        builder.title = title
        builder.description = description
        builder.webPageUrl = webPageUrl
        builder.thumbData = thumbUrl
        return builder.builder()
    }


}
