/*
 * Adapts an app label to BaseTagInfo's generic tag shape. The label's id and name serve as the tag
 * id and name, either of which may be null, and the tag type is always APP_LABEL.
 */
package com.hihonor.appmarket.network.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class AppLabelInfo extends BaseTagInfo {
    @Expose
    private Long labelId;
    @Expose
    private String labelName;

    @Override
    @Nullable
    public Long getTagId() {
        return this.labelId;
    }

    @Override
    @Nullable
    public String getTagName() {
        return this.labelName;
    }

    @Override
    @NonNull
    public BaseTagInfo.TagType getTagType() {
        return BaseTagInfo.TagType.APP_LABEL;
    }
}
