/*
 * Holds one game or app entry, parsed from server JSON by Gson and then enriched by the client
 * with list, ad and display state. Fields with @SerializedName take their values from the named
 * JSON keys; fields without @Expose are skipped by any Gson instance built to require that
 * annotation, so they act as client-side state. The small predicate methods turn raw codes such as
 * proType, trafficType, orderInfo.orderType and pkgChannel into yes/no answers, so callers can
 * avoid comparing those numbers themselves. Identity is keyed on packageName alone: equals and
 * hashCode both use it, so collections treat two beans for the same package as one item.
 */
package com.hihonor.gamecenter.base_net.data

import android.graphics.drawable.Drawable
import android.text.TextUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.R
import com.hihonor.gamecenter.base_net.base.BaseAppInfoBean
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_net.response.QuickGameInfoBean
import com.hihonor.gamecenter.base_net.utils.DiffApkUpgradeUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * Appinfo bean
 *
 * @property urlType app包信息表示
 * @property name 游戏名称
 * @property imgUrl 游戏图标地址
 * @property url 用于下载、打开H5活动页的地址
 * @property hot app的热度
 * @property smallCard 新榜单业务对象
 * @property verUptDes 版本更新说明 用于详情页更新
 * @property order_show 角标
 * @property bannerRightTopSaleId 榜单bannerView右上的角标，n测，公测，新游
 * @property autoPlay 是否自动播放
 * @property style 榜单card样式
 * @property isShow 0表示可以显示，1 表示隐藏
 * @property isLocalQuickGame 是否时本地快游戏
 * @property kidsForbidden 儿童模式下是否可更新游戏
 * @property ageForbidden 护眼模式下是否可以更新游戏
 * @property appSaleStyle 精简版榜单样式id
 * @property appRankInfo 榜单信息，用在分类详情的 title
 * @property upgradeGameUpdateScene 探索更新场景
 * @property cornerMarkInfo 角标信息类
 * @property innerTestInfo 内测信息类
 * @property icon 榜单item 用来缓存的Drawable
 * @property percent 更新进度
 * @property saleInfo 角标
 * @property childItemCount 子项个数
 * @property rankStyle 头部布局样式
 * @property downUrl 下载url
 */
class AppInfoBean : BaseAppInfoBean() {
    @Expose
    @SerializedName("name")
    var name: String? = null

    /**
     * The JSON key is "pName". This is the only value that equals and hashCode read, so changing
     * it while the bean sits in a HashSet or HashMap key makes it unreachable there.
     */
    @Expose
    @SerializedName("pName")
    var packageName: String? = null

    /**推荐理由 */
    @Expose
    @SerializedName("recommendation")
    var recommendation: String = ""
    /**
     * Stays -1 when the key is absent, because Gson calls the no-argument constructor and keeps
     * this initializer.
     */
    @Expose
    @SerializedName("businessType")
    var businessType: Int = -1
    /**优惠券类型*/
    var couponType = -1

    /**
     * Nullable with a default of 0: a missing key keeps 0, but an explicit JSON null sets null, so
     * readers must handle both.
     */
    @SerializedName("verCode")
    @Expose
    var versionCode: Int? = 0

    @SerializedName("verName")
    @Expose
    var versionName: String? = null

    @Expose
    @SerializedName("updateLabel")
    var updateLabel: Boolean? = null

    @Expose
    @SerializedName("downUrl")
    var downUrl: String? = null

    @Expose
    @SerializedName("url")
    var url: String? = null

    /**urlType app包信息表示*/
    @Expose
    @SerializedName("urlType")
    var urlType: Int = URL_TYPE_APK_INFO

    @Expose
    @SerializedName("md5")
    var md5: String? = null

    @Expose
    @SerializedName("brief")
    var briefDesc: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("imgUrl")
    var imgUrl: String? = null

    @Expose
    @SerializedName(value = "downTm")
    var downTimes: Long? = 0

    /**
     * The JSON key is "id", not "refId".
     */
    @Expose
    @SerializedName(value = "id")
    var refId: Int? = 0

    /**
     * Matched case-sensitively against the exact strings "ad" and "at" by the two traffic-type
     * helpers below; null matches neither.
     */
    @Expose
    @SerializedName("trafficType")
    var trafficType: String? = null

