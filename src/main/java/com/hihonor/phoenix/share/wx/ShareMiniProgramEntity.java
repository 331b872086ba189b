/*
 * Holds the fields of a mini-program share and carries them across a Parcel. writeToParcel writes
 * title, description, thumbnail length and bytes, web page URL, user name, path, share-ticket flag
 * and type. The private Parcel constructor reads them back in the same order, so any added field
 * must go into both at the same position. checkArgs rejects the entity before sending, and
 * getShareType makes WeChatUtils route it to its mini-program builder.
 */
package com.hihonor.phoenix.share.wx;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.hihonor.phoenix.share.model.IShareEntity;
import com.hihonor.phoenix.share.model.ShareType;

/**
 * <p>标题: ShareMiniProgramEntity</p>
 * <p>功能描述: 分享小程序实体对象类</p>
 */
public class ShareMiniProgramEntity implements IShareEntity {
    /**
     * Rebuilds instances through the private Parcel constructor; newArray only allocates, leaving
     * every slot null.
     */
    public static final Parcelable.Creator<ShareMiniProgramEntity>
            CREATOR = new Parcelable.Creator<ShareMiniProgramEntity>() {
        @Override
        public ShareMiniProgramEntity createFromParcel(Parcel in) {
            return new ShareMiniProgramEntity(in);
        }

        @Override
        public ShareMiniProgramEntity[] newArray(int size) {
            return new ShareMiniProgramEntity[size];
        }
    };

    private static final String TAG = "ShareMiniProgramEntity";

    /**
     *  标题
     */
    public String title;

    /**
     *  描述
     */
    public String description;

    /**
     *  缩略图数据
     */
    public byte[] thumbData;

    /**
     * 兼容低版本的网页链接
     */
    public String webPageUrl;

    /**
     * 小程序id
     */
    public String userName;

    /**
     * 小程序路径
     */
    public String path;

    /**
     * 是否使用带shareTicket的分享
     */
    public boolean withShareTicket;

    /**
     * 分享小程序类型.（0为正式,1为开发，2为体验版）
     */
    public int miniProgramType;

    public ShareMiniProgramEntity() {
    }

    /**
     * The int read before the thumbnail sizes the array that readByteArray fills, so a null
     * thumbnail on the writing side arrives here as an empty array, never as null.
     */
    private ShareMiniProgramEntity(Parcel in) {
        title = in.readString();
        description = in.readString();
        int length = in.readInt();
        thumbData = new byte[length];
        in.readByteArray(thumbData);
        webPageUrl = in.readString();
        userName = in.readString();
        path = in.readString();
        withShareTicket = in.readBoolean();
        miniProgramType = in.readInt();
    }

    /**
     * Checks stop at the first failure and log it. Example: with webPageUrl and userName set but
     * miniProgramType 3, only the range check fails and false is returned; title, description,
     * path and thumbnail are never checked.
     */
    @Override
    public boolean checkArgs() {
        if (TextUtils.isEmpty(webPageUrl)) {
            Log.e(TAG, "The share webPageUrl is empty.");
            return false;
        }
        if (TextUtils.isEmpty(userName)) {
            Log.e(TAG, "The share userName is empty");
            return false;
        }
        if (miniProgramType > 2 || miniProgramType < 0) {
            Log.e(TAG, "The miniProgramType must between 0 to 2");
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ShareType getShareType() {
        return ShareType.MINI_PROGRAM;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(thumbData == null ? 0 : thumbData.length);
        // 读取时按长度分配数组, 为空时写入空数组以保持长度一致
        dest.writeByteArray(thumbData == null ? new byte[0] : thumbData);
        dest.writeString(webPageUrl);
        dest.writeString(userName);
        dest.writeString(path);
        dest.writeBoolean(withShareTicket);
        dest.writeInt(miniProgramType);
    }
}
