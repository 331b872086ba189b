/*
 * Video share payload. checkArgs passes when either videoUrl or videoLowBandUrl is non-empty.
 * Parcelable support writes the title, description, thumbnail and the two URLs in a fixed order,
 * and the private constructor reads them back in that order.
 */
package com.hihonor.phoenix.share.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

/**
 * 分享视频实体
 */
public class ShareVideoEntity implements IShareEntity {

    private static final String TAG = "ShareVideoEntity";

    public String title;    // 视频的标题
    public String description; // 视频的描述
    public byte[] thumbData;    // 视频预览小图
    public String videoUrl; // 视频网页的url地址
    public String videoLowBandUrl;  // 低带宽视频网页的url地址

    @Override
    public ShareType getShareType() {
        return ShareType.VIDEO;
    }

    @Override
    public boolean checkArgs() {
        // Only the URLs are validated; title, description and thumbData may be null.
        if (TextUtils.isEmpty(videoUrl) && TextUtils.isEmpty(videoLowBandUrl)) {
            Log.e(TAG, "The share videoUrl and videoLowBandUrl is empty.");
            return false;
        }
        return true;
    }

    /*
        parcelable implementation
     */
    public static final Parcelable.Creator<ShareVideoEntity> CREATOR = new Parcelable.Creator<ShareVideoEntity>() {
        @Override
        public ShareVideoEntity createFromParcel(Parcel source) {
            return new ShareVideoEntity(source);
        }

        @Override
        public ShareVideoEntity[] newArray(int size) {
            return new ShareVideoEntity[size];
        }
    };

    public ShareVideoEntity() {
    }

    private ShareVideoEntity(Parcel in) {
        // Order must match writeToParcel field for field, because Parcel reads are positional and
        // any shift would assign values to the wrong fields.
        this.title = in.readString();
        this.description = in.readString();
        in.readInt(); // 长度前缀，数组（可能为 null）由 createByteArray 读取
        thumbData = in.createByteArray();
        this.videoUrl = in.readString();
        this.videoLowBandUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        // The length int, 0 for null, precedes writeByteArray's own length marker and is skipped
        // on read, so changing only one side misaligns every later field.
        dest.writeInt(thumbData == null ? 0 : thumbData.length);
        dest.writeByteArray(thumbData);
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoLowBandUrl);
    }
}