    @Expose
    @SerializedName("hasAd")
    var hasAd: Boolean? = false

    @Expose
    @SerializedName("stars")
    var stars: Float? = 0f

    @Expose
    @SerializedName("percent")
    var percent: String? = null

    @Expose
    @SerializedName("riseVal")
    var riseVal: Int? = 0

    @Expose
    @SerializedName("proType")
    var proType = 0

    @Expose
    @SerializedName("identifyId")
    var identifyId: String? = null

    @Expose
    @SerializedName("secondLevelCategory")
    var secondLevelCategory: AppClassifyInfoBean? = null

    @Expose
    @SerializedName("age_limit")
    var ageLimit: String? = null

    @Expose
    @SerializedName("company")
    var company: String? = null

    @Expose
    @SerializedName("exItemReportInfo")
    var exItemReportInfo: String? = null

    @Expose
    @SerializedName("snapshotList")
    var snapshotList: List<String>? = null

    @Expose
    @SerializedName("hot")
    var hot: Int? = 0

    @SerializedName("headImageUrl")
    @Expose
    var cardImageUrl: String? = null

    /**榜单bannerView右上的角标，n测，公测，新游*/
    var bannerRightTopSaleId: String? = null

    @SerializedName("iconUrlBasicColor")
    @Expose
    var iconUrlBasicColor = ""

    /**
     * Only 0 counts as visible in isAppShow; every other value hides the item.
     */
    @Expose
    @SerializedName("isShow")
    var isShow = 0

    @Expose
    @SerializedName("adInfo")
    var adInfo: AdBizPromotionInfoBean? = null

    @Expose
    @SerializedName("orderInfo")
    var orderInfo: OrderInfoBean? = null

    @Expose
    @SerializedName("thirdLevelCategory")
    var thirdLevelCategory: AppClassifyInfoBean? = null

    @Expose
    @SerializedName("activityUrl")
    var activityUrl: String? = null

    @Expose
    @SerializedName("bgColor")
    var bgCardColor: String? = null

    /**
     * The value 2 alone is enough to make isLinkGP return true, whatever downUrl holds.
     */
    @Expose
    @SerializedName("pkgChannel")
    var pkgChannel = 0

    @Expose
    @SerializedName("salePointFeatureInfo")
    var salePointFeatureInfo: SalePointFeatureInfo? = null

    @Expose
    @SerializedName("imageType")
    var imageType = 0

    @Expose
    @SerializedName("immersiveDetail")
    var immersiveDetail: ImmersiveDetailBean? = null

    @Expose
    @SerializedName("briefEffectTime")
    var effectTime: String? = null

    @Expose
    @SerializedName("intergrationType")
    var intergrationType: String? = null

    @Expose
    @SerializedName("newGameInfo")
    var newGameInfo: NewGameInfoBean? = null

    @Expose
    @SerializedName("iconCorner")
    var iconCorner: IconCorner? = null
    @Expose
    @SerializedName("deeplink")
    var deeplink: String? = null

    /**
     * The key text "dl_calback" must match the server's key exactly as spelled, or the field stays
     * null.
     */
    @Expose
    @SerializedName("dl_calback")
    var dlCallBack: String? = null

    /**快游戏实时时长 */
    @Expose
    @SerializedName("quickGamePlayTime")
    var quickGamePlayTime: Long? = 0

    @Expose
    @SerializedName("ageForbidden")
    var ageForbidden = false

    @Expose
    @SerializedName("kidsForbidden")
    var kidsForbidden = false

    @Expose
    @SerializedName("isPreDownload")
    var isPreDownload: Boolean? = null

    @Expose
    @SerializedName("isLocalQuickGame")
    var isLocalQuickGame: Boolean? = null

    @Expose
    @SerializedName("quickGameInfo")
    var quickGameInfo: QuickGameInfoBean? = null

    /**精简版榜单样式id */
    @Expose
    @SerializedName("appSaleStyle")
    var appSaleStyle: Int? = null

    /**榜单信息，用在分类详情的 title */
    @Expose
    @SerializedName("appRankInfo")
    var appRankInfo: AppRankInfo? = null

    @Expose
    @SerializedName("screenType")
    var screenType = 0

