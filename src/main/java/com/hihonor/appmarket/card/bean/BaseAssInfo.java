/*
 * Abstract, serializable base for the blocks shown in the home content area, holding each block's
 * assembly identity, position, titles, recommendation and preload markers, and style. Subclasses
 * supply childEquals. equals first rejects null, other classes, and mismatched assembly id, item
 * type or assembly position, and only then hands over to the subclass. The related package name,
 * related app name and restore flag are transient, so Java serialization skips them. A
 * deserialized copy holds null or false there instead of the initializer's value. isSameTypeEnd
 * reads sameIndex against sameTypeSize, so both must be set for it to report true.
 */
package com.hihonor.appmarket.card.bean;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.hihonor.appmarket.network.data.AssemblyStyle;
import com.hihonor.appmarket.network.data.RecommendAssemblyInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页内容显示区的block基础标识
 *
 */
@Deprecated
@Keep
public abstract class BaseAssInfo implements Serializable {

    /**
     * 在首页展示的类型
     */
    private int mItemType = -1;

    /**
     * First part of the equality key used by equals; it is 0 until setAssemblyId runs.
     */
    private long mAssemblyId;
    /**
     * Starts at -1, is read and written only through getExprAssId and setExprAssId, and takes no
     * part in equals.
     */
    private long mExprAssId = -1;
    /**
     * 关联的卡片ID
     */
    private long relatedAssId;
    /**
     * 关联的App的包名
     */
    private transient String relatedPackageName = "";

    /**
     * 关联的应用名称
     */
    private transient String relatedAppName = "";

    /**
     * 标题名字
     */
    private String mTitleName;

    /**
     * 子标题
     */
    private String mSubTitle;

    /**
     * Third part of the equality key with the assembly id and item type, so the same block at two
     * different positions never compares equal.
     */
    private int mAssPos = 0;
    /**
     * 是否为卡片类型
     */
    private boolean isCardType = false;

    /**
     * Zero-based index within a run of same-type items; isSameTypeEnd compares it with the run
     * size minus one.
     */
    private int sameIndex = 0;

    /**
     * Size holder for that run; while it is null, isSameTypeEnd is always false.
     */
    private AppItemSize sameTypeSize;

    /**
     * 相对位置
     */
    private int relativePosition = 0;

    /**
     * 相似应用推荐是否隐藏
     */
    private boolean similarAppsInvisible = false;

    private String traceId = "";

    /**
     * 接口返回的重复app策略
     */
    private int removeRepeatedMode = 0;

    /**
     * 是否显示更多按钮
     */
    private int notMoreType = 0;

    /**
     * 是否开启二次推荐
     */
    private int enableSecondRecommend = -1;

    /**
     * 是否需要恢复
     */
    private transient boolean needRestore = false;

    /**
     * 二次推荐卡片
     */
    private List<RecommendAssemblyInfo> secondRecommendAssemblyList = new ArrayList<>();

    /**
     * 是否展示模块名称
     */
    private int displayAssName = 1;

    /**
     * 卡片样式
     */
    private AssemblyStyle assemblyStyle;

    /**
     * 卡片是否支持搜索回溯
     */
    private boolean supportSearchReturn = false;

    /**
     * 预加载使用：页码
     */
    private int pageIndex = -1;

    /**
     * 预加载使用：是否是缓存数据
     */
    private int isCache = -1;

    /**
     * 数据是否是预加载
     */
    private int isPreload = -1;

    /**
     * 本地富媒体类型
     */
    private int localRichMediaType = -1;

    /**
     * 卡片扩展上报信息
     */
    private String exAssemblyReportInfo;

    /**
     * 推荐卡片标记
     */
    private String recommendCode = "";

    /**
     * 卡片滑动类型
     */
    private int scrollType = 0;

    /**
     * 是否为扩展推荐
     */
    private boolean isExpandRecommend = false;

    /**
     * 动态卡片标题
     */
    private String dynamicTitle;

    /**
     * 动态卡片类型
     */
    private String dynamicType;

