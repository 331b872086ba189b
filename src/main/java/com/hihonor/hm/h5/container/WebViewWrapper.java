/*
 * Hosts a WebView inside a RelativeLayout and bridges native events to page scripts. Construction
 * creates the WebView, wraps its WebViewClient and WebChromeClient in proxies, applies settings
 * and cookies once, and registers one bridge object per class found by ServiceLoader. Bridge
 * objects register event names with a listener through registerListener, and notifyJsEvent routes
 * lifecycle, rotation, fold, network, screenshot and keyboard changes to every listener whose list
 * holds the event name. Activity and permission results are passed on to the cached bridge
 * objects, and release, run on detach, tears down listeners and bridge objects.
 */
package com.hihonor.hm.h5.container;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.hihonor.hm.h5.container.js.BaseJsObject;
import com.hihonor.hm.h5.container.js.IJsApiProxy;
import com.hihonor.hm.h5.container.js.IWebView;
import com.hihonor.hm.h5.container.js.SupportEvents;
import com.hihonor.hm.h5.container.js.permission.JsRuleManager;
import com.hihonor.hm.h5.container.strategy.StrategyManager;
import com.hihonor.hm.h5.container.utils.AppUtils;
import com.hihonor.hm.h5.container.utils.DeviceUtil;
import com.hihonor.hm.h5.container.utils.NetworkUtils;
import com.hihonor.hm.h5.container.utils.ScreenShotUtil;
import com.hihonor.hm.h5.container.utils.ServiceLoader;
import com.hihonor.hm.h5.container.utils.ThreadHelper;
import com.hihonor.hm.h5.container.utils.UIUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import unnamed.WebViewCallbackTask;
import unnamed.WebViewConsumer;

@NBSInstrumented
public class WebViewWrapper extends RelativeLayout implements IWebView,IJsApiProxy {

  /**
   * Bridge classes shared by every instance, filled once when the class loads from
   * ServiceLoader.getAllClasses(); checkInitWeb registers each of them on each WebView it sets up.
   */
  private static final Set<Class<? extends BaseJsObject>> JSCLASS_OBJECT;
  static {
    ServiceLoader serviceLoader = ServiceLoader.getInstance();
    JSCLASS_OBJECT = new HashSet<>();
    JSCLASS_OBJECT.addAll(serviceLoader.getAllClasses());
  }
  protected WebView mWebView;

  private JsRuleManager jsRuleManager;
  /**
   * One bridge object per class, filled by addJavascriptInterface; adding the same class again
   * replaces the earlier instance under that key. Read when forwarding activity and permission
   * results, and emptied by release.
   */
  protected final Map<Class<? extends BaseJsObject>, BaseJsObject> jsCache = new ConcurrentHashMap<>(4);
  private WebViewClientProxy mWebViewClientProxy;
  private  WebChromeClientProxy mWebChromeClientProxy;
  /**
   * Maps each listener to the event names it asked for, iterated in registration order. Iteration
   * is wrapped in synchronized blocks on the map because a Collections.synchronizedMap must be
   * locked by hand while its entry set is walked.
   */
  private final Map<INotifyJsEvent, List<String>> jsEventMap = Collections.synchronizedMap(
      new LinkedHashMap<INotifyJsEvent, List<String>>());

  private ScreenShotUtil screenShotUtil;
  private View rootView;
  /**
   * Last visible window height seen by the layout listener; zero means no baseline has been
   * recorded yet.
   */
  private int rootViewVisibleHeight;
  /**
   * Guards checkInitWeb so settings, cookies and bridge objects are applied once per WebView; set
   * back to false when the WebView is swapped.
   */
  private boolean isInit = false;
  /**
   * Last known fold state, compared in onConfigurationChanged to detect a change.
   */
  private boolean isFolderExpand;
  /**
   * Set on attach and on each reported rotation, so onRotate is sent only when the orientation
   * really differs.
   */
  private int currentOrientation;

  /**
   * Optional activity-side handler for title bar and loading view calls; may stay null.
   */
  private IImplByActivity iImpByActivity;

