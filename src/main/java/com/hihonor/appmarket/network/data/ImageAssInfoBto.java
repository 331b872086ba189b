/*
 * Holds one image item of an assembly as read from JSON by Gson, together with extra values that
 * calling code sets afterwards through setters. The fields with a SerializedName carry their JSON
 * key names, while fields such as adAppList, pageIndex, isCache and the strategy lists have no
 * annotation and are filled through their setters. The no-argument constructor and the field
 * initializers set defaults that stay in place for any key the JSON leaves out, and several
 * boolean helpers depend on those defaults. Identity comes from imageUrl plus adAppInfo, and
 * adAppInfo also serves as the fallback for the package name and for toString.
 */
package com.hihonor.appmarket.network.data;

/**
 * Keep stops code shrinking from renaming or removing this class and its fields, which matters
 * because Gson finds the fields by reflection.
 */
@androidx.annotation.Keep
public class ImageAssInfoBto extends com.hihonor.appmarket.network.data.SimpleBannerInfo implements java.io.Serializable, java.util.Comparator, com.hihonor.appmarket.network.data.CommonAssemblyItemBean {

    /**
     * Written by setActivityExpiredTime; no setter is named after this field.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("activityInvalidTime")
    private long activityInvalidTime;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("adAppInfo")
    private com.hihonor.appmarket.network.data.AppInfoBto adAppInfo;
    /**
     * No JSON annotation, so only setAdAppList fills it; it is null until set.
     */
    private java.util.List<com.hihonor.appmarket.network.data.AppInfoBto> adAppList;
    private java.util.List<java.lang.Integer> adPositionList;
    private java.util.List<java.lang.Integer> adSequences;
    /**
     * Not annotated, so it stays 0 until setAssId is called.
     */
    private long assId;
    private com.hihonor.appmarket.network.data.AssemblyStyle assemblyStyle;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("background_color")
    private java.lang.String backgroundColor;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("brand")
    private java.lang.String brand;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("buttonColour")
    private java.lang.String buttonColour;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("contentId")
    private long contentId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("contentImgUrl")
    private java.lang.String contentImgUrl;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("description")
    private java.lang.String description;

    /**
     * The JSON key is spelled "enableAppOutshow", with a lowercase s, which differs from the field
     * name. Only the value 1 counts as enabled in isEnableAppOutShow.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("enableAppOutshow")
    private int enableAppOutShow;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("exAssemblyReportInfo")
    private java.lang.String exAssemblyReportInfo;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("expirationTime")
    private long expirationTime;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("floatingImgUrl")
    private java.lang.String floatingImgUrl;

    /**
     * The constructor defaults this to 1, which isFontDarkColor reads as a dark font, so a
     * response without this key gives a dark font.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("fontColorType")
    private int fontColorType;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("frameColour")
    private java.lang.String frameColour;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("imageName")
    private java.lang.String imageName;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("imagePadLandscape")
    private java.lang.String imagePadLandscape;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("imageTags")
    private java.lang.String imageTags;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("imageUrl")
    private java.lang.String imageUrl;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("imgFoldHorizontalUrl")
    private java.lang.String imgFoldHorizontalUrl;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("imgFoldVerticalUrl")
    private java.lang.String imgFoldVerticalUrl;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("imgPadHorizontalUrl")
    private java.lang.String imgPadHorizontalUrl;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("imgPadVerticalUrl")
    private java.lang.String imgPadVerticalUrl;

    /**
     * Defaults to 1 in the constructor, so isInstallShow returns true when the key is missing.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("installShow")
    private int installShow;

    /**
     * Read from the JSON key "isActivityAss". Its accessors are isActivityAss and setActivityAss.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("isActivityAss")
    private boolean isActivityAss;
    /**
     * Starts at -1 from the constructor, not 0, so callers can tell "never set" apart from an
     * explicit 0 or 1.
     */
    private int isCache;
    private boolean isAssInner;
    /**
     * Like isCache, this starts at -1 until setIsPreload is called.
     */
    private int isPreload;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("kvBadge")
    private java.lang.String kvBadge;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("kvBadgeType")
    private int kvBadgeType;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("kvEnableBadge")
    private int kvEnableBadge;

