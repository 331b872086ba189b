/*
 * Holds the app detail record parsed from a server response with Gson and adds a few derived
 * values for callers. Each constructor property is bound to a JSON key by @SerializedName. Some
 * keys map to differently named properties: bannerInfo to heardBannerInfo, videoInfo to
 * screenshotVideoInfo, firstNodeInApp to firstNode, briefEffectTime to effectTime, and
 * socialCommunityOn to isSocialCommunityOn. The class body adds a lazily built label list and two
 * predicates over the channel and type codes. Nothing in this class calls out to other code apart
 * from TextUtils and the AppType constant.
 */
package com.hihonor.gamecenter.base_net.data

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseAppInfoBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.bean.TopicPositionBean
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_net.response.FixedBean
import com.hihonor.gamecenter.base_net.response.ForumDetailResp
import com.hihonor.gamecenter.base_net.response.GameCommentListResp
import com.hihonor.gamecenter.base_net.response.GameDetailRankSaleInfoBean

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON keep these defaults. Most of them are null, 0 or false. The exceptions are
 * businessType at -1, urlType at 5 and topicPositionVOList at an empty list. hasStrategyGuide is
 * nullable but starts as false, so it is null only when the JSON sends null. Because labelList is
 * declared in the class body, the generated equals, hashCode, toString and copy ignore it.
 */
