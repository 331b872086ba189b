/*
 * Holds one assembly record that Gson fills from the JSON keys named in @SerializedName, alongside
 * many fields without a key that callers set after decoding. Small predicate methods turn integer
 * switches from the server into booleans. Non-null wrapper properties expose the nullable lists
 * decoded from JSON. equals and hashCode depend only on appInfo's package name, so hash-based
 * collections group beans by package, and clone gives a shallow copy.
 */
package com.hihonor.gamecenter.base_net.data

import android.text.SpannableString
import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The class has a no-argument constructor, so Gson runs the field initializers and a key missing
 * from the JSON keeps the default shown here. An explicit JSON null still overwrites nullable
 * fields, even recognitionId's empty string.
 */
open class AssemblyInfoBean : Serializable, Cloneable {
    @SerializedName("assId")
    @Expose
    var assId: Int = 0

    @SerializedName("gameNodeList")
    @Expose
    private var _gameNodeList: ArrayList<AppNodeInfo>? = null


    @SerializedName("url")
    @Expose
    var url: String? = null

    @SerializedName("style")
    @Expose
    var style = 0

    @SerializedName("num")
    @Expose
    var num: Int = 0

    @SerializedName("recognitionId")
    @Expose
    var recognitionId: String? = ""


    /**
     * Unlike the other backing lists this one is public, so code can read it as null or replace it
     * directly, bypassing the appList wrapper.
     */
    @SerializedName("appList")
    @Expose
    var _appList: ArrayList<AppInfoBean>? = null


    @SerializedName("benefitBriefList")
    @Expose
    private var _benefitBriefList: ArrayList<BenefitBriefInfoBean>? = null

    @SerializedName("rankList")
    @Expose
    var _rankList: ArrayList<RankInfoBean>? = null

    var appDetailInfoBean: AppDetailInfoBean? = null

    /**
     * 总数
     */
    @SerializedName("itemTotal")
    @Expose
    var itemTotal: Int = 0

    @SerializedName("assName")
    @Expose
    var assName: String? = null

    @SerializedName("imgUrl")
    @Expose
    var imgUrl: String? = null

    @SerializedName("displaySort")
    @Expose
    var displaySort: Int = 3

    @SerializedName("orderShow")
    @Expose
    var order_show: Int? = null

    @SerializedName("install_show")
    @Expose
    var install_show: Int = 1

    /**
     * The JSON key carousel lands in autoPlay; defaultAss (triggerBinding), reservationType
     * (fillId) and package_distinct (removeDuplicates) also differ from their keys, so search by
     * the key when tracing server data.
     */
    @SerializedName("carousel")
    @Expose
    var autoPlay: Int? = 0

    @SerializedName("carouselTime")
    @Expose
    var autoPlayTime: Int? = 3

    @SerializedName("showMoreButton")
    @Expose
    var showMoreButton: Int? = 1

    @SerializedName("displayTitle")
    @Expose
    var displayTitle: Int? = 1

    //标识的图标的样式
    @SerializedName("smallIcon")
    @Expose
    var smallIcon: Int = 1

    @SerializedName("nameVisible")
    @Expose
    var nameVisible: Boolean? = false

    @SerializedName("triggerBinding")
    @Expose
    var defaultAss: Int = 1

    //0不去重，1去重
    @SerializedName("removeDuplicates")
    @Expose
    var package_distinct: Int? = null


    @SerializedName("styleSelector")
    @Expose
    var styleSelector: Int = 0


    @SerializedName("innerStyle")
    @Expose
    var innerStyle: Int = 0

    @SerializedName("animWebp")
    @Expose
    var animWebp: Boolean = false

    //跳转链接类型
    @SerializedName("urlType")
    @Expose
    var urlType: Int = 5

    //跳转链接
    @SerializedName("link")
    @Expose
    var link: String? = null

    //预约类型
    @SerializedName("fillId")
    @Expose
    var reservationType: Int = 0

    //1 表示开关打开
    @SerializedName("assImmerSwitch")
    @Expose
    var assImmerSwitch: Int = 0

    @SerializedName("exterPosition")
    @Expose
    var exterPosition: Int? = null

    @SerializedName("buttonType")
    @Expose
    var buttonType: Int = 0

    @SerializedName("hotSearchWordList")
    @Expose
    var hotSearchWordList: List<SearchHotAppBean>? = null

    @SerializedName("wordSuggest")
    @Expose
    var wordSuggest: SearchResultWordBean? = null


    @SerializedName("relatedSearch")
    @Expose
    var relatedSearch: SearchResultWordBean? = null

    @SerializedName("guessSearch")
    @Expose
    var guessSearch: SearchResultWordBean? = null

