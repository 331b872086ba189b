/*
 * Finds a local file for a resource URL by reducing the URL to its path and walking a directory
 * tree depth-first for the first file whose name ends that path. A lazily created, double-checked
 * singleton is offered, though the constructor is also public.
 */
package com.hihonor.mh.webview.cache;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class DynamicCacheLoader {
    private static volatile DynamicCacheLoader INSTANCE = null;

    public DynamicCacheLoader() {
    }

    public static DynamicCacheLoader getInstance() {
        if (null == INSTANCE) {
            synchronized (DynamicCacheLoader.class) {
                if (null == INSTANCE) {
                    INSTANCE = new DynamicCacheLoader();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Subdirectories are searched in listing order and the first hit wins, so with duplicate names
     * the result depends on that order. Matching is a plain suffix test: for path
     * static/js/app.js, a file named app.js matches at any depth, and so would one named p.js.
     * Returns null when no file matches.
     */
    public File getResByUrl(File fileRootPath, String resourceUrl) {
        String path = this.getUrlPath(resourceUrl);
        if (fileRootPath.isDirectory()) {
            File[] children = fileRootPath.listFiles();
            File[] entries = children;
            int count = children.length;

            for (int index = 0; index < count; ++index) {
                File child = entries[index];
                if (child.isDirectory()) {
                    File resFile = this.getResByUrl(child, resourceUrl);
                    if (resFile != null) {
                        return resFile;
                    }
                } else if (path.endsWith(child.getName())) {
                    return child;
                }
            }
        } else if (path.endsWith(fileRootPath.getName())) {
            return fileRootPath;
        }

        return null;
    }

    public String getUrlPath(String url) {
        String path = "";

        try {
            path = (new URL(url)).getPath();
            if (path.startsWith("/")) {
                if (path.length() == 1) {
                    return path;
                }

                path = path.substring(1);
            }
        } catch (MalformedURLException e) {
            CacheLog.print(e);
        }

        return path;
    }
}
