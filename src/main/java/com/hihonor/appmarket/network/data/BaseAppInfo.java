/*
 * Holds one app entry as Gson maps it from JSON, together with client-side state that callers set
 * afterwards: caller identity, list position, report and update state, and display flags. Most
 * members are plain get/set pairs. A few getters derive values instead: the download size (full or
 * diff), the package type label, the display name, and a comma-separated report string of display
 * codes. Several of these read from, and lazily fill, caches held in the per-instance
 * AppDisplayBean. Because of that, commerceRightList and display settings should be in place
 * before those getters are first called.
 */
package com.hihonor.appmarket.network.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.hihonor.appmarket.BaseNetMoudleKt;
import com.hihonor.appmarket.bean.DiffApkInfo;
import com.hihonor.appmarket.network.response.SellingPointInfo;
import com.hihonor.appmarket.utils.ApkDetailsUtil;
import com.hihonor.appmarket.utils.DiffUtil;
import com.hihonor.appmarket.utils.SearchOverScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtilsKt;

@Keep
public class BaseAppInfo extends BaseAdApp implements Serializable {

    /**
     * The four REPORT_STATE_* values, 0 to 3, are the ones meant for reportState. reportState
     * starts at REPORT_STATE_NO, and nothing in this class moves it between these values, so
     * callers must do that.
     */
    public static final int REPORT_STATE_CLICK = 2;

    public static final int REPORT_STATE_CLICK_ICON = 3;


    public static final int REPORT_STATE_EXPOSURE = 1;


    public static final int REPORT_STATE_NO = 0;

    /**
     * Sentinel used as the starting value of both updateState and mState, so -1 reads as "not set
     * yet" for each of them.
     */
    public static final int STATE_NO = -1;

    /**
     * The alternate name lets Gson fill this one field from either JSON key. If both keys appear
     * in the same object, the one read last wins.
     */
    @Expose
    @SerializedName(value = "activityNum", alternate = "benefitNum")
    private int activityNum;


    @Expose
    @SerializedName(value = "age_limit")
    private int ageLimit;

    @Expose
    @SerializedName(value = "algoId")

    private String algoId;

    @Expose
    @SerializedName(value = "algoTraceId")

    private String algoTraceId;
    /**
     * Starts as an empty list rather than null. getReportRightType still checks for null, because
     * setDisplaySellingPoints can replace this list with null.
     */
    private List<String> displaySellingPoints = new ArrayList<>();

    @Expose
    @SerializedName(value = "apkSign")
    private String apkSign;

    @Expose
    @SerializedName(value = "apkSignMultiple")
    private String apkSignMultiple;

    @Expose
    @SerializedName("apks")
    protected ApkDetails[] apks;

    @Expose
    @SerializedName("appSource")
    private String appSource;

    private String appSourceForLog;
    @Expose
    @SerializedName("appType")
    private int appType;

    private String assPos;

    @Expose
    @SerializedName("attr")
    private int attr;

    @Expose
    @SerializedName("banner")
    private String banner;

    @Expose
    @SerializedName("bidId")
    private String bidId;

    @Expose
    @SerializedName("brief")
    private String brief;

    private String callerApkVer;

    private String callerAppName;

    private String callerPkgName;

    private String callerRequestId;

    @Expose
    @SerializedName("coopType")
    private int coopType;

    private String copyAlgoId;

    private String copyAlgoTraceId;

    @SerializedName(value = "description", alternate = "desc")
    private String description;

    /**
     * Diff package data consulted by isDiff and getDownloadFileSize. When the diff conditions
     * hold, its own file size replaces the full package size.
     */
    @Expose
    @SerializedName("diffApk")
    protected DiffApkInfo diffApkInfo;

    @Expose
    @SerializedName("downloadUrlMetaPath")
    private String downMetaPath;

    @Expose
    @SerializedName("downUrl")
    private String downUrl;

    private int downloadType;

    @Expose
    @SerializedName("exAssemblyReportInfo")
    private String exAssemblyReportInfo;

    @Expose
    @SerializedName("exItemReportInfo")
    private String exItemReportInfo;

    @Expose
    @SerializedName("extraTrackingParameter")
    private String extTrackParam;

    private String extraData;

    @Expose
    @SerializedName("fileSize")
    private long fileSize;

    @Expose
    @SerializedName("gameNode")
    private GameNodeInfo gameNodeInfo;

    @Expose
    @SerializedName("gameSubscribe")
    private GameSubscribe gameSubscribe;

    @Expose
    @SerializedName("gameType")
    private int gameType;

    @Expose
    @SerializedName("giftNum")
    private int giftNum;

    @Expose
    @SerializedName("gsId")
    private String gsId;

    @Expose
    @SerializedName("hot")
    protected int hot;

    @Expose
    @SerializedName(value = "imgUrl", alternate = "iconUrl")
    private String imgUrl;

    @Expose
    @SerializedName("isOverScreen")
    private boolean isOverScreen;

    private boolean isWashPackageMark;

    private String itemPos;

    private int itemTypes;

    @Expose
    @SerializedName("kidsForbidden")
    private boolean kidsForbidden;

    private int launcherInstallType;

    @Expose
    @SerializedName("md5")
    private String md5;
    @Expose
    @SerializedName("minVersionCode")
    private long minVersionCode;

