/*
 * Builds AppInfoBean objects from four source types: detail beans, simple responses, download
 * records and app nodes. Each overload copies its own subset of fields, and any field it skips
 * keeps the bean's default. Further functions then prepare a bean for display. They strip empty or
 * disallowed sale tags, fill in size and download-count strings once, and join the category and
 * label text. initAppInfoBean ends by calling getClassifyAndLabel. transApks turns the split-APK
 * JSON kept in download records back into an array.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.text.TextUtils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ApkDetails
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.BriefIntroductionSaleInfos
import com.hihonor.gamecenter.base_net.data.DiffApkBean
import com.hihonor.gamecenter.base_net.data.OrderInfoBean
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_net.response.SimpleAppInfoResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer

import unnamed.MiscHelpers

object TransToAppInfoHelper {
    fun transAppInfo(item: AppDetailInfoBean): AppInfoBean {
        val data = AppInfoBean()
        data.apply {
            name = item.apkName
            apks = item.apks
            diffApk= item.diffApk
            downUrl = item.downUrl
            packageName = item.pName
            versionName = item.verName
            orderInfo = item.orderInfo
            kidsForbidden = item.kidsForbidden
            ageForbidden = item.ageForbidden
            apkSign = item.apkSign
            newApkSha256 = item.newApkSha256
            md5 = item.md5
            imgUrl = item.iconUrl
            setFileSize(item.getFileSize())
            versionCode = item.verCode
            refId = item.apkId
            proType = item.proType
            gameType = item.gameType
            displayAnimation = item.displayAnimation
            oldVersionCode = item.oldVersionCode
            item.classifyInfo?.let {
                if (it.isNotEmpty()) {
                    // The category is set only when classifyInfo is non-empty and uses just its
                    // first entry; otherwise it keeps its default.
                    thirdLevelCategory = item.classifyInfo?.getOrNull(0)
                }
            }
            newLabelName = item.newLabelName
            downloadProgress = item.downloadProgress
            downloadState = item.downloadState
            downloadBtnText = item.downloadBtnText
            pkgChannel = item.pkgChannel
            businessType = item.businessType
            downloadInWifi = item.downloadInWifi
            isReplacedUp = item.isReplacedUp
            iconCorner = item.iconCorner
            dynamicIcon = item.dynamicIcon
            channelInfo = item.channelInfo
            originChannelInfo = item.originChannelInfo
            extraChannelInfo = item.extraChannelInfo
            downloadType = item.downloadType
            replaceTargetPackageName = item.replaceTargetPackageName
            replaceHighVersionEnable = item.replaceHighVersionEnable
            impId = item.impId
            applyId = item.applyId
            isPreDownload = item.isPreDownload
            screenType = item.screenType
            exItemReportInfo = item.exItemReportInfo
            saleInfo = item.saleInfo
            welfareSellPointId = item.welfareSellPointId
            buttonShowType = item.buttonShowType
            streamlinedInstallVO = item.streamlinedInstallVO
        }
        return data
    }

    /**
     * Copies only download-related fields; version name, order info and the restriction flags keep
     * their defaults.
     */
    fun transAppInfo(simpleAppInfo: SimpleAppInfoResp): AppInfoBean {
        val data = AppInfoBean()
        with(simpleAppInfo) {
            data.name = apkName             //应用名称
            data.apks = apks                //apk分包信息
            data.diffApk = diffApk          //增量包信息
            data.downUrl = downUrl          //下载链接（全量包）
            data.packageName = pName        //包名
            data.md5 = md5                  //md5信息
            data.imgUrl = iconUrl           //图标
            data.versionCode = verCode      //版本号
            data.refId = apkId              //应用编码
            data.downloadInWifi = downloadInWifi
            data.newApkSha256 = newApkSha256
            data.businessType = businessType //业务类型
            data.pkgChannel = pkgChannel     //包渠道
            data.isReplacedUp = isReplacedUp //是否是double下应用
            data.channelInfo = channelInfo  // 下载时应用channel信息
            data.applyId = applyId          // 预约ID
        }
        return data
    }

    fun transAppInfo(downloadInfoTransfer: DownloadInfoTransfer): AppInfoBean {
        val data = AppInfoBean()
        with(downloadInfoTransfer) {
            data.name = appName             //应用名称
            data.packageName = pkgName      //包名
            data.versionCode = versionCode  //版本号
            data.downloadProgress = progress      //下载进度
            data.downloadState = state    //下载按钮状态
            data.setFileSize(apksTotalSize)      //应用总大小
            data.downUrl = downloadUrl      //下载链接（全量包）
            data.imgUrl = imgUrl            //图标
            data.refId = appId              //应用编码
            // Both md5 and apkSign receive the record's sha256 value.
            data.md5 = sha256               //sha256信息
            data.newApkSha256 = newApkSha256
            data.apkSign = sha256
            // A diff bean is always attached, even when the record has no diff fields; a null
            // diffSize becomes 0.
            data.diffApk = DiffApkBean(     //增量包信息
                downUrl = diffDownloadUrl,
                fileSha256 = diffSha256,
                fileSize = diffSize?.toLong()?:0)
            // Stays null when apksJson is null, empty or fails to parse.
            data.apks = transApks(apksJson) //分包信息
            data.urlType = jumpUrlType      //下载链接类型
            data.url = jumpUrl              //下载跳转路由地址
            data.channelInfo = mmsChannelInfo
            data.downloadType = downloadType.toString()
            data.applyId = applyId          // 预约ID
        }
        return data
    }

    /**
     * appNode转成AppInfoBean
     */
    fun transAppInfo(appNode: AppNode): AppInfoBean {
        val data = AppInfoBean()
        data.apply {
            orderInfo = OrderInfoBean(
                status = if (appNode.buttonType == 3) 1 else 2,
                orderType = appNode.getNodeOrderType(),
                applyId = appNode.applyId,
                appNodeInfo = appNode,
            )
            packageName = appNode.packageName
            channelInfo = appNode.trackingParameter
            proType = AppType.APP_TYPE_RESRVED
            appNodeInfo = appNode
        }
        return data
    }

    private fun isBannerSaleInfos(itemType: Int): Boolean {
        // Only this assembly item type reads and writes the banner tag list; every other type uses
        // the brief-introduction list.
        return  itemType == AssemblyItemTypes.IMG_VIDEO_HORIZONTAL_SCROLL

    }

    /**
     *  筛选云游标签，只保留 saleDesc 有值的标签。
     *  type为6且subtype为1的组合代表云游戏标签；已安装、设备不支持云游或青少年模式时去掉云游标签，不处理其他的标签
     */
    fun filterCloudGameSale(appInfo: AppInfoBean?, itemType: Int) {
        // Both the installed and the update-available states count as installed, so cloud tags are
        // hidden for either.
        val isAppInstalled = appInfo?.downloadState == DownloadStatus.INSTALLED.status ||
            appInfo?.downloadState ==DownloadStatus.UPDATE.status
        val isAdapterCloud = CloudGameHelper.getIsDeviceSupported()
        val isYoungMode = MinorsModeSetting.minorsMode
        val isBannerSaleInfos = isBannerSaleInfos(itemType)
        var briefIntroductionSaleInfos =  appInfo?.saleInfo?.briefIntroductionSaleInfos
        if (isBannerSaleInfos) {
            briefIntroductionSaleInfos = appInfo?.saleInfo?.bannerBriefIntroductionSaleInfos
        }
        // A null appInfo, saleInfo or source list leaves everything unchanged.
        if (briefIntroductionSaleInfos != null) {
            val filterBannerSaleInfos = arrayListOf<BriefIntroductionSaleInfos>()
            // The first pass keeps only tags with a non-empty saleDesc and writes the result back
            // to the list it was read from.
            val saleDescList = briefIntroductionSaleInfos.filter {!it.saleDesc.isNullOrEmpty()}
            filterBannerSaleInfos.addAll(saleDescList)

            if (isBannerSaleInfos) {
                appInfo?.saleInfo?.bannerBriefIntroductionSaleInfos = filterBannerSaleInfos
            } else {
                appInfo?.saleInfo?.briefIntroductionSaleInfos = filterBannerSaleInfos
            }

            // 已安装的、不支持云游的或青少年模式，简要描述和横版的标签集合都不展示云游标识。
            if (isAppInstalled || (!isAdapterCloud) || isYoungMode) {
                val filterNoCloudGameList = arrayListOf<BriefIntroductionSaleInfos>()
                val filterNoCloudList = filterBannerSaleInfos.filterNot {
                      (it.type == 6 && it.subtype ==1)
                }
                filterNoCloudGameList.addAll(filterNoCloudList)
                if (isBannerSaleInfos) {
                    appInfo?.saleInfo?.bannerBriefIntroductionSaleInfos = filterNoCloudGameList
                }else{
                    appInfo?.saleInfo?.briefIntroductionSaleInfos = filterNoCloudGameList
                }
            }
        }
    }

    // 拼接应用类型和标签名  支持多个标签的展示格式
    // 例如：分类名字 · 标签1 · 标签2 · 标签3
    fun getClassifyAndLabel(appInfoBean: AppInfoBean){
        // Runs only when no combined text exists yet, so a value that is already set is never
        // rebuilt.
        if(TextUtils.isEmpty(appInfoBean.classifyAndLabel)){
            val classifyId = appInfoBean.thirdLevelCategory?.classifyName ?: ""
            val newLabelName = appInfoBean.newLabelName ?: ""
            // Example: classify "RPG" and label "Hot,New" give "RPG · Hot · New"; an empty
            // classify gives just "Hot · New".
            val labelName = newLabelName.replace(",", " · ")
            appInfoBean.classifyAndLabel = when {
                TextUtils.isEmpty(classifyId) -> labelName
                TextUtils.isEmpty(labelName) -> classifyId
                else -> "$classifyId · $labelName"
            }
        }
    }

    /**
     * 初始化appInfoBean
     */
    fun initAppInfoBean(appInfoBean: AppInfoBean, isFromDetail : Boolean = false){
        // Both size strings are computed only on the first call; detail pages use the adaptive
        // byte format and lists use the plain one.
        if(TextUtils.isEmpty(appInfoBean.fileSizeString)){
            appInfoBean.fileSizeString = if(isFromDetail) DownCountHelper.byteCountAdaptive(appInfoBean.getFileSize(), false)
                else DownCountHelper.byteCount(appInfoBean.getFileSize(), false)
            // The ratio-scaled size is filled only inside this first-time branch and only when a
            // ratio is present.
            if (appInfoBean.streamlinedInstallVO?.ratio!=null) {
                appInfoBean.streamlinedInstallVO?.ratioFileSize =
                    DownCountHelper.byteCountAdaptive(appInfoBean.getFileSize(), false, appInfoBean.streamlinedInstallVO?.ratio)
            }
        }
        // The diff package gets its own size string only when the bean is classed as a diff
        // package, and only once.
        if(DownloadInstallDataConvertHelper.isDiffPkgApk(appInfoBean)){
            appInfoBean.diffApk?.apply {
                if(TextUtils.isEmpty(this.fileSizeString)){
                    this.fileSizeString = if (isFromDetail) DownCountHelper.byteCountAdaptive(this.fileSize, false)
                        else DownCountHelper.byteCount(this.fileSize, false)
                }
            }
        }

        if (TextUtils.isEmpty(appInfoBean.downTimesString)) {
            // Number formatting and plural lookup failures are caught, so downTimesString stays
            // empty and the bean is still returned.
            kotlin.runCatching {
                val downNum = DiffLanguageMatchNumUtils.getDownNum(appInfoBean.downTimes?:0)
                appInfoBean.downTimesString = "$downNum ${AppContext.appContext.resources.getQuantityString(R.plurals.app_download, appInfoBean.downTimes?.toInt() ?: 0)}"
            }.onFailure {
                val ex = it
                runCatching {
                    val language = AppContext.appContext.resources.configuration.locales.get(0).toString()
                    GCLog.e("get downTimesString Exception: locale is:$language; errMsg is:${ex.message}")
                }.onFailure {//防止AppContext.appContext.resources.configuration.locales.get(0)抛出异常
                    MiscHelpers.logErrorConcat("get downTimesString Exception: ",ex.message)
                }
            }
        }

        // Runs last, after the size and download strings, whether or not those branches ran.
        getClassifyAndLabel(appInfoBean)
    }

    /**
     * Spaces are removed after joining: "com.a b" with 12 gives "com.ab_12", and a null version
     * gives a "_null" suffix.
     */
    fun String.pNameDiv(versionCode: Int?) = "${this}_${versionCode}".replace(" ", "")

    fun transApks(apksJson: String?): Array<ApkDetails>? {
        var apks :Array<ApkDetails>?=null
        try {
            apksJson?.let {
                if (apksJson.isNotEmpty()) {
                    // Parse failures are logged below and the function returns null, the same
                    // result as for null or empty input.
                    apks =GsonUtil.fromJson(apksJson, Array<ApkDetails>::class.java)
                }
            }
        }catch (e: Exception){
            MiscHelpers.logErrorConcat("transApks Gson Exception: ",e.message)
        }
        return apks
    }
}
