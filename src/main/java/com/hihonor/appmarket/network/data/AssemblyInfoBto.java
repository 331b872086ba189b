/*
 * Holds one assembly block parsed from server JSON by Gson. It carries an id and name, display
 * switches stored as ints, and several lists of apps, images, words and nested assemblies. It also
 * holds many lists of integer slot positions for ad and strategy entries. Keys come from
 * @SerializedName, and fields with no annotation bind under their own names unless the Gson
 * instance only accepts @Expose fields. Field initializers act as defaults for missing keys,
 * because Gson builds the object with the implicit no-argument constructor. The is* methods turn
 * int switches into booleans, and each treats the default value in its own way.
 */
package com.hihonor.appmarket.network.data;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class AssemblyInfoBto implements Serializable {
    /** AssemblyType = 99 collection assembly  */
    public static final int ASSEMBLY_TYPE_COLLECTION = 99;

    /** AssemblyType = 100 Personalized assembly  */
    public static final int ASSEMBLY_TYPE_PERSONALIZATION = 100;

    /**
     * Bound from either "assId" or "assemblyId". If a response carries both, Gson keeps whichever
     * appears last. On output the key is always "assId". The field stays 0 when neither key is
     * present.
     */
    @Expose
    @SerializedName(alternate = "assemblyId", value = "assId")
    private long assId;

    @Expose
    @SerializedName("assName")
    private String assName;

    @Expose
    @SerializedName("imgUrl")
    private String imgUrl;

    @Expose
    @SerializedName("desc")
    private String desc;

    @Expose
    @SerializedName("assInterveneType")
    private int assInterveneType;

    @Expose
    @SerializedName("exAssemblyReportInfo")
    private String exAssemblyReportInfo;

    /**
     * Defaults to 1 when the key is missing. No method here turns it into a boolean, so callers
     * compare the int themselves.
     */
    @Expose
    @SerializedName("displayAssName")
    private int displayAssName = 1;

    @Expose
    @SerializedName("showCategoryLabel")
    private int showCategoryLabel; // detail show category label(0:close,1:open)

    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("categoryInfoVOs")
    private List<CategoryInfoVO> categoryInfoVOs;

    @Expose
    @SerializedName("categoryFrameVOList")
    private List<CategoryFrameVO> categoryFrameVOList;

    // Front page configuration type (1 item 1 card 2 list 3 large picture 17 small card 18 special ranking)
    // 102 classification component PC display screen needs item style field
    @Expose
    @SerializedName("style")
    private int style;

    // Card style
    // (0 adaptive column width and two rows of column header, 1 one row of column width height: 48dp)
    @Expose
    @SerializedName("showPackageCardStyle")
    private int showPackageCardStyle;

    @Expose
    @SerializedName("showSellingPoint")
    private int showSellingPoint;

    @Expose
    @SerializedName("displayCardStraightRows")
    private int displayCardStraightRows;

    @Expose
    @SerializedName("displayCardTabletRows")
    private int displayCardTabletRows;

    @Expose
    @SerializedName("displayCardFoldedRows")
    private int displayCardFoldedRows;

    @Expose
    @SerializedName("minDisplayCount")
    private int minDisplayCount; // The number of apps in a recommended package is triggered to be displayed

    /**
     * The key is snake case, unlike the camel-case keys around it, so the server must send exactly
     * "max_display_count" for this to bind; otherwise it stays 0.
     */
    @Expose
    @SerializedName("max_display_count")
    private int maxDisplayCount = 0;

    @Expose
    @SerializedName("horizonOffset")
    private int horizonOffset = 0;

    @Expose
    @SerializedName("riseVal")
    private int riseVal;

    @Expose
    @SerializedName("scrollType")
    private int scrollType;

    /**
     * Gson leaves list fields with no initializer null, not empty, when their key is absent, so
     * callers must null-check before iterating; an empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("appList")
    private List<AppInfoBto> appList;

    @Expose
    @SerializedName("recommendAppsList")
    private List<AppInfoBto> recommendAppsList;

    /**
     * Each child is an AssemblyInfoBto parsed by the same rules, so nesting goes as deep as the
     * JSON does, and every child has its own defaults.
     */
    @Expose
    @SerializedName("subAssemblyList")
    private List<AssemblyInfoBto> subAssemblyList; // 子分组集

    @Expose
    @SerializedName("appInfo")
    @Deprecated
    private AppInfoBto appInfo;  // 运营位信息    spare use

    @SerializedName("exprAssId")
    private long exprAssId = -1L;

    @Expose
    @SerializedName("fakeAppList")
    private List<FakeAppInfoBto> fakeAppList;  // fake app

    @Expose
    @SerializedName("strategyAppList")
    private List<AppInfoBto> strategyAppList;

    @Expose
    @SerializedName("relativePosition")
    private int relativePosition; // Insert the relative position list of intelligent components

    @Expose
    @SerializedName("sequence")
    private int sequence; // Relative position list of inserted intelligent components

    @Expose
    @SerializedName("installMaxDisplayCount")
    private int installMaxDisplayCount; // Maximum number of installed apps displayed

    @Expose
    @SerializedName("exchangePage")
    private int exchangePage; // payment：exchange page type   0、in discount  1、outside discount

    @Expose
    @SerializedName("strategySequences")
    private List<Integer> strategySequences;

    @Expose
    @SerializedName("adAppList")
    private List<AppInfoBto> adAppList;

    @Expose
    @SerializedName("adPositionList")
    private List<Integer> adPositionList;

    @SerializedName("choossenPosition")
    private List<Integer> choossenPosition;

    @Expose
    @SerializedName("adImgList")
    private List<ImageAssInfoBto> adImgList;

    @Expose
    @SerializedName("imgList")
    private List<ImageAssInfoBto> imgList;

    @Expose
    @SerializedName("imgStrategyAppList")
    private List<ImageAssInfoBto> imgStrategyAppList;

    @SerializedName("header_image_url")
    private String headerImageUrl; //头图

    @SerializedName("padImgUrl")
    private String padImgUrl; // 平板背景图片

    @SerializedName("background_color")
    private String backgroundColor; // 背景渐变色

    @SerializedName("foldImageUrl")
    private String foldImageUrl; // 折叠屏模式展示图片

    @SerializedName("headerImageScale")
    private String headerImageScale; //头图缩放比例

    @SerializedName("activity_title")
    private String activityTitle; //活动标题

    @SerializedName("activity_text")
    private String activityText; // 活动文本

    @SerializedName("activityFrontColor")
    private String activityFrontColor; // 活动文本 前景色

    @SerializedName("activityButtonColor")
    private String activityButtonColor; // 活动文本 按钮背景色

    /**
     * The JSON key ends in "Num" while the field and its accessors say "Number"; the key string is
     * what the server must match.
     */
    @SerializedName("sellPointFrequencyNum")
    private int sellPointFrequencyNumber; // 卖点频率个数（曝光1个app后，出现1次卖点）

    /**
     * Field and accessor names keep the extra "e" ("sellPointe…") that the JSON key
     * "sellPointMaxContinuationNum" does not have.
     */
    @SerializedName("sellPointMaxContinuationNum")
    private int sellPointeMaxContinuationNum; // 卖点最多连续次数（出现1真后，允许连续出现多次）

    @SerializedName("sellPointMinMarginNum")
    private int sellPointeMinMarginNum; //  卖点接近前排个数（和pc商定每屏的判断为屏显后的第3个pos (0开始)）

    @Expose
    @SerializedName("hotLabelStyles")
    private List<Integer> hotLabelStyles; // type=99-热点标签样式   30-大标题热点标签   31-副标题热点标签

    @Expose
    @SerializedName("hotLabelPosition")
    private List<Integer> hotLabelPosition; // type=99-热点标签位置

    @Expose
    @SerializedName("questionnaireVO")
    private QuestionnaireVOBto questionnaireVO; // detail 10   预约提醒

    @Expose
    @SerializedName("classifyAssInfo")
    private List<ClassItemBto> classItemList; // 算法分类应用组建

    /**
     * Defaults to 1, so a response without the key shows the title. isInstallShow is true only for
     * exactly 1, so 0, or any other number such as 2, hides it.
     */
    @Expose
    @SerializedName("install_show")
    private int installShow = 1; // detail 30 是否展示已安装应用的标题（0：否，1：是）     展示已安装应用的标题

    @Expose
    @SerializedName("interveneStrategy")
    private String interveneStrategy;

    @Expose
    @SerializedName("strategyGtAdApp")
    private int strategyGtAdApp;

    /**
     * Starts at 1 when the key is missing, not at Java's int default of 0.
     */
    @Expose
    @SerializedName("removeRepeatedMode")
    private int removeRepeatedMode = 1;

    /**
     * transient keeps this out of both Java serialization and Gson by default. A new instance
     * starts true. After Java deserialization it comes back false, because field initializers of a
     * Serializable class do not run then.
     */
    private transient boolean hasMore = true;

    @Expose
    @SerializedName("fullAppList")
    private List<AppInfoBto> fullAppList;

    @Expose
    @SerializedName("decisionFactors")
    private List<DecisionFactorsInfo> decisionFactorsInfo;

    /**
     * Starts as an empty list, so a missing key yields an empty list rather than null. An explicit
     * JSON null, or a null passed to the setter, still leaves it null.
     */
    @Expose
    @SerializedName("secondRecommendAssemblyList")
    private List<RecommendAssemblyInfo> secondRecommendAssemblyList = new ArrayList<>();

    @Expose
    @SerializedName("recommendWordsList")
    private List<WordBto> recommendWordsList;

    @Expose
    @SerializedName("strategyRecommendWordsList")
    private List<WordBto> strategyRecommendWordsList;

    /**
     * Like the other strategy and ad position lists that follow, this is null when its key is
     * absent, so readers need a null check before indexing.
     */
    @Expose
    @SerializedName("strategyPositions")
    private List<Integer> strategyPositions;

    @Expose
    @SerializedName("strategyHighLightPositionList")
    private List<Integer> strategyHighLightPositionList;

    @Expose
    @SerializedName("strategyLightSweepingPositionList")
    private List<Integer> strategyLightSweepingPositionList;

    @Expose
    @SerializedName("strategyBtnDiffColorPosList")
    private List<Integer> strategyBtnDiffColorPosList;

    @Expose
    @SerializedName("strategyBtnAnimationPosList")
    private List<Integer> strategyBtnAnimationPosList;

    @Expose
    @SerializedName("adHighLightPositionList")
    private List<Integer> adHighLightPositionList;

    @Expose
    @SerializedName("adLightSweepingPositionList")
    private List<Integer> adLightSweepingPositionList;

    @Expose
    @SerializedName("adBtnDiffColorPosList")
    private List<Integer> adBtnDiffColorPosList;

    @Expose
    @SerializedName("adBtnAnimationPosList")
    private List<Integer> adBtnAnimationPosList;

    private boolean isH5;

    @Expose
    @SerializedName("adPositionId")
    private String adPositionId;

    @Expose
    @SerializedName("adPositionInfos")
    private List<AdPositionInfo> adPositionInfos;

    // 我的页 应用内通知卡片对象
    @Expose
    @SerializedName("myPageKvVO")
    private MyPageKvVO myPageKvVO;

    /**
     * No annotations, so it is set through its setter, or bound under its own field name when Gson
     * is not limited to exposed fields.
     */
    private List<String> iconMarqueeList; // 运营位图标跑马灯

    @SerializedName("subTitle")
    private String subTitle;

    // 是否展示Icon
    @SerializedName("showIcon")
    private int showIcon;

    /**
     * These fields have no annotations and are held for the client side. pageIndex starts at -1,
     * and the others start as null or false until their setters run.
     */
    private int pageIndex = -1;
    private String relatedPackageName;
    private String relatedAppName;
    /**
     * Boxed Long, so it is null until set, and unboxing it into a long before setRelatedAssId runs
     * throws NullPointerException.
     */
    private Long relatedAssId;
    private boolean isMoreFilter;
    /**
     * Keeps -1 when the key is missing, so -1 is what marks an absent value here.
     */
    @Expose
    @SerializedName("onboardLayout")
    private int onboardLayout = -1;

    /**
     * Keeps -1 when the key is missing; callers compare the raw int, because no boolean helper
     * exists for it.
     */
    @Expose
    @SerializedName("enableSecondRecommend")
    private int enableSecondRecommend = -1;

    @Expose
    @SerializedName("adSequenceList")
    private List<Integer> adSequenceList;

    /**
     * Stays 0 when the key is missing.
     */
    @Expose
    @SerializedName("showBatchSize")
    private int showBatchSize = 0;

    @SerializedName("parentAssemblyType")
    @Expose
    private Integer parentAssemblyType;

    /**
     * Defaults to 1 when the key is missing.
     */
    @SerializedName("secondFloorGuide")
    @Expose
    private int secondFloorGuide = 1;

    @Expose
    @SerializedName("adRichMediaPositionList")
    private List<Integer> adRichMediaPositionList;
    @Expose
    @SerializedName("strategyRichMediaPositionList")
    private List<Integer> strategyRichMediaPositionList;

    /**
     * Boxed with a default of 0. An explicit JSON null, or setAdRichMediaStyle(null), replaces it
     * with null, so unboxing the getter's result can throw. strategyRichMediaStyle below works the
     * same way.
     */
    @Expose
    @SerializedName("adRichMediaStyle")
    private Integer adRichMediaStyle = 0;// 0:普通样式  1:沉浸式样式 2:扩展样式

    @Expose
    @SerializedName("strategyRichMediaStyle")
    private Integer strategyRichMediaStyle = 0;// 0:普通样式  1:沉浸式样式 2:扩展样式

    /**
     * No annotations; it starts false and is normally changed through setHaveMedia.
     */
    private boolean isHaveMedia = false;

    /**
     * True only for exactly 1. The default of -1, used when the key is missing, gives false, so a
     * subtitle is hidden unless the server turns it on.
     */
    public boolean isShowSubTitle() {
        return getShowSubTitle() == 1;
    }

    /**
     * True for 1 and for the default -1, so a response without "showTitle" still shows the title.
     * Only 0, or another value such as 2, hides it.
     */
    public boolean isShowTitle() {
        return getShowTitle() == 1 || getShowTitle() == -1;
    }

    @SerializedName("showTitle")
    private int showTitle = -1; //是否展示标题，1表示展示，0表示不展示

    @SerializedName("showSubTitle")
    private int showSubTitle = -1; //是否展示副标题，1表示展示，0表示不展示

    @SerializedName("activityStyle")
    private int activityStyle = -1; // 活动运营位样式(-1不存在附加样式 1旧样式 0 新样式)

    /**
     * Has no annotations and stays -1 until setIsCache runs; isPreload below behaves the same way.
     */
    private int isCache = -1; // 是否是缓存数据 1:缓存数据 0：接口数据 -1：默认值

    private int isPreload = -1; //是否是预加载数据 1：预加载数据 0:不是预加载数据

    public String getActivityButtonColor() {
        return activityButtonColor;
    }

    public String getActivityFrontColor() {
        return activityFrontColor;
    }

    public int getActivityStyle() {
        return activityStyle;
    }

    public String getActivityText() {
        return activityText;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public List<AppInfoBto> getAdAppList() {
        return adAppList;
    }

    /**
     * Returns a field declared at the end of the class. It is 0 unless the key or the setter
     * changes it.
     */
    public int getAdAppSplitByClassify() {
        return adAppSplitByClassify;
    }

    public List<Integer> getAdBtnAnimationPosList() {
        return adBtnAnimationPosList;
    }

    public List<Integer> getAdBtnDiffColorPosList() {
        return adBtnDiffColorPosList;
    }

    public List<Integer> getAdHighLightPositionList() {
        return adHighLightPositionList;
    }

    public List<ImageAssInfoBto> getAdImgList() {
        return adImgList;
    }

    public List<Integer> getAdLightSweepingPositionList() {
        return adLightSweepingPositionList;
    }

    /**
     * Null when the response has no "adPositionId" and no setter has run.
     */
    @Nullable
    public String getAdPositionId() {
        return adPositionId;
    }

    @Nullable
    public List<AdPositionInfo> getAdPositionInfos() {
        return adPositionInfos;
    }

    public List<Integer> getAdPositionList() {
        return adPositionList;
    }

    public List<Integer> getAdRichMediaPositionList() {
        return adRichMediaPositionList;
    }

    /**
     * May return null, so callers should compare with equals or check for null before unboxing.
     */
    public Integer getAdRichMediaStyle() {
        return adRichMediaStyle;
    }

    public List<Integer> getAdSequenceList() {
        return adSequenceList;
    }

    public AppInfoBto getAppInfo() {
        return appInfo;
    }

    /**
     * Returns the field itself, not a copy, so a caller that changes the list changes this
     * object's state.
     */
    public List<AppInfoBto> getAppList() {
        return appList;
    }

    public long getAssId() {
        return assId;
    }

    public int getAssInterveneType() {
        return assInterveneType;
    }

    public String getAssName() {
        return assName;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBriefDesc() {
        return briefDesc;
    }

    public List<CategoryFrameVO> getCategoryFrameVOList() {
        return categoryFrameVOList;
    }

    public List<CategoryInfoVO> getCategoryInfoVOs() {
        return categoryInfoVOs;
    }

    public List<Integer> getChoossenPosition() {
        return choossenPosition;
    }

    public List<ClassItemBto> getClassItemList() {
        return classItemList;
    }

    public List<DecisionFactorsInfo> getDecisionFactorsInfo() {
        return decisionFactorsInfo;
    }

    public String getDesc() {
        return desc;
    }

    public int getDisplayAssName() {
        return displayAssName;
    }

    public int getDisplayCardFoldedRows() {
        return displayCardFoldedRows;
    }

    public int getDisplayCardStraightRows() {
        return displayCardStraightRows;
    }

    public int getDisplayCardTabletRows() {
        return displayCardTabletRows;
    }

    public int getEnableSecondRecommend() {
        return enableSecondRecommend;
    }

    public String getExAssemblyReportInfo() {
        return exAssemblyReportInfo;
    }

    public int getExchangePage() {
        return exchangePage;
    }

    public long getExprAssId() {
        return exprAssId;
    }

    public List<FakeAppInfoBto> getFakeAppList() {
        return fakeAppList;
    }

    public String getFoldImageUrl() {
        return foldImageUrl;
    }

    /**
     * Null when "fullAppList" is missing from the response.
     */
    @Nullable
    public List<AppInfoBto> getFullAppList() {
        return fullAppList;
    }

    /**
     * Reads the list bound from "groupAssemblyList"; the getter name differs from the JSON key.
     */
    public List<GroupAssemblyInfoBto> getGroupAppList() {
        return groupAppList;
    }

    public String getHeaderImageScale() {
        return headerImageScale;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public int getHorizonOffset() {
        return horizonOffset;
    }

    public List<Integer> getHotLabelPosition() {
        return hotLabelPosition;
    }

    public List<Integer> getHotLabelStyles() {
        return hotLabelStyles;
    }

    public List<String> getIconMarqueeList() {
        return iconMarqueeList;
    }

    public List<ImageAssInfoBto> getImgList() {
        return imgList;
    }

    @Nullable
    public List<ImageAssInfoBto> getImgStrategyAppList() {
        return imgStrategyAppList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getInstallMaxDisplayCount() {
        return installMaxDisplayCount;
    }

    public int getInstallShow() {
        return installShow;
    }

    public String getInterveneStrategy() {
        return interveneStrategy;
    }

    /**
     * Returns -1 until setIsCache runs; the field comment gives 1 and 0 as the other values.
     */
    public int getIsCache() {
        return isCache;
    }

    public int getIsPreload() {
        return isPreload;
    }

    public int getMaxDisplayCount() {
        return maxDisplayCount;
    }

    @Nullable
    public int getMinDisplayCount() {
        return minDisplayCount;
    }

    public MyPageKvVO getMyPageKvVO() {
        return myPageKvVO;
    }

    public int getOnboardLayout() {
        return onboardLayout;
    }

    /**
     * The field has no annotations, so it is filled through setOriginAppList, or under its own
     * field name when Gson is not limited to exposed fields.
     */
    public List<AppInfoBto> getOriginAppList() {
        return originAppList;
    }

    public String getPadImgUrl() {
        return padImgUrl;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @Nullable
    public Integer getParentAssemblyType() {
        return parentAssemblyType;
    }

    public QuestionnaireVOBto getQuestionnaireVO() {
        return questionnaireVO;
    }

    public List<AppInfoBto> getRecommendAppsList() {
        return recommendAppsList;
    }

    /**
     * Backed by the snake-case key "recommend_code".
     */
    public String getRecommendCode() {
        return recommendCode;
    }

    public List<WordBto> getRecommendWordsList() {
        return recommendWordsList;
    }

    public String getRelatedAppName() {
        return relatedAppName;
    }

    /**
     * Null until setRelatedAssId runs.
     */
    public Long getRelatedAssId() {
        return relatedAssId;
    }

    public String getRelatedPackageName() {
        return relatedPackageName;
    }

    public int getRelativePosition() {
        return relativePosition;
    }

    public int getRemoveRepeatedMode() {
        return removeRepeatedMode;
    }

    public int getRiseVal() {
        return riseVal;
    }

    public int getScrollType() {
        return scrollType;
    }

    public int getSecondFloorGuide() {
        return secondFloorGuide;
    }

    /**
     * An empty list for a response without the key, but null after a JSON null or
     * setSecondRecommendAssemblyList(null).
     */
    public List<RecommendAssemblyInfo> getSecondRecommendAssemblyList() {
        return secondRecommendAssemblyList;
    }

    public int getSellPointFrequencyNumber() {
        return sellPointFrequencyNumber;
    }

    /**
     * Backed by the key "sellPointIntervenePositions", which is spelled differently from this
     * method and its field.
     */
    public List<Integer> getSellPointInterventPositions() {
        return sellPointInterventPositions;
    }

    public int getSellPointeMaxContinuationNum() {
        return sellPointeMaxContinuationNum;
    }

    public int getSellPointeMinMarginNum() {
        return sellPointeMinMarginNum;
    }

    public int getSequence() {
        return sequence;
    }

    public int getShowBatchSize() {
        return showBatchSize;
    }

    public int getShowCategoryLabel() {
        return showCategoryLabel;
    }

    public int getShowIcon() {
        return showIcon;
    }

    public int getShowPackageCardStyle() {
        return showPackageCardStyle;
    }

    public int getShowSellingPoint() {
        return showSellingPoint;
    }

    public int getShowSubTitle() {
        return showSubTitle;
    }

    public int getShowTitle() {
        return showTitle;
    }

    public List<AppInfoBto> getStrategyAppList() {
        return strategyAppList;
    }

    public List<Integer> getStrategyBtnAnimationPosList() {
        return strategyBtnAnimationPosList;
    }

    public List<Integer> getStrategyBtnDiffColorPosList() {
        return strategyBtnDiffColorPosList;
    }

    public int getStrategyGtAdApp() {
        return strategyGtAdApp;
    }

    public List<Integer> getStrategyHighLightPositionList() {
        return strategyHighLightPositionList;
    }

    public List<Integer> getStrategyLightSweepingPositionList() {
        return strategyLightSweepingPositionList;
    }

    public List<Integer> getStrategyPositions() {
        return strategyPositions;
    }

    public List<WordBto> getStrategyRecommendWordsList() {
        return strategyRecommendWordsList;
    }

    public List<Integer> getStrategyRichMediaPositionList() {
        return strategyRichMediaPositionList;
    }

    public Integer getStrategyRichMediaStyle() {
        return strategyRichMediaStyle;
    }

    public List<Integer> getStrategySequences() {
        return strategySequences;
    }

    public int getStyle() {
        return style;
    }

    public List<AssemblyInfoBto> getSubAssemblyList() {
        return subAssemblyList;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getType() {
        return type;
    }

    /**
     * True only when showPackageCardStyle is exactly 1; 0, a missing key, or any other value gives
     * false.
     */
    public boolean isCardType() {
        return showPackageCardStyle == 1;
    }

    public boolean isH5() {
        return isH5;
    }

    /**
     * True for any newly built instance until setHasMore(false); see the field note for how Java
     * deserialization resets it.
     */
    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isHaveMedia() {
        return isHaveMedia;
    }

    /**
     * Example: with installShow at its default of 1 this returns true; after setInstallShow(0) it
     * returns false.
     */
    public boolean isInstallShow() {
        return installShow == 1;
    }

    public boolean isMoreFilter() {
        return isMoreFilter;
    }

    public void setActivityButtonColor(String activityButtonColor) {
        this.activityButtonColor = activityButtonColor;
    }

    public void setActivityFrontColor(String activityFrontColor) {
        this.activityFrontColor = activityFrontColor;
    }

    public void setActivityStyle(int activityStyle) {
        this.activityStyle = activityStyle;
    }

    public void setActivityText(String activityText) {
        this.activityText = activityText;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setAdAppList(List<AppInfoBto> adAppList) {
        this.adAppList = adAppList;
    }

    /**
     * Changes the field declared at the end of the class; its comment there lists 0 and 1 as the
     * values used.
     */
    public void setAdAppSplitByClassify(int adAppSplitByClassify) {
        this.adAppSplitByClassify = adAppSplitByClassify;
    }

    public void setAdHighLightPositionList(List<Integer> adHighLightPositionList) {
        this.adHighLightPositionList = adHighLightPositionList;
    }

    public void setAdImgList(List<ImageAssInfoBto> adImgList) {
        this.adImgList = adImgList;
    }

    public void setAdLightSweepingPositionList(List<Integer> adLightSweepingPositionList) {
        this.adLightSweepingPositionList = adLightSweepingPositionList;
    }

    public void setAdPositionId(@Nullable String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public void setAdPositionInfos(List<AdPositionInfo> adPositionInfos) {
        this.adPositionInfos = adPositionInfos;
    }

    public void setAdPositionList(List<Integer> adPositionList) {
        this.adPositionList = adPositionList;
    }

    public void setAdRichMediaPositionList(List<Integer> adRichMediaPositionList) {
        this.adRichMediaPositionList = adRichMediaPositionList;
    }

    public void setAdRichMediaStyle(Integer adRichMediaStyle) {
        this.adRichMediaStyle = adRichMediaStyle;
    }

    public void setAdSequenceList(List<Integer> adSequenceList) {
        this.adSequenceList = adSequenceList;
    }

    public void setAppInfo(AppInfoBto appInfo) {
        this.appInfo = appInfo;
    }

    public void setAppList(List<AppInfoBto> appList) {
        this.appList = appList;
    }

    public void setAssId(long assId) {
        this.assId = assId;
    }

    public void setAssInterveneType(int assInterveneType) {
        this.assInterveneType = assInterveneType;
    }

    public void setAssName(String assName) {
        this.assName = assName;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBriefDesc(String briefDesc) {
        this.briefDesc = briefDesc;
    }

    public void setCategoryFrameVOList(List<CategoryFrameVO> categoryFrameVOList) {
        this.categoryFrameVOList = categoryFrameVOList;
    }

    public void setCategoryInfoVOs(List<CategoryInfoVO> categoryInfoVOs) {
        this.categoryInfoVOs = categoryInfoVOs;
    }

    public void setChoossenPosition(List<Integer> choossenPosition) {
        this.choossenPosition = choossenPosition;
    }

    public void setClassItemList(List<ClassItemBto> classItemList) {
        this.classItemList = classItemList;
    }

    public void setDecisionFactorsInfo(List<DecisionFactorsInfo> decisionFactorsInfo) {
        this.decisionFactorsInfo = decisionFactorsInfo;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDisplayAssName(int displayAssName) {
        this.displayAssName = displayAssName;
    }

    public void setDisplayCardFoldedRows(int displayCardFoldedRows) {
        this.displayCardFoldedRows = displayCardFoldedRows;
    }

    public void setDisplayCardStraightRows(int displayCardStraightRows) {
        this.displayCardStraightRows = displayCardStraightRows;
    }

    public void setDisplayCardTabletRows(int displayCardTabletRows) {
        this.displayCardTabletRows = displayCardTabletRows;
    }

    public void setEnableSecondRecommend(int enableSecondRecommend) {
        this.enableSecondRecommend = enableSecondRecommend;
    }

    public void setExAssemblyReportInfo(String exAssemblyReportInfo) {
        this.exAssemblyReportInfo = exAssemblyReportInfo;
    }

    public void setExchangePage(int exchangePage) {
        this.exchangePage = exchangePage;
    }

    public void setExprAssId(long exprAssId) {
        this.exprAssId = exprAssId;
    }

    public void setFakeAppList(List<FakeAppInfoBto> fakeAppList) {
        this.fakeAppList = fakeAppList;
    }

    public void setFoldImageUrl(String foldImageUrl) {
        this.foldImageUrl = foldImageUrl;
    }

    public void setFullAppList(List<AppInfoBto> fullAppList) {
        this.fullAppList = fullAppList;
    }

    public void setGroupAppList(List<GroupAssemblyInfoBto> groupAppList) {
        this.groupAppList = groupAppList;
    }

    /**
     * The setter drops the "is" prefix while the field and getter keep it.
     */
    public void setH5(boolean isH5) {
        this.isH5 = isH5;
    }

    /**
     * The only way to change hasMore, since neither Java serialization nor Gson restores it.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setHaveMedia(boolean isHaveMedia) {
        this.isHaveMedia = isHaveMedia;
    }

    public void setHeaderImageScale(String headerImageScale) {
        this.headerImageScale = headerImageScale;
    }

    public void setHeaderImageUrl(String headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }

    public void setHorizonOffset(int horizonOffset) {
        this.horizonOffset = horizonOffset;
    }

    public void setHotLabelPosition(List<Integer> hotLabelPosition) {
        this.hotLabelPosition = hotLabelPosition;
    }

    public void setHotLabelStyles(List<Integer> hotLabelStyles) {
        this.hotLabelStyles = hotLabelStyles;
    }

    public void setIconMarqueeList(List<String> iconMarqueeList) {
        this.iconMarqueeList = iconMarqueeList;
    }

    public void setImgList(List<ImageAssInfoBto> imgList) {
        this.imgList = imgList;
    }

    public void setImgStrategyAppList(List<ImageAssInfoBto> imgStrategyAppList) {
        this.imgStrategyAppList = imgStrategyAppList;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInstallMaxDisplayCount(int installMaxDisplayCount) {
        this.installMaxDisplayCount = installMaxDisplayCount;
    }

    public void setInstallShow(int installShow) {
        this.installShow = installShow;
    }

    public void setInterveneStrategy(String interveneStrategy) {
        this.interveneStrategy = interveneStrategy;
    }

    /**
     * Has no bounds check, so values other than -1, 0 and 1 are stored as given.
     */
    public void setIsCache(int isCache) {
        this.isCache = isCache;
    }

    public void setIsPreload(int isPreload) {
        this.isPreload = isPreload;
    }

    public void setMaxDisplayCount(int maxDisplayCount) {
        this.maxDisplayCount = maxDisplayCount;
    }

    public void setMinDisplayCount(int minDisplayCount) {
        this.minDisplayCount = minDisplayCount;
    }

    public void setMoreFilter(boolean isMoreFilter) {
        this.isMoreFilter = isMoreFilter;
    }

    public void setMyPageKvVO(MyPageKvVO myPageKvVO) {
        this.myPageKvVO = myPageKvVO;
    }

    public void setOnboardLayout(int onboardLayout) {
        this.onboardLayout = onboardLayout;
    }

    /**
     * This setter is how originAppList is filled when Gson is limited to exposed fields.
     */
    public void setOriginAppList(List<AppInfoBto> originAppList) {
        this.originAppList = originAppList;
    }

    public void setPadImgUrl(String padImgUrl) {
        this.padImgUrl = padImgUrl;
    }

    /**
     * Overwrites the initial -1; callers that test for -1 see the page index as set after this.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Accepts null, which makes getParentAssemblyType return null again.
     */
    public void setParentAssemblyType(Integer parentAssemblyType) {
        this.parentAssemblyType = parentAssemblyType;
    }

    public void setQuestionnaireVO(QuestionnaireVOBto questionnaireVO) {
        this.questionnaireVO = questionnaireVO;
    }

    public void setRecommendAppsList(List<AppInfoBto> recommendAppsList) {
        this.recommendAppsList = recommendAppsList;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public void setRecommendWordsList(List<WordBto> recommendWordsList) {
        this.recommendWordsList = recommendWordsList;
    }

    public void setRelatedAppName(String relatedAppName) {
        this.relatedAppName = relatedAppName;
    }

    public void setRelatedAssId(Long relatedAssId) {
        this.relatedAssId = relatedAssId;
    }

    public void setRelatedPackageName(String relatedPackageName) {
        this.relatedPackageName = relatedPackageName;
    }

    public void setRelativePosition(int relativePosition) {
        this.relativePosition = relativePosition;
    }

    public void setRemoveRepeatedMode(int removeRepeatedMode) {
        this.removeRepeatedMode = removeRepeatedMode;
    }

    public void setRiseVal(int riseVal) {
        this.riseVal = riseVal;
    }

    public void setScrollType(int scrollType) {
        this.scrollType = scrollType;
    }

    public void setSecondFloorGuide(int secondFloorGuide) {
        this.secondFloorGuide = secondFloorGuide;
    }

    /**
     * Passing null replaces the empty default list, and getSecondRecommendAssemblyList then
     * returns null.
     */
    public void setSecondRecommendAssemblyList(List<RecommendAssemblyInfo> secondRecommendAssemblyList) {
        this.secondRecommendAssemblyList = secondRecommendAssemblyList;
    }

    public void setSellPointFrequencyNumber(int sellPointFrequencyNumber) {
        this.sellPointFrequencyNumber = sellPointFrequencyNumber;
    }

    public void setSellPointInterventPositions(List<Integer> sellPointInterventPositions) {
        this.sellPointInterventPositions = sellPointInterventPositions;
    }

    public void setSellPointeMaxContinuationNum(int sellPointeMaxContinuationNum) {
        this.sellPointeMaxContinuationNum = sellPointeMaxContinuationNum;
    }

    public void setSellPointeMinMarginNum(int sellPointeMinMarginNum) {
        this.sellPointeMinMarginNum = sellPointeMinMarginNum;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setShowBatchSize(int showBatchSize) {
        this.showBatchSize = showBatchSize;
    }

    public void setShowCategoryLabel(int showCategoryLabel) {
        this.showCategoryLabel = showCategoryLabel;
    }

    public void setShowIcon(int showIcon) {
        this.showIcon = showIcon;
    }

    public void setShowPackageCardStyle(int showPackageCardStyle) {
        this.showPackageCardStyle = showPackageCardStyle;
    }

    public void setShowSellingPoint(int showSellingPoint) {
        this.showSellingPoint = showSellingPoint;
    }

    /**
     * Only 1 makes isShowSubTitle true; -1 or 0 make it false.
     */
    public void setShowSubTitle(int showSubTitle) {
        this.showSubTitle = showSubTitle;
    }

    /**
     * Setting -1 or 1 makes isShowTitle true; any other value hides the title.
     */
    public void setShowTitle(int showTitle) {
        this.showTitle = showTitle;
    }

    public void setStrategyAppList(List<AppInfoBto> strategyAppList) {
        this.strategyAppList = strategyAppList;
    }

    public void setStrategyGtAdApp(int strategyGtAdApp) {
        this.strategyGtAdApp = strategyGtAdApp;
    }

    public void setStrategyHighLightPositionList(List<Integer> strategyHighLightPositionList) {
        this.strategyHighLightPositionList = strategyHighLightPositionList;
    }

    public void setStrategyLightSweepingPositionList(List<Integer> strategyLightSweepingPositionList) {
        this.strategyLightSweepingPositionList = strategyLightSweepingPositionList;
    }

    public void setStrategyPositions(List<Integer> strategyPositions) {
        this.strategyPositions = strategyPositions;
    }

    public void setStrategyRecommendWordsList(List<WordBto> strategyRecommendWordsList) {
        this.strategyRecommendWordsList = strategyRecommendWordsList;
    }

    public void setStrategyRichMediaPositionList(List<Integer> strategyRichMediaPositionList) {
        this.strategyRichMediaPositionList = strategyRichMediaPositionList;
    }

    public void setStrategyRichMediaStyle(Integer strategyRichMediaStyle) {
        this.strategyRichMediaStyle = strategyRichMediaStyle;
    }

    public void setStrategySequences(List<Integer> strategySequences) {
        this.strategySequences = strategySequences;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getSubAssemblyList.
     */
    public void setSubAssemblyList(List<AssemblyInfoBto> subAssemblyList) {
        this.subAssemblyList = subAssemblyList;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Field name says "Intervent" but the JSON key says "Intervene"; keep the key string as the
     * server spells it.
     */
    @Expose
    @SerializedName("sellPointIntervenePositions")
    private List<Integer> sellPointInterventPositions; // 干预列表内的卖点（卖点="下载量"和"评分"。已安装情况下，只看"下载量"）。

    /**
     * Snake-case key, unlike most keys in this class.
     */
    @Expose
    @SerializedName("recommend_code")
    private String recommendCode;
    /**
     * The field is named groupAppList but binds to "groupAssemblyList", and its elements are
     * GroupAssemblyInfoBto.
     */
    @Expose
    @SerializedName("groupAssemblyList")
    private List<GroupAssemblyInfoBto> groupAppList;
    /**
     * No annotations; it binds under its own field name only when Gson is not limited to exposed
     * fields.
     */
    private List<AppInfoBto> originAppList;
    @SerializedName("briefDesc")
    private String briefDesc;
    /**
     * Declared after the accessors; where a field sits does not change Gson binding, which follows
     * the annotations and the field name.
     */
    @Expose
    @SerializedName("adAppSplitByClassify")
    private int adAppSplitByClassify = 0;// 0默认  1表示把adApp按照对应的分类插回
}
