/*
 * Loads the member web page into the inherited web view and exposes native helpers that the page's
 * script reaches through the two JavaScript interfaces added in initView. initData copies mUrl
 * into loadURL and picks the loading path by address; onPageStart then keeps loadURL on the page
 * being loaded. The static helpers take the activity as an argument and act through its fields,
 * its handler and the SDK configuration in McSingle.
 */
package com.hihonor.membercard.ui.webview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.hihonor.membercard.McSingle;
import com.hihonor.membercard.R;
import com.hihonor.membercard.callback.McWebCall;
import com.hihonor.membercard.internal.CacheSingle;
import com.hihonor.membercard.internal.JumpSingle;
import com.hihonor.membercard.location.util.PermissionUtil;
import com.hihonor.membercard.ui.view.HwActionBarCompat;
import com.hihonor.membercard.utils.BaseWebActivityUtil;
import com.hihonor.membercard.utils.GsonUtil;
import com.hihonor.membercard.utils.ToolsUtil;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 会员通用网页：标题栏、网页加载和供网页调用的能力（设备SN、站点信息、定位、沉浸式状态栏）
 */
public class McCommonWebActivity extends BaseWebActivity {
    /**
     * 标题栏右侧图标是否显示
     */
    public boolean isEndIconShow = false;

    /**
     * 网页告知的会员等级
     */
    public int membershipLevel = 0;

    /**
     * 返回本页时刷新当前页面
     */
    public boolean isIsCurrentPageRefresh = false;

    /**
     * 回到本页时重新加载数据
     */
    public boolean isIsRefreshData = false;

    /**
     * 当前加载的地址
     */
    public String loadURL;

    @Override
    protected int getContentViewId() {
        return R.layout.mc_activity_common_web;
    }

    /**
     * The page holds its own web view, which initView creates and adds to the layout.
     */
    @Override
    protected boolean preload() {
        return true;
    }

    @Override
    public void initView() {
        // The two names are the objects the page's script sees on window; the first is added only
        // when the base class supplied one, the second always.
        super.initView();
        initCustomActionBar();
        if (mWebView != null) {
            if (mJavaScriptInterface != null) {
                mWebView.addJavascriptInterface(mJavaScriptInterface, "JavaScriptInterface");
            }
            mWebView.addJavascriptInterface(new MyHonorH5JSInterface(this), "MyHonorH5JSInterface");
        }
    }

    @Override
    public void initData() {
        super.initData();
        loadURL = mUrl;
        // Shop addresses take loadHshopUrl with its flag set, the same call loginInfo uses to
        // reload; all others load through loadUrlAddHead.
        if (BaseWebActivityUtil.isHonorMall(mUrl) || BaseWebActivityUtil.isQinXuan(mUrl)) {
            loadHshopUrl(mUrl, true);
        } else {
            loadUrlAddHead(mUrl);
        }
    }

    /**
     * 标题栏：返回键、标题和右侧图标
     */
    public void initCustomActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Layouts without a toolbar return before setTitle, leaving mActionBarView and
        // actionBarTitle unset.
        if (toolbar == null) {
            return;
        }
        // Inflated against the toolbar for its layout params but attached by hand, so it fills the
        // toolbar in both directions.
        mActionBarView = LayoutInflater.from(this).inflate(R.layout.mc_action_bar, toolbar, false);
        toolbar.addView(mActionBarView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        actionBarTitle = HwActionBarCompat.findViewById(mActionBarView, R.id.action_bar_title);
        View back = HwActionBarCompat.findViewById(mActionBarView, R.id.btn_start);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
        setTitle();
    }

    @Override
    public void onPageStart(String url) {
        // Stored before the base handling so loadURL already names the new page while that
        // handling runs.
        loadURL = url;
        super.onPageStart(url);
    }

    /**
     * 绑定设备的SN
     */
    public String getBindDeviceSn(Context context) {
        return ToolsUtil.getSN();
    }

    /**
     * 站点信息：国家、语言、环境和业务单元，JSON格式
     */
    public String getSiteInfo() {
        Map<String, String> site = new LinkedHashMap<>();
        site.put("country", McSingle.config().getCountry());
        site.put("language", ToolsUtil.getSystemLanguage());
        site.put("env", McSingle.INSTANCE.getSdkEnv());
        site.put("serviceUnit", McSingle.config().getServiceUnit());
        // LinkedHashMap keeps insertion order, so the JSON lists country, language, env and
        // serviceUnit in that order.
        return GsonUtil.beanToJson(site);
    }

    /**
     * 网页请求定位：先申请定位权限，结果经locationResultCallBack告知网页
     */
    public void startLocation(boolean isRetry) {
        // Only the permission step happens here; what follows depends on the permission hooks
        // inherited from BaseActivity.
        checkPermission(PermissionUtil.LOCATION_PERMISSION);
    }

    /**
     * 网页获取登录信息：未登录时拉起登录；已登录且isReload时按商城登录态重新加载当前地址
     */
    public static void loginInfo(McCommonWebActivity activity, boolean isReload) {
        if (activity == null) {
            return;
        }
        // Without a login, the login flow starts and nothing reloads, whatever isReload is.
        if (!CacheSingle.getCache().isLogin()) {
            McSingle.login();
        } else if (isReload) {
            // Posted through the activity's handler, so the load runs on that handler's looper
            // rather than on the calling thread.
            activity.mHandler.post(() -> activity.loadHshopUrl(activity.mUrl, true));
        }
    }

    /**
     * 打开接入方的其他模块，模块类型经参数type交给接入方
     */
    public static void jumpOtherModule(McCommonWebActivity activity, int type) {
        // Nothing opens when the host configured no web call; the type rides in the web params
        // from JumpSingle under the key type.
        McWebCall webCall = McSingle.config().getWebCall();
        if (webCall != null) {
            webCall.openNativePage(activity, "OtherModule", JumpSingle.getWebParam().putInt("type", type));
        }
    }

    /**
     * 内容延伸到状态栏下，状态栏透明
     */
    public void immersiveStatusBar() {
        // OR-ing onto the current flags keeps those already set; LAYOUT_FULLSCREEN draws content
        // under the status bar and LAYOUT_STABLE keeps insets steady as bars show or hide.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
