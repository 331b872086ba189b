/*
 * Abstract base for a picked media file. It stores the path, byte size, pixel size, time added to
 * the media store and two selection flags behind plain getters and setters. It is both
 * Serializable and Parcelable, and subclasses supply the Parcelable methods. Two items count as
 * the same file when their paths match ignoring case and their add times match, and hashing uses
 * only the add time so equal items land in the same bucket.
 */
package com.hihonor.hm.imagepicker.bean;

import android.os.Parcelable;

import java.io.Serializable;

/**
 * 媒体文件的基本信息：路径、大小、宽高、添加时间和选中状态
 */
public abstract class ImageItem implements Serializable, Parcelable {
    private static final long serialVersionUID = 1L;

    protected String path;
    protected long size;
    protected int width;
    protected int height;
    /**
     * 添加到媒体库的时间
     */
    protected long addTime;
    protected boolean isSelected;
    /**
     * 进入预览前的选中状态
     */
    protected boolean preStateIsSelected;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isPreStateIsSelected() {
        return preStateIsSelected;
    }

    public void setPreStateIsSelected(boolean preStateIsSelected) {
        this.preStateIsSelected = preStateIsSelected;
    }

    /**
     * 同一文件：路径相同（不区分大小写）且添加时间相同
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageItem)) {
            return false;
        }
        ImageItem other = (ImageItem) o;
        // An item whose path is null equals only itself. Example: "/a/B.jpg" and "/A/b.jpg" with
        // the same addTime are equal, but the same path with a different addTime is not.
        return path != null && path.equalsIgnoreCase(other.path) && addTime == other.addTime;
    }

    /**
     * Equal items always share addTime, so hashing it agrees with equals here and in MediaItem.
     */
    @Override
    public int hashCode() {
        return Long.hashCode(addTime);
    }
}
