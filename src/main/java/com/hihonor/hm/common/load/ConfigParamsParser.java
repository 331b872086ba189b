/*
 * Supplies component configuration as JSON, taken either from a remote loader or from a JSON file
 * in the app's assets, and caches it for the life of the parser. loadJsonConfig picks the source
 * once. If the current ILoadConfig enables remote loading and a remote loader was set, it tries
 * that loader and falls back to the asset file on an exception or a null result. Otherwise it
 * reads the asset file. getComponentConfigJson then scans the array under the configured key for
 * the entry whose "name" matches. Call setEnableLoadConfig before the first load, because both
 * caches are filled once and nothing here clears them.
 */
package com.hihonor.hm.common.load;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.hm.common.load.interfaces.IConfigParamParser;
import com.hihonor.hm.common.load.interfaces.ILoadConfig;
import com.hihonor.hm.common.load.interfaces.ILoadRemoteParam;
import com.hihonor.hm.common.log.CommonLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 *  Parse json file or load json from server.
 */
public class ConfigParamsParser implements IConfigParamParser {
    private static final String TAG = "ConfigParamsParser";

    /**
     * Supplies the asset file name, the JSON key and the remote flag until setEnableLoadConfig
     * replaces it.
     */
    private ILoadConfig enableRemoteConfig = new EnableLoadConfig();

    /**
     * The parsed asset file, cached after the first successful read so that a later fallback does
     * not read the file again.
     */
    private JSONObject sCacheConfig;

    /**
     * The JSON actually served. Once set, the remote loader and the asset file are no longer
     * consulted.
     */
    private JSONObject sCacheLoadConfig;

    private ILoadRemoteParam iLoadRemoteParam;

    /**
     * Synchronized so that threads missing the cache together read and parse the file one after
     * another; the second one finds the cache already filled.
     */
    private synchronized JSONObject loadFileJson(@NonNull Context context) throws Exception {
        if (sCacheConfig == null) {
            InputStream is = null;
            ByteArrayOutputStream baos = null;
            try {
                is = context.getAssets().open(enableRemoteConfig.getLoadFileConfigName());
                byte[] buf = new byte[1024];
                baos = new ByteArrayOutputStream();
                int len;
                while ((len = is.read(buf)) != -1) {
                    baos.write(buf, 0, len);
                }
                String jsonString = new String(baos.toString("UTF-8"));
                sCacheConfig = new JSONObject(jsonString);
            } catch (IOException e) {
                CommonLogger.w(TAG, "loadJson network config error:" + e.getMessage());
                throw e;
            } finally {
                if (null != baos) {
                    try {
                        baos.close();
                    } catch (IOException e) {
                        CommonLogger.w(TAG, "loadJson close baos error:" + e.getMessage());
                    }
                }
                if (null != is) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        CommonLogger.w(TAG, "loadJson close is error:" + e.getMessage());
                    }
                }
            }
        }
        return sCacheConfig;
    }

    @Override
    public @Nullable JSONObject getComponentConfigJson(@NonNull Context context,
                                                       @NonNull String componentName) throws Exception {
        // Throws if loading fails, or if the key is missing or does not hold an array.
        JSONArray dataArray = loadJsonConfig(context).getJSONArray(enableRemoteConfig.getJSONConfigKey());
        final int length = dataArray.length();
        for (int index = 0; index < length; index++) {
            JSONObject jsonObject = dataArray.getJSONObject(index);
            String name = jsonObject.optString("name", "");
            // Returns the first matching entry, so later entries with the same name are ignored;
            // returns null when none match.
            if (name.equals(componentName)) {
                return jsonObject;
            }
        }
        return null;
    }

    @Override
    public JSONObject loadJsonConfig(@NonNull Context context) throws Exception {
        if (sCacheLoadConfig == null) {
            // The remote path needs both the flag and a loader, which only exists after
            // setEnableLoadConfig was given a config that provides one.
            if (enableRemoteConfig.isEnableRemote() & iLoadRemoteParam != null) {
                JSONObject remoteJson = null;
                try {
                    // Any exception from the remote loader is treated like a null result, so it
                    // falls back to the asset file.
                    remoteJson = iLoadRemoteParam.loadRemoteJsonConfig(context);
                } catch (Exception e) {
                    CommonLogger.e(TAG, "loadJsonConfig:  the remote configuration is empty" + e);
                }
                if (remoteJson != null) {
                    sCacheLoadConfig = remoteJson;
                } else {
                    CommonLogger.e(TAG, "loadJsonConfig:  the remote configuration is empty");
                    // If this read throws, the cache stays null and the next call tries the remote
                    // loader again.
                    sCacheLoadConfig = loadFileJson(context);
                }
            } else {
                sCacheLoadConfig = loadFileJson(context);
            }
        }
        return sCacheLoadConfig;
    }

    @Override
    public void setEnableLoadConfig(ILoadConfig iLoadConfig) {
        // Takes the remote loader from the new config and hands the config back to it, so both
        // work from the same settings.
        this.enableRemoteConfig = iLoadConfig;
        iLoadRemoteParam = iLoadConfig.getILoadRemoteParam();
        if (iLoadRemoteParam != null) {
            iLoadRemoteParam.setEnableRemoteConfig(enableRemoteConfig);
        }
    }
}
