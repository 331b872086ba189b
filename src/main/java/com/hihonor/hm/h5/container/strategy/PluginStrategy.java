package com.hihonor.hm.h5.container.strategy;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.hm.h5.container.H5Exception;
import com.hihonor.hm.h5.container.H5Logger;
import com.hihonor.hm.h5.container.ILoadUrlCallback;
import com.hihonor.hm.h5.container.utils.ThreadHelper;
import com.hihonor.hm.plugin.service.PluginService;
import com.hihonor.hm.plugin.service.PluginServiceConfig;
import com.hihonor.hm.plugin.service.async.ErrorResponse;
import com.hihonor.hm.plugin.service.async.PluginServiceReqCallback;
import com.hihonor.hm.plugin.service.bean.PluginInfo;
import com.hihonor.hm.plugin.service.bean.PluginVersionResultDTO;
import com.hihonor.hm.plugin.service.enums.PluginType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * PluginStrategy is responsible for loading H5 apps, managing their versions and providing their resources.
 */
public class PluginStrategy extends BaseStrategy {
    private static final String TAG = "PluginStrategy";
    private static final String PARAM_PROPS_PLUGIN_ID = "id";
    private static final String PARAM_SPLIT_SIGNAL = "&";
    private static final String PARAM_START_SIGNAL = "?";
    private static final String PROPS_SPLIT_SIGNAL = "=";

    /**
     * Passed to PluginService.init and reused by deepCopy. StrategyManager compares it by toString
     * to keep a single PluginStrategy per config.
     */
    private final PluginServiceConfig mPluginServiceConfig;

    private static final Integer LATEST_PLUGIN_RESULT_CODE = 10;

    /**
     * protocol name
     */
    {
        // Instance initializer that runs before the constructor body and sets the inherited
        // protocolName field.
        protocolName = "plugin";
    }

    /**
     * constructor
     *
     * @param config config
     */
    public PluginStrategy(PluginServiceConfig config) {
        this.mPluginServiceConfig = config;
    }

    private HashMap<String, String> getPluginParamsMap(String url) throws H5Exception {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        int index = url.indexOf(PARAM_START_SIGNAL);
        if (index == -1) {
            throw new H5Exception(H5Exception.PARAM_PARSE_ERROR, "no params in plugin url");
        }
        String[] params = url.substring(index + 1).split(PARAM_SPLIT_SIGNAL);
        // String.split drops trailing empty strings, so a URL ending in "?&" gives an empty array
        // and lands here.
        if (params.length <= 0) {
            throw new H5Exception(H5Exception.PARAM_PARSE_ERROR, "invalid connect symbol in plugin url");
        }

        for (String param : params) {
            String[] array = param.split(PROPS_SPLIT_SIGNAL);
            if (array.length != 2) {
                H5Logger.e(TAG, "illegal arguments in plugin url");
                continue;
            }
            paramsMap.put(array[0], array[1]);
        }
        return paramsMap;
    }

    private void downloadPlugin(final PluginVersionResultDTO<? extends PluginInfo> pluginVersionResult) {
        List<PluginVersionResultDTO<? extends PluginInfo>> requestList = new ArrayList<>();
        requestList.add(pluginVersionResult);
        PluginService.downloadPlugin(requestList);
    }

    private void showLocalPage(WebView webView, String localPagePath) {
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);

        H5Logger.d(TAG, "load local url: file://" + localPagePath);
        String url = "file://" + localPagePath;
        if (callback != null) {
            callback.onPrepareLoad(url);
        }