    /**
     * Starts at -1 from the constructor; getBadgeShowInfo prints it as "count:-1" when the key is
     * missing.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("kvShowBadgeCount")
    private int kvShowBadgeCount;

    /**
     * Deserialized from the key "newLandingPageType"; a JSON key named "landingPageType" would not
     * reach this field.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("newLandingPageType")
    private int landingPageType;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("landingPageUrl")
    private java.lang.String landingPageUrl;

    /**
     * Gson accepts either "link" or "deepLink" when reading, and writes "link" when serializing.
     * If both keys appear, the one Gson reads last wins.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "link", alternate = {"deepLink"})
    private java.lang.String link;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("linkType")
    private int linkType;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("listImgUrl")
    private java.lang.String listImgUrl;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("mainTitleColor")
    private java.lang.String mainTitleColor;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("packageName")
    private java.lang.String packageName;
    /**
     * Starts at -1 from the constructor until setPageIndex gives it a position.
     */
    private int pageIndex;
    private java.lang.String requestSource;

    /**
     * Boxed Long, so it is null when the JSON has no resId, unlike the primitive long ids that
     * fall back to 0.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("resId")
    private java.lang.Long resId;

    /**
     * Starts as "" from the constructor rather than null when the key is absent.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("signJumpTitle")
    private java.lang.String signJumpTitle;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("signJumpUrl")
    private java.lang.String signJumpUrl;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("signPageUrl")
    private java.lang.String signPageUrl;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("subTitleColor")
    private java.lang.String subTitleColor;
    /**
     * The four strategy fields have no JSON annotations and are filled only through their setters.
     */
    private java.util.List<com.hihonor.appmarket.network.data.AppInfoBto> strategyAppList;
    private int strategyGtAdApp;
    private java.util.List<java.lang.Integer> strategyPositions;
    private java.util.List<java.lang.Integer> strategySequences;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("videoUrl")
    private java.lang.String videoUrl;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("wideImageUrl")
    private java.lang.String wideImageUrl;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("wordImgUrl")
    private java.lang.String wordImgUrl;

    /**
     * The "" initializer runs inside the no-argument constructor that Gson uses, so a missing key
     * leaves an empty string and not null.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("containerGradientColor")
    private java.lang.String containerGradientColor = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("iconBackgroundColor")
    private java.lang.String iconBackgroundColor = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("iconTitleColor")
    private java.lang.String iconTitleColor = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("singleImageDesc")
    private java.lang.String singleImageDesc = "";

    /**
     * With both times at 0, isInBadgeShowTime is true only for a time of exactly 0 milliseconds.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("startTime")
    private long startTime = 0;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("endTime")
    private long endTime = 0;

    /**
     * Sets the non-zero defaults that the boolean helpers rely on: installShow 1, fontColorType 1,
     * and -1 for the badge count, page index, preload and cache flags. The zero assignments match
     * what Java would store anyway.
     */
    public ImageAssInfoBto() {
        this.kvShowBadgeCount = -1;
        this.kvEnableBadge = 0;
        this.kvBadgeType = 0;
        this.installShow = 1;
        this.signJumpTitle = "";
        this.expirationTime = 0;
        this.landingPageType = 0;
        this.enableAppOutShow = 0;
        this.fontColorType = 1;
        this.pageIndex = -1;
        this.isPreload = -1;
        this.isCache = -1;
    }

    @Override // java.util.Comparator
    public int compare(java.lang.Object o, java.lang.Object o1) {
        return 0;
    }

