/*
 * Exposes JavaScript-callable UI operations under the "ui" namespace: setting up and showing the
 * title bar, toggling a loading view and showing a toast. Each method reads its options from the
 * given JSON object. It then hands the work to the jsapi proxy, or shows the toast itself, and
 * reports through the inherited success or failure callbacks. Every proxy call fails when the
 * proxy is absent.
 */
package com.hihonor.hm.h5.container.js.method;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.google.auto.service.AutoService;
import com.hihonor.hm.h5.container.annotation.TargetJsGroup;
import com.hihonor.hm.h5.container.js.BaseJsMethod;

import org.json.JSONObject;

/**
 * UI相关js方法
 *
 */
@Keep
@AutoService({BaseJsMethod.class})
public class UIMethods extends BaseJsMethod {
    @Override
    public String getNamespace() {
        return "ui";
    }

    /**
     * 动态设置标题栏及其标题、题色？ 样式
     *
     * @param data 调用js参数
     */
    @TargetJsGroup({"HONOR", "HONOR_GUEST", "EXTERNAL"})
    public void setTitleBar(JSONObject data) {
        String text = data.optString("text", "");
        String textColor = data.optString("textColor", "");
        String backgroundColor = data.optString("backgroundColor", "");
        String darkModeTextColor = data.optString("darkModeTextColor", "");
        // The deepMode keys act as fallback names, read only when the matching darkMode key is
        // missing or empty.
        if (TextUtils.isEmpty(darkModeTextColor)) {
            darkModeTextColor = data.optString("deepModeTextColor", "");
        }
        String darkModeBackgroundColor = data.optString("darkModeBackgroundColor", "");
        if (TextUtils.isEmpty(darkModeBackgroundColor)) {
            darkModeBackgroundColor = data.optString("deepModeBackgroundColor", "");
        }

        // Zero stands for an unset color when passed to the proxy, since empty strings are never
        // parsed.
        int textColorParse = 0;
        int backgroundColorParse = 0;
        int darkModeTextColorParse = 0;
        int darkModeBackgroundColorParse = 0;
        // A single unparsable color fails the whole call and nothing is applied; for example,
        // textColor "#12" throws and the page receives invalid color format.
        try {
            if (!TextUtils.isEmpty(textColor)) {
                textColorParse = Color.parseColor(textColor);
            }
            if (!TextUtils.isEmpty(backgroundColor)) {
                backgroundColorParse = Color.parseColor(backgroundColor);
            }
            if (!TextUtils.isEmpty(darkModeTextColor)) {
                darkModeTextColorParse = Color.parseColor(darkModeTextColor);
            }
            if (!TextUtils.isEmpty(darkModeBackgroundColor)) {
                darkModeBackgroundColorParse = Color.parseColor(darkModeBackgroundColor);
            }
        } catch (IllegalArgumentException e) {
            callbackFailure("invalid color format");
            return;
        }

        if (getIJsApiProxy() != null) {
            getIJsApiProxy().setTitleBar(text, textColorParse, backgroundColorParse,
                    darkModeTextColorParse, darkModeBackgroundColorParse);
            callbackSuccess();
        } else {
            callbackFailOther("set fail, jsapi proxy is null");
        }
    }

    /**
     * 动态显示/隐藏标题栏
     *
     * @param data 调用js参数
     */
    @TargetJsGroup({"HONOR", "HONOR_GUEST", "EXTERNAL"})
    public void setTitleBarVisible(JSONObject data) {
        // A missing visible key counts as false, so the title bar is hidden.
        boolean visible = data.optBoolean("visible", false);
        if (getIJsApiProxy() != null) {
            getIJsApiProxy().setTitleBarVisible(visible);
            callbackSuccess();
        } else {
            callbackFailOther("set fail, jsapi proxy is null");
        }
    }

    /**
     * 显示/隐藏loading。
     *
     * @param data 调用js参数
     */
    @TargetJsGroup({"HONOR", "HONOR_GUEST", "EXTERNAL"})
    public void showLoading(JSONObject data) {
        // A missing isShow key counts as false, which hides the loading view.
        boolean isShow = data.optBoolean("isShow", false);
        if (getIJsApiProxy() != null) {
            getIJsApiProxy().showLoadingView(isShow);
            callbackSuccess();
        } else {
            callbackFailOther("set fail, jsapi proxy is null");
        }
    }

    /**
     * 显示弹窗消息。
     *
     * @param data 调用js参数
     */
    @TargetJsGroup({"HONOR", "HONOR_GUEST", "EXTERNAL"})
    public void toast(JSONObject data) {
        String msg = data.optString("msg", "");
        int type = data.optInt("type", 0);
        boolean enableLongTimeDisable =
                data.optBoolean("enableLongTimeDisplay", false);
        // These values equal Toast.LENGTH_SHORT (0) and Toast.LENGTH_LONG (1).
        int duration = 0; // 显示时长，0为短时间，1为长时间
        if (enableLongTimeDisable) {
            duration = 1; // 长时间
        }

        // The message is checked before the type, so an empty message fails even when the type is
        // unsupported.
        if (TextUtils.isEmpty(msg)) {
            callbackFailure("msg is null");
            return;
        }

        if (type == 0) {
            Toast.makeText(getContext().getApplicationContext(), msg, duration).show();
            callbackSuccess();
        } else {
            //------------ 其他type未做兼容------------
            callbackFailure("unSupport type or developing");
        }
    }
}