    /**
     * Mapped from the JSON key "apkIdentifier". It is passed to DiffUtil.isDiff, and
     * getNewApkSha256 turns null into "".
     */
    @Expose
    @SerializedName("apkIdentifier")
    protected String newApkSha256;

    @Expose
    @SerializedName("newGameOrderInfo")
    private NewGameOrderInfo newGameOrderInfo;

    @Expose
    @SerializedName("newLabelName")
    protected String newLabelName;
    @Expose
    @SerializedName("notInstallOrderInfo")
    private NotInstallOrderInfo notInstallOrderInfo;

    @Expose
    @SerializedName("orderInfo")
    private OrderInfoBto orderInfo;

    /**
     * Mapped from the short key "pName". getPackageName turns null into "", but isDiff and
     * getUpdateTaskId read this raw field, so they can see null.
     */
    @Expose
    @SerializedName("pName")
    private String packageName;

    @Expose
    @SerializedName("packageStrategy")
    private PackageStrategy packageStrategy;

    @Expose
    @SerializedName("packageType")
    private int packageType;

    private int priority;

    @Expose
    @SerializedName("proType")
    private int proType;

    @Expose
    @SerializedName("problemLabel")
    private ProblemLabel problemLabel;

    @Expose
    @SerializedName("recommend_code")
    private String recommendCode;

    /**
     * Accepts either "id" or "apkId" from JSON and stores it as an int.
     */
    @Expose
    @SerializedName(value = "id", alternate = "apkId")
    private int refId;

    @Expose
    @SerializedName("removeDuplicateAlgoInfo")
    private List<AlgoInfoVO> removeDuplicateAlgoInfo;

    @Expose
    @SerializedName("report")
    private String[] report;

    /**
     * Both report fields are transient, so Java serialization and default Gson both skip them.
     * They must be set again after an instance is restored.
     */
    private transient String reportGameSellingPointInfo;

    private transient String reportSellingPointType;

    private String sceneAction;

    @Expose
    @SerializedName("secondCategoryName")
    private String secondCategoryName;

    @Expose
    @SerializedName("sellingPointVOList")
    private List<SellingPointInfo> sellingPointVOList;

    private String sourcePkgName;

    @Expose
    @SerializedName("stars")
    private float stars;

    private long totalDiffSize;

    @Expose
    @SerializedName("trackingParameter")
    private String trackingParameter;

    @Expose
    @SerializedName("verUptDes")
    private String verUptDes;

    @Expose
    @SerializedName(value = "verUptTime", alternate = "uptime")
    private String verUptTime;

    @Expose
    @SerializedName("verCode")
    private int versionCode;

    @Expose
    @SerializedName("verName")
    private String versionName;

    private int updateTime = 0;

    private long exactUpdateTime = 0;

    /**
     * Starts at STATE_NO (-1) and changes only through setUpdateState. No logic in this class
     * reads it.
     */
    private int updateState = STATE_NO;

    private boolean isCommonApp = false;

    private String conditionTag = "";

    private boolean isTopApp = false;

    private long sortTime = 0;

    private int mState = STATE_NO;

    private boolean isExposure = false;

    /**
     * The "" initializer covers objects built by code. Gson can still set null here when the JSON
     * holds an explicit null, which is why getName guards against null.
     */
    @Expose
    @SerializedName(value = "name", alternate = "apkName")
    private String name = "";

    /**
     * Although the JSON key is "strategyId", the value is exposed through getSceneId and
     * setSceneId.
     */
    @Expose
    @SerializedName("strategyId")
    private String sceneId = "";

    /**
     * Read through two getters, getBusinessType and getIsBusiness, which return the same value.
     */
    @Expose
    @SerializedName("isBusiness")
    protected int isBusiness = 0;

    /**
     * Cached sum of the file sizes in apks, filled by getFileSize. A value of 0 or less means "not
     * computed yet".
     */
    private long fileSizeByBundle = 0;

    /**
     * A value of -1 means no date has been set. Only the setter changes it.
     */
    private long lastUpdateDate = -1;

    private String installCallerPackageName = "";

    /**
     * A public mutable flag with no accessor, so callers read and write it directly.
     */
    public boolean removeRepeatAlgoInfoFinish = false;

    /**
     * Defaults to -1 when the JSON omits it. isLinkToGP is true only for the value 2.
     */
    @Expose
    @SerializedName("pkgChannel")
    private int pkgChannel = -1;

    @Expose
    @SerializedName("subChannel")
    private String subChannel = "";

    private boolean iskeepTrackingParameter = false;

    private String fromAssId = "";

    private int downloadSrc = 0;

    /**
     * Defaults to true, so a missing key in JSON leaves the installer enabled.
     */
    @Expose
    @SerializedName("enableInstaller")
    private boolean enableInstaller = true;

    @Expose
    @SerializedName("countries")
    private String countries = "";

    @Expose
    @SerializedName("allowCountryType")
    private int allowCountryType = 1;

    @Expose
    @SerializedName("oversea")
    private int oversea = 0;

    @Expose
    @SerializedName("profileFile")
    private ProfileFileBto profile = null;

    @Expose
    @SerializedName("vdex")
    private VDexFileBto vDexFile = null;

    @Expose
    @SerializedName("washAppFlag")
    private boolean washAppFlag = false;

    @Expose
    @SerializedName("trackingExpiredTime")
    private int trackingExpiredTime = 0;

