/*
 * Looks up string values in the server.properties asset. The asset is loaded once into a static
 * Properties cache on first use.
 */
package com.hihonor.bu_community.util;

import android.content.Context;

import com.hihonor.gamecenter.com_utils.utils.AppContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 从assets中的server.properties加载服务器地址配置
 */
public class ServerLoadUtils {
    public static final String TAG = "ServerLoadUtils";
    private static Properties properties = null;

    /**
     * Returns null when the key is absent or loading fails, because exceptions are swallowed.
     */
    public static String loadUrl(String key) {
        InputStream inputStream = null;
        String retValue = null;
        try {
            if (properties == null) {
                Context mContext = AppContext.appContext;
                // The cache is set only after loading succeeds, so if opening fails, later calls
                // try to load the asset again.
                Properties loaded = new Properties();
                // AppContext.appContext must already be set; otherwise the call fails and null is
                // returned.
                inputStream = mContext.getAssets().open("server.properties");
                if (null != inputStream) {
                    loaded.load(inputStream);
                }
                properties = loaded;
            }
            if (null != properties) {
                retValue = properties.getProperty(key);
            }
            if (null != inputStream) {
                inputStream.close();
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // The stream may already have been closed above; this close still runs on the failure
            // path.
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        }
        return retValue;
    }
}
