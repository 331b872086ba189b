/*
 * Shows a web page in a WebViewWrapper under a configurable title bar and progress bar, with
 * status and navigation bar styling, all driven by an H5Config carried in the launch intent. The
 * start methods put the config into the intent; onCreate restores the config, the last URL and the
 * title colors set through setTitleBar from saved state or extras, builds the views, gives the
 * wrapper this activity and the shared rule manager, loads the URL and styles the system bars.
 * setTitleBar and setTitleBarVisible change the title bar's text, colors and visibility and hop to
 * the UI thread. The back key steps through web history; other back presses are offered to the
 * page as an onBack event before the default.
 */
package com.hihonor.hm.h5.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.util.Consumer;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.hihonor.hm.h5.container.js.IJsApiProxy;
import com.hihonor.hm.h5.container.js.SupportEvents;
import com.hihonor.hm.h5.container.js.permission.JsRuleManager;
import com.hihonor.hm.h5.container.utils.DeviceUtil;
import com.hihonor.hm.h5.container.utils.ScreenUtil;
import com.hihonor.immersionbar.BarHide;
import com.hihonor.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeClient;

import unnamed.TitleWebClickListener;
import unnamed.WebViewConsumer;

@NBSInstrumented
public class WebActivity extends AppCompatActivity implements IJsApiProxy.IImplByActivity {

    /**
     * Intent extra and saved-state key for the H5Config parcel; the other keys below are written
     * only to saved state.
     */
    public static final String CONFIG = "config";

    private static final String URL = "keyUrl";
    private static final String TITLE_COLOR_JS = "titleColorJs";
    private static final String BACKGROUND_COLOR_JS = "backgroundColorJs";
    private static final String DARK_MODE_TEXT_COLOR_JS = "darkModeTextColorJs";
    private static final String DARK_MODE_BACKGROUND_COLOR_JS = "darkModeBackgroundColorJs";

    private ProgressBar progressBar;
    private TitleView titleView;
    private WebViewWrapper webViewWrapper;
    private H5Config config;
    private String currentUrl;
    /**
     * Title colors set through setTitleBar; zero means unset, and setTitleStyle then falls back to
     * the config's color resources.
     */
    private int titleColorJs;
    private int backgroundColorJs;
    private int darkModeTextColorJs;
    private int darkModeBackgroundColorJs;
    /**
     * Spacer the size of the status bar, inserted at the top of the root layout in immersive mode
     * while the title is shown; null whenever it is not attached.
     */
    private View viewStatusBar = null;
    /**
     * Layout direction at creation, compared in onConfigurationChanged to detect a direction
     * switch.
     */
    private int layoutDirection;

