/*
 * Describes one downloadable package as read from JSON: a download URL, a meta path, a SHA-256
 * string, a size, a bundle type and value, and a download id. Each field is mapped with
 * @SerializedName, so the Java names can differ from the JSON keys. The class is Serializable and
 * marked @Keep, so code shrinkers leave its field names intact for reflection-based mapping.
 */
package com.hihonor.appmarket.network.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 安装包详情
 */
@Keep
public class ApkDetails implements Serializable {

    /**
     * bundle_type 捆绑包增量包类型
     */
    @SerializedName("bundle_type")
    private String bundleType;

    /**
     * bundle_value 捆绑包增量包value
     */
    @SerializedName("bundle_value")
    private String bundleValue;

    /**
     * Read from the key "downloadUrlMetaPath" rather than from the field name.
     */
    @SerializedName("downloadUrlMetaPath")
    private String downMetaPath;

    @SerializedName("downUrl")
    private String downUrl;

    @SerializedName("fileSha256")
    private String fileSha256;

    /**
     * 文件大小
     */
    @SerializedName("fileSize")
    private long fileSize;

    /**
     * 下载链接编号
     */
    @SerializedName("xDownloadId")
    private int xDownloadId;

    public String getBundleType() {
        return bundleType;
    }

    public String getBundleValue() {
        return bundleValue;
    }

    public String getDownMetaPath() {
        return downMetaPath;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getFileSha256() {
        return fileSha256;
    }

    /**
     * Returns 0 when the JSON had no fileSize key, because the primitive keeps its default;
     * xDownloadId behaves the same way.
     */
    public long getFileSize() {
        return fileSize;
    }

    public int getXDownloadId() {
        return xDownloadId;
    }

    public void setBundleType(String bundleType) {
        this.bundleType = bundleType;
    }

    public void setBundleValue(String bundleValue) {
        this.bundleValue = bundleValue;
    }

    public void setDownMetaPath(String downMetaPath) {
        this.downMetaPath = downMetaPath;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setFileSha256(String fileSha256) {
        this.fileSha256 = fileSha256;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setXDownloadId(int xDownloadId) {
        this.xDownloadId = xDownloadId;
    }

    @Override
    public String toString() {
        // Lists the URL, size, bundle fields, meta path and download id. The SHA-256 string is
        // left out of the output.
        final StringBuilder sb = new StringBuilder("ApkDetails{");
        sb.append("downUrl='").append(downUrl).append('\'');
        sb.append(", fileSize=").append(fileSize);
        sb.append(", bundleType=").append(bundleType);
        sb.append(", bundleValue=").append(bundleValue);
        sb.append(", downMetaPath=").append(downMetaPath);
        sb.append(", xDownloadId=").append(xDownloadId);
        sb.append('}');
        return sb.toString();
    }
}
