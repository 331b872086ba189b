/*
 * Music share payload. checkArgs passes when either musicUrl or musicLowBandUrl is non-empty,
 * leaving the data-stream URLs, thumbnail and text fields optional. The fields are parcelled in a
 * fixed order, and the private constructor reads them back in the same sequence.
 */
package com.hihonor.phoenix.share.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

/**
 * 分享音乐实体
 */
public class ShareMusicEntity implements IShareEntity {

    private static final String TAG = "ShareMusicEntity";

    public String title;    // 音乐的标题
    public String description; // 音乐的描述
    public byte[] thumbData;    // 音乐预览小图
    public String musicUrl; // 音乐网页的url地址
    public String musicLowBandUrl;  // 低带宽音乐网页的url地址
    public String musicDataUrl; // 音乐数据流地址
    public String musicLowBandDataUrl;  // 低带宽音乐数据流地址
    public String thumbUrl; // 音乐预览缩略图网络链接

    @Override
    public ShareType getShareType() {
        return ShareType.MUSIC;
    }

    @Override
    public boolean checkArgs() {
        // TextUtils.isEmpty treats null and an empty string alike, so at least one page URL must
        // contain characters.
        if (TextUtils.isEmpty(musicUrl) && TextUtils.isEmpty(musicLowBandUrl)) {
            Log.e(TAG, "The share musicUrl and musicLowBandUrl is empty.");
            return false;
        }
        return true;
    }

    /*
        parcelable implementation
     */
    public static final Parcelable.Creator<ShareMusicEntity> CREATOR = new Parcelable.Creator<ShareMusicEntity>() {
        @Override
        public ShareMusicEntity createFromParcel(Parcel source) {
            return new ShareMusicEntity(source);
        }

        @Override
        public ShareMusicEntity[] newArray(int size) {
            return new ShareMusicEntity[size];
        }
    };

    public ShareMusicEntity() {
    }

    private ShareMusicEntity(Parcel in) {
        // Reads must follow writeToParcel's order: title, description, the length int, the
        // thumbnail bytes, then the five URL strings.
        this.title = in.readString();
        this.description = in.readString();
        in.readInt(); // 长度前缀，数组（可能为 null）由 createByteArray 读取
        thumbData = in.createByteArray();
        this.musicUrl = in.readString();
        this.musicLowBandUrl = in.readString();
        this.musicDataUrl = in.readString();
        this.musicLowBandDataUrl = in.readString();
        this.thumbUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        // Writes the array length, 0 for null, ahead of writeByteArray, which records its own
        // length or -1 for null. The reader discards this int, so both sides must change together.
        dest.writeInt(thumbData == null ? 0 : thumbData.length);
        dest.writeByteArray(thumbData);
        dest.writeString(this.musicUrl);
        dest.writeString(this.musicLowBandUrl);
        dest.writeString(this.musicDataUrl);
        dest.writeString(this.musicLowBandDataUrl);
        dest.writeString(this.thumbUrl);
    }
}
