/*
 * Image share payload. checkArgs accepts it when either imageData or imagePath is non-empty.
 * Parcelable support writes the fields in one fixed order, and the private Parcel constructor
 * reads them back in the same order.
 */
package com.hihonor.phoenix.share.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

/**
 * 分享图片资源
 */
public class ShareImageEntity implements IShareEntity {

    private static final String TAG = "ShareImageEntity";

    public byte[] imageData; // 图片数据，与imagePath两者必须提供一个

    public String imagePath; // 本地图片路径，与imageData两者必须提供一个

    public String[] imagePaths; // 多张本地图片路径

    /**
     * 缩略图数据
     */
    public byte[] thumbData;

    // 分享消息的文本描述部分
    public String text;

    @Override
    public ShareType getShareType() {
        return ShareType.IMAGE;
    }

    @Override
    public boolean checkArgs() {
        // imagePaths and thumbData are not checked, so an entity that sets only imagePaths fails
        // validation.
        if ((imageData == null || imageData.length == 0) && TextUtils.isEmpty(imagePath)) {
            Log.e(TAG, "The Share imageData and imagePath is empty.");
            return false;
        }
        return true;
    }

    /*
        parcelable implementation
     */
    public static final Parcelable.Creator<ShareImageEntity> CREATOR = new Parcelable.Creator<ShareImageEntity>() {
        @Override
        public ShareImageEntity createFromParcel(Parcel source) {
            return new ShareImageEntity(source);
        }

        @Override
        public ShareImageEntity[] newArray(int size) {
            return new ShareImageEntity[size];
        }
    };

    public ShareImageEntity() {
    }

    private ShareImageEntity(Parcel in) {
        in.readInt(); // 长度前缀，数组（可能为 null）由 createByteArray 读取
        imageData = in.createByteArray();

        imagePath = in.readString();

        // Field order here must match writeToParcel exactly, because Parcel values are read by
        // position.
        imagePaths = in.createStringArray();

        in.readInt(); // 长度前缀，数组（可能为 null）由 createByteArray 读取
        thumbData = in.createByteArray();
        text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the array length, 0 for null, before writeByteArray, which adds its own length or
        // -1 for null. The constructor skips this int, so the two sides must change together.
        dest.writeInt(imageData == null ? 0 : imageData.length);
        dest.writeByteArray(imageData);
        dest.writeString(imagePath);
        dest.writeStringArray(imagePaths);
        dest.writeInt(thumbData == null ? 0 : thumbData.length);
        dest.writeByteArray(thumbData);
        dest.writeString(text);
    }
}
