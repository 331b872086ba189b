/*
 * Holds one app entry for a home content block: the app data, its display item size, its position
 * and whether it has media. Equality works in two stages. BaseAssInfo.equals first matches class,
 * assembly id, item type and assembly position, then calls childEquals here to compare the item
 * position and the app fields that affect display and download.
 */
package com.hihonor.appmarket.card.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.hihonor.appmarket.network.data.AppInfoBto;

/**
 * 首页内容展示区block的标识信息
 *
 */
@Keep
public class AssAppInfo extends BaseAssInfo {

    private AppInfoBto mAppInfo;

    /**
     * 首页展示的条目大小
     */
    private AppItemSize itemSize;

    /**
     * 当前项的位置
     */
    private int itemPos;

    /**
     * 是否有媒体内容
     */
    private boolean isHaveMedia = false;

    @Override
    protected boolean childEquals(Object obj) {
        // The cast cannot fail because BaseAssInfo.equals already required the exact same class.
        // Equality fails when either side has no app info, and an item whose app is an ad
        // recommendation is never equal to any item.
        AssAppInfo target = (AssAppInfo) obj;
        return itemPos == target.itemPos && mAppInfo != null && target.mAppInfo != null
                && TextUtils.equals(mAppInfo.getPackageName(), target.getAppInfo().getPackageName())
                && TextUtils.equals(mAppInfo.getVersionName(), target.getAppInfo().getVersionName())
                && TextUtils.equals(mAppInfo.getDownUrl(), target.getAppInfo().getDownUrl())
                && TextUtils.equals(mAppInfo.getDownMetaPath(), target.getAppInfo().getDownMetaPath())
                && target.getAppInfo().isDiff() == mAppInfo.isDiff()
                && TextUtils.equals(mAppInfo.getShowIcon(), target.getAppInfo().getShowIcon())
                && TextUtils.equals(mAppInfo.getCornerDocument(), target.getAppInfo().getCornerDocument())
                && !mAppInfo.isAdRecommend();
    }

    public AppInfoBto getAppInfo() {
        return mAppInfo;
    }

    public int getItemPos() {
        return itemPos;
    }

    public int getItemSize() {
        // Returns 0 while no item size has been set.
        return itemSize == null ? 0 : this.itemSize.getSize();
    }

    public boolean isHaveMedia() {
        return isHaveMedia;
    }

    /**
     * 判断是否有标题或子标题
     *
     * @return  是否有标题
     */
    public boolean isHaveMsTitle() {
        // True when either title or subtitle is non-empty; null and an empty string both count as
        // missing.
        return !TextUtils.isEmpty(getTitleName()) || !TextUtils.isEmpty(getSubTitle());
    }

    public void setAppInfo(AppInfoBto appInfo) {
        mAppInfo = appInfo;
    }

    public void setHaveMedia(boolean haveMedia) {
        isHaveMedia = haveMedia;
    }

    public void setItemPos(int itemPos) {
        this.itemPos = itemPos;
    }

    public void setItemSize(AppItemSize itemSize) {
        this.itemSize = itemSize;
    }
}