data class  AppDetailInfoBean(
    @Expose
    @SerializedName("permission")
    var permission: String? = null,
    @Expose
    @SerializedName("hotSearchAppList")
    var hotSearchAppList: ArrayList<AppInfoBean>? = null,
    @Expose
    @SerializedName("privacyAgreement")
    var privacyAgreement: String? = null,
    @Expose
    @SerializedName("verUptDes")
    var verUptDes: String? = null,
    @Expose
    @SerializedName("scoreNum")
    var scoreNum: String? = null,
    @Expose
    @SerializedName("brief")
    val brief: String? = null,
    @Expose
    @SerializedName("businessType")
    var businessType: Int = -1,
    @Expose
    @SerializedName("gameLabelList")
    var gameLabelList: ArrayList<AppDetailNewLabelInfoBean>? = null,
    @Expose
    @SerializedName("apkId")
    var apkId: Int = 0,
    @Expose
    @SerializedName("apkName")
    var apkName: String? = null,
    @Expose
    @SerializedName("pName")
    var pName: String? = null,
    @Expose
    @SerializedName("verCode")
    var verCode: Int = 0,
    @Expose
    @SerializedName("verName")
    var verName: String? = null,
    @Expose
    @SerializedName("downUrl")
    var downUrl: String? = null,
    @Expose
    @SerializedName("md5")
    var md5: String? = null,
    @Expose
    @SerializedName("desc")
    var desc: String? = null,
    @Expose
    @SerializedName("shotImg")
    var shotImg: String? = null,
    @Expose
    @SerializedName("downNum")
    var downNum: String? = null,
    @Expose
    @SerializedName("company")
    var company: String? = null,
    @Expose
    @SerializedName("developerEmail")
    var developerEmail: String? = null,
    @Expose
    @SerializedName("developerWebsite")
    var developerWebsite: String? = null,
    @Expose
    @SerializedName("verUptTime")
    var verUptTime: String? = null,
    @Expose
    @SerializedName("iconUrl")
    var iconUrl: String? = null,
    @Expose
    @SerializedName("stars")
    var stars: Float = 0F,
    @Expose
    @SerializedName("newLabelName")
    var newLabelName: String? = null,
    @Expose
    @SerializedName("classifyInfo")
    var classifyInfo: ArrayList<AppClassifyInfoBean>? = null,
    @Expose
    @SerializedName("hot")
    var hot: Int = 0,
    @Expose
    @SerializedName("topicId")
    var topicId: String? = null,
    @Expose
    @SerializedName("proType")
    var proType: Int = 0,
    @Expose
    @SerializedName("orderInfo")
    var orderInfo: OrderInfoBean? = null,
    @Expose
    @SerializedName("subscribeInfo")
    var subscribeInfo: SubscribeInfoBean? = null,
    @Expose
    @SerializedName("upgradeOrderInfo")
    var upgradeOrderInfo: AppNode? = null,
    @Expose
    @SerializedName("bannerInfo")
    var heardBannerInfo: HeardBannerInfoBean? = null,
    @Expose
    @SerializedName("videoInfo")
    var screenshotVideoInfo: ScreenShotVideoInfoBean? = null,
    @Expose
    @SerializedName("ageLimit")
    var ageLimit: String? = null,
    @Expose
    @SerializedName("pkgChannel")
    var pkgChannel: Int = 0,
    @Expose
    @SerializedName("isLandScape")
    var isLandScape: Boolean = false,
    @Expose
    @SerializedName("innerTestInfo")
    var innerTestInfo: InnerTestInfoBean? = null,
    @SerializedName("testBeginTime")
    @Expose
    var testBeginTime: String? = null,
    @SerializedName("testEndTime")
    @Expose
    var testEndTime: String? = null,
    @SerializedName("testMode")
    @Expose
    var testMode: String? = null,
    @Expose
    @SerializedName("inAppProduct")
    var inAppProduct: Int = 0,
    @Expose
    @SerializedName("installNotes")
    var installNotes: Int = 0,
    @Expose
    @SerializedName("kidsForbidden")
    var kidsForbidden: Boolean = false,
    @Expose
    @SerializedName("ageForbidden")
    var ageForbidden: Boolean = false,
    @Expose
    @SerializedName("url")
    var url: String? = null,
    @Expose
    @SerializedName("urlType")
    var urlType: Int = 5,
    @Expose
    @SerializedName("iconCorner")
    var iconCorner: IconCorner? = null,
    @Expose
    @SerializedName("dynamicIcon")
    var dynamicIcon: DynamicIcon? = null,
    @Expose
    @SerializedName("registrationStatus")
    var registrationStatus: Int? = null,
    @Expose
    @SerializedName("registrationNumber")
    var registrationNumber: String? = null,
    @Expose
    @SerializedName("hasStrategyGuide")
    var hasStrategyGuide: Boolean? = false,
    @Expose
    @SerializedName("immersiveDetail")
    var immersiveDetail: ImmersiveDetailBean? = null,
    @Expose
    @SerializedName("screenType")
    var screenType: Int = 0,
    @Expose
    @SerializedName("forumDetail")
    var forumDetail: ForumDetailResp? = null,


    @Expose
    @SerializedName("resourcePositionList")
    var resourcePositionList: ArrayList<ResourcePositionBean>? = null,
    @Expose
    @SerializedName("topicPositionVOList")
    var topicPositionVOList: List<TopicPositionBean>? = ArrayList(),

    @Expose
    @SerializedName("firstNodeInApp")
    var firstNode: AppNode? = null,

    @Expose
    @SerializedName("isPreDownload")
    var isPreDownload: Boolean? = null,

    @Expose
    @SerializedName("briefEffectTime")
    var effectTime: String? = null,

    @Expose
    @SerializedName("socialCommunityOn")
    var isSocialCommunityOn: Boolean = false,

    @Expose
    @SerializedName("fixedList")
    var fixedList: List<FixedBean>? = null,

    //排名与销量信息
    @Expose
    @SerializedName("gameDetailRankSaleInfo")
    var gameDetailRankSaleInfo: GameDetailRankSaleInfoBean? = null,

    @Expose
    @SerializedName("saleInfo")
    var saleInfo: SaleInfo? = null,
    @Expose
    @SerializedName("isHighlight")
    var isHighlight: Int? = null,
    @Expose
    @SerializedName("bubbleContent")
    var bubbleContent: String? = null,

    @Expose
    @SerializedName("appCommentListVO")
    var appCommentListVO: GameCommentListResp? = null,

    @Expose
    @SerializedName("followButtonLayout")
    var followButtonLayout: Int? = null,

    @Expose
    @SerializedName("exItemReportInfo")
    var exItemReportInfo: String? = null,
    @Expose
    @SerializedName("streamlinedInstallVO")
    var streamlinedInstallVO: StreamlinedInstallBean? = null

) : BaseAppInfoBean() {
    // Filled lazily from newLabelName the first time it is read, and only if nothing has been
    // assigned before. For example, newLabelName "rpg,online" gives ["rpg", "online"]. After the
    // field is set, later changes to newLabelName are not picked up. Assigning null makes the next
    // read derive the list again.
    var labelList: List<String>? = null
        get() {
            // TextUtils.isEmpty is true for both null and "". That makes the non-null assertion on
            // the next line hold as long as newLabelName is not changed between the check and the
            // split.
            if (field == null && !TextUtils.isEmpty(newLabelName))
                // Splits on the plain comma without trimming or dropping empty parts. So "a,,b"
                // gives ["a", "", "b"], "a," gives ["a", ""], and "a, b" keeps the leading space
                // in " b".
                field = newLabelName!!.split(",")
            // Returns null when nothing was assigned and newLabelName is null or empty, so callers
            // must handle a null list.
            return field
        }


    /* 获取是否从GP搬运过来的 true 是  false 否*/
    fun isLinkToGP(): Boolean {
        // Only the exact code 2 returns true. When pkgChannel is absent from the JSON it defaults
        // to 0, so the result is false.
        return pkgChannel == 2
    }

    /* 是否普通包 true 普通包  false 其他*/
    fun isNormalType(): Boolean {
        // Compares proType with the AppType.APP_TYPE_NORMAL constant. A missing proType key leaves
        // it at 0, so the result then depends only on whether that constant is 0.
        return proType == AppType.APP_TYPE_NORMAL
    }

}