    @Expose
    @SerializedName("verUptDes")
    var verUptDes: String? = null

    @Expose
    @SerializedName("dynamicIcon")
    var dynamicIcon: DynamicIcon? = null

    /** 更新游戏情景化标*/
    @Expose
    @SerializedName("upgradeGameUpdateScene")
    var upgradeGameUpdateScene: UpgradeGameUpdateSceneBean? = null


    /**
     * Filled from the JSON key "upgradeOrderInfo", despite the field's name.
     */
    @Expose
    @SerializedName("upgradeOrderInfo")
    var appNodeInfo: AppNode? = null

    @Expose
    @SerializedName("firstNodeInApp")
    var firstNode: AppNode? = null

    @Expose
    @SerializedName("smallCard")
    var smallCard: SmallCardBean? = null

    @Expose
    @SerializedName("cornerMarkInfo")
    var cornerMarkInfo: CornerIconInfoBean? = null

    @Expose
    @SerializedName("innerTestInfo")
    var innerTestInfo: InnerTestInfoBean? = null

    @Expose
    @SerializedName("saleInfo")
    var saleInfo: SaleInfo? = null

    @Expose
    @SerializedName("gameLabelList")
    var gameLabelList: ArrayList<AppDetailNewLabelInfoBean>? = null

    @Expose
    @SerializedName("hasFocusGallery")
    var hasFocusGallery = 0

    @Expose
    @SerializedName("bannerInfo")
    var heardBannerInfo: HeardBannerInfoBean? = null

    @Expose
    @SerializedName("locked")
    var locked: Boolean? = null

    @Expose
    @SerializedName("newLabelName")
    var newLabelName: String? = null

    var currentPageCode: String? = null
    var appSourceForLog: String? = null

    var itemDecorationPosition: Int? = null

    /** 自定义事件参数*/
    var customized_params: String? = null

    /** 广告模块 bannerView 角标 展示iD*/
    var cornerSaleShowId: String? = null

    // 是否展示榜单筛选项提供者布局
    var isFilterProviderVisible = false

    /** 筛选导航-筛选原因 */
    var sellingFilterReason: String? = null

    /**
     * Starts at 2 when nothing assigns it.
     */
    var switchStatus: Int = 2
    // 子项个数
    var childItemCount = -1
    // 子项在列表中的位置
    var childPosition = -1
    var childPositionOriginal = 0

    /**预约榜单场景标记 */
    var reservationType = -1

    @Expose
    @SerializedName("streamlinedType")
    var streamlinedType: Int? = 0
    var innerStyle: Int = 0
    var streamlinedInstallVO: StreamlinedInstallBean? = null
    var package_distinct: Int? = null
    var rankStyle: Int? = 0
    var rankStyleTopCard: Int? = 0
    var showFilter: Int? = 0

    var imitateScene = 0
    var isAlternativeDownload = false
    var isClickGiftReceiveBt = false

    var autoPlay = 0
    var type = 0
    var icon: Drawable? = null
    var immer_switch: Int? = 0

    var fileSizeString: String? = ""

    /**
     * The comparison is null-safe, so an unset trafficType gives false.
     */
    fun isADTrafficType(): Boolean {
        return trafficType == "ad"
    }

    fun isAtTrafficType(): Boolean {
        return trafficType == "at"
    }

    /**
     * A val created per bean, so each item owns its own AdExpandInfo, and the reference can never
     * be swapped for a new one.
     */
    val adExpandInfo = AdExpandInfo()

    var downTimesString: String? = ""

    var classifyAndLabel: String? = ""

    // 榜单样式
    var style: Int = 0

    // 组件在列表中的位置
    var itemPosition = -1
    // 组件在列表中的排序位置
    var itemShowPosition = -1

    var order_show: Int? = null

    @Expose
    @SerializedName("welfareBean")
    var welfareSearchShowBean: WelfareSearchShowBean? = null

    fun isNormalType(): Boolean {
        return proType == AppType.APP_TYPE_NORMAL
    }

    fun isSmallCard(): Boolean {
        // Any null along the smallCard?.nodeInfo chain yields null, which is not 4, so the result
        // is false.
        return smallCard?.nodeInfo?.nodeType == 4
    }

    fun isReserveType(): Boolean {
        return proType == AppType.APP_TYPE_RESRVED
    }

