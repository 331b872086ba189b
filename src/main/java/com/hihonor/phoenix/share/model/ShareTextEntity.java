/*
 * Plain-text share payload, the type SystemScene accepts. checkArgs rejects null or empty text,
 * and the text string is its only parcelled field.
 */
package com.hihonor.phoenix.share.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

/**
 * 分享文本实体
 */
public class ShareTextEntity implements IShareEntity {

    private static final String TAG = "ShareTextEntity";

    public String text; // 分享的文本

    @Override
    public ShareType getShareType() {
        // Matched against SystemScene's TEXT annotation in AbsShareScene.share.
        return ShareType.TEXT;
    }

    @Override
    public boolean checkArgs() {
        // Whitespace-only text is not empty to TextUtils.isEmpty, so it passes.
        if (TextUtils.isEmpty(text)) {
            Log.e(TAG, "The share text is empty.");
            return false;
        }
        return true;
    }

    /*
        parcelable implementation
     */
    public static final Parcelable.Creator<ShareTextEntity> CREATOR = new Parcelable.Creator<ShareTextEntity>() {
        @Override
        public ShareTextEntity createFromParcel(Parcel source) {
            return new ShareTextEntity(source);
        }

        @Override
        public ShareTextEntity[] newArray(int size) {
            return new ShareTextEntity[size];
        }
    };

    public ShareTextEntity() {
    }

    private ShareTextEntity(Parcel in) {
        // This single readString mirrors the single writeString, and a null text round-trips as
        // null.
        this.text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
    }
}