  /**
   * Does nothing before mWebView exists; the default-settings path in checkInitWeb calls it with
   * false.
   */
  public void setGeolocationEnabled(boolean setGeolocationEnabled) {
    if (mWebView != null) {
      mWebView.getSettings().setGeolocationEnabled(setGeolocationEnabled);
    }
  }

  /**
   * Detects the soft keyboard from the height of rootView's visible frame. A shrink of more than
   * 200 pixels sends onKeyboardStateChange with true and a growth of more than 200 sends false,
   * each time storing the new height; a baseline of 2000 dropping to 1200 sends true and stores
   * 1200. Smaller changes are ignored and leave the baseline where it was.
   */
  private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public void onGlobalLayout() {
      Rect r = new Rect();
      rootView.getWindowVisibleDisplayFrame(r);
      int visibleHeight = r.height();
      // The first layout after registering only records the baseline, and it reports no keyboard
      // state.
      if (rootViewVisibleHeight == 0) {
        rootViewVisibleHeight = visibleHeight;
        H5Logger.d(TAG, "onKeyboardStateChange baseline: " + rootViewVisibleHeight);
        return;
      }
      if (rootViewVisibleHeight == visibleHeight) {
        return;
      }

      if (rootViewVisibleHeight - visibleHeight > 200) {
        notifyJsEvent(SupportEvents.onKeyboardStateChange, true);
        rootViewVisibleHeight = visibleHeight;
        H5Logger.d(TAG, "onKeyboardStateChange: " + rootViewVisibleHeight + ":true");
        return;
      }

      if (visibleHeight - rootViewVisibleHeight > 200) {
        notifyJsEvent(SupportEvents.onKeyboardStateChange, false);
        rootViewVisibleHeight = visibleHeight;
        H5Logger.d(TAG, "onKeyboardStateChange: " + rootViewVisibleHeight + ":false");
        return;
      }

    }
  };
  /**
   * Handed to ScreenShotUtil when onScreenShot is registered and removed again on unregister or
   * reset.
   */
  private final Consumer<ScreenShotUtil.ScreenShotInfo> screenShotConsumer;

  /**
   * mWebView stays null if WebView construction threw inside initInConstructor, and this call then
   * throws NullPointerException.
   */
  public WebSettings getWebSettings() {
    return mWebView.getSettings();
  }


  public WebView getWebView() {
    return mWebView;
  }

  private static final String TAG = "WebViewWrapper";

  /**
   * Each constructor builds its own screenshot consumer and then runs the shared initialization.
   */
  public WebViewWrapper(Context context) {
    super(context);
    screenShotConsumer = new WebViewConsumer(this, 1);
    initInConstructor();
  }

  public WebViewWrapper(Context context, AttributeSet attrs) {
    super(context, attrs);
    screenShotConsumer = new WebViewConsumer(this, 0);
    initInConstructor();
  }

  public WebViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    screenShotConsumer = new WebViewConsumer(this, 2);
    initInConstructor();
  }

  // Entry points used by the posted UI tasks and the screenshot consumer
  public static void dispatchScreenShot(WebViewWrapper wrapper, ScreenShotUtil.ScreenShotInfo info) {
    wrapper.screenShotNotified(info);
  }

  public static void dispatchLoadingView(WebViewWrapper wrapper, boolean isShow) {
    wrapper.loadingViewChanged(isShow);
  }

  /**
   * The raw ValueCallback is passed on to javascriptEvaluated, which takes ValueCallback<String>,
   * as an unchecked conversion.
   */
  public static void dispatchEvaluateJavascript(WebViewWrapper wrapper, String script, ValueCallback callback) {
    wrapper.javascriptEvaluated(script, callback);
  }

  /**
   * Builds the WebView and its proxies in order: client proxy, then the chrome proxy wrapping the
   * app-wide WebChromeClient from H5Container, then the file chooser launcher, which delivers its
   * results through that chrome proxy. Any exception is logged, not thrown, so the view can end up
   * without a working WebView.
   */
  protected void initInConstructor() {
    try {
      mWebView = new WebView(getContext());
      mWebViewClientProxy = new WebViewClientProxy();
      if (mWebView instanceof WebView) {
        NBSWebLoadInstrument.setWebViewClient(mWebView, mWebViewClientProxy);
      } else {
        mWebView.setWebViewClient(mWebViewClientProxy);
      }
      mWebChromeClientProxy = new WebChromeClientProxy(
          H5Container.getInstance().getWebChromeClient());
      try {
        // Only a ComponentActivity context can register an activity result launcher; for other
        // contexts no launcher is set on the chrome proxy. Catching NoClassDefFoundError lets
        // construction continue when the androidx activity result classes are absent at runtime.
        if (getContext() instanceof ComponentActivity) {
          ActivityResultLauncher<String> launcher = ((ComponentActivity)getContext()).registerForActivityResult(
              new ActivityResultContracts.GetContent(), uri -> {
                // The picked content Uri is returned as a one-element array; GetContent yields
                // null when the pick is cancelled, so that element can be null.
                mWebChromeClientProxy.fileChooserResult(new Uri[]{uri});
              });
          mWebChromeClientProxy.setFileChooserLauncher(launcher);
        }
      } catch (NoClassDefFoundError | Exception e) {
        H5Logger.e(TAG, "registerForActivityResult error:"+e.getMessage());
      }
      mWebView.setWebChromeClient(mWebChromeClientProxy);
      // The WebView fills the wrapper and is child 0; onFinishInflate relies on this when a
      // WebView declared in XML becomes child 1.
      this.addView(mWebView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      initWebView();
    } catch (Exception e) {
      H5Logger.e(TAG, "init webvieWraper failed :" + e);
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  protected void initWebView() {
    checkInitWeb();
  }

  /**
   * One-time setup of the current WebView. If H5Container supplies a settings consumer it gets
   * full control and none of the defaults below are applied, dark mode included; cookies, the
   * cache listener and bridge objects are set up in both cases. Also called from each loadUrl,
   * where the isInit guard makes it a no-op after the first run.
   */
  @SuppressLint("SetJavaScriptEnabled")
  private void checkInitWeb(){
    if (isInit) {
      return;
    }
    isInit = true;
    isFolderExpand = DeviceUtil.isFolderExpand(getContext());
    WebSettings webSettings = mWebView.getSettings();
    if (H5Container.getInstance().webSettings != null) {
      H5Container.getInstance().webSettings.accept(webSettings);
    } else {
      setGeolocationEnabled(false);
      webSettings.setJavaScriptEnabled(true);
      webSettings.setDomStorageEnabled(true);
      webSettings.setAllowFileAccess(true);
      webSettings.setLoadWithOverviewMode(true);
      webSettings.setUseWideViewPort(true);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
      // Cache mode is picked from current connectivity here and then kept current by
      // netChangeListenerForCache: online loads normally, offline serves only cached content.
      if(NetworkUtils.isNetWorkConnected(getContext())){
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
      }else{
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
      }
      webSettings.setAllowUniversalAccessFromFileURLs(false);
      setPageForceDark();
    }
    setCookie();
    // Removed again in release.
    NetworkUtils.registerNetworkStatusChangedListener(getContext(), netChangeListenerForCache);
    addJavascriptInterface(JSCLASS_OBJECT);
  }

  @SuppressLint("WrongConstant")
  private void setPageForceDark() {
    // Force dark follows the device dark mode only when the WebView supports FORCE_DARK and the
    // container enables dark mode support. On API 33 and above, algorithmic darkening is turned
    // off while dark mode is on; failures there are only logged.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)
        && H5Container.getInstance().isSupportDarkMode()) {
      //set Force dark mode
      boolean isDarkModeCompat = DeviceUtil.isDarkModeCompat(getContext());
      WebSettingsCompat.setForceDark(mWebView.getSettings(),
          isDarkModeCompat ? WebSettingsCompat.FORCE_DARK_ON
              : WebSettingsCompat.FORCE_DARK_OFF);
      //set Force dark strategy
      try {
        if (isDarkModeCompat && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          mWebView.getSettings().setAlgorithmicDarkeningAllowed(false);
        }
      } catch (Exception e) {
        H5Logger.w(TAG, "[setPageForceDark]:" + e.getMessage());
      }
    }
  }

  /**
   * StrategyManager may take over the URL, receiving this callback, and then nothing is loaded
   * here. Otherwise setup is ensured, a theme parameter is appended by AppUtils when H5Container
   * asks for it, and the callback sees the final URL before the load starts.
   */
  public void loadUrl(@NotNull String url, @NotNull ILoadUrlCallback callback){
    if(StrategyManager.getInstance().checkInterceptByStrategies(url, mWebView, callback)){
      return;
    }
    checkInitWeb();
    String urlWithTheme = H5Container.getInstance().getAppendThemeForUrl()
        ? AppUtils.urlAppendTheme(getContext(), url) : url;
    callback.onPrepareLoad(urlWithTheme);
    mWebView.loadUrl(urlWithTheme);
  }

  /**
   * Same flow as the callback variant, with null passed to the strategies instead of a callback.
   */
  public void loadUrl(@NotNull String url){
    if(StrategyManager.getInstance().checkInterceptByStrategies(url, mWebView, null)){
      return;
    }
    checkInitWeb();
    String urlWithTheme = H5Container.getInstance().getAppendThemeForUrl()
        ? AppUtils.urlAppendTheme(getContext(), url) : url;
    mWebView.loadUrl(urlWithTheme);
  }

  @Override
  protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    if (visibility == VISIBLE) {
      if (isRegisterEvent(SupportEvents.onResume)) {
        notifyJsEvent(SupportEvents.onResume, null);
      }
    } else {
      if (isRegisterEvent(SupportEvents.onPause)) {
        notifyJsEvent(SupportEvents.onPause, null);
      }
    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    if (getChildCount() == 2 && getChildAt(1) instanceof WebView) {
      WebView newWebview = (WebView) getChildAt(1);
      removeView(mWebView);
      mWebView = newWebview;
      isInit = false;
      initWebView();
    }
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    setPageForceDark();
    if (isRegisterEvent(SupportEvents.onRotate)
        && currentOrientation != newConfig.orientation) {
      currentOrientation = newConfig.orientation;
      if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        notifyJsEvent(SupportEvents.onRotate, "false");
      } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        notifyJsEvent(SupportEvents.onRotate, "true");
      }
    }
    boolean newValue = DeviceUtil.isFolderExpand(getContext());
    if (isFolderExpand != newValue) {
      if (isRegisterEvent(SupportEvents.onFold)) {
        notifyJsEvent(SupportEvents.onFold, String.valueOf(newValue));
      }
    }
    isFolderExpand = newValue;
  }

  /**
   * True when any listener's name list holds the enum's name. The unlocked isEmpty check is a
   * quick exit; the scan itself holds the map's lock.
   */
  private boolean isRegisterEvent(SupportEvents eventName) {
    if (jsEventMap.isEmpty()) {
      return false;
    }
    synchronized (jsEventMap) {
      for (Map.Entry<INotifyJsEvent, List<String>> entry : jsEventMap.entrySet()) {
        List<String> names = entry.getValue();
        if (names.contains(eventName.name())) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Swaps in a caller-supplied WebView and reruns one-time setup on it; the previous WebView is
   * removed from the layout but not destroyed here.
   */
  public void replaceWebView(WebView webView){
    removeView(mWebView);
    mWebView = webView;
    addView(mWebView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    isInit = false;
    initWebView();
  }

  /**
   * Keeps cache mode matching connectivity for as long as it is registered, from checkInitWeb
   * until release.
   */
  private final NetworkUtils.OnNetworkStatusChangedListener netChangeListenerForCache = new NetworkUtils.OnNetworkStatusChangedListener() {
    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
      mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }
    @Override
    public void onDisconnected() {
      mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
    }
  };

  /**
   * Turns the network type into the string sent with onNetChange, for example NETWORK_WIFI becomes
   * WIFI; a type outside the listed values leaves typeStr null and nothing is sent. Registered
   * only while some listener asked for onNetChange.
   */
  private final NetworkUtils.OnNetworkStatusChangedListener netChangeListener = new NetworkUtils.OnNetworkStatusChangedListener() {
    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
      String typeStr = null;
      if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
        typeStr = "2G";
      } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
        typeStr = "3G";
      } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
        typeStr = "4G";
      } else if (networkType == NetworkUtils.NetworkType.NETWORK_5G) {
        typeStr = "5G";
      } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
        typeStr = "WIFI";
      } else if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
        typeStr = "ETHERNET";
      } else if (networkType == NetworkUtils.NetworkType.NETWORK_UNKNOWN) {
        typeStr = "UNKNOWN";
      } else if (networkType == NetworkUtils.NetworkType.NETWORK_NO) {
        typeStr = "NO";
      }
      if (!TextUtils.isEmpty(typeStr)) {
        notifyJsEvent(SupportEvents.onNetChange, typeStr);
      }

    }

    @Override
    public void onDisconnected() {
      // Disconnection reports NO, the same string as NETWORK_NO.
      notifyJsEvent(SupportEvents.onNetChange, "NO");
    }
  };


  private void javascriptEvaluated(String script, ValueCallback<String> callback) {
    mWebView.evaluateJavascript(script, callback);
  }

  /**
   * Looks the loading overlay up by id, inflates and adds it only if absent, and removes it only
   * if present, so repeated show or hide calls do not stack overlays. Runs on the UI thread
   * through showLoadingView.
   */
  private void loadingViewChanged(boolean isShow) {
    View loadingView = findViewById(R.id.view_loading);
    if (isShow) {
      if (loadingView == null) {
        loadingView = LayoutInflater.from(getContext())
            .inflate(R.layout.container_loading_layout, this, false);
        addView(loadingView);
      }
    } else {
      if (loadingView != null) {
        removeView(loadingView);
      }
    }
  }

  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Baseline orientation for rotation detection.
    currentOrientation = getResources().getConfiguration().orientation;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    release();
  }

  /**
   * Stops every event source, removes the cache listener, lets each bridge object clean up, then
   * empties both maps. Passing null to unregisterListener takes the reset path. isInit is not
   * reset here, so checkInitWeb will not rebuild jsCache afterwards.
   */
  public void release() {
    unregisterListener(null);
    NetworkUtils.unregisterNetworkStatusChangedListener(getContext(), netChangeListenerForCache);
    for (BaseJsObject jsObject : jsCache.values()) {
      jsObject.onDestroy();
    }
    jsCache.clear();
    jsEventMap.clear();
  }

  /**
   * Each H5Container cookie entry maps a URL to a semicolon-separated string, and each piece is
   * set on its own: a value of a=1;b=2 becomes two setCookie calls for that URL. Third-party
   * cookies are enabled for this WebView only when there are cookies, and flush persists them.
   */
  private void setCookie(){
    Map<String, String> cookies = H5Container.getInstance().cookies;
    if(cookies!=null&&!cookies.isEmpty()){
      CookieManager cookieManager = CookieManager.getInstance();
      cookieManager.setAcceptThirdPartyCookies(mWebView,true);
      for (Map.Entry<String, String> entry : cookies.entrySet()) {
        String[] cookiesArray = entry.getValue().split(";");
        for (String s : cookiesArray) {
          cookieManager.setCookie(entry.getKey(), s);
        }
      }
      cookieManager.flush();
    }
  }

  /**
   * Public entry for any event name, with no reference id callback.
   */
  public boolean notifyJsEvent(String eventName, Object data) {
    return notifyJsEvent(eventName, data, null);
  }

  private boolean notifyJsEvent(SupportEvents event, Object data) {
    return notifyJsEvent(event.name(), data);
  }

  @Override
  public boolean notifyJsEvent(String eventName, Object data, Consumer<String> referenceId) {
    if (jsEventMap.isEmpty()) {
      H5Logger.w(TAG, "notifyJsEvent fail,hashMap is null");
      return false;
    }
    boolean result = false;
    synchronized (jsEventMap) {
      for (Map.Entry<INotifyJsEvent, List<String>> entry : jsEventMap.entrySet()) {
        List<String> names = entry.getValue();
        if (names.contains(eventName)) {
          INotifyJsEvent notifyJsEvent = entry.getKey();
          notifyJsEvent.notifyJsEvent(eventName, data,referenceId);
          result = true;
        }
      }
    }
    return result;
  }

  @Override
  public void registerListener(List<String> eventNames, INotifyJsEvent notifyJsEvent) {
    jsEventMap.put(notifyJsEvent, eventNames);
    listen(eventNames, true);
  }

  @Override
  public void unregisterListener(List<String> eventNames) {
    if (eventNames != null && !eventNames.isEmpty()) {
      listen(eventNames, false);
    } else {
      resetEventRegister();
    }
  }

  /**
   * Starts or stops the native sources behind onNetChange, onScreenShot and onKeyboardStateChange.
   * Unregistering clears jsEventMap entirely before stopping sources. rootView is the activity's
   * content view, found on first need, which requires getActivity to return an activity.
   */
  private void listen(List<String> eventNames, boolean isRegister) {
    if (!isRegister) {
      jsEventMap.clear();
    }
    if (eventNames.contains(SupportEvents.onNetChange.name())) {
      if (isRegister) {
        NetworkUtils.registerNetworkStatusChangedListener(getContext(), netChangeListener);
      } else {
        NetworkUtils.unregisterNetworkStatusChangedListener(getContext(), netChangeListener);
      }
    }
    if (eventNames.contains(SupportEvents.onScreenShot.name())) {
      if (isRegister) {
        // Created once with the application context and reused for later registrations.
        if (screenShotUtil == null) {
          screenShotUtil = new ScreenShotUtil(getContext().getApplicationContext());
        }
        screenShotUtil.registerObserver(screenShotConsumer);
      } else {
        if (screenShotUtil != null) {
          screenShotUtil.unRegisterObserver(screenShotConsumer);
        }
      }
    }
    if (eventNames.contains(SupportEvents.onKeyboardStateChange.name())) {
      if (isRegister) {
        if (rootView == null) {
          rootView = getActivity().findViewById(android.R.id.content);
        }
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
      } else {
        if (rootView == null) {
          rootView = getActivity().findViewById(android.R.id.content);
        }
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
      }
    }
  }

  private void screenShotNotified(ScreenShotUtil.ScreenShotInfo screenShotInfo) {
    notifyJsEvent(SupportEvents.onScreenShot, screenShotInfo.getPath());
  }

  /**
   * Stops all three sources whatever was registered; screenshot and keyboard removal are skipped
   * when those were never set up.
   */
  private void resetEventRegister() {
    NetworkUtils.unregisterNetworkStatusChangedListener(getContext(), netChangeListener);
    if (screenShotUtil != null) {
      screenShotUtil.unRegisterObserver(screenShotConsumer);
    }
    if (rootView != null) {
      rootView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }
  }

  @SuppressLint("JavascriptInterface")
  public void addJavascriptInterface(Class<? extends BaseJsObject> jsClass) {
    BaseJsObject jsObject;
    try {
      jsObject = jsClass.newInstance();
      jsObject.setIWebView(this);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    mWebView.addJavascriptInterface(jsObject, jsObject.getJsName());
    jsCache.put(jsClass,jsObject);
  }

  /**
   *
   * @param classes 类必须继承 BaseJsObject 否则不被添加。
   *  添加后，被JS使用将调用其内部的bridge方法
   * @see BaseJsObject
   */
  public void addJavascriptInterface(Set<Class<? extends BaseJsObject>> classes) {
    // A null or empty set adds nothing.
    if (classes!=null&&!classes.isEmpty()) {
      for (Class<? extends BaseJsObject> each : classes) {
        addJavascriptInterface(each);
      }
    }
  }

  public JsRuleManager getJsRuleManager() {
    return jsRuleManager;
  }

  public void setJsRuleManager(JsRuleManager jsRuleManager) {
    this.jsRuleManager = jsRuleManager;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 255160665 && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        mWebChromeClientProxy.fileChooserResult(new Uri[]{data.getData()});
      }
    }
    if (!jsCache.isEmpty()) {
      Collection<BaseJsObject> jsObjects = jsCache.values();
      for (BaseJsObject jsObject : jsObjects) {
        jsObject.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  @Override
  public void onPermissionResult(int requestCode, String[] permissions,
      int[] grantResults) {
    if (jsCache != null && !jsCache.isEmpty()) {
      Collection<BaseJsObject> jsObjects = jsCache.values();
      for (BaseJsObject jsObject : jsObjects) {
        jsObject.onPermissionResult(requestCode, permissions, grantResults);
      }

      for (int grantResult : grantResults) {
        if (grantResult != PackageManager.PERMISSION_GRANTED) {
          return;
        }
      }

      for (BaseJsObject jsObject : jsCache.values()) {
        if (jsObject.interceptPermissionsResult
            (requestCode)) {
          break;
        }
      }
    }
  }


  @Override
  public void setTitleBarVisible(boolean isVisible) {
    if (iImpByActivity != null) {
      iImpByActivity.setTitleBarVisible(isVisible);
    }
  }

  @Override
  public void setTitleBar(String title, int bgColor, int iconColor, int left, int top) {
    if (iImpByActivity != null) {
      iImpByActivity.setTitleBar(title, bgColor, iconColor, left, top);
    }
  }

  @Override
  public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
    ThreadHelper.postOnUi(
        new WebViewCallbackTask(this,script,resultCallback,1));
  }

  @Override
  public Activity getActivity() {
    return UIUtils.getActivity(getContext());
  }

  public void setIImplByActivity(IImplByActivity impByActivity) {
    iImpByActivity = impByActivity;
  }

  /**
   * The list goes to the existing client proxy; if there is none, a proxy is created, given the
   * list and installed on the WebView.
   */
  public void setBlackList(List<String> blackList){
    if(mWebViewClientProxy!=null){
      mWebViewClientProxy.setBlackList(blackList);
    }else{
      mWebViewClientProxy = new WebViewClientProxy();
      mWebViewClientProxy.setBlackList(blackList);
      if (mWebView instanceof WebView) {
        NBSWebLoadInstrument.setWebViewClient(mWebView, mWebViewClientProxy);
      } else {
        mWebView.setWebViewClient(mWebViewClientProxy);
      }
    }
  }

  /**
   * Same handling as setBlackList, for the allowed list.
   */
  public void setWhiteList(List<String> whiteList){
    if(mWebViewClientProxy!=null){
      mWebViewClientProxy.setWhiteList(whiteList);
    }else{
      mWebViewClientProxy = new WebViewClientProxy();
      mWebViewClientProxy.setWhiteList(whiteList);
      if (mWebView instanceof WebView) {
        NBSWebLoadInstrument.setWebViewClient(mWebView, mWebViewClientProxy);
      } else {
        mWebView.setWebViewClient(mWebViewClientProxy);
      }
    }
  }

  /**
   * The first call installs a proxy wrapping client; later calls only change the proxy's delegate,
   * so the WebView keeps the same proxy. The constructor normally creates the proxy, so this
   * usually takes the delegate path.
   */
  public void setWebViewClient(WebViewClient client){
    if(mWebViewClientProxy == null){
      mWebViewClientProxy = new WebViewClientProxy(client);
      if (mWebView instanceof WebView) {
        NBSWebLoadInstrument.setWebViewClient(mWebView, mWebViewClientProxy);
      } else {
        mWebView.setWebViewClient(mWebViewClientProxy);
      }
    }else{
      mWebViewClientProxy.setDelegate(client);
    }
  }

  /**
   * Same pattern as setWebViewClient: install a proxy once, afterwards only swap its delegate.
   */
  public void setWebChromeClient(WebChromeClient webChromeClient){
    if(mWebChromeClientProxy == null){
      mWebChromeClientProxy = new WebChromeClientProxy(webChromeClient);
      mWebView.setWebChromeClient(mWebChromeClientProxy);
    }else{
      mWebChromeClientProxy.setDelegate(webChromeClient);
    }
  }

  @Override
  public void showLoadingView(boolean isShow){
    if(iImpByActivity != null && iImpByActivity.interceptDefaultLoadingView(isShow)){
      return;
    }
    ThreadHelper.postOnUi(() -> dispatchLoadingView(this, isShow));
  }

  @Override
  public IJsApiProxy getIJsApiProxy() {
    return this;
  }
}