    fun isReserved(): Boolean {
        // Comparing with == true turns a missing orderInfo into false rather than null.
        return orderInfo?.isReserved() == true
    }

    /** 是否预约或者或申请公测预约*/
    fun isReserveAndBate(): Boolean {
        // A reserved-beta item passes both this check and isBeta.
        return proType == AppType.APP_TYPE_RESRVED_BATE
    }

    fun isNewGameReserve(): Boolean {
        // Type 2 or 0 counts. With orderInfo null, both safe calls yield null and the result is
        // false.
        return orderInfo?.orderType == 2 ||
                orderInfo?.orderType == 0
    }

    /**是否n测 */
    fun isBeta(): Boolean {
        // True for plain beta and for reserved-beta proType values, so it spans more cases than
        // isReserveAndBate.
        return proType == AppType.APP_TYPE_BATE || proType == AppType.APP_TYPE_RESRVED_BATE
    }

    // 是否增量更新
    fun isDiff() = DiffApkUpgradeUtil.isDiff(diffApk, newApkSha256, apkSign)

    fun isAppShow(): Boolean {
        return isShow == 0
    }

    fun isQuickGame(): Boolean {
        // gameType is inherited; only the value 1 marks a quick game.
        return gameType == 1
    }

    var showToast : String? = null

    var sellingPointInfo1: BriefIntroductionSaleInfos? = null

    var sellingPointInfo2: BriefIntroductionSaleInfos? = null

    /**
     * TextUtils.equals treats two nulls as equal, so any two beans without a packageName compare
     * equal. Objects of other types go to the superclass comparison.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is AppInfoBean) {
            TextUtils.equals(other.packageName,  packageName)
        } else {
            super.equals(other)
        }
    }

    /**
     * Matches equals: equal packageNames give equal hashes, and a null name hashes to 0 like every
     * other null-named bean.
     */
    override fun hashCode(): Int {
        return packageName?.hashCode() ?: 0
    }

    /**
     * Checks sellingPointInfo1 before sellingPointInfo2 and returns the first that is both a
     * download welfare and synced to the detail-page button. Null entries fail the == true test,
     * so with both unset the result is null.
     */
    fun getDownloadWelfareSaleInfo(): BriefIntroductionSaleInfos? {
        return listOf(sellingPointInfo1, sellingPointInfo2).find {
            it?.isDownloadWelfare() == true && it.isSyncToDetailPageButton()
        }
    }

    /**
     * Prints only identity, version and update/download state, several of which are inherited
     * fields, and leaves out the long descriptive fields.
     */
    override fun toString(): String {
        return "AppInfoBean(name=" + name +
                ", packageName=" + packageName +
                ", versionCode=" + versionCode +
                ", versionName=" + versionName +
                " ,isSkipUpdate=" + isSkipUpdate +
                " ,isReplacedUp=" + isReplacedUp +
                " ,replaceTargetPackageName=" + replaceTargetPackageName +
                " ,downloadState=" + downloadState +
                ')'
    }

    /** 是否已预约*/
    fun hasReservedInDevice(): Boolean {
        // A missing orderInfo gives false, as in isReserved.
        return orderInfo?.hasReservedInDevice() == true
    }

    fun isNodeReserve(): Boolean {
        // orderType 4 is the node-reservation case, separate from the 0 and 2 values used by
        // isNewGameReserve.
        return orderInfo?.orderType == 4
    }

    fun isLinkGP(): Boolean {
        // The substring test loads a string resource through AppContext.appContext, so that
        // context must be set before this runs. Example: pkgChannel 0 with a null downUrl gives
        // false, while pkgChannel 2 gives true without reading the resource.
        return pkgChannel == 2 || (downUrl?.contains(AppContext.appContext.getString(R.string.gp_store_app_detail)) == true) // 链到海外GP
    }

    companion object {
        private const val serialVersionUID = 1L
        /**
         * These two values are the known urlType codes: 4 for an H5 link that is opened, 5 for
         * package details used to download or update.
         */
        const val URL_TYPE_H5 = 4 //h5游戏|跳转 用于打开
        const val URL_TYPE_APK_INFO = 5 //app详情，用于apk的下载，更新等描述信息
    }
}