    /**
     * Called by equals only after obj is known to be non-null, of exactly this class, and matching
     * in assembly id, item type and position, so implementations may cast directly and compare
     * only their own fields.
     */
    protected abstract boolean childEquals(Object obj);

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }

        // An exact class match rather than instanceof, so two different subclasses never compare
        // equal and the cast in childEquals cannot fail.
        if (getClass() != obj.getClass()) {
            return false;
        }

        BaseAssInfo target = (BaseAssInfo) obj;
        // For example, two items with assembly id 7, item type 3 and position 0 go on to
        // childEquals, while positions 1 and 0 return false here.
        if (target.getAssemblyId() != mAssemblyId
                || target.getItemType() != mItemType
                || target.getAssPos() != mAssPos) {
            return false;
        }
        return childEquals(obj);
    }

    public int getAssPos() {
        return mAssPos;
    }

    public long getAssemblyId() {
        return mAssemblyId;
    }

    public AssemblyStyle getAssemblyStyle() {
        return assemblyStyle;
    }

    public int getDisplayAssName() {
        return displayAssName;
    }

    public String getDynamicTitle() {
        return dynamicTitle;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public int getEnableSecondRecommend() {
        return enableSecondRecommend;
    }

    public String getExAssemblyReportInfo() {
        return exAssemblyReportInfo;
    }

    public long getExprAssId() {
        return mExprAssId;
    }

    /**
     * Returns -1 until setIsCache is called; getIsPreload, getPageIndex, getLocalRichMediaType and
     * getEnableSecondRecommend likewise start at -1.
     */
    public int getIsCache() {
        return isCache;
    }

    public int getIsPreload() {
        return isPreload;
    }

    public int getItemType() {
        return mItemType;
    }

    public int getLocalRichMediaType() {
        return localRichMediaType;
    }

    public int getNotMoreType() {
        return notMoreType;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    /**
     * Returns an empty string on a new object but null after Java deserialization, because the
     * field is transient; getRelatedPackageName behaves the same way.
     */
    public String getRelatedAppName() {
        return relatedAppName;
    }

    public long getRelatedAssId() {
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

    public int getSameIndex() {
        return sameIndex;
    }

    public int getScrollType() {
        return scrollType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller alter this object;
     * it starts as an empty ArrayList.
     */
    public List<RecommendAssemblyInfo> getSecondRecommendAssemblyList() {
        return secondRecommendAssemblyList;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public String getTitleName() {
        return mTitleName;
    }

    public String getTraceId() {
        return traceId;
    }

    public boolean isCardType() {
        return isCardType;
    }

    public boolean isExpandRecommend() {
        return isExpandRecommend;
    }

    /**
     * Is load more type.
     *
     * @return the boolean
     */
    public boolean isLoadMoreType() {
        // Load-more rows are identified only by item type 20000; no other field is consulted.
        return mItemType == 20000;
    }

    public boolean isNeedRestore() {
        return needRestore;
    }

    public boolean isSameTypeEnd() {
        // With a run size of 3, index 2 gives true and 0 or 1 give false; a null size gives false.
        return sameTypeSize != null && (sameTypeSize.getSize() - 1) == sameIndex;
    }

    public boolean isSimilarAppsInvisible() {
        return similarAppsInvisible;
    }

    public boolean isSupportSearchReturn() {
        return supportSearchReturn;
    }

    public void setAssPos(int assPos) {
        mAssPos = assPos;
    }

    public void setAssemblyId(long assemblyId) {
        mAssemblyId = assemblyId;
    }

    public void setAssemblyStyle(AssemblyStyle assemblyStyle) {
        this.assemblyStyle = assemblyStyle;
    }

    public void setCardType(boolean cardType) {
        isCardType = cardType;
    }

    public void setDisplayAssName(int displayAssName) {
        this.displayAssName = displayAssName;
    }

    public void setDynamicTitle(String dynamicTitle) {
        this.dynamicTitle = dynamicTitle;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    public void setEnableSecondRecommend(int enableSecondRecommend) {
        this.enableSecondRecommend = enableSecondRecommend;
    }

    public void setExAssemblyReportInfo(String exAssemblyReportInfo) {
        this.exAssemblyReportInfo = exAssemblyReportInfo;
    }

    public void setExpandRecommend(boolean expandRecommend) {
        isExpandRecommend = expandRecommend;
    }

    public void setExprAssId(long mExprAssId) {
        this.mExprAssId = mExprAssId;
    }

    public void setIsCache(int isCache1) {
        isCache = isCache1;
    }

    public void setIsPreload(int isPreload1) {
        isPreload = isPreload1;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    public void setLocalRichMediaType(int localRichMediaType1) {
        localRichMediaType = localRichMediaType1;
    }

    /**
     * The flag is transient, so a value set here is lost across Java serialization and reads false
     * afterwards.
     */
    public void setNeedRestore(boolean needRestore1) {
        needRestore = needRestore1;
    }

    public void setNotMoreType(int notMoreType) {
        this.notMoreType = notMoreType;
    }

    public void setPageIndex(int pageIndex1) {
        pageIndex = pageIndex1;
    }

    public void setRecommendCode(String code) {
        recommendCode = code;
    }

    public void setRelatedAppName(String relatedAppName) {
        this.relatedAppName = relatedAppName;
    }

    public void setRelatedAssId(long relatedAssId) {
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

    public void setSameIndex(int sameIndex) {
        this.sameIndex = sameIndex;
    }

    public void setSameTypeSize(AppItemSize sameTypeSize) {
        this.sameTypeSize = sameTypeSize;
    }

    public void setScrollType(int scrollType1) {
        this.scrollType = scrollType1;
    }

    public void setSecondRecommendAssemblyList(
        List<RecommendAssemblyInfo> secondRecommendAssemblyList) {
        // Stores the given reference without copying; passing null makes
        // getSecondRecommendAssemblyList return null instead of the initial empty list.
        this.secondRecommendAssemblyList = secondRecommendAssemblyList;
    }

    public void setSimilarAppsInvisible(boolean similarAppsInvisible) {
        this.similarAppsInvisible = similarAppsInvisible;
    }

    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    public void setSupportSearchReturn(boolean supportSearchReturn) {
        this.supportSearchReturn = supportSearchReturn;
    }

    public void setTitleName(String titleName) {
        mTitleName = titleName;
    }

    /**
     * Replaces the initial empty string; a null argument is stored as given.
     */
    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