    //算法Id
    @SerializedName("algoId")
    @Expose
    var algoId: String? = ""

    //算法跟踪ID
    @SerializedName("algoTraceId")
    @Expose
    var algoTraceId: String? = ""

    //算法场景ID
    @SerializedName("algoSenceId")
    @Expose
    var algoSceneId: String? = ""

    //算法请求ID
    @SerializedName("algoRequestId")
    @Expose
    var algoRequestId: String? = ""

    @SerializedName("hasAd")
    @Expose
    var assHasAd: Boolean? = null

    @SerializedName("appInfo")
    @Expose
    var appInfo: AppInfoBean? = null

    @SerializedName("imgList")
    @Expose
    private var _imgList: ArrayList<ImageAssInfoBean>? = null

    @SerializedName("ImmersiveBannerDetail")
    @Expose
    var immersiveBannerDetail: ImmersiveBannerDetailBean? = null

    /**
     * Built with a string template, so a null appInfo gives the literal text "nullnull", and
     * package a.b with versionCode 12 gives "a.b12".
     */
    val pkgVerName: String
        get() {
            return "${appInfo?.packageName}${appInfo?.versionCode}"
        }

    /**
     * A null or any value other than 1 counts as hidden; the default of 1 shows the button when
     * the key is absent.
     */
    fun isShowMoreButton(): Boolean {
        return showMoreButton == 1
    }

    fun isDisplayTitle(): Boolean {
        return displayTitle == 1
    }

    val isInstallShow: Boolean get() {
        return install_show == 1
    }

    fun isAssImmerSwitchOpen(): Boolean {
        return assImmerSwitch == 1
    }

    /**
     * Reads assemblyTextColor, which has no JSON key, so it stays at its default of 1 (white)
     * unless a caller changes it.
     */
    fun isAssemblyTextWhiteColor(): Boolean {
        return assemblyTextColor == 1
    }

    /**
     * The meaning is inverted: smallIcon 0 means the big icon, and the default 1 means small.
     */
    fun isBigIcon(): Boolean {
        return smallIcon == 0
    }

    /**
     * This has three states: null when the key was absent or null, true for 0 and false for any
     * other number such as 1. Callers must handle null apart from false.
     */
    val isOrderShow: Boolean? get() {
        return if (order_show == null) null else order_show == 0
    }

    //是否去重
    val isPackageDistinct: Boolean? get() {
        // 1 gives true, 0 or any other number gives false, and a missing key gives null rather
        // than a default.
        return if (package_distinct == null) null else package_distinct == 1
    }

    @SerializedName("flashSaleScheduleList")
    @Expose
    var flashSaleScheduleList: ArrayList<ScheduleBean>? = null

    @SerializedName("myBenefits")
    @Expose
    var myBenefits: ArrayList<WelfareCenterGiftBean>? = null

    @SerializedName("hotGiftList")
    @Expose
    var hotGiftList: ArrayList<WelfareCenterGiftBean>? = null

    @SerializedName("activityInfo")
    @Expose
    var activityInfo: WelfareCenterHotGameActivityInfoBean? = null

    @SerializedName("mcardInfo")
    @Expose
    var mcardInfo: WelfareEnjoyCardDataBean? = null

    @SerializedName("vipInfoVO")
    @Expose
    var vipInfoVO: WelfareVipInfoBean? = null

    @SerializedName("vipComponent")
    @Expose
    var vipComponent: WelfareNewVipInfoBean? = null

    @SerializedName("downloadBenefit")
    @Expose
    var downloadBenefit: IceBreakerCardBean? = null

    @SerializedName("personalizationTitle")
    @Expose
    var personalizationTitle: String? = null

    @SerializedName("personalizationParam")
    @Expose
    var personalizationParam: String? = null

    @Expose
    var pageId: Int = 0

    /**
     * 获得需要的排行榜列表
     */
    val canShowRankList: List<RankInfoBean>
        get() {
            // Builds a new list on each read and keeps only entries whose canShow is exactly true.
            // A null canShow is dropped like false, and an absent rankList gives an empty result.
            val rankListData = allRankList
            return rankListData.filter {
                it.canShow == true
            }
        }


    @SerializedName("type")
    @Expose
    var type: Int = 0

    @SerializedName("desc")
    @Expose
    var desc: String? = null

    var toReceiveGiftNumber = 0

    var toReceiveActivityNumber = 0

    var sizeFilter: Int = 0

    var titleIsImmersive: Boolean = false

    var assNameSpannableString: SpannableString? = null

    var currentShowPosition: Int = 0

    var isCache: Int = 0

    var itemViewType: Int = 0

    var inWord: String? = ""

    var itemTheme: Int = 0

    var isEmptyPlace: Boolean? = null

    var rankId = 0

