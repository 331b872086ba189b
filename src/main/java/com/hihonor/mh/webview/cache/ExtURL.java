/*
 * Wraps one URL string and derives a file name from it at construction. The extension, domain and
 * MIME type are derived on demand through MimeTypeMapUtils and kept for later calls. appendParam
 * builds a new URL with extra query text placed before any fragment, leaving the stored URL
 * unchanged.
 */
package com.hihonor.mh.webview.cache;

import android.net.Uri;
import android.text.TextUtils;

import com.hihonor.mh.webview.cache.utils.MimeTypeMapUtils;

public final class ExtURL {
    private final String url;
    private final String fileName;
    private String ext;
    private String domain;
    private String mimeType;

    public ExtURL(String url) {
        this.url = url;
        // The extension getter works on this file name rather than on the full URL.
        fileName = MimeTypeMapUtils.getFileNameFormUrl(url);
    }

    /**
     * 动态添加参数，兼容#特殊url
     *
     * @param appendMap 添加的参数
     * @return 添加完参数url
     */
    public String appendParam(String appendMap) {
        if (!TextUtils.isEmpty(appendMap)) {
            StringBuilder builder = new StringBuilder();
            Uri uri = Uri.parse(url);
            String fragment = uri.getEncodedFragment();
            if (!TextUtils.isEmpty(fragment)) {
                builder.append(url.substring(0, url.indexOf("#")));
            } else {
                builder.append(url);
            }
            String query = uri.getQuery();
            // No query adds '?'. A non-empty query not already ending in '&' adds '&'. For query
            // a=1&, lastIndexOf gives 3, and 3+1 equals the length 4, so nothing is added. An
            // empty query, as in a URL ending with '?', also adds nothing.
            if (query == null) {
                builder.append("?");
            } else if (query.length() > 0) {
                if (query.lastIndexOf("&") + 1 != query.length()) {
                    builder.append("&");
                }
            }
            builder.append(appendMap);
            if (!TextUtils.isEmpty(fragment)) {
                builder.append("#").append(fragment);
            }
            return builder.toString();
        }
        return url;
    }

    public String getDomain() {
        // The cache test is isEmpty, so a null or empty result from the helper is recomputed on
        // every call; the same applies to ext and mimeType.
        if (TextUtils.isEmpty(domain)) {
            domain = MimeTypeMapUtils.getDomain(url);
        }
        return domain;
    }

    public String getExt() {
        if (TextUtils.isEmpty(ext)) {
            ext = MimeTypeMapUtils.getFileExtensionFromUrl(fileName);
        }
        return ext;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = MimeTypeMapUtils.getMimeTypeFromUrl(url);
        }
        return mimeType;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Calls the lazy getters, so printing the object also fills their cached values.
        return "ExtURL{" +
            "url='" + url + '\'' +
            ", fileName='" + fileName + '\'' +
            ", ext='" + getExt() + '\'' +
            ", domain='" + getDomain() + '\'' +
            ", mimeType='" + getMimeType() + '\'' +
            '}';
    }
}
