/*
 * Process-wide facade over one WebViewCacheInterceptor. getInstance returns a lazily created
 * singleton, and init builds the interceptor from a builder. Other methods forward to the
 * interceptor or to its cache config. Until init has run with a non-null builder, each forwarding
 * method does nothing and returns null or 0, so settings applied earlier are dropped rather than
 * queued. initAssetsData is the exception: it goes to AssetsLoader whether or not init has run.
 */
package com.hihonor.mh.webview.cache;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebViewCache implements WebViewRequestInterceptor {
    /**
     * volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a partly constructed instance.
     */
    private static volatile WebViewCache instance;
    @Nullable
    private WebViewCacheInterceptor mInterceptor;

    public static WebViewCache getInstance() {
        if (instance == null) {
            synchronized (WebViewCache.class) {
                if (instance == null) {
                    instance = new WebViewCache();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first non-null builder takes effect. Later builders are ignored, so change settings
     * afterwards through the forwarding setters.
     */
    public void init(WebViewCacheInterceptor.Builder builder) {
        if (builder != null) {
            if (mInterceptor == null) {
                mInterceptor = builder.build();
            }
        }
    }

    @Override
    public void addRequestInterceptor(ResourceInterceptor interceptor) {
        if (mInterceptor != null) {
            mInterceptor.addRequestInterceptor(interceptor);
        }
    }

    @Nullable
    @Override
    public InputStream getCacheFile(String url) {
        // A null result may also mean init has not run yet.
        if (mInterceptor != null) {
            return mInterceptor.getCacheFile(url);
        }
        return null;
    }

    @Override
    public void clearCache() {
        if (mInterceptor != null) {
            mInterceptor.clearCache();
        }
    }

    @Override
    public void enableAllCache(boolean enable) {
        if (mInterceptor != null) {
            // Before init this setting is silently discarded, as are the filter and force-network
            // settings below.
            mInterceptor.getCacheConfig().enableAllCache(enable);
        }
    }


    @Override
    public void filterDomain(String... domains) {
        if (mInterceptor != null) {
            mInterceptor.getCacheConfig().filterDomain(domains);
        }
    }

    @Override
    public void filterFileName(String... filterFileName) {
        if (mInterceptor != null) {
            mInterceptor.getCacheConfig().filterFileName(filterFileName);
        }
    }

    @Override
    public void filterFileType(String... fileTypes) {
        if (mInterceptor != null) {
            mInterceptor.getCacheConfig().filterFileType(fileTypes);
        }
    }

    @Override
    public void forceNetworkFileName(String... filterFileName) {
        if (mInterceptor != null) {
            mInterceptor.getCacheConfig().forceNetworkFileName(filterFileName);
        }
    }

    @Override
    public void forceNetworkFileType(String... fileTypes) {
        if (mInterceptor != null) {
            mInterceptor.getCacheConfig().forceNetworkFileType(fileTypes);
        }
    }

    @Nullable
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        if (mInterceptor != null) {
            return mInterceptor.interceptRequest(request);
        }
        return null;
    }

    @Nullable
    @Override
    public WebResourceResponse interceptRequest(String url, String ua, Map<String, String> headers) {
        if (mInterceptor != null) {
            return mInterceptor.interceptRequest(url, ua, headers);
        }
        return null;
    }

    @Nullable
    @Override
    public File getCachePath() {
        if (mInterceptor != null) {
            return mInterceptor.getCachePath();
        }
        return null;
    }

    @Override
    public int getCacheAge() {
        // Before init this reports 0, which a caller cannot tell apart from a configured age of 0.
        if (mInterceptor != null) {
            return mInterceptor.getCacheConfig().getCacheAge();
        }
        return 0;
    }

    @Override
    public void setCacheAge(int age) {
        if (mInterceptor != null) {
            mInterceptor.getCacheConfig().setCacheAge(age);
        }
    }

    @Override
    public void setCookieInterceptor(CookieInterceptor interceptor) {
        if (mInterceptor != null) {
            mInterceptor.setCookieInterceptor(interceptor);
        }
    }

    @Override
    public void initAssetsData() {
        // Not guarded by mInterceptor, so this runs even before init.
        AssetsLoader.getInstance().initData();
    }
}
