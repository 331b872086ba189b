/*
 * Pairs each resource file suffix with the MIME type reported for it. Both jpeg and jpg map to
 * image/jpeg.
 */
package com.hihonor.hm.h5.container.preload;

/**
 * 可拦截/预下载的资源类型：文件后缀与 MIME 类型
 */
public enum ResourceType {
    /**
     * Suffixes are stored without a dot and in lower case, so any comparison against file names
     * has to handle case and the dot itself.
     */
    HTML("html", "text/html"),
    CSS("css", "text/css"),
    JS("js", "application/javascript"),
    JSON("json", "application/json"),
    PNG("png", "image/png"),
    JPEG("jpeg", "image/jpeg"),
    JPG("jpg", "image/jpeg"),
    GIF("gif", "image/gif"),
    WEBP("webp", "image/webp"),
    SVG("svg", "image/svg+xml"),
    ICO("ico", "image/x-icon"),
    WOFF2("woff2", "font/woff2"),
    WOFF("woff", "font/woff"),
    TTF("ttf", "font/ttf"),
    OTF("otf", "font/otf"),
    MP4("mp4", "video/mp4");

    private final String suffix;
    private final String mimeType;

    ResourceType(String suffix, String mimeType) {
        this.suffix = suffix;
        this.mimeType = mimeType;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getMimeType() {
        return mimeType;
    }
}
