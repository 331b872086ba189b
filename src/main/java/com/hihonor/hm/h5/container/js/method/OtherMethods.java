/*
 * Exposes JavaScript-callable methods under the "others" namespace: checking and requesting
 * runtime permissions, reporting and opening plugins, pushing or closing web pages, and
 * registering event listeners. Each public method reads its arguments from the JSON object it is
 * given. It answers through the inherited success or failure callbacks, sometimes later from an
 * asynchronous plugin-service or download callback. Permission requests started by
 * checkPermissions and registerListener finish in onPermissionResult, which tells them apart by
 * request code. registerListener keeps its arguments in a field, so the same call can run again
 * once the screenshot permission is granted.
 */
package com.hihonor.hm.h5.container.js.method;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;

import com.google.auto.service.AutoService;
import com.hihonor.hm.filedownload.bean.DownloadInfo;
import com.hihonor.hm.h5.container.H5Config;
import com.hihonor.hm.h5.container.H5Logger;
import com.hihonor.hm.h5.container.WebActivity;
import com.hihonor.hm.h5.container.annotation.TargetJsGroup;
import com.hihonor.hm.h5.container.js.BaseJsMethod;
import com.hihonor.hm.h5.container.utils.AppUtils;
import com.hihonor.hm.plugin.service.PluginService;
import com.hihonor.hm.plugin.service.async.ErrorResponse;
import com.hihonor.hm.plugin.service.async.PluginServiceReqCallback;
import com.hihonor.hm.plugin.service.bean.PluginInfo;
import com.hihonor.hm.plugin.service.bean.PluginVersionResultDTO;
import com.hihonor.hm.plugin.service.download.DownloadPluginListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MiscHelperUtils;
import unnamed.StringCallbackRouter;

/**
 * 其他js方法
 *
 */
@Keep
@AutoService({BaseJsMethod.class})
public class OtherMethods extends BaseJsMethod {

    // Request codes passed to the system permission request; onPermissionResult compares against
    // them to find which pending call a result belongs to, so the two values must differ.
    private static final int CHECK_PERMISSION_JSAPI_REQUEST_CODE = 251662097;
    private static final int REGISTER_SCREEN_SHOT_PERMISSION_JSAPI_REQUEST_CODE = 251662098;
    // Permission used in place of the external-storage read permission on API 33 and above when a
    // screenshot listener is registered.
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";

    // Arguments of the most recent registerListener call, kept so the registration can be run
    // again after the screenshot permission dialog returns.
    private JSONObject registerParams;

    @Override
    public String getNamespace() {
        return "others";
    }

    @TargetJsGroup({"HONOR", "HONOR_GUEST", "EXTERNAL"})
    public void checkPermissions(JSONObject data) {
        String[] permissions;
        boolean toRequest;
        try {
            // A missing or non-array permissions key throws JSONException and is reported as a
            // failure; toRequest defaults to true when absent.
            JSONArray jsonArray = data.getJSONArray("permissions");
            permissions = toStringArray(jsonArray);
            toRequest = data.optBoolean("toRequest", true);
        } catch (JSONException e) {
            callbackFailure(e.getMessage());
            return;
        }

        // If the check passes, the call answers true at once and no dialog is shown.
        boolean ok = AppUtils.checkPermissions(getActivity(), permissions);
        if (ok) {
            callbackSuccess("result", true);
            return;
        }

        if (toRequest) {
            // No callback is sent here; the answer comes later from onPermissionResult under this
            // request code, true only if every permission was granted.
            ActivityCompat.requestPermissions(
                    getActivity(),
                    permissions, CHECK_PERMISSION_JSAPI_REQUEST_CODE);
            H5Logger.printPermissions(getActivity(), "OtherMethods",
                    "requestPermissions|请求权限.."
                            + String.valueOf(Arrays.asList(permissions)));
        } else {
            // With toRequest false, a missing permission is reported as a success whose result is
            // false, not as a failure.
            callbackSuccess("result", false);
        }
    }

    @TargetJsGroup({"HONOR", "HONOR_GUEST", "EXTERNAL"})
    public void getPluginInfo(JSONObject data) {
        // The null fallback makes an absent pluginId come back as null, which the emptiness check
        // rejects just like an empty string.
        String pluginId = data.optString("pluginId", null);
        if (TextUtils.isEmpty(pluginId)) {
            callbackFailParam();
            return;
        }
        PluginService.getLatestPluginVersionById(
                pluginId,
                new PluginServiceReqCallback<PluginVersionResultDTO<?
                        extends PluginInfo>>() {
                    @Override
                    public void onSuccess(
                            @Nullable PluginVersionResultDTO<?
                                    extends PluginInfo> pluginOnlineInfo) {
                        // Prefers the latest online version; when that carries no version info it
                        // falls back to the locally installed plugin's info, and fails only if
                        // that is also absent.
                        PluginInfo pluginInfo =
                                pluginOnlineInfo.getUpdatePluginVersionInfo();
                        if (pluginInfo == null) {
                            // 如果插件不存在 返回本地的插件信息
                            pluginOnlineInfo = PluginService.getLocalPluginInfo(pluginId);
                            pluginInfo = pluginOnlineInfo.getUpdatePluginVersionInfo();
                            if (pluginInfo == null) {
                                callbackFailOther("not get plugin by this id.");
                                return;
                            }
                        }
                        // The name comes from whichever result object was used, online or local,
                        // while description, version name and version code come from the chosen
                        // version info.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("name", pluginOnlineInfo.getPluginName());
                        PluginInfo.UpdatePluginVersionInfo info =
                                PluginInfo.asUpdatePluginVersionInfo(pluginInfo);
                        map.put("updateDesc", info.getUpdateDesc());
                        map.put("version", info.getLatestPluginVersionNO());
                        map.put("versionCode", info.getLatestPluginVersionCode());
                        callbackSuccess(map);
                    }

                    @Override
                    public void onFailed(@NonNull ErrorResponse errorResponse) {
                        callbackFailOther(errorResponse.getErrMsg());
                    }
                }
        );
    }