        webView.loadUrl(url);
    }

    private void showRemotePage(String url, WebView webView) {
        H5Logger.d(TAG, "load remote url: " + url + "/index.html");
        url = url + "/index.html";
        if (callback != null) {
            callback.onPrepareLoad(url);
        }

        webView.loadUrl(url);
    }

    /**
     * Throws LOAD_LOCAL_PLUGIN_ERROR when PluginService has no installed path for the id.
     * Otherwise the load is posted through ThreadHelper.postOnUi, because WebView methods must be
     * called on its UI thread.
     */
    private void loadLocal(final WebView webView, final String pluginId) throws H5Exception {
        String localPagePath = PluginService.getPluginAbsPath(pluginId);
        if (localPagePath == null) {
            throw new H5Exception(H5Exception.LOAD_LOCAL_PLUGIN_ERROR, "local h5 plugin is null");
        }
        ThreadHelper.postOnUi(() -> showLocalPage(webView, localPagePath));
    }

    private void loadRemote(final WebView webView, final PluginInfo pluginInfo) throws H5Exception {
        // The remote URL is read from the direct-request form of the plugin info. A null URL
        // throws LOAD_REMOTE_URL_ERROR, and nothing is posted.
        PluginInfo directRequestPluginInfo = PluginInfo.asDirectRequestPluginInfo(pluginInfo);
        String remoteUrl = directRequestPluginInfo.getRemoteUrl();
        if (remoteUrl == null) {
            throw new H5Exception(H5Exception.LOAD_REMOTE_URL_ERROR, "remoteUrl is null");
        }
        ThreadHelper.postOnUi(() -> showRemotePage(remoteUrl, webView));
    }

    private void onLoadPluginError(final WebView webView, final String url, H5Exception e) {
        H5Logger.e(TAG, e.toString());
        if (callback != null) {
            callback.onError(url, e);
        }
    }

    /**
     * Used whenever the version lookup gives nothing usable. If the installed copy is also
     * missing, the reason for the fallback is appended to the local error before it is reported.
     */
    private void tryLoadLocalForError(WebView webView, String pluginId, String url, String errorInfo) {
        try {
            loadLocal(webView, pluginId);
        } catch (H5Exception innerError) {
            onLoadPluginError(webView, url, innerError.appendErrorInfo(errorInfo));
        }
    }

    @Override
    public void dealWithInterceptAction(final WebView webView, final String url) {
        H5Logger.d(TAG, "dealInterceptAction:" + url);
        try {
            HashMap<String, String> pluginParamsMap = getPluginParamsMap(url);
            final String pluginId = pluginParamsMap.get(PARAM_PROPS_PLUGIN_ID);
            // A URL without an id parameter is reported at once, and no PluginService request is
            // made.
            if (pluginId == null) {
                onLoadPluginError(webView, url, new H5Exception(H5Exception.PARAM_PARSE_ERROR,
                        "pluginId could not be null"));
                return;
            }
            PluginService.getLatestPluginVersionById(pluginId, new PluginServiceReqCallback<PluginVersionResultDTO
                    <? extends PluginInfo>>() {
                @Override
                public void onSuccess(@Nullable PluginVersionResultDTO<? extends PluginInfo> pluginVersionResult) {
                    if (pluginVersionResult == null
                            || pluginVersionResult.getPluginType() != PluginType.H5.getValue()) {
                        tryLoadLocalForError(webView, pluginId, url, "pluginInfo is null or not H5 plugin");
                        return;
                    }
                    try {
                        // A result code equal to LATEST_PLUGIN_RESULT_CODE loads the installed
                        // copy and downloads nothing.
                        if (pluginVersionResult.getResultCode() == LATEST_PLUGIN_RESULT_CODE) {
                            loadLocal(webView, pluginId);
                            return;
                        }
                        if (pluginVersionResult.getUpdatePluginVersionInfo() == null) {
                            tryLoadLocalForError(webView, pluginId, url, "pluginInfo is null or not H5 plugin");
                            return;
                        }
                        // The download is started but not awaited, so this load uses the remote
                        // copy instead.
                        downloadPlugin(pluginVersionResult);
                        loadRemote(webView, pluginVersionResult.getUpdatePluginVersionInfo());
                    } catch (H5Exception e) {
                        onLoadPluginError(webView, url, e);
                    }
                }

                @Override
                public void onFailed(@NonNull ErrorResponse errorResponse) {
                    // A failed lookup still tries the installed copy, and the error response is
                    // added to the message if that fails too.
                    tryLoadLocalForError(webView, pluginId, url, "get getLatestPluginVersionById failed:"
                            + errorResponse);
                }
            });
        } catch (H5Exception e) {
            onLoadPluginError(webView, url, e);
        }
    }

    @Override
    public void setStrategyCallback(ILoadUrlCallback callback) {
        this.callback = callback;
    }

    @Override
    public void init(Context context) {
        PluginService.init(context, mPluginServiceConfig);
    }

    @Override
    public IStrategy deepCopy() {
        return new PluginStrategy(mPluginServiceConfig);
    }

    public PluginServiceConfig getmPluginServiceConfig() {
        return mPluginServiceConfig;
    }
}