    var isMallRefreshData = false

    var rankStyle: Int? = 0

    var labelId: Long = 0

    var isSetBottomMargin = false

    var itemGroupType: Int = 0

    var vipTabSelectedIndex: Int? = null

    var sortType: Int = 0

    var isSharedAnim: Boolean = false

    var voucherType: Int = 5

    var assemblyTextColor: Int = 1//文本颜色1为白色

    var toReceiveCouponNumber = 0

    var immersiveColor = 0

    var vipUserDetailInfo: VipUserDetailInfo? = null

    var vipUserCouponBean: VipUserCouponBean? = null

    var vipGiftInfo: GiftInfoBean? = null

    var hotGameActivityBean: WelfareCenterHotGameActivityBean? = null

    var vipActivityInfo: ExclusiveActivityBean? = null

    var allDatePages: List<Int>? = null

    var isDynamicPictureSkipMemoryCache: Boolean = true //图片是否跳过内存缓存

    var appStartUpChecked: Boolean = false

    var voteBean: VoteBean? = null

    var benefitBriefInfo: BenefitBriefInfoBean? = null

    var imageAssInfoBean: ImageAssInfoBean? = null

    var cardType: CardType = CardType.NONE

    var subscriptCopyWriting: String? = null

    var imitateScene: Int = 0

    var clickPosition: Int = 0

    /**
     * Starts at -1, the same as DEFAULT_POSITION, just as width starts at DEFAULT_WIDTH.
     */
    var position = -1

    var width: Int = 0



    /**
     * Stores a new empty list in _appList when it is null, so items added to the returned list
     * stay on the bean and later reads see them.
     */
    var appList: ArrayList<AppInfoBean>
        get() {
            if (_appList == null) {
                _appList = arrayListOf()
            }
            return _appList ?: arrayListOf()
        }
        set(value) {
            this._appList = value
        }

    /**
     * When the backing list is null this returns a fresh empty list without storing it, so items
     * added to that result are lost. Assign through the setter instead. allRankList, imgList and
     * gameNodeList behave the same way.
     */
    var benefitBriefList: ArrayList<BenefitBriefInfoBean>
        get() {
            return _benefitBriefList ?: arrayListOf()
        }
        set(value) {
            this._benefitBriefList = value
        }

    var allRankList: ArrayList<RankInfoBean>
        get() {
            return _rankList ?: arrayListOf()
        }
        set(value) {
            this._rankList = value
        }

    var imgList: ArrayList<ImageAssInfoBean>
        get() {
            return _imgList ?: arrayListOf()
        }
        set(value) {
            this._imgList = value
        }


    var gameNodeList: ArrayList<AppNodeInfo>
        get() {
            return _gameNodeList ?: arrayListOf()
        }
        set(value) {
            this._gameNodeList = value
        }

    @SerializedName("duplicateCnt") //重复次数
    @Expose
    var duplicateCnt: Int? = null

    var mallProductBean: ProductBean? = null

    var rankStyleInfoVOList: ArrayList<RankStyleInfoBean>? = null

    @SerializedName("linkType")
    @Expose
    var linkType = -1

    @SerializedName("linkId")
    @Expose
    var linkId = -1


    /**
     * Object.clone copies fields one by one, so lists and nested beans are shared and an edit to a
     * list in the clone shows in the original. The cast fallback returns a new empty bean rather
     * than throwing.
     */
    public override fun clone(): AssemblyInfoBean {
        return super.clone() as? AssemblyInfoBean ?: AssemblyInfoBean()
    }


    /**
     * 两个 AssemblyInfoBean 按 appInfo 的包名判断是否相同
     */
    override fun equals(other: Any?): Boolean {
        // TextUtils.equals treats two nulls as equal, so any two beans lacking appInfo or a
        // package name are equal. Beans with one package but different assId are equal too, so
        // distinct() or set insertion keeps just one of each.
        return if (other is AssemblyInfoBean) {
            TextUtils.equals(this.appInfo?.packageName, other.appInfo?.packageName)
        } else {
            super.equals(other)
        }
    }

    /**
     * This matches equals: equal package names give equal hashes, and a missing package name gives
     * 0.
     */
    override fun hashCode(): Int {
        return appInfo?.packageName?.hashCode() ?: 0
    }


    companion object {
        const val TYPE_ASSEMBLY_DEFAULT: Int = 0

        const val FILL_TYPE_RESERVE: Int = 0
        const val FILL_TYPE_BETA = 1
        const val FILL_TYPE_GAME = 2

        const val NEW_GAME_AREA = 1

        const val DEFAULT_POSITION = -1
        const val DEFAULT_WIDTH = 0
        const val DEFAULT_ZERO = 0
    }
}