    @Expose
    @SerializedName("requestIdentifier")
    private String requestIdentifier = "";

    @Expose
    @SerializedName("appCommerceRightList")
    private List<CommerceRight> commerceRightList = null;

    @Expose
    @SerializedName("traceId")
    private String traceId = "";

    @Expose
    @SerializedName("exposureId")
    private String exposureId = "";

    /**
     * The boxed Boolean fields start as FALSE, but an explicit JSON null makes them null. Callers
     * that unbox the values from isVisibleFlag or isSlientUpdateFlag need to handle that case.
     */
    @Expose
    @SerializedName("visibleFlag")
    private Boolean visibleFlag = Boolean.FALSE;

    @Expose
    @SerializedName("slientUpdateFlag")
    private Boolean slientUpdateFlag = Boolean.FALSE;

    @Expose
    @SerializedName("blackGameAppFlag")
    private boolean blackGameAppFlag = false;

    /** 营销展示参数 */
    @Expose(deserialize = false, serialize = false)
    private AppDisplayBean displayBean = new AppDisplayBean();

    private int reportState = REPORT_STATE_NO;
    private int srcAppCode = 0;
    /**
     * pageIndex, isCache and isPreload start at -1, which separates "never set" from a real 0.
     */
    private int pageIndex = -1;

    private int isCache = -1;
    private int isPreload = -1;
    private int withFollow = 0;

    /**
     * A public wrapper with the argument order swapped, so the selling-point lambda can pass
     * content first. For example, "a" appended to an empty builder gives "a,".
     */
    public static void appendWithComma(String content, StringBuilder builder) {
        appendCommaItem(builder, content);
    }

    /**
     * Every item is followed by a comma, including the last one. getReportRightType removes that
     * final comma after all items are added.
     */
    private static void appendCommaItem(StringBuilder builder, String content) {
        builder.append(content);
        builder.append(",");
    }

    public int getActivityNum() {
        return activityNum;
    }

    public int getAgeLimit() {
        return ageLimit;
    }

    public String getAlgoId() {
        return algoId;
    }

    public String getAlgoTraceId() {
        return algoTraceId;
    }

    public int getAllowCountryType() {
        return allowCountryType;
    }

    public String getApkSign() {
        return apkSign;
    }

    public String getApkSignMultiple() {
        return apkSignMultiple;
    }

    public ApkDetails[] getApks() {
        return apks;
    }

    public String getAppSource() {
        return appSource;
    }

    public String getAppSourceForLog() {
        return appSourceForLog;
    }

    public int getAppType() {
        return appType;
    }

    public String getAssPos() {
        return assPos;
    }

    public int getAttr() {
        return attr;
    }

    public String getBanner() {
        return banner;
    }

    public String getBidId() {
        return bidId;
    }

    public String getBrief() {
        return brief;
    }

    public int getBusinessType() {
        return isBusiness;
    }

    public String getCallerApkVer() {
        return callerApkVer;
    }

    public String getCallerAppName() {
        return callerAppName;
    }

    public String getCallerPkgName() {
        return callerPkgName;
    }

    public String getCallerRequestId() {
        return callerRequestId;
    }

    public List<CommerceRight> getCommerceRightList() {
        return commerceRightList;
    }

    public String getConditionTag() {
        return conditionTag;
    }

    public int getCoopType() {
        return coopType;
    }

    public String getCopyAlgoId() {
        return copyAlgoId;
    }

    public String getCopyAlgoTraceId() {
        return copyAlgoTraceId;
    }

    /**
     * Delegates to displayBean, so the value comes from whatever setCornerDocument or the current
     * display bean last stored.
     */
    @Nullable
    public String getCornerDocument() {
        return displayBean.getCornerDocument();
    }

    public String getCountries() {
        return countries;
    }

    public String getDescription() {
        return description;
    }

    public DiffApkInfo getDiffApkInfo() {
        return diffApkInfo;
    }

    /**
     * Returns the live bean, not a copy. Changes made through it affect the caches and the report
     * string.
     */
    public AppDisplayBean getDisplayBean() {
        return displayBean;
    }

    /**
     * Combines the name with the marketing slang in parentheses when there is one. For example,
     * name "Chess" with slang "Hot" gives "Chess(Hot)". An empty slang returns just the name.
     */
    @NonNull
    public String getDisplayName() {
        if (TextUtils.isEmpty(getMarketingSlangName())) {
            return getName();
        }
        return getName() + "(" + getMarketingSlangName() + ")";
    }

    public List<String> getDisplaySellingPoints() {
        return displaySellingPoints;
    }

    public String getDownMetaPath() {
        return downMetaPath;
    }

    public String getDownUrl() {
        return downUrl;
    }

    /**
     * Chooses the diff package size when isDiff is true, and the full size from getFileSize
     * otherwise.
     */
    public long getDownloadFileSize() {
        try {
            // isDiff is evaluated first. When it holds, diffApkInfo supplies the size, so a diff
            // with no diffApkInfo ends in the catch below.
            long fileSize = isDiff() ? diffApkInfo.getFileSize() :  getFileSize();

            return fileSize;
        } catch (Throwable e) {

            // Any Throwable raised by the diff check or the size lookups becomes 0, so callers get
            // a size of 0 rather than an exception.
            return 0;
        }
    }

