/*
 * One process-wide instance is set up through the chained init, setDir and isAssetsSuffixMod
 * calls, which must come before initData because the listing uses the context and dir held at that
 * moment. The file set is copy-on-write, so a lookup can iterate it while another thread re-lists
 * or clears it. Each hit opens a new stream from the asset manager.
 */
package com.hihonor.mh.webview.cache;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 从assets目录读取缓存资源：initData列出目录下的文件，getResByUrl按url路径找到对应文件。
 * 后缀模式下，url路径以某个文件的相对路径结尾即算命中；否则要求路径完全一致。
 */
public class AssetsLoader {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AssetsLoader sInstance;

    private Context mContext;
    private String mDir = "";
    private boolean mIsSuffixMod = false;
    private final Set<String> mAssetFiles = new CopyOnWriteArraySet<>();

    public static AssetsLoader getInstance() {
        if (sInstance == null) {
            synchronized (AssetsLoader.class) {
                if (sInstance == null) {
                    sInstance = new AssetsLoader();
                }
            }
        }
        return sInstance;
    }

    public AssetsLoader init(Context context) {
        // Keeps the application context so the singleton holds no activity.
        mContext = context.getApplicationContext();
        return this;
    }

    public AssetsLoader setDir(String dir) {
        // Null becomes empty, which lists from the assets root.
        mDir = dir == null ? "" : dir;
        return this;
    }

    public AssetsLoader isAssetsSuffixMod(boolean isSuffixMod) {
        mIsSuffixMod = isSuffixMod;
        return this;
    }

    /**
     * Lists the files under the assets dir; does nothing before init.
     */
    public void initData() {
        if (mContext == null) {
            return;
        }
        // Cleared first so a re-run after changing the dir drops the old dir's files.
        mAssetFiles.clear();
        collect(mContext.getAssets(), mDir);
        CacheLog.d("assets files: " + mAssetFiles.size());
    }

    private void collect(AssetManager assets, String dir) {
        try {
            String[] names = assets.list(dir);
            if (names == null) {
                return;
            }
            for (String name : names) {
                // Example: dir "web" and name "js" give "web/js"; at the root the name stands
                // alone.
                String path = TextUtils.isEmpty(dir) ? name : dir + "/" + name;
                String[] children = assets.list(path);
                // An entry with children is walked as a folder; one without is stored as a file.
                if (children != null && children.length > 0) {
                    collect(assets, path);
                } else {
                    mAssetFiles.add(path);
                }
            }
        } catch (IOException e) {
            CacheLog.print(e);
        }
    }

    public InputStream getResByUrl(String url) {
        if (mContext == null || TextUtils.isEmpty(url)) {
            return null;
        }
        String path = Uri.parse(url).getPath();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String relative = path.startsWith("/") ? path.substring(1) : path;
        for (String file : mAssetFiles) {
            // Strips the dir and its slash: with dir "web", file "web/js/a.js" gives "js/a.js".
            String name = TextUtils.isEmpty(mDir) ? file : file.substring(mDir.length() + 1);
            // Example: url path "/app/js/a.js" gives "app/js/a.js", which ends with "js/a.js", so
            // suffix mode hits while exact mode misses; the first match in listing order wins.
            if (mIsSuffixMod ? relative.endsWith(name) : relative.equals(name)) {
                try {
                    // The caller owns the returned stream and has to close it.
                    return mContext.getAssets().open(file);
                } catch (IOException e) {
                    CacheLog.print(e);
                    // An open failure ends the lookup with null instead of trying later matches.
                    return null;
                }
            }
        }
        return null;
    }

    public void clear() {
        mAssetFiles.clear();
    }
}