    public static void start(Activity activity, H5Config config) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(CONFIG, config);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(CONFIG, new H5Config(url));
        activity.startActivity(intent);
    }

    /**
     * A context that is not an Activity has no task to start into, so the new task flag is needed
     * for startActivity to work.
     */
    public static void start(Context context, H5Config config) {
        Intent intent = new Intent(context, WebActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(CONFIG, config);
        context.startActivity(intent);
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(CONFIG, new H5Config(url));
        context.startActivity(intent);
    }

    /**
     * Static, so one manager is shared by every instance; it is read in onCreate, so it must be
     * set before the activity starts to apply to that screen.
     */
    private static JsRuleManager jsRuleManager;

    public static void setJsRuleManager(JsRuleManager jsRuleManager) {
        WebActivity.jsRuleManager = jsRuleManager;
    }

    private int getColorById(@ColorRes int colorId) {
        return getColor(colorId);
    }

    /**
     * A nonzero color from config wins over the saved value; the bundle is read only when config
     * is missing or its color is zero. Example: config.titleColorJs is zero, so the saved value
     * under the key is used, or zero when the key is absent, as with launch extras.
     */
    private int getColorByJs(Bundle bundle, String key, int defaultValue) {
        return (config == null || defaultValue == 0) ?
                bundle.getInt(key) : defaultValue;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webViewWrapper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The page gets the back press first as an onBack event; when the wrapper reports the
        // event as handled, default back handling is skipped and the reply goes to the consumer
        // instead.
        if (notifyJsEvent(SupportEvents.onBack.name(), null, new WebViewConsumer(this, 3))) {
            return;
        }
        super.onBackPressed();
    }

    public static void onBackButtonClicked(WebActivity webActivity, View view) {
        webActivity.goBackOrFinish(view);
    }

    /**
     * Only the exact string true finishes; any other reply, including null, keeps the page open.
     */
    public static void finishOnJsResult(WebActivity webActivity, String result) {
        webActivity.finishIfTrue(result);
    }

    public static void onTitleBarVisibleChanged(WebActivity webActivity, boolean visible) {
        webActivity.updateTitleBarVisible(visible);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape goes full screen and portrait restores the status bar; other orientations
        // leave the window flags as they are.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_SQUARE:
            case Configuration.ORIENTATION_UNDEFINED:
            default:
                break;
        }
        // A direction change rebuilds the activity so the layout and the back arrow mirroring in
        // TitleView, which is set only at construction, follow the new direction.
        if (newConfig.getLayoutDirection() != layoutDirection) {
            recreate();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured first so onConfigurationChanged compares against the direction this instance
        // was built with, including after recreate.
        layoutDirection = getResources().getConfiguration().getLayoutDirection();
        setContentView(R.layout.container_web_activity);
        // Must run before initView, which reads config and the restored script colors.
        restoreState(savedInstanceState);
        // Without a config there is nothing to show, so the activity closes before any view work.
        if (config == null) {
            finish();
            return;
        }
        initView();
        webViewWrapper.setIImplByActivity(this);
        webViewWrapper.setJsRuleManager(jsRuleManager);
        // The last started URL from saved state wins over baseUrl, so recreation returns to the
        // page being viewed rather than the start page.
        webViewWrapper.loadUrl(!TextUtils.isEmpty(currentUrl) ? currentUrl : config.baseUrl);
        // Runs after the content view is set because immersive mode inserts a spacer into the root
        // layout.
        setSystemBar();
    }

    private void initView() {
        titleView = findViewById(R.id.h5_title_view);
        progressBar = findViewById(R.id.load_progress_bar);
        webViewWrapper = findViewById(R.id.default_web_view);
        // Applies restored script colors or config fallbacks before the title text is set.
        setTitleStyle();
        titleView.setTitle(config.titleText, config.showCloseIcon);
        titleView.setBackImg(config.backDrawableRes);
        titleView.setCloseImg(config.closeDrawableRes);
        titleView.setVisibility(config.showTitleView ? View.VISIBLE : View.GONE);
        titleView.setBackClickListener(new TitleWebClickListener(this, 1));
        titleView.setVisibility(config.showTitleView ? View.VISIBLE : View.GONE);
        // A positive height enables a styled progress bar and a chrome client that drives it;
        // otherwise the bar is hidden and onPageStarted never shows it again.
        if (config.progressBarHeight > 0) {
            progressBar.setBackgroundColor(0);
            progressBar.setMax(100);
            progressBar.setMin(0);
            int corners = ScreenUtil.dip2px(getBaseContext(), 10);
            GradientDrawable back = new GradientDrawable();
            back.setCornerRadius(corners);

            GradientDrawable progress = new GradientDrawable();
            progress.setCornerRadius(corners);
            progress.setColor(getColorById(config.progressBarColorId));
            // ClipDrawable draws only the part matching its level, which ProgressBar sets from
            // progress; with max 100, progress 40 shows 40 percent of the bar.
            ClipDrawable clipProgress = new ClipDrawable(progress, Gravity.START, ClipDrawable.HORIZONTAL);
            Drawable[] layersDrawable = new Drawable[]{back, clipProgress};
            LayerDrawable layerDrawable = new LayerDrawable(layersDrawable);
            // The ids let ProgressBar find the background and progress layers inside the
            // LayerDrawable.
            layerDrawable.setId(0, android.R.id.background);
            layerDrawable.setId(1, android.R.id.progress);
            progressBar.setProgressDrawable(layerDrawable);
            ViewGroup.LayoutParams lp = progressBar.getLayoutParams();
            // Height is configured in dp and converted to pixels here.
            lp.height = ScreenUtil.dip2px(getBaseContext(), config.progressBarHeight);
            progressBar.setLayoutParams(lp);
            // Each override hands the call to the global client from H5Container when one is
            // registered, otherwise falls back to the default; callbacks not overridden here never
            // reach that client.
            webViewWrapper.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message,
                                         JsResult result) {
                    if (H5Container.getInstance().getWebChromeClient() != null) {
                        return H5Container.getInstance().getWebChromeClient().onJsAlert(
                                view, url, message, result);
                    }
                    return super.onJsAlert(view, url, message, result);
                }

                @Override
                public boolean onJsConfirm(WebView view, String url, String message,
                                           JsResult result) {
                    if (H5Container.getInstance().getWebChromeClient() != null) {
                        return H5Container.getInstance().getWebChromeClient().onJsConfirm(
                                view, url, message, result);
                    }
                    return super.onJsConfirm(view, url, message, result);
                }

                @Override
                public boolean onJsPrompt(WebView view, String url, String message,
                                          String defaultValue, JsPromptResult result) {

                    if (H5Container.getInstance().getWebChromeClient() != null) {
                        return H5Container.getInstance().getWebChromeClient().onJsPrompt(
                                view, url, message, defaultValue, result);
                    }
                    return super.onJsPrompt(view, url, message, defaultValue, result);
                }

                @Override
                public void onProgressChanged(WebView webView, int newProgress) {
                    // The bar is updated before delegation, so it moves even when a global client
                    // takes the event.
                    progressBar.setProgress(newProgress);
                    // The monitoring agent may be absent at runtime; catching NoClassDefFoundError
                    // keeps the page working without it.
                    try {
                        NBSWebChromeClient.initJSMonitor(webView, newProgress);
                    } catch (Exception | NoClassDefFoundError e) {
                        // ignore to support others.
                    }
                    if (H5Container.getInstance().getWebChromeClient() != null) {
                        H5Container.getInstance().getWebChromeClient()
                                .onProgressChanged(webView, newProgress);
                    } else {
                        super.onProgressChanged(webView, newProgress);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    // Uses the WebView's current title rather than the callback argument and keeps
                    // the configured title when the page has none.
                    if (config.refreshTitleAfterLoaded) {
                        if (!TextUtils.isEmpty(view.getTitle())) {
                            titleView.setTitle(view.getTitle(), config.showCloseIcon);
                        }
                    }
                    if (H5Container.getInstance().getWebChromeClient() != null) {
                        H5Container.getInstance().getWebChromeClient()
                                .onReceivedTitle(view, title);
                    } else {
                        super.onReceivedTitle(view, title);
                    }

                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            // Without a progress bar, a registered global client is installed directly and
            // receives every chrome callback itself.
            if (H5Container.getInstance().getWebChromeClient() != null) {
                webViewWrapper.setWebChromeClient(H5Container.getInstance().getWebChromeClient());
            }
        }
        webViewWrapper.setWebViewClient(new DefaultWebViewClient());
    }

    private void goBackOrFinish(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // History first: the title back button steps back through pages and finishes only at the
        // first one; the exit tracking call runs on both paths.
        if (webViewWrapper.getWebView().canGoBack()) {
            webViewWrapper.getWebView().goBack();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void finishIfTrue(String result) {
        if ("true".equals(result)) {
            finish();
        }
    }

    private void updateTitleBarVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Stored in config so setSystemBar and saved state both see the new visibility;
        // setSystemBar then adds or removes the status bar spacer to match.
        config.showTitleView = visible;
        setSystemBar();
    }

    protected boolean notifyJsEvent(String method, Object params) {
        return webViewWrapper.notifyJsEvent(method, params, null);
    }

    protected boolean notifyJsEvent(String method, Object params,
                                    Consumer<String> callback) {
        return webViewWrapper.notifyJsEvent(method, params, callback);
    }

    private void restoreState(Bundle savedInstanceState) {
        // On first launch there is no saved state, so the intent extras are read with the same
        // keys; they hold only the config, leaving currentUrl null and the saved colors absent.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                savedInstanceState = bundle;
            }
        }
        if (savedInstanceState == null) {
            // Nothing to read, so config stays null and onCreate finishes.
            return;
        }
        config = savedInstanceState.getParcelable(CONFIG);
        currentUrl = savedInstanceState.getString(URL);
        titleColorJs = getColorByJs(savedInstanceState, TITLE_COLOR_JS,
                config != null ? config.titleColorJs : 0);
        backgroundColorJs = getColorByJs(savedInstanceState, BACKGROUND_COLOR_JS,
                config != null ? config.backgroundColorJs : 0);
        darkModeTextColorJs = getColorByJs(savedInstanceState, DARK_MODE_TEXT_COLOR_JS,
                config != null ? config.darkModeTextColorJs : 0);
        darkModeBackgroundColorJs = getColorByJs(savedInstanceState,
                DARK_MODE_BACKGROUND_COLOR_JS,
                config != null ? config.darkModeBackgroundColorJs : 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        webViewWrapper.onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(URL, currentUrl);
        outState.putParcelable(CONFIG, this.config);
        outState.putInt(TITLE_COLOR_JS, this.titleColorJs);
        outState.putInt(BACKGROUND_COLOR_JS, this.backgroundColorJs);
        outState.putInt(DARK_MODE_TEXT_COLOR_JS, this.darkModeTextColorJs);
        outState.putInt(DARK_MODE_BACKGROUND_COLOR_JS, this.darkModeBackgroundColorJs);
    }

    private void setSystemBar() {
        // forceLight is checked first, so it wins when both flags are set; with neither, the night
        // mode is left as it is.
        if (config.forceLight) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (config.forceDark) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        // Non-immersive path: styles the bars through the window and returns before the
        // ImmersionBar path below.
        if (!config.isImmerse) {
            final WindowInsetsControllerCompat insetsControllerCompat =
                    ViewCompat.getWindowInsetsController(getWindow().getDecorView());
            if (insetsControllerCompat == null) {
                return;
            }
            boolean isDarkMode = DeviceUtil.isDarkModeCompat(getBaseContext());
            // Mode 1 asks for light bar appearance, meaning dark icons, mode 2 for light icons,
            // and mode 3 follows the current dark mode; other values leave the appearance
            // unchanged.
            switch (config.sysBarTextColorMode) {
                case 1:
                    insetsControllerCompat.setAppearanceLightStatusBars(true);
                    insetsControllerCompat.setAppearanceLightNavigationBars(true);
                    break;
                case 2:
                    insetsControllerCompat.setAppearanceLightStatusBars(false);
                    insetsControllerCompat.setAppearanceLightNavigationBars(false);
                    break;
                case 3:
                    insetsControllerCompat.setAppearanceLightStatusBars(!isDarkMode);
                    insetsControllerCompat.setAppearanceLightNavigationBars(!isDarkMode);
                    break;
                default:
                    break;
            }
            getWindow().setStatusBarColor(getColorById(config.statusBarColorId));
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                getWindow().setStatusBarContrastEnforced(false);
            }
            ((LinearLayout) findViewById(R.id.lay_web_root)).removeView(viewStatusBar);
            viewStatusBar = null;
            // Hidden navigation bars can still be shown briefly with a swipe.
            if (!config.showNavigationBar) {
                insetsControllerCompat.hide(WindowInsetsCompat.Type.navigationBars());
                insetsControllerCompat.setSystemBarsBehavior(
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            } else {
                insetsControllerCompat.show(WindowInsetsCompat.Type.navigationBars());
                getWindow().setNavigationBarColor(getColorById(config.navigationColorId));
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    getWindow().setNavigationBarContrastEnforced(false);
                }
            }
            return;
        }
        // Immersive path: the settings below are collected on the ImmersionBar helper and applied
        // by init at the end.
        ImmersionBar barHelper = ImmersionBar.with(this);
        // With a visible title, the spacer, colored like the title background, sits above the rest
        // of the root layout at status bar height; the null check keeps repeated calls from adding
        // a second spacer.
        if (config.showTitleView) {
            //没有初始化根据显示状态栏的高度的View
            if (viewStatusBar == null) {
                viewStatusBar = new View(getBaseContext());
                viewStatusBar.setBackgroundColor(getColorById(config.titleBackGroundColorId));
                ((LinearLayout) findViewById(R.id.lay_web_root)).addView(viewStatusBar, 0);
                //获得状态栏的高度
                ViewGroup.LayoutParams lp = viewStatusBar.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ScreenUtil.getStatusBarHeight(this);
            }
            barHelper.statusBarColor(config.titleBackGroundColorId);
        } else {
            //清除根据显示状态栏的高度的View
            ((LinearLayout) findViewById(R.id.lay_web_root)).removeView(viewStatusBar);
            viewStatusBar = null;
            // Without a title the status bar color is set to zero, which is fully transparent.
            barHelper.statusBarColorInt(0);
        }
        switch (config.sysBarTextColorMode) {
            case 1:
                barHelper.statusBarDarkFont(true);
                break;
            case 2:
                barHelper.statusBarDarkFont(false);
                break;
            case 3:
                // Mode 3 lets the library pick the font color from dark mode; modes 1 and 2 force
                // dark or light status bar text.
                barHelper.autoDarkModeEnable(true);
                break;
            default:
                break;
        }

        barHelper.navigationBarColor(config.navigationColorId);
        if (!config.showNavigationBar) {
            barHelper.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        }
        barHelper.init();
    }

    private void setTitleStyle() {
        if (DeviceUtil.isDarkModeCompat(getBaseContext())) {
            // In each theme a nonzero script color overrides the config resource. Example: in dark
            // mode with darkModeTextColorJs zero, the text uses config.titleTextColorId; the same
            // resources serve as fallbacks in both themes.
            titleView.setTitleColor(darkModeTextColorJs == 0
                    ? getColorById(config.titleTextColorId) : darkModeTextColorJs);
            titleView.setBackgroundColor(darkModeBackgroundColorJs == 0
                    ? getColorById(config.titleBackGroundColorId) : darkModeBackgroundColorJs);
        } else {
            titleView.setTitleColor(titleColorJs == 0
                    ? getColorById(config.titleTextColorId) : titleColorJs);
            titleView.setBackgroundColor(backgroundColorJs == 0
                    ? getColorById(config.titleBackGroundColorId) : backgroundColorJs);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With web history the back key navigates back inside the page and skips super, so the
        // press is not passed to the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webViewWrapper.getWebView().canGoBack()) {
            webViewWrapper.getWebView().goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setTitleBar(String titleText, int titleColor, int backgroundColor,
                            int darkModeTextColor, int darkModeBackgroundColor) {
        // Posted to the UI thread because views may only be touched there; colors are stored
        // before setTitleStyle so they also survive save and restore, and passing zero returns a
        // color to its config fallback.
        runOnUiThread(() -> {
            titleView.setTitle(titleText, config.showCloseIcon);
            this.titleColorJs = titleColor;
            this.backgroundColorJs = backgroundColor;
            this.darkModeTextColorJs = darkModeTextColor;
            this.darkModeBackgroundColorJs = darkModeBackgroundColor;
            setTitleStyle();
        });
    }

    @Override
    public void setTitleBarVisible(boolean visible) {
        // Same UI thread hop as setTitleBar.
        runOnUiThread(() -> updateTitleBarVisible(visible));
    }

    /**
     * Tracks page loads to keep currentUrl up to date and to show or hide the progress bar.
     */
    private class DefaultWebViewClient extends BaseWebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hidden on finish regardless of config; onPageStarted shows it again only when a
            // height is configured.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Saved in onSaveInstanceState and reloaded in onCreate after recreation.
            currentUrl = url;
            if (config.progressBarHeight > 0) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

}