    public int getDownloadSrc() {
        return downloadSrc;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public String getExAssemblyReportInfo() {
        return exAssemblyReportInfo;
    }

    public String getExItemReportInfo() {
        return exItemReportInfo;
    }

    public long getExactUpdateTime() {
        return exactUpdateTime;
    }

    public String getExposureId() {

        return exposureId;
    }

    public String getExtTrackParam() {
        return extTrackParam;
    }

    public String getExtraData() {
        return extraData;
    }

    /**
     * Prefers the summed sizes of the split apks over the single fileSize field. It falls back to
     * fileSize when the URLs of apks count as empty, or when the sum is 0 or less.
     */
    public long getFileSize() {
        ApkDetails[] apkDetailsArr = this.apks;
        // The sum is computed only while the cache is 0 or less, so after the first positive total
        // later calls reuse it. setApks does not reset the cache.
        if (apkDetailsArr != null && apkDetailsArr.length > 0 && this.fileSizeByBundle <= 0) {
            for (ApkDetails apkDetails : apkDetailsArr) {
                // For example, two entries of 10 and 20 bytes make fileSizeByBundle 30. Entries
                // with a null ApkDetails would throw here.
                this.fileSizeByBundle += apkDetails.getFileSize();
            }
        }
        // This check comes after the summation, so the cache gets filled even when the summed
        // value is not returned.
        if (ApkDetailsUtil.INSTANCE.urlsIsEmpty(this.apks)) {
            return this.fileSize;
        }
        // With fileSize 50 and a bundle sum of 30, the result is 30. With a bundle sum of 0, the
        // result is 50.
        long fileSize = this.fileSizeByBundle;
        return fileSize <= 0 ? this.fileSize : fileSize;
    }

    public String getFromAssId() {
        return fromAssId;
    }

    public GameNodeInfo getGameNodeInfo() {
        return gameNodeInfo;
    }

    public GameSubscribe getGameSubscribe() {
        return gameSubscribe;
    }

    public int getGameType() {
        return gameType;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getGsId() {
        return gsId;
    }

    public int getHot() {
        return hot;
    }

    /**
     * Gives a single code for the icon corner. It returns "1" when an icon animation URL is set,
     * otherwise "0" when a corner document is set, otherwise "". The animation check wins when
     * both are set.
     */
    public String getIconRightType() {
        if (!TextUtils.isEmpty(displayBean.getIconAnimationUrl())) {
            return String.valueOf(1);
        } else if (!TextUtils.isEmpty(displayBean.getCornerDocument())) {
            return String.valueOf(0);
        } else {
            return "";
        }
    }

    /**
     * Returns "" instead of null, so callers such as getShowIcon never pass on a null URL.
     */
    public String getImgUrl() {
        String imgUrl = this.imgUrl;
        return imgUrl == null ? "" : imgUrl;
    }

    public String getInstallCallerPackageName() {
        return installCallerPackageName;
    }

    /**
     * Returns the same field as getBusinessType.
     */
    public int getIsBusiness() {
        return isBusiness;
    }

    public int getIsCache() {
        return isCache;
    }

    public int getIsPreload() {
        return isPreload;
    }

    public boolean getIskeepTrackingParameter() {
        return iskeepTrackingParameter;
    }

    public String getItemPos() {
        return itemPos;
    }

    public int getItemTypes() {
        return itemTypes;
    }

    public long getLastUpdateDate() {
        return lastUpdateDate;
    }

    public int getLauncherInstallType() {
        return launcherInstallType;
    }

    /**
     * Caches the slang lazily in displayBean, where null means "not computed". An empty result is
     * cached like any other value, so the lookup runs at most once per bean until setDisplayBean
     * replaces it.
     */
    public String getMarketingSlangName() {
        String marketingSlangName = displayBean.getMarketingSlangName();
        if (marketingSlangName == null) {
            // Computed from commerceRightList at the time of the first call. Setting the list
            // later does not refresh the cached slang.
            marketingSlangName = CommerceRight.Companion.getMarketingSlang(commerceRightList);
            displayBean.setMarketingSlangName(marketingSlangName);
        }
        return marketingSlangName;
    }

    public String getMd5() {
        return md5;
    }

    public long getMinVersionCode() {
        return minVersionCode;
    }

    /**
     * Guards against the null that Gson writes for an explicit JSON null, even though the field
     * starts as "".
     */
    public String getName() {
        String name = this.name;
        return name == null ? "" : name;
    }

    public String getNewApkSha256() {
        String newApkSha256 = this.newApkSha256;
        return newApkSha256 == null ? "" : newApkSha256;
    }

    public NewGameOrderInfo getNewGameOrderInfo() {
        return newGameOrderInfo;
    }

    public String getNewLabelName() {
        return newLabelName;
    }

    public NotInstallOrderInfo getNotInstallOrderInfo() {
        return notInstallOrderInfo;
    }

    public OrderInfoBto getOrderInfo() {
        return orderInfo;
    }

    public int getOversea() {
        return oversea;
    }

    /**
     * Null-safe here only. isDiff and getUpdateTaskId use the raw field instead.
     */
    public String getPackageName() {
        String packageName = this.packageName;
        return packageName == null ? "" : packageName;
    }

    public PackageStrategy getPackageStrategy() {
        return packageStrategy;
    }

    public int getPackageType() {
        return packageType;
    }

    /**
     * Maps the server packageType to a label. 1, 2 and 3 map directly. 9 maps through isApex. Any
     * other value is inferred from the number of apks.
     */
    public String getPackageTypeValue() {
        int packageType = this.packageType;
        if (packageType == 1) {
            return "apk";
        }
        if (packageType == 2) {
            return "bundle";
        }
        if (packageType == 3) {
            return "hap";
        }
        // Reached only when packageType is none of 1, 2 or 3, so a type of 9 yields "apex" before
        // the apk count is considered.
        if (isApex()) {
            return "apex";
        }
        // For example, packageType 0 with three apks gives "bundle", and with one apk or null apks
        // gives "apk".
        return isBundle() ? "bundle" : "apk";
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPkgChannel() {
        return pkgChannel;
    }

    public int getPriority() {
        return priority;
    }

    public int getProType() {
        return proType;
    }

    @Nullable
    public ProblemLabel getProblemLabel() {
        return problemLabel;
    }

    public ProfileFileBto getProfile() {
        return profile;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public int getRefId() {
        return refId;
    }

    public List<AlgoInfoVO> getRemoveDuplicateAlgoInfo() {
        return removeDuplicateAlgoInfo;
    }

    public String[] getReport() {
        return report;
    }

    public String getReportGameSellingPointInfo() {
        return reportGameSellingPointInfo;
    }

    /**
     * Builds a comma-separated list of display codes for reporting, in a fixed order. The order
     * is: icon code, then 2, 3, 4, then the selling points, then the selling-point type, then 8,
     * 6, 7, 9, 12, 17 and 16. Reordering the blocks changes the reported string.
     */
    public String getReportRightType() {
        StringBuilder builder = new StringBuilder();
        String iconRightType = getIconRightType();
        // Only "0" or "1" is appended, so an empty icon type adds nothing.
        if (TextUtils.equals(iconRightType, String.valueOf(0))
                || TextUtils.equals(iconRightType, String.valueOf(1))) {
            appendCommaItem(builder, iconRightType);
        }
        // isDetailImmersive treats a null cached value as false.
        if (isDetailImmersive()) {
            appendCommaItem(builder, String.valueOf(2));
        }
        // isSecondsOn may fill the mode and seconds caches as a side effect of building this
        // string.
        if (isSecondsOn()) {
            appendCommaItem(builder, String.valueOf(3));
        }
        // Triggers the lazy slang computation, so calling this method also seeds the slang cache.
        if (!TextUtils.isEmpty(getMarketingSlangName())) {
            appendCommaItem(builder, String.valueOf(4));
        }

        List<String> list = this.displaySellingPoints;
        if (list != null && !list.isEmpty()) {
            // Each displayed selling point is appended to the shared builder, so it lands after
            // code 4 and before the selling-point type.
            this.displaySellingPoints.forEach(content -> appendWithComma(content, builder));
        }
        // The selling-point type is appended as given, with no validation, so it can itself
        // contain commas.
        if (!TextUtils.isEmpty(this.reportSellingPointType)) {
            appendCommaItem(builder, this.reportSellingPointType);
        }
        // Reads a global over-screen state from SearchOverScreenUtil, not this object's
        // isOverScreen field.
        if (SearchOverScreenUtil.isOverScreen()) {
            appendCommaItem(builder, String.valueOf(8));
        }
        // This block is the only place in the class that checks displayBean for null. Other
        // accessors dereference it directly.
        AppDisplayBean appDisplayBean = this.displayBean;
        if (appDisplayBean != null) {
            if (appDisplayBean.isHighLight()) {
                appendCommaItem(builder, String.valueOf(6));
            }
            // The rich media codes, 7 and 12, count only when the matching error code is 0.
            if (this.displayBean.isRichMedia() && this.displayBean.getRichMediaError() == 0) {
                appendCommaItem(builder, String.valueOf(7));
            }
            if (this.displayBean.isRichMediaTitle()) {
                appendCommaItem(builder, String.valueOf(9));
            }
            if (this.displayBean.isNoneStandard() && this.displayBean.getNoneStandardErrCode() == 0) {
                appendCommaItem(builder, String.valueOf(12));
            }
            if (this.displayBean.isPosDiffColor()) {
                appendCommaItem(builder, String.valueOf(17));
            }
            // The button animation code 16 also requires a positive animation count, and it is
            // appended after 17.
            if (this.displayBean.isPosBtnAnimation() && this.displayBean.getBtnAnimationNum() > 0) {
                appendCommaItem(builder, String.valueOf(16));
            }
        }

        // For example, an animated icon, a non-empty slang and highlight give "1,4,6," at this
        // point.
        String reportRightTypeStr = builder.toString();
        // substringTrimEnd is applied only when the built string is non-empty and ends with a
        // comma. An empty builder returns "".
        if (!reportRightTypeStr.isEmpty() && reportRightTypeStr.charAt(reportRightTypeStr.length() - 1) == ',') {
            reportRightTypeStr = CommonUtilsKt.substringTrimEnd(reportRightTypeStr, 1, 0);
        }

        return reportRightTypeStr;
    }

    public String getReportSellingPointType() {
        return reportSellingPointType;
    }

    public int getReportState() {
        return reportState;
    }

    public String getRequestIdentifier() {
        return requestIdentifier;
    }

    public String getSceneAction() {
        return sceneAction;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public List<SellingPointInfo> getSellingPointVOList() {
        return sellingPointVOList;
    }

    /**
     * Prefers the animated icon URL and otherwise falls back to the null-safe image URL, so the
     * result is never null while displayBean holds a non-null URL.
     */
    public String getShowIcon() {
        String icon = displayBean.getIconAnimationUrl();
        if (!TextUtils.isEmpty(icon)) {
            return icon;
        }
        return getImgUrl();
    }

    public long getSortTime() {
        return sortTime;
    }

    public String getSourcePkgName() {
        return sourcePkgName;
    }

    public int getSrcAppCode() {
        return srcAppCode;
    }

    public float getStars() {
        return stars;
    }

    public String getSubChannel() {
        String subChannel = this.subChannel;
        return subChannel == null ? "" : subChannel;
    }

    public long getTotalDiffSize() {
        return this.totalDiffSize;
    }

    public String getTraceId() {
        return traceId;
    }

    public int getTrackingExpiredTime() {
        return trackingExpiredTime;
    }

    public String getTrackingParameter() {
        return trackingParameter;
    }

    public int getUpdateState() {
        return updateState;
    }

    /**
     * Concatenates the raw packageName and versionCode with "_". For example, "a.b" and 120 give
     * "a.b_120", and a null name gives "null_120".
     */
    public String getUpdateTaskId() {
        return this.packageName + "_" + this.versionCode;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public VDexFileBto getVDexFile() {
        return vDexFile;
    }

    public String getVerUptDes() {
        return verUptDes;
    }

    public String getVerUptTime() {
        return verUptTime;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getWithFollow() {
        return withFollow;
    }

    public int getmState() {
        return mState;
    }

    /**
     * True only when a label exists and its title is non-empty.
     */
    public boolean haveProblem() {
        ProblemLabel problemLabel = this.problemLabel;
        return problemLabel != null && !TextUtils.isEmpty(problemLabel.getProblemLabelTitle());
    }

    /**
     * The value 9 is checked by getPackageTypeValue only after 1, 2 and 3.
     */
    public boolean isApex() {
        return 9 == this.packageType;
    }

    public boolean isBlackGameAppFlag() {
        return blackGameAppFlag;
    }

    /**
     * A single apk does not count as a bundle. It takes two or more entries.
     */
    public boolean isBundle() {
        ApkDetails[] apkDetailsArr = this.apks;
        return apkDetailsArr != null && apkDetailsArr.length > 1;
    }

    public boolean isCommonApp() {
        return isCommonApp;
    }

    /**
     * Unboxes the cached Boolean, treating null as false.
     */
    public boolean isDetailImmersive() {
        Boolean detailImmersive = displayBean.isDetailImmersive();
        return detailImmersive != null && detailImmersive;
    }

    /**
     * Requires both the DiffUtil check on package, diff info, hash and sign, and a matching
     * signature from the app-sign provider. && short-circuits, so the signature lookup runs only
     * when the first check passes.
     */
    public boolean isDiff() {
        return DiffUtil.INSTANCE.isDiff(this.packageName, this.diffApkInfo, this.newApkSha256, apkSign)
                && BaseNetMoudleKt.getAppSign().isSameSign(this.packageName, this.apkSignMultiple, Boolean.FALSE);
    }

    public boolean isEnableInstaller() {
        return enableInstaller;
    }

    public boolean isExposure() {
        return isExposure;
    }

    public boolean isKidsForbidden() {
        return kidsForbidden;
    }

    /**
     * Only pkgChannel 2 returns true. The default of -1 returns false.
     */
    public boolean isLinkToGP() {
        return pkgChannel == 2;
    }

    public boolean isOverScreen() {
        return isOverScreen;
    }

    /**
     * Only gameType 1 returns true.
     */
    public boolean isQuickGame() {
        return gameType == 1;
    }

    @NonNull
    public boolean isSecondsOn() {
        // The basic-or-kid mode is read once from the app mode provider and cached in displayBean,
        // so later mode changes are not seen until the bean is replaced or reset.
        Boolean basicOrKidMode = displayBean.isBasicOrKidMode();
        if (basicOrKidMode == null) {
            basicOrKidMode = BaseNetMoudleKt.getAppModeProvider().isBasicMode() || BaseNetMoudleKt.getAppModeProvider().isKidMode(false);
            displayBean.setBasicOrKidMode(basicOrKidMode);
        }
        if (basicOrKidMode) { // 基础模式/儿童模式下始终为 false
            return false;
        }

        // Reached only outside basic and kid mode. setSecondsOn can seed this cache, but cannot
        // override the mode check above.
        Boolean secondsOn = displayBean.isSecondsOn();
        if (secondsOn == null) {
            // Looks up key 3 in commerceRightList. A result of -1 means absent, and the answer is
            // cached.
            secondsOn = CommerceRight.Companion.indexOfByKey(commerceRightList, 3) != -1;
            displayBean.setSecondsOn(secondsOn);
        }
        return secondsOn;
    }

    /**
     * May return null when the JSON held an explicit null.
     */
    public Boolean isSlientUpdateFlag() {
        return slientUpdateFlag;
    }

    public boolean isTopApp() {
        return isTopApp;
    }

    public Boolean isVisibleFlag() {
        return visibleFlag;
    }

    public boolean isWashAppFlag() {
        return washAppFlag;
    }

    public boolean isWashPackageMark() {
        return isWashPackageMark;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }

    public void setAgeLimit(int ageLimit) {
        this.ageLimit = ageLimit;
    }

    public void setAlgoId(String algoId) {
        this.algoId = algoId;
    }

    public void setAlgoTraceId(String algoTraceId) {
        this.algoTraceId = algoTraceId;
    }

    public void setAllowCountryType(int allowCountryType) {
        this.allowCountryType = allowCountryType;
    }

    public void setApkSign(String apkSign) {
        this.apkSign = apkSign;
    }

    public void setApkSignMultiple(String apkSignMultiple) {
        this.apkSignMultiple = apkSignMultiple;
    }

    public void setApks(ApkDetails[] apkDetailsArr) {
        this.apks = apkDetailsArr;
    }

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public void setAppSourceForLog(String appSourceForLog) {
        this.appSourceForLog = appSourceForLog;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAssPos(String assPos) {
        this.assPos = assPos;
    }

    public void setAttr(int attr) {
        this.attr = attr;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public void setBlackGameAppFlag(boolean blackGameAppFlag) {
        this.blackGameAppFlag = blackGameAppFlag;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCallerApkVer(String callerApkVer) {
        this.callerApkVer = callerApkVer;
    }

    public void setCallerAppName(String callerAppName) {
        this.callerAppName = callerAppName;
    }

    public void setCallerPkgName(String callerPkgName) {
        this.callerPkgName = callerPkgName;
    }

    public void setCallerRequestId(String callerRequestId) {
        this.callerRequestId = callerRequestId;
    }

    /**
     * Does not clear the slang or seconds caches in displayBean. The list therefore has to be set
     * before the first getMarketingSlangName or isSecondsOn call for it to take effect.
     */
    public void setCommerceRightList(List<CommerceRight> commerceRightList) {
        this.commerceRightList = commerceRightList;
    }

    public void setCommonApp(boolean isCommonApp) {
        this.isCommonApp = isCommonApp;
    }

    public void setConditionTag(String conditionTag) {
        this.conditionTag = conditionTag;
    }

    public void setCoopType(int coopType) {
        this.coopType = coopType;
    }

    public void setCopyAlgoId(String copyAlgoId) {
        this.copyAlgoId = copyAlgoId;
    }

    public void setCopyAlgoTraceId(String copyAlgoTraceId) {
        this.copyAlgoTraceId = copyAlgoTraceId;
    }

    /**
     * Writes into the current displayBean, so it changes the outcome of getIconRightType when no
     * animation URL is set.
     */
    public void setCornerDocument(String cornerDocument) {
        this.displayBean.setCornerDocument(cornerDocument);
    }

    public void setCountries(String countries) {
        this.countries = countries;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Passing null makes isDetailImmersive report false.
     */
    public void setDetailImmersive(Boolean detailImmersive) {
        this.displayBean.setDetailImmersive(detailImmersive);
    }

    public void setDiffApkInfo(DiffApkInfo diffApkInfo) {
        this.diffApkInfo = diffApkInfo;
    }

    /**
     * Replacing the bean also drops every lazily cached slang, mode and seconds value. A null bean
     * would make most display getters throw.
     */
    public void setDisplayBean(AppDisplayBean appDisplayBean) {
        this.displayBean = appDisplayBean;
    }

    /**
     * Stores the given list itself. A null list is allowed, and getReportRightType then skips the
     * selling points.
     */
    public void setDisplaySellingPoints(List<String> list) {
        this.displaySellingPoints = list;
    }

    public void setDownMetaPath(String downMetaPath) {
        this.downMetaPath = downMetaPath;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setDownloadSrc(int downloadSrc) {
        this.downloadSrc = downloadSrc;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public void setEnableInstaller(boolean enableInstaller) {
        this.enableInstaller = enableInstaller;
    }

    public void setExAssemblyReportInfo(String exAssemblyReportInfo) {
        this.exAssemblyReportInfo = exAssemblyReportInfo;
    }

    public void setExItemReportInfo(String exItemReportInfo) {
        this.exItemReportInfo = exItemReportInfo;
    }

    public void setExactUpdateTime(long exactUpdateTime) {
        this.exactUpdateTime = exactUpdateTime;
    }

    public void setExposure(boolean isExposure) {
        this.isExposure = isExposure;
    }

    public void setExposureId(String exposureId) {
        this.exposureId = exposureId;
    }

    public void setExtTrackParam(String extTrackParam) {
        this.extTrackParam = extTrackParam;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFromAssId(String fromAssId) {
        this.fromAssId = fromAssId;
    }

    public void setGameNodeInfo(GameNodeInfo gameNodeInfo) {
        this.gameNodeInfo = gameNodeInfo;
    }

    public void setGameSubscribe(GameSubscribe gameSubscribe) {
        this.gameSubscribe = gameSubscribe;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setGsId(String gsId) {
        this.gsId = gsId;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    /**
     * A non-empty animation URL takes precedence over the corner document and the plain image in
     * getIconRightType and getShowIcon.
     */
    public void setIconAnimationUrl(String iconAnimationUrl) {
        this.displayBean.setIconAnimationUrl(iconAnimationUrl);
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInstallCallerPackageName(String installCallerPackageName) {
        this.installCallerPackageName = installCallerPackageName;
    }

    public void setIsBusiness(int isBusiness) {
        this.isBusiness = isBusiness;
    }

    public void setIsCache(int isCache) {
        this.isCache = isCache;
    }

    public void setIsPreload(int isPreload) {
        this.isPreload = isPreload;
    }

    public void setIskeepTrackingParameter(boolean iskeepTrackingParameter) {
        this.iskeepTrackingParameter = iskeepTrackingParameter;
    }

    public void setItemPos(String itemPos) {
        this.itemPos = itemPos;
    }

    public void setItemTypes(int itemTypes) {
        this.itemTypes = itemTypes;
    }

    public void setKidsForbidden(boolean kidsForbidden) {
        this.kidsForbidden = kidsForbidden;
    }

    public void setLastUpdateDate(long lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setLauncherInstallType(int launcherInstallType) {
        this.launcherInstallType = launcherInstallType;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMinVersionCode(long minVersionCode) {
        this.minVersionCode = minVersionCode;
    }

    /**
     * null is accepted, and getName maps it to "".
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNewApkSha256(String newApkSha256) {
        this.newApkSha256 = newApkSha256;
    }

    public void setNewGameOrderInfo(NewGameOrderInfo newGameOrderInfo) {
        this.newGameOrderInfo = newGameOrderInfo;
    }

    public void setNewLabelName(String newLabelName) {
        this.newLabelName = newLabelName;
    }

    public void setNotInstallOrderInfo(NotInstallOrderInfo notInstallOrderInfo) {
        this.notInstallOrderInfo = notInstallOrderInfo;
    }

    public void setOrderInfo(OrderInfoBto orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setOverScreen(boolean isOverScreen) {
        this.isOverScreen = isOverScreen;
    }

    public void setOversea(int oversea) {
        this.oversea = oversea;
    }

    /**
     * null is accepted. getPackageName hides it, but getUpdateTaskId and isDiff see it.
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageStrategy(PackageStrategy packageStrategy) {
        this.packageStrategy = packageStrategy;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPkgChannel(int pkgChannel) {
        this.pkgChannel = pkgChannel;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setProType(int proType) {
        this.proType = proType;
    }

    public void setProblemLabel(ProblemLabel problemLabel) {
        this.problemLabel = problemLabel;
    }

    public void setProfile(ProfileFileBto profileFileBto) {
        this.profile = profileFileBto;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public void setRemoveDuplicateAlgoInfo(List<AlgoInfoVO> list) {
        this.removeDuplicateAlgoInfo = list;
    }

    public void setReport(String[] report) {
        this.report = report;
    }

    public void setReportGameSellingPointInfo(String reportGameSellingPointInfo) {
        this.reportGameSellingPointInfo = reportGameSellingPointInfo;
    }

    public void setReportSellingPointType(String reportSellingPointType) {
        this.reportSellingPointType = reportSellingPointType;
    }

    public void setReportState(int reportState) {
        this.reportState = reportState;
    }

    public void setRequestIdentifier(String requestIdentifier) {
        this.requestIdentifier = requestIdentifier;
    }

    public void setSceneAction(String sceneAction) {
        this.sceneAction = sceneAction;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    /**
     * Seeds the seconds cache, so isSecondsOn stops deriving the value from commerceRightList.
     * Passing null makes it derive the value again on the next call.
     */
    public void setSecondsOn(Boolean secondsOn) {
        this.displayBean.setSecondsOn(secondsOn);
    }

    public void setSellingPointVOList(List<SellingPointInfo> list) {
        this.sellingPointVOList = list;
    }

    public void setSlientUpdateFlag(Boolean slientUpdateFlag) {
        this.slientUpdateFlag = slientUpdateFlag;
    }

    public void setSortTime(long sortTime) {
        this.sortTime = sortTime;
    }

    public void setSourcePkgName(String sourcePkgName) {
        this.sourcePkgName = sourcePkgName;
    }

    public void setSrcAppCode(int srcAppCode) {
        this.srcAppCode = srcAppCode;
    }

    public void setStars(float stars) {
        this.stars = stars;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public void setTopApp(boolean isTopApp) {
        this.isTopApp = isTopApp;
    }

    /**
     * Only this setter changes totalDiffSize. getDownloadFileSize takes the diff size from
     * diffApkInfo, not from this field.
     */
    public void setTotalDiffSize(long totalDiffSize) {
        this.totalDiffSize = totalDiffSize;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setTrackingExpiredTime(int trackingExpiredTime) {
        this.trackingExpiredTime = trackingExpiredTime;
    }

    public void setTrackingParameter(String trackingParameter) {
        this.trackingParameter = trackingParameter;
    }

    public void setUpdateState(int updateState) {
        this.updateState = updateState;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public void setVDexFile(VDexFileBto vDexFileBto) {
        this.vDexFile = vDexFileBto;
    }

    public void setVerUptDes(String verUptDes) {
        this.verUptDes = verUptDes;
    }

    public void setVerUptTime(String verUptTime) {
        this.verUptTime = verUptTime;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVisibleFlag(Boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    public void setWashAppFlag(boolean washAppFlag) {
        this.washAppFlag = washAppFlag;
    }

    public void setWashPackageMark(boolean washPackageMark) {
        this.isWashPackageMark = washPackageMark;
    }

    public void setWithFollow(int withFollow) {
        this.withFollow = withFollow;
    }

    public void setmState(int mState) {
        this.mState = mState;
    }

}