    @Override
    protected void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onPermissionResult(requestCode, permissions, grantResults);
        // Both request codes are answered here; any other code is left to the superclass call
        // alone.
        if (requestCode == CHECK_PERMISSION_JSAPI_REQUEST_CODE) {
            callbackSuccess("result", allGranted(grantResults));
        } else if (requestCode == REGISTER_SCREEN_SHOT_PERMISSION_JSAPI_REQUEST_CODE) {
            // On success the stored arguments go back into registerListener; this time the
            // permission check passes, so the listener is registered and the page gets its success
            // callback.
            if (!allGranted(grantResults)) {
                callbackFailOther("screen shot request permissions fail");
                return;
            }
            // 权限申请成功走注册接口逻辑
            registerListener(registerParams);
        }
    }

    /**
     * An interrupted request hands back no results, and that grants nothing.
     */
    private static boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        // For example, results [GRANTED, DENIED] return false at the second entry, while [GRANTED,
        // GRANTED] return true.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @TargetJsGroup({"HONOR", "HONOR_GUEST"})
    public void openPlugin(JSONObject data) {
        String pluginId = data.optString("pluginId", null);
        if (TextUtils.isEmpty(pluginId)) {
            callbackFailParam();
            return;
        }

        // A non-empty absolute path leads to opening the plugin right away; otherwise it is
        // downloaded first and opened when the download succeeds.
        String absPath = PluginService.getPluginAbsPath(pluginId);
        if (!TextUtils.isEmpty(absPath)) {
            String targetUri = MiscHelperUtils.concatTwo("plugin://h5plugin?id=", pluginId);
            WebActivity.start(getActivity(), targetUri);
            callbackSuccess();
            return;
        }

        // The JS callback is sent only from stop, error or success; start and progress events are
        // ignored, so the caller waits until the download ends.
        PluginService.downloadPluginById(pluginId, new DownloadPluginListener() {
            @Override
            public void onStart(@Nullable DownloadInfo downloadInfo) {

            }

            @Override
            public void onStop(@Nullable DownloadInfo downloadInfo) {
                callbackFailOther("download stop.");
            }

            @Override
            public void onError(@Nullable DownloadInfo downloadInfo, @Nullable Throwable throwable) {
                callbackFailOther(throwable.getMessage());
            }

            @Override
            public void onProgress(@Nullable DownloadInfo downloadInfo) {

            }

            @Override
            public void onSuccess(@Nullable DownloadInfo downloadInfo) {
                String targetUri = "plugin://h5plugin?id="
                        + pluginId;
                WebActivity.start(getActivity(), targetUri);
                callbackSuccess();
            }
        });
    }

    @TargetJsGroup({"HONOR", "HONOR_GUEST"})
    public void popWebView(JSONObject data) {
        // Closes the hosting activity and sends no callback to JavaScript.
        getActivity().finish();
    }

    @TargetJsGroup({"HONOR", "HONOR_GUEST"})
    public void pushWebView(JSONObject data) {
        // optString returns an empty string for a missing key, so an absent uri and an empty uri
        // both fail.
        String uri = data.optString("uri");
        if (TextUtils.isEmpty(uri)) {
            callbackFailure("params uri is null");
            return;
        }
        // Title options are applied to the config only when present; the page is then opened in a
        // new WebActivity with that config.
        H5Config h5Config = new H5Config(uri);
        if (data.optBoolean("showTitleView")) {
            h5Config.showTitleView();
        }
        String titleText = data.optString("text");
        if (!TextUtils.isEmpty(titleText)) {
            h5Config.setTitleText(titleText);
        }

        String textColor = data.optString("textColor");
        // getParseColor returns 0 for an unparsable string, so a bad color is skipped instead of
        // failing the call; a color that parses to exactly 0, such as #00000000, is skipped too.
        if (!TextUtils.isEmpty(textColor) && getParseColor(textColor) != 0) {
            h5Config.setTitleColorJs(getParseColor(textColor));
        }
        String backgroundColor = data.optString("backgroundColor");
        if (!TextUtils.isEmpty(backgroundColor) && getParseColor(backgroundColor) != 0) {
            h5Config.setBackgroundColorJs(getParseColor(backgroundColor));
        }
        String darkModeTextColor = data.optString("darkModeTextColor");
        if (!TextUtils.isEmpty(darkModeTextColor) && getParseColor(darkModeTextColor) != 0) {
            h5Config.setDarkModeTextColorJs(getParseColor(darkModeTextColor));
        }
        String darkModeBackgroundColor = data.optString("darkModeBackgroundColor");
        if (!TextUtils.isEmpty(darkModeBackgroundColor) && getParseColor(darkModeBackgroundColor)
                != 0) {
            h5Config.setDarkModeBackgroundColorJs(getParseColor(darkModeBackgroundColor));
        }
        WebActivity.start(getActivity(), h5Config);
        callbackSuccess();
    }

    /**
     * 注册监听
     *
     * @param data 调用js参数
     */
    @TargetJsGroup({"HONOR", "HONOR_GUEST"})
    public void registerListener(JSONObject data) {
        // Saved before parsing so the permission result handler can replay this exact call.
        this.registerParams = data;
        try {
            JSONArray eventTypes = data.getJSONArray("eventTypes");
            String[] eventTypesArray = toStringArray(eventTypes);
            // A missing eventTypes or callbackInfo throws and is reported as a failure;
            // callbackMethod and callbackId default to empty strings.
            JSONObject callbackInfo = data.getJSONObject("callbackInfo");

            String callbackMethod = callbackInfo.optString("callbackMethod");
            String mCallbackId = callbackInfo.optString("callbackId");
            List<String> eventTypeList = Arrays.asList(eventTypesArray);

            //  注册截图需要申请权限
            String[] requestPermission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            // From API 33 the image-media permission replaces the external-storage read
            // permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermission = new String[]{READ_MEDIA_IMAGES};
            }

            // Only a list that contains onScreenShot needs the permission; the call then returns
            // with no callback, and onPermissionResult either fails it or calls this method again.
            if (eventTypeList.contains("onScreenShot")
                    && !AppUtils.checkPermissions(
                    getActivity(), requestPermission)) {
                ActivityCompat.requestPermissions(getActivity(), requestPermission,
                        REGISTER_SCREEN_SHOT_PERMISSION_JSAPI_REQUEST_CODE);
                H5Logger.printPermissions(getActivity(), "OtherMethods",
                        "requestPermissions|请求权限.."
                                + String.valueOf(Arrays.asList(requestPermission)));
                return;
            }
            if (getIJsApiProxy() != null) {
                // Each event the proxy delivers is forwarded to the page's callback method with
                // its type and, when non-null, its result; the proxy's router is wrapped in
                // StringCallbackRouter and passed to callJs with the payload.
                getIJsApiProxy().registerListener(eventTypeList, (type, result, callbackRouter) -> {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("eventType", type);
                    if (result != null) {
                        param.put("result", result);
                    }
                    callJs(
                            callbackMethod, mCallbackId, 0, param, null,
                            new StringCallbackRouter(callbackRouter, 1));
                });
                // This success answers the registration itself; later events reach the page only
                // through callJs.
                callbackSuccess();
            } else {
                callbackFailure("jsapi proxy is null");
            }
        } catch (JSONException e) {
            callbackFailure(e.getMessage());
        }
    }

    /**
     * 取消监听
     *
     * @param data 调用js参数
     */
    @TargetJsGroup({"HONOR", "HONOR_GUEST"})
    public void unregisterListener(JSONObject data) {
        try {
            // Without an eventTypes key, an empty list is passed to the proxy; the proxy decides
            // what an empty list unregisters.
            String[] eventTypesArray = new String[]{};
            if (data.has("eventTypes")) {
                JSONArray eventTypes = data.getJSONArray("eventTypes");
                eventTypesArray = toStringArray(eventTypes);
            }

            if (getIJsApiProxy() != null) {
                getIJsApiProxy().unregisterListener(Arrays.asList(eventTypesArray));
                callbackSuccess();
            } else {
                callbackFailOther("jsapi proxy is null");
            }
        } catch (JSONException e) {
            callbackFailure(e.getMessage());
        }
    }

    private String[] toStringArray(JSONArray jsonArray) {
        String[] array = new String[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each element is converted to a string without throwing, so the output always has the
            // same length as the input array.
            array[i] = jsonArray.optString(i);
        }
        return array;
    }

    private int getParseColor(String color) {
        // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a color name; anything else
        // throws and leaves 0, which callers treat as no color.
        int resultColor = 0;
        try {
            resultColor = Color.parseColor(color);
        } catch (Exception e) {
            // ignored
        }
        return resultColor;
    }

    // Passes the result to the consumer only when one is supplied; a null consumer is ignored.
    public static void notifyConsumer(Consumer<String> callbackRouter, String result) {
        if (callbackRouter != null) {
            callbackRouter.accept(result);
        }
    }
}
