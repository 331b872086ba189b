/*
 * Extends ImageItem with video duration and type, flags for compressed, cropped and downloaded
 * state, and both a current path and an original path. setPath keeps orgPath at the unprocessed
 * path while any of those flags hold, so equality on orgPath and addTime still matches an item
 * after its file is replaced. Parceling writes and reads the fields in one fixed order, restoring
 * orgPath directly rather than through setPath.
 */
package com.hihonor.hm.imagepicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaItem extends ImageItem {

    /**
     * Fixed so Java serialization stays compatible with earlier written instances.
     */
    private static final long serialVersionUID = -711633072858906263L;
    private boolean isShowHead;

    /**
     * 是否压缩了
     */
    private boolean compressed;
    /**
     * 是否裁剪了
     */
    private boolean croped;
    /**
     * 是否下载了
     */
    private boolean download;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 视频时长
     */
    private long duration;
    /**
     * 文件类型
     */
    private int type;

    /**
     * 压缩/裁剪之后的路径
     */
    private String compressPath;

    /**
     * 原路径
     */
    private String orgPath;

    public MediaItem() {
    }

    /**
     * 是否压缩过
     * @return true为压缩过
     */
    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCroped() {
        return croped;
    }

    public boolean isDownload() {
        return download;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setCroped(boolean croped) {
        this.croped = croped;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getOrgPath() {
        return orgPath;
    }

    public void setOrgPath(String orgPath) {
        this.orgPath = orgPath;
    }

    /**
     * Two media items match when their orgPath values are equal ignoring case (two nulls count as
     * equal) and their addTime values are equal; any other object goes to ImageItem.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof MediaItem){
            MediaItem other = (MediaItem) o;
            return (this.orgPath == null ? other.orgPath == null : this.orgPath.equalsIgnoreCase(other.orgPath))
                    && this.addTime == (other.addTime);
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        return "MediaItem{" +
                "path='" + path + '\'' +
                ", duration=" + duration +
                ", type=" + type +
                "," + "compressPath='" + compressPath + '\'' +
                ", orgPath='" + orgPath + '\'' +
                ", compressed=" + compressed +
                ", croped=" + croped +
                ", download=" + download +
                '}';
    }

    /**
     * orgPath follows path only for an unprocessed item; for example, after setCompressed(true),
     * setPath of the compressed file changes path but keeps the original in orgPath, so the flag
     * must be set before the path.
     */
    @Override
    public void setPath(String path) {
        this.path = path;
        if (!compressed && !croped && !(download && type == 2)){
            this.orgPath = path;
        }
    }

    public boolean isShowHead() {
        return isShowHead;
    }

    public void setShowHead(boolean showHead) {
        isShowHead = showHead;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the reads in MediaItem(Parcel) field for field; booleans go
     * out as one byte each, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeLong(this.size);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeLong(this.addTime);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowHead ? (byte) 1 : (byte) 0);
        dest.writeByte(this.compressed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.croped ? (byte) 1 : (byte) 0);
        dest.writeByte(this.download ? (byte) 1 : (byte) 0);
        dest.writeLong(this.duration);
        dest.writeInt(this.type);
        dest.writeString(this.compressPath);
        dest.writeString(this.orgPath);
    }

    /**
     * Fields are assigned directly rather than through setPath, so orgPath comes back as written
     * instead of being recomputed from the flags.
     */
    public MediaItem(Parcel in) {
        this.path = in.readString();
        this.size = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.addTime = in.readLong();
        this.isSelected = in.readByte() != 0;
        this.isShowHead = in.readByte() != 0;
        this.compressed = in.readByte() != 0;
        this.croped = in.readByte() != 0;
        this.download = in.readByte() != 0;
        this.duration = in.readLong();
        this.type = in.readInt();
        this.compressPath = in.readString();
        this.orgPath = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild items from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel source) {
            return new MediaItem(source);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
