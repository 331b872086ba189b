/*
 * Web-link share payload. checkArgs requires only webPageUrl; the title, description, both byte
 * arrays, thumbnail link and image link list are optional. writeToParcel and the private Parcel
 * constructor move the same fields in the same order. errorDrawable is not part of that format, so
 * an unparcelled copy has it set to null.
 */
package com.hihonor.phoenix.share.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

/**
 * 分享链接实体
 */
public class ShareWebPageEntity implements IShareEntity {

    private static final String TAG = "ShareWebPageEntity";

    public String title;    // 网页的title
    public String description; // 网页的描述
    // 缩略图数据
    public byte[] thumbData;
    public String webPageUrl; // 网页的url地址 必须提供
    public String thumbUrl; // 缩略图网络链接
    public byte[] imageData; // 图片数据
    public String[] imageUrls; // 多张图片网络链接

    /**
     * Held only in memory; it is never written to a Parcel.
     */
    public Drawable errorDrawable; // 出错时显示的图标

    @Override
    public ShareType getShareType() {
        return ShareType.WEB_PAGE;
    }

    @Override
    public boolean checkArgs() {
        if (TextUtils.isEmpty(webPageUrl)) {
            Log.e(TAG, "The share webPageUrl is empty.");
            return false;
        }
        return true;
    }

    /*
        parcelable implementation
     */
    public static final Parcelable.Creator<ShareWebPageEntity> CREATOR = new Parcelable.Creator<ShareWebPageEntity>() {
        @Override
        public ShareWebPageEntity createFromParcel(Parcel source) {
            return new ShareWebPageEntity(source);
        }

        @Override
        public ShareWebPageEntity[] newArray(int size) {
            return new ShareWebPageEntity[size];
        }
    };

    public ShareWebPageEntity() {
    }

    private ShareWebPageEntity(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        // Reads mirror writeToParcel: two strings, a length int and the thumbnail bytes, two more
        // strings, a length int and the image bytes, then the URL array.
        in.readInt(); // 长度前缀，数组（可能为 null）由 createByteArray 读取
        thumbData = in.createByteArray();
        this.webPageUrl = in.readString();
        this.thumbUrl = in.readString();
        in.readInt(); // 长度前缀，数组（可能为 null）由 createByteArray 读取
        imageData = in.createByteArray();
        this.imageUrls = in.createStringArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        // Each byte array gets a length int, 0 for null, before writeByteArray adds its own
        // marker. The reader discards this int, so writer and reader must change together.
        dest.writeInt(thumbData == null ? 0 : thumbData.length);
        dest.writeByteArray(thumbData);
        dest.writeString(this.webPageUrl);
        dest.writeString(this.thumbUrl);
        dest.writeInt(imageData == null ? 0 : imageData.length);
        dest.writeByteArray(imageData);
        dest.writeStringArray(imageUrls);
    }
}