    @Override
    public boolean equals(@androidx.annotation.Nullable java.lang.Object o) {
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        com.hihonor.appmarket.network.data.ImageAssInfoBto imageAssInfoBto = (com.hihonor.appmarket.network.data.ImageAssInfoBto) o;
        com.hihonor.appmarket.network.data.AppInfoBto appInfoBto = this.adAppInfo;
        // Starts as true only when both adAppInfo values are null. If exactly one is null it stays
        // false, because the next block runs only when both are present.
        boolean adAppInfoEqual = appInfoBto == null && imageAssInfoBto.adAppInfo == null;
        if (appInfoBto != null && imageAssInfoBto.adAppInfo != null) {
            adAppInfoEqual = appInfoBto.equals(imageAssInfoBto.adAppInfo);
        }
        return android.text.TextUtils.equals(this.imageUrl, imageAssInfoBto.imageUrl) && adAppInfoEqual;
    }

    /**
     * Uses imageUrl only, so items that are equal always share a hash code.
     */
    @Override
    public int hashCode() {
        return this.imageUrl == null ? 0 : this.imageUrl.hashCode();
    }

    public int getActivityCode() {
        // Hashes the text linkType + "_" + link. For example, linkType 3 and link "abc" give the
        // hash of "3_abc", and a null link becomes "3_null". Items with the same link type and
        // link therefore get the same code.
        return (this.linkType + "_" + this.link).hashCode();
    }

    public long getActivityInvalidTime() {
        return this.activityInvalidTime;
    }

    public com.hihonor.appmarket.network.data.AppInfoBto getAdAppInfo() {
        return this.adAppInfo;
    }

    public java.util.List<com.hihonor.appmarket.network.data.AppInfoBto> getAdAppList() {
        return this.adAppList;
    }

    public java.util.List<java.lang.Integer> getAdPositionList() {
        return this.adPositionList;
    }

    public long getAssId() {
        return this.assId;
    }

    public com.hihonor.appmarket.network.data.AssemblyStyle getAssemblyStyle() {
        return this.assemblyStyle;
    }

    public java.lang.String getBackgroundColor() {
        return this.backgroundColor;
    }

    public java.lang.String getBadgeShowInfo() {
        // Builds a one-line text of the badge settings, for example
        // "enable:1,time:100~200,count:-1,content:null" when kvBadge is null.
        return "enable:" + this.kvEnableBadge + ",time:" + this.startTime + "~" + this.endTime + ",count:" + this.kvShowBadgeCount + ",content:" + this.kvBadge;
    }

    public java.lang.String getBrand() {
        return this.brand;
    }

    public java.lang.String getButtonColour() {
        return this.buttonColour;
    }

    public java.lang.String getContainerGradientColor() {
        return this.containerGradientColor;
    }

    public long getContentId() {
        return this.contentId;
    }

    public java.lang.String getContentImgUrl() {
        return this.contentImgUrl;
    }

    public java.lang.String getDescription() {
        return this.description;
    }

