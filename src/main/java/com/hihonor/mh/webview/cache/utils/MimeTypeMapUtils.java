/*
 * Derives the host, file name, extension and MIME type from URL strings. Name extraction strips
 * the fragment, query and path; the extension is the text after the last dot. MIME types come from
 * the platform MimeTypeMap.
 */
package com.hihonor.mh.webview.cache.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.hihonor.mh.webview.cache.CacheLog;

public class MimeTypeMapUtils {
    public static String getDomain(String url) {
        String domain;
        try {
            // A parse failure gives ""; a URL without a host can still give null from getHost.
            Uri uri = Uri.parse(url);
            domain = uri.getHost();
        } catch (Exception e) {
            CacheLog.print(e);
            domain = "";
        }
        return domain;
    }
    public static String getFileExtensionFromUrl(final String url) {
        String fileName = getFileNameFormUrl(url);
        if (!fileName.isEmpty()) {
            int lastDot = fileName.lastIndexOf('.');
            if (lastDot >= 0) {
                return fileName.substring(lastDot + 1);
            }
        }
        return "";
    }
    public static String getFileNameFormUrl(String url) {
        // Lower-casing first means names and extensions always come back lower-case.
        String link = url.toLowerCase();
        if (!TextUtils.isEmpty(link)) {
            int hash = link.lastIndexOf('#');
            // The fragment is cut only when '#' is not the first character.
            if (hash > 0) {
                link = link.substring(0, hash);
            }
            int slash = link.lastIndexOf("/");
            int question = link.lastIndexOf('?');
            // "a.com/p/f.html?x=1": the query follows the last slash, so it is cut and the final
            // slash strip leaves "f.html". "a.com/p/f.html" recurses on "f.html", which has no
            // slash and is returned.
            if (question > 0 && question > slash) {
                link = link.substring(0, question);
            } else if (slash > 0) {
                return getFileNameFormUrl(link.substring(slash + 1));
            }

            int lastSlashIndex = link.lastIndexOf('/');
            if (lastSlashIndex >= 0) {
                link = link.substring(lastSlashIndex + 1);
            }
        }
        return link;
    }
    public static String getMimeTypeFromExtension(String extensionType) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionType);
    }
    public static String getMimeTypeFromUrl(String url) {
        String extension = getFileExtensionFromUrl(url);
        // Returns null when the extension is empty or unknown to the platform map.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
