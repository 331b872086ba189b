/*
 * Category tag that extends BaseTagInfo. classifyName, id and imgUrl are exposed to Gson under
 * their field names. The tag methods map id to getTagId, classifyName to getTagName and the type
 * to CLASSIFY.
 */
package com.hihonor.appmarket.network.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class ClassifyInfo extends BaseTagInfo {
    @Expose
    private String classifyName;
    @Expose
    private int id;
    @Expose
    private String imgUrl;

    public String getClassifyName() {
        return this.classifyName;
    }

    public int getId() {
        return this.id;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    @Override
    @Nullable
    public Long getTagId() {
        // Widens the int id to Long, so despite @Nullable the result is never null, and an unset
        // id gives 0.
        return Long.valueOf((long) this.id);
    }

    @Override
    @Nullable
    public String getTagName() {
        return this.classifyName;
    }

    @Override
    @NonNull
    public BaseTagInfo.TagType getTagType() {
        return BaseTagInfo.TagType.CLASSIFY;
    }

    @Override
    public boolean isValidData() {
        // The object is valid only when classifyName is neither null nor empty; id and imgUrl are
        // not checked.
        return !TextUtils.isEmpty(this.classifyName);
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