    public int getEnableAppOutShow() {
        return this.enableAppOutShow;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public java.lang.String getExAssemblyReportInfo() {
        return this.exAssemblyReportInfo;
    }

    public long getExpirationTime() {
        return this.expirationTime;
    }

    public java.lang.String getFloatingImgUrl() {
        return this.floatingImgUrl;
    }

    public int getFontColorType() {
        return this.fontColorType;
    }

    public java.lang.String getFrameColour() {
        return this.frameColour;
    }

    public java.lang.String getIconBackgroundColor() {
        return this.iconBackgroundColor;
    }

    public java.lang.String getIconTitleColor() {
        return this.iconTitleColor;
    }

    public java.lang.String getImageName() {
        return this.imageName;
    }

    public java.lang.String getImagePadLandscape() {
        return this.imagePadLandscape;
    }

    public java.lang.String getImageTags() {
        return this.imageTags;
    }

    public java.lang.String getImageUrl() {
        return this.imageUrl;
    }

    public java.lang.String getImgFoldHorizontalUrl() {
        return this.imgFoldHorizontalUrl;
    }

    public java.lang.String getImgFoldVerticalUrl() {
        return this.imgFoldVerticalUrl;
    }

    public java.lang.String getImgPadHorizontalUrl() {
        return this.imgPadHorizontalUrl;
    }

    public java.lang.String getImgPadVerticalUrl() {
        return this.imgPadVerticalUrl;
    }

    public int getInstallShow() {
        return this.installShow;
    }

    public int getIsCache() {
        return this.isCache;
    }

    public int getIsPreload() {
        return this.isPreload;
    }

    public java.lang.String getKvBadge() {
        return this.kvBadge;
    }

    public int getKvBadgeType() {
        return this.kvBadgeType;
    }

    public int getKvEnableBadge() {
        return this.kvEnableBadge;
    }

    public int getKvShowBadgeCount() {
        return this.kvShowBadgeCount;
    }

    public int getLandingPageType() {
        return this.landingPageType;
    }

    public java.lang.String getLandingPageUrl() {
        return this.landingPageUrl;
    }

    public java.lang.String getLink() {
        return this.link;
    }

    public int getLinkType() {
        return this.linkType;
    }

    public java.lang.String getListImgUrl() {
        return this.listImgUrl;
    }

    public java.lang.String getMainTitleColor() {
        return this.mainTitleColor;
    }

    public java.lang.String getPackageName() {
        // Returns the item's own packageName when it is non-empty. Otherwise it falls back to
        // adAppInfo's package name. If adAppInfo is also null, it returns the original empty or
        // null value unchanged.
        java.lang.String packageName = this.packageName;
        if (android.text.TextUtils.isEmpty(packageName)) {
            com.hihonor.appmarket.network.data.AppInfoBto appInfoBto = this.adAppInfo;
            return appInfoBto != null ? appInfoBto.getPackageName() : packageName;
        }
        return packageName;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public java.lang.String getRequestSource() {
        return this.requestSource;
    }

    public java.lang.Long getResId() {
        return this.resId;
    }

    public java.lang.String getSignJumpTitle() {
        return this.signJumpTitle;
    }

    public java.lang.String getSignJumpUrl() {
        return this.signJumpUrl;
    }

    public java.lang.String getSignPageUrl() {
        return this.signPageUrl;
    }

    public java.lang.String getSingleImageDesc() {
        return this.singleImageDesc;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public java.util.List<com.hihonor.appmarket.network.data.AppInfoBto> getStrategyAppList() {
        return this.strategyAppList;
    }

    public int getStrategyGtAdApp() {
        return this.strategyGtAdApp;
    }

    public java.util.List<java.lang.Integer> getStrategyPositions() {
        return this.strategyPositions;
    }

    public java.util.List<java.lang.Integer> getStrategySequences() {
        return this.strategySequences;
    }

    public java.lang.String getSubTitleColor() {
        return this.subTitleColor;
    }

    public java.lang.String getVideoUrl() {
        return this.videoUrl;
    }

    public java.lang.String getWideImageUrl() {
        return this.wideImageUrl;
    }

    public java.lang.String getWordImgUrl() {
        return this.wordImgUrl;
    }

    @Override // com.hihonor.appmarket.network.data.SimpleBannerInfo
    public java.lang.Object getXBannerUrl() {
        return this.imageUrl;
    }

    public boolean isActivityAss() {
        return this.isActivityAss;
    }

    public boolean isAssInner() {
        return this.isAssInner;
    }

    public boolean isEnableAppOutShow() {
        // Only the exact value 1 returns true; 0 (the default), 2 and negative values all return
        // false.
        return this.enableAppOutShow == 1;
    }

    public boolean isFontDarkColor() {
        // Goes through getFontColorType rather than the field, so an override of that getter
        // changes the result. It is true for the default of 1.
        return getFontColorType() == 1;
    }

    // startTime and endTime are in seconds, the given time in milliseconds
    public boolean isInBadgeShowTime(long timeMillis) {
        // Both ends are inclusive. For example, startTime 100 and endTime 200 cover 100000 through
        // 200000 milliseconds, so 200000 is inside the window and 200001 is not.
        return this.startTime * 1000 <= timeMillis && timeMillis <= this.endTime * 1000;
    }

    public boolean isInstallShow() {
        // True only for 1, which is also the constructor default.
        return this.installShow == 1;
    }

    public void setActivityAss(boolean isActivityAss) {
        this.isActivityAss = isActivityAss;
    }

    public void setActivityExpiredTime(long activityInvalidTime) {
        // Stores into activityInvalidTime, which getActivityInvalidTime returns.
        this.activityInvalidTime = activityInvalidTime;
    }

    public void setAdAppInfo(com.hihonor.appmarket.network.data.AppInfoBto adAppInfo) {
        // Replacing adAppInfo changes what equals compares, the getPackageName fallback and the
        // text toString returns.
        this.adAppInfo = adAppInfo;
    }

    public void setAdAppList(java.util.List<com.hihonor.appmarket.network.data.AppInfoBto> adAppList) {
        this.adAppList = adAppList;
    }

    public void setAdPositionList(java.util.List<java.lang.Integer> adPositionList) {
        this.adPositionList = adPositionList;
    }

    public void setAssId(long assId) {
        this.assId = assId;
    }

    public void setAssInner(boolean isAssInner) {
        this.isAssInner = isAssInner;
    }

    public void setAssemblyStyle(com.hihonor.appmarket.network.data.AssemblyStyle assemblyStyle) {
        this.assemblyStyle = assemblyStyle;
    }

    public void setBackgroundColor(java.lang.String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBrand(java.lang.String brand) {
        this.brand = brand;
    }

    public void setButtonColour(java.lang.String buttonColour) {
        this.buttonColour = buttonColour;
    }

    public void setContainerGradientColor(java.lang.String containerGradientColor) {
        this.containerGradientColor = containerGradientColor;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public void setContentImgUrl(java.lang.String contentImgUrl) {
        this.contentImgUrl = contentImgUrl;
    }

    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    public void setEnableAppOutShow(int enableAppOutShow) {
        // Pass 1 to make isEnableAppOutShow return true; any other value turns it off.
        this.enableAppOutShow = enableAppOutShow;
    }

    public void setEndTime(long endTime) {
        // Give the value in seconds, to match the millisecond check in isInBadgeShowTime.
        this.endTime = endTime;
    }

    public void setExAssemblyReportInfo(java.lang.String exAssemblyReportInfo) {
        this.exAssemblyReportInfo = exAssemblyReportInfo;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setFloatingImgUrl(java.lang.String floatingImgUrl) {
        this.floatingImgUrl = floatingImgUrl;
    }

    public void setFontColorType(int fontColorType) {
        // 1 makes isFontDarkColor true; any other value makes it false.
        this.fontColorType = fontColorType;
    }

    public void setFrameColour(java.lang.String frameColour) {
        this.frameColour = frameColour;
    }

    public void setIconBackgroundColor(java.lang.String iconBackgroundColor) {
        this.iconBackgroundColor = iconBackgroundColor;
    }

    public void setIconTitleColor(java.lang.String iconTitleColor) {
        this.iconTitleColor = iconTitleColor;
    }

    public void setImageName(java.lang.String imageName) {
        this.imageName = imageName;
    }

    public void setImagePadLandscape(java.lang.String imagePadLandscape) {
        this.imagePadLandscape = imagePadLandscape;
    }

    public void setImageTags(java.lang.String imageTags) {
        this.imageTags = imageTags;
    }

    public void setImageUrl(java.lang.String imageUrl) {
        // imageUrl is the only input to hashCode, so changing it while the object sits in a
        // HashSet or is a HashMap key makes the entry impossible to find.
        this.imageUrl = imageUrl;
    }

    public void setImgFoldHorizontalUrl(java.lang.String imgFoldHorizontalUrl) {
        this.imgFoldHorizontalUrl = imgFoldHorizontalUrl;
    }

    public void setImgFoldVerticalUrl(java.lang.String imgFoldVerticalUrl) {
        this.imgFoldVerticalUrl = imgFoldVerticalUrl;
    }

    public void setImgPadHorizontalUrl(java.lang.String imgPadHorizontalUrl) {
        this.imgPadHorizontalUrl = imgPadHorizontalUrl;
    }

    public void setImgPadVerticalUrl(java.lang.String imgPadVerticalUrl) {
        this.imgPadVerticalUrl = imgPadVerticalUrl;
    }

    public void setInstallShow(int installShow) {
        // Only 1 makes isInstallShow true.
        this.installShow = installShow;
    }

    public void setIsCache(int isCache) {
        this.isCache = isCache;
    }

    public void setIsPreload(int isPreload) {
        this.isPreload = isPreload;
    }

    public void setKvBadge(java.lang.String kvBadge) {
        this.kvBadge = kvBadge;
    }

    public void setKvBadgeType(int kvBadgeType) {
        this.kvBadgeType = kvBadgeType;
    }

    public void setKvEnableBadge(int kvEnableBadge) {
        this.kvEnableBadge = kvEnableBadge;
    }

    public void setKvShowBadgeCount(int kvShowBadgeCount) {
        // Callers can pass -1 to restore the constructor's default.
        this.kvShowBadgeCount = kvShowBadgeCount;
    }

    public void setLandingPageType(int landingPageType) {
        this.landingPageType = landingPageType;
    }

    public void setLandingPageUrl(java.lang.String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    public void setLink(java.lang.String link) {
        // Changing link or linkType changes getActivityCode, so any codes stored earlier stop
        // matching this item.
        this.link = link;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setListImgUrl(java.lang.String listImgUrl) {
        this.listImgUrl = listImgUrl;
    }

    public void setMainTitleColor(java.lang.String mainTitleColor) {
        this.mainTitleColor = mainTitleColor;
    }

    public void setPackageName(java.lang.String packageName) {
        // A null or empty value makes getPackageName fall back to adAppInfo's package name.
        this.packageName = packageName;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setRequestSource(java.lang.String requestSource) {
        this.requestSource = requestSource;
    }

    public void setResId(java.lang.Long resId) {
        this.resId = resId;
    }

    public void setSignJumpTitle(java.lang.String signJumpTitle) {
        this.signJumpTitle = signJumpTitle;
    }

    public void setSignJumpUrl(java.lang.String signJumpUrl) {
        this.signJumpUrl = signJumpUrl;
    }

    public void setSignPageUrl(java.lang.String signPageUrl) {
        this.signPageUrl = signPageUrl;
    }

    public void setSingleImageDesc(java.lang.String singleImageDesc) {
        this.singleImageDesc = singleImageDesc;
    }

    public void setStartTime(long startTime) {
        // Seconds, like endTime; isInBadgeShowTime multiplies both by 1000 before comparing.
        this.startTime = startTime;
    }

    public void setStrategyAppList(java.util.List<com.hihonor.appmarket.network.data.AppInfoBto> strategyAppList) {
        this.strategyAppList = strategyAppList;
    }

    public void setStrategyGtAdApp(int strategyGtAdApp) {
        this.strategyGtAdApp = strategyGtAdApp;
    }

    public void setStrategyPositions(java.util.List<java.lang.Integer> strategyPositions) {
        this.strategyPositions = strategyPositions;
    }

    public void setStrategySequences(java.util.List<java.lang.Integer> strategySequences) {
        this.strategySequences = strategySequences;
    }

    public void setSubTitleColor(java.lang.String subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public void setVideoUrl(java.lang.String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWideImageUrl(java.lang.String wideImageUrl) {
        this.wideImageUrl = wideImageUrl;
    }

    public void setWordImgUrl(java.lang.String wordImgUrl) {
        this.wordImgUrl = wordImgUrl;
    }

    @Override
    @androidx.annotation.NonNull
    public java.lang.String toString() {
        // Returns the ad app's name when adAppInfo is present and its name is non-empty. Otherwise
        // the text is built from linkType alone, so items without an app name and with the same
        // linkType print the same text.
        com.hihonor.appmarket.network.data.AppInfoBto appInfoBto = this.adAppInfo;
        java.lang.String name = appInfoBto != null ? appInfoBto.getName() : "";
        return android.text.TextUtils.isEmpty(name) ? unnamed.CommonUtilsKt.appendIntAndString(new java.lang.StringBuilder(), this.linkType, "") : name;
    }
}
