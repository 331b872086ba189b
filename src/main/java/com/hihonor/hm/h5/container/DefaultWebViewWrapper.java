/*
 * Hosts a WebView inside an inflated layout that also holds a title bar, a status-bar spacer and a
 * no-network panel, and switches between the page and that panel using the page title seen on each
 * progress update and network status callbacks. initInConstructor inflates the layout, installs
 * the page and progress clients, binds the views and registers listeners; onFinishInflate can swap
 * in a WebView declared as a child in XML. Loads go through loadUrl(url, header), which checks
 * isWhiteListUrl and posts loadUrlOnWebView to the UI thread, where mUrl is recorded for later
 * retries. The caller-set flags isAgreement, isAuthorPage and isCampaignPage decide how the title
 * bar, theme and network reconnects behave, and touch dispatch reports a downward pull from the
 * top to an OnSwipeClickListener.
 */
package com.hihonor.hm.h5.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.hihonor.hm.h5.container.utils.BarUtils;
import com.hihonor.hm.h5.container.utils.DeviceUtil;
import com.hihonor.hm.h5.container.utils.NetworkUtils;
import com.hihonor.hm.h5.container.utils.QuickClickUtil;
import com.hihonor.hm.h5.container.utils.ThreadHelper;
import com.hihonor.hm.h5.container.utils.UIUtils;
import com.hihonor.shadowlibrary.ShadowLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeClient;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

import java.util.Map;

/**
 * 网页加载控件
 */
@NBSInstrumented
public class DefaultWebViewWrapper extends WebViewWrapper {

    /**
     * Marker substring: when mUrl contains it and no successful title has been seen yet, delLoad
     * reloads the current page instead of loading mUrl again.
     */
    private static final String JAVASCRIPT_KEY_MODE = "javascript:changeNightMode";

    private static final String PARAM_HTTP = "http";

    /**
     * Compared with the page title after removing spaces and ignoring case, so "404 Not Found" and
     * "404notfound" both count as an error title.
     */
    private static final String ERROR_CODE = "404 not found";

    private static final String INTERNET_DISCONNECT_TITLE = "webpage not available";

    private String TAG = "WebViewWrapper_";

    private String mUrl;

    /**
     * True until the first onPageFinished, which clears the WebView history once and then resets
     * this flag.
     */
    private boolean isReused = true;

    private View mView;

    /**
     * When true, the title bar text follows the page title on progress updates and on page finish,
     * filtered by showTitle.
     */
    private boolean mRefreshTitle = false;

    RelativeLayout noNetLayout;

    private ImageView mIVBack;

    private TextView mTVTitle;

    private View virtualView;

    private TextView toNetSettingTV;

    /**
     * Set only when the disconnect callback shows the no-network panel; handleConnected then just
     * hides the panel instead of reloading.
     */
    boolean isNetDisConnected = false;

    private TextView noNetTextView;

    private ShadowLayout slSettingNet;

    /**
     * Title shown in the title bar when the page title signals an error.
     */
    private String mTitle;

    private static final String URL_BLANK = "about:blank";

    /**
     * Last value passed to showTopTitle; author pages restore the title bar to it after an error
     * or reconnect forced it visible.
     */
    boolean isShowTopTitle = false;

    private static final int FINISH_PROGRESS = 100;

    /**
     * Set by delLoad before a fresh load; noOpenWebpage consumes it once, skipping its text update
     * for that load.
     */
    private boolean isLoading = false;

    private LinearLayout mLLTitleBar;

    boolean isAgreement = false;

    /**
     * Minimum downward pull, in the touch event's y units, from the top of the page that
     * dispatchTouchEvent1 reports as a swipe.
     */
    private static final int LIMIT_SIZE = 30;

    private OnSwipeClickListener mListener;

    boolean isAuthorPage = false;

    /**
     * Becomes true when a progress update reports a title that is not an error title, and false on
     * an error title; delLoad reads it.
     */
    private boolean isLoadFinished = false;

    private boolean isPageFinished = false;

    /**
     * Set when delLoad calls reload and cleared by onPageFinished; while set, noOpenWebpage shows
     * the no-network text even if connected.
     */
    private boolean isReload = false;

    boolean isCampaignPage;

    /**
     * Set by onConnected and cleared by onPageFinished, so only loads following a reconnect get
     * the error text update and the campaign wait for full progress.
     */
    boolean isNetConnected;

    /**
     * Whether the current gesture began with the WebView at scroll 0 and stayed there through
     * every move.
     */
    private boolean isTop = false;

    private float startY = 0;

    /**
     * Set once a top pull is reported; afterwards dealWebTitle scrolls ordinary pages back to the
     * top on each successful progress update.
     */
    private boolean  isSwipeTop = false;

    public DefaultWebViewWrapper(Context context) {
        this(context, null);
    }

    public DefaultWebViewWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultWebViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initInConstructor() {
        // Inflated without attaching so the WebView and views can be configured first; mView is
        // added as the last step.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.container_webview_layout, this, false);
        WebView webView = mView.findViewById(R.id.web_view);
        mWebView = webView;
        // The page client is installed through the instrumentation helper rather than
        // WebView.setWebViewClient.
        NBSWebLoadInstrument.setWebViewClient(webView, new MyWebViewClient());

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                dealWebTitle(view, newProgress);
                // Errors from the instrumentation hook, including its class being absent at
                // runtime, are swallowed so the super call still runs.
                try {
                    NBSWebChromeClient.initJSMonitor(view, newProgress);
                } catch (Exception | NoClassDefFoundError e) {
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Software layer until loadUrlOnWebView switches to a hardware layer right before each
        // load.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // init binds the views that the later steps and callbacks use, so it must run before
        // anything touches them.
        init();
        initWebView();
        // 修改返回键
        setBackKey(true);
        addView(mView);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onFinishInflate() {
        // A WebView declared in XML ends up as the second child after mView, e.g. children [mView,
        // WebView]; it is moved into the inflated container, replacing its contents, and
        // configured the same way.
        if (getChildCount() == 2 && getChildAt(1) instanceof WebView) {
            WebView webView = (WebView) getChildAt(1);
            removeView(webView);
            LinearLayout layout = mView.findViewById(R.id.web_view_container);

            layout.removeAllViews();
            mWebView = webView;
            layout.addView(mWebView);
            initWebView();
            // 修改返回键
            setBackKey(true);
        }
    }

    /**
     * Runs on every progress update; an error title shows the no-network panel with mTitle, any
     * other title shows the page and resets the panel to its default no-network text with the
     * settings button visible.
     */
    private void dealWebTitle(WebView view, int newProgress) {
        String title = view == null ? null : view.getTitle();
        H5Logger.d(TAG, "dealWebTitle: " + title + ", progress: " + newProgress);
        if (isInternetDisconnect(title)) {
            noNetLayout.setVisibility(VISIBLE);
            mWebView.setVisibility(GONE);
            mTVTitle.setText(mTitle);
            isNetDisConnected = false;
            isLoadFinished = false;
            if (!isShowTopTitle && isAuthorPage) {
                showTopBarTitle(true);
            }
            // The panel text is only reworked by noOpenWebpage when the load follows a network
            // reconnect.
            if (isNetConnected) {
                noOpenWebpage();
            }
        } else {
            isLoadFinished = true;
            noNetTextView.setText(getResources().getString(R.string.no_net_connect));
            slSettingNet.setVisibility(VISIBLE);
            noNetLayout.setVisibility(GONE);
            // Campaign pages after a reconnect stay hidden until loading completes: progress 60
            // gives GONE, progress 100 gives VISIBLE.
            if (isCampaignPage && isNetConnected) { // 活动页加载完成后才显示
                mWebView.setVisibility(newProgress == FINISH_PROGRESS ? VISIBLE : GONE);
            } else {
                mWebView.setVisibility(VISIBLE);
            }

            if (!isAgreement && !isAuthorPage && isSwipeTop) {
                // 下拉后滚动到顶部
                mWebView.scrollTo(0, 0);
            }

            if (mRefreshTitle) {
                showTitle(title);
            }

            if (isAuthorPage) {
                showTopBarTitle(isShowTopTitle);
            }
        }
    }

    /**
     * Binds the inflated views, sizes the status-bar spacer, applies the light or dark colours and
     * sets up listeners.
     */
    private void init() {
        noNetLayout = mView.findViewById(R.id.noNetLayout);
        toNetSettingTV = mView.findViewById(R.id.toNetSettingTV);
        noNetTextView = mView.findViewById(R.id.noNetTextView);
        slSettingNet = mView.findViewById(R.id.sl_setting_net);
        virtualView = mView.findViewById(R.id.virtual_view);

        ViewGroup.LayoutParams layoutParams = virtualView.getLayoutParams();
        // The spacer takes the status bar height so the title bar sits below it.
        layoutParams.height = UIUtils.getStatusBarHeight(getContext());
        virtualView.setLayoutParams(layoutParams);

        mLLTitleBar = mView.findViewById(R.id.title_bar);
        mTVTitle = mView.findViewById(R.id.tv_title);
        mIVBack = mView.findViewById(R.id.img_back);

        setDarkMode();

        mTVTitle.setText(mTitle);

        initListener();
    }

    private void initListener() {

        // Without an activity no click listeners and no network listener are registered, so back,
        // settings and retry taps do nothing.
        if (getActivity() == null) {
            H5Logger.d(TAG, "getContext() is not Activity");
            return;
        }
        mIVBack.setOnClickListener(this::onBackClick);
        toNetSettingTV.setOnClickListener(this::onNetSettingClick);

        NetworkUtils.registerNetworkStatusChangedListener(getActivity(), onNetworkStatusChangedListener);

        noNetTextView.setOnClickListener(this::onRetryClick);
    }

    /**
     * A null or empty title never counts as an error; otherwise the title must equal the string
     * resource exactly or match either constant ignoring spaces and case.
     */
    private boolean isInternetDisconnect(String title) {
        if (TextUtils.isEmpty(title)) {
            return false;
        }

        if (getResources().getString(R.string.web_view_title).equals(title)) {
            return true;
        } else if (ERROR_CODE.replaceAll(" ", "").equalsIgnoreCase(
            title.replaceAll(" ", ""))) {
            return true;
        } else if (INTERNET_DISCONNECT_TITLE.replaceAll(" ", "")
            .equalsIgnoreCase(title.replaceAll(" ", ""))) {
            return true;
        }
        return false;
    }

    /**
     * Registered in initListener and unregistered in onDetachedFromWindow; the handlers touch
     * views, so each is posted through ThreadHelper.postOnUi.
     */
    NetworkUtils.OnNetworkStatusChangedListener onNetworkStatusChangedListener
        = new NetworkUtils.OnNetworkStatusChangedListener() {

        @Override
        public void onDisconnected() {
            // Only agreement pages react to a disconnect; other pages keep showing their content.
            if (isAgreement) {
                ThreadHelper.postOnUi(this::handleDisconnected);
            }
        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            // The flag is set for every page type, even when no handler is posted.
            isNetConnected = true;
            if (isAgreement || isAuthorPage) {
                ThreadHelper.postOnUi(this::handleConnected);
            } else if (isCampaignPage) {
                ThreadHelper.postOnUi(this::reloadCampaign);
            }
        }

        private void reloadCampaign() {
            reLoadOnCampaignPage();
        }

        private void handleDisconnected() {
            noNetLayout.setVisibility(VISIBLE);
            mWebView.setVisibility(GONE);
            isNetDisConnected = true;
            if (!isShowTopTitle && isAuthorPage) {
                showTopBarTitle(true);
            }
        }

        // If the disconnect handler had hidden the page, it is simply shown again; otherwise the
        // page is loaded again through delLoad.
        private void handleConnected() {
            if (isNetDisConnected) {
                isNetDisConnected = false;
                noNetLayout.setVisibility(GONE);
                mWebView.setVisibility(VISIBLE);
            } else {
                delLoad();
            }
            if (isAuthorPage) {
                showTopBarTitle(isShowTopTitle);
            }
        }
    };

    /**
     * Relies on mUrl having been set by an earlier loadUrlOnWebView.
     */
    final void delLoad() {
        if (mUrl.contains(JAVASCRIPT_KEY_MODE) && !isLoadFinished) {
            isReload = true;
            mWebView.reload();
        } else {
            // Set before loading so noOpenWebpage leaves the panel text alone once for this load.
            isLoading = true;
            loadUrl(mUrl);
        }
    }

    /**
     * Returning false leaves the key event to normal dispatch, so the WebView does not consume
     * back presses.
     */
    private static boolean runBackKeyDefault(View v, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * With true, a back key-down steps back through WebView history when possible and is consumed;
     * otherwise it passes on.
     */
    public void setBackKey(boolean isWebViewHandle) {
        if (isWebViewHandle) {
            mWebView.setOnKeyListener((v, keyCode, event) -> {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode
                    == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
                return false;
            });
        } else {
            mWebView.setOnKeyListener(DefaultWebViewWrapper::runBackKeyDefault);
        }
    }

    /**
     * If the entry before the current one is about:blank, the WebView steps back and the
     * activity's back handling runs; then the usual back step or activity back follows.
     */
    private void onBackClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // 上一页为空白页时直接退出页面
        WebBackForwardList backForwardList = mWebView.copyBackForwardList();
        if (backForwardList != null && backForwardList.getSize() != 0) {
            WebHistoryItem webHistoryItem
                = backForwardList.getItemAtIndex(backForwardList.getCurrentIndex() - 1);
            if (webHistoryItem != null && URL_BLANK.equals(webHistoryItem.getUrl())) {
                mWebView.goBack();
                if (UIUtils.isActivityAlive(getActivity())) {
                    getActivity().onBackPressed();
                }
            }
        }
        // The WebView handles back while it has history; with none left the activity's back
        // handling runs if the activity is alive.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            NBSActionInstrumentation.onClickEventExit();
        } else {
            if (UIUtils.isActivityAlive(getActivity())) {
                getActivity().onBackPressed();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    private void onNetSettingClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        NetworkUtils.openMagicWifiSettings(getActivity());
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Retries only when the network is connected; otherwise the tap has no effect.
     */
    private void onRetryClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (NetworkUtils.isNetWorkConnected(getContext())) {
            loadUrl(mUrl);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * mUrl is recorded before the null check, so retries and delLoad use the latest URL even if
     * this load was skipped.
     */
    private void loadUrlOnWebView(String url, Map<String, String> header) {
        mUrl = url;
        if (mWebView == null) {
            H5Logger.e(TAG, "webView is null");
            return;
        }

        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        H5Logger.d(TAG, "@" + mWebView.hashCode() + " loadUrl: " + url + ", header: "
            + (header == null ? null : header.keySet()));
        // Headers are passed only when the map is non-null and non-empty; otherwise the plain
        // loadUrl overload is used.
        if (header != null && header.size() > 0) {
            mWebView.loadUrl(mUrl, header);
        } else {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Returning true marks the long press as consumed, so the WebView's own long-press handling
     * does not run.
     */
    private static boolean consumeLongClick(View v) {
        return true;
    }

    public void setLongClickAble() {
        if (mWebView != null) {
            mWebView.setLongClickable(true);
            mWebView.setOnLongClickListener(DefaultWebViewWrapper::consumeLongClick);
        }
    }

    /**
     * Called for an error title after a reconnect: if this load was flagged by delLoad the flag is
     * just cleared; else if connected and not reloading the refresh-failed text shows without the
     * settings button, otherwise the no-network text with it.
     */
    private void noOpenWebpage() {

        if (!isLoading) {
            if (NetworkUtils.isNetWorkConnected(getContext()) && !isReload) {
                noNetTextView.setText(getResources().getString(R.string.follow_refresh_failed));
                slSettingNet.setVisibility(GONE);
            } else {
                noNetTextView.setText(getResources().getString(R.string.no_net_connect));
                slSettingNet.setVisibility(VISIBLE);
            }
        } else {
            isLoading = false;
        }
    }

    /**
     * Picks black or white backgrounds for the root, title and title bar, and the status bar mode,
     * from the device dark-mode setting; text colour and back icon are the same in both cases.
     */
    private void setDarkMode() {
        if (getContext() == null || getActivity() == null) {
            return;
        }
        if (DeviceUtil.isDarkModeCompat(getContext())) {

            BarUtils.setStatusBarLightMode(getActivity(), false);
            mView.setBackgroundColor(Color.BLACK);
            mTVTitle.setBackgroundColor(Color.BLACK);
            mTVTitle.setTextColor(getContext().getResources().getColor(R.color.magic_text_primary));
            mIVBack.setImageDrawable(
                AppCompatResources.getDrawable(getContext(), R.drawable.ic_back_svg));
            mLLTitleBar.setBackgroundColor(Color.BLACK);
        } else {

            BarUtils.setStatusBarLightMode(getActivity(), true);
            mView.setBackgroundColor(Color.WHITE);
            mTVTitle.setBackgroundColor(Color.WHITE);
            mTVTitle.setTextColor(getContext().getResources().getColor(R.color.magic_text_primary));
            mIVBack.setImageDrawable(
                AppCompatResources.getDrawable(getContext(), R.drawable.ic_back_svg));
            mLLTitleBar.setBackgroundColor(Color.WHITE);
        }
    }

    private void showTitle(String title) {
        if (mTVTitle == null) {
            return;
        }
        // Empty titles and titles containing "http" never replace the current title text.
        if (TextUtils.isEmpty(title) || title.contains(PARAM_HTTP)) {
            return;
        }

        mTVTitle.setText(title);
    }

    /**
     * Changes only visibility; isShowTopTitle is updated by showTopTitle alone.
     */
    final void showTopBarTitle(boolean isShow) {
        if (isShow) {
            mLLTitleBar.setVisibility(VISIBLE);
        } else {
            mLLTitleBar.setVisibility(GONE);
        }
    }

    @NBSInstrumented
    public class MyWebViewClient extends NBSWebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            H5Logger.d(TAG, "onPageFinished " + url);
            isReload = false;
            if (mRefreshTitle) {
                showTitle(getWebView().getTitle());
            }
            // Runs only on the first finished page, so history before that point cannot be reached
            // by back navigation.
            if (isReused) {
                mWebView.clearHistory();
                isReused = false;
            }
            requestFocus();
            isPageFinished = true;

            // Clearing this after a finished page stops later error titles from being handled as
            // reconnect failures.
            if (isNetConnected) {
                isNetConnected = false;
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            isPageFinished = false;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
            WebResourceError error) {
            H5Logger.d(TAG, "onReceivedError " + error);
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            H5Logger.d(TAG, "shouldOverrideUrlLoading " + view.getUrl());
            return super.shouldOverrideUrlLoading(view, request);
        }

    }

    public void setForceDarkOff() {
        if (mWebView != null && mWebView.getSettings() != null) {
            mWebView.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
        }
    }

    /**
     * @param isShowTitle 是否显示标题
     */
    public void showTopTitle(boolean isShowTitle) {
        isShowTopTitle = isShowTitle;
        showTopBarTitle(isShowTitle);
    }

    /**
     * Empty here; onConnected calls it for campaign pages so subclasses can reload.
     */
    protected void reLoadOnCampaignPage() {

    }

    /**
     * Rejected URLs are logged and dropped; this class accepts every URL, and the load itself is
     * posted through ThreadHelper.postOnUi.
     */
    public void loadUrl(String url, Map<String, String> header) {
        if (!isWhiteListUrl(url)) {
            H5Logger.e(TAG, "url is illegal");
            return;
        }
        ThreadHelper
            .postOnUi(() -> loadUrlOnWebView(url, header));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops network callbacks once the view leaves the window, so they no longer touch its
        // views.
        NetworkUtils.unregisterNetworkStatusChangedListener(getContext(), onNetworkStatusChangedListener);
    }

    @Override
    public void setBackgroundColor(int color) {
        mWebView.setBackgroundColor(color);
    }

    public void setCampaignPage(boolean isCampaignPage) {
        this.isCampaignPage = isCampaignPage;
    }

    protected boolean isWhiteListUrl(String url) {
        return true;
    }

    public void setRefreshTitle(boolean refreshTitle) {
        mRefreshTitle = refreshTitle;
    }

    public void setSwipeListener(OnSwipeClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Does nothing without an activity; force-dark follows isNight only on agreement pages, while
     * bar, title and panel colours come from theme resources for every page.
     */
    public void changTheme(boolean isNight) {
        if (getActivity() == null) {
            return;
        }
        H5Logger.i(TAG, "changTheme isAgreement：" + isAgreement + " isNight:" + isNight);
        if (isAgreement) {
            mWebView.getSettings().setForceDark(isNight ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
        }
        BarUtils.setStatusBarColor(getActivity(),
            getResources().getColor(R.color.searchColorDefault));
        BarUtils.setNavBarColor(getActivity(),
            getResources().getColor(R.color.searchColorDefault));
        mLLTitleBar.setBackgroundColor(getResources().getColor(R.color.color_title_bar_background));
        mTVTitle.setBackgroundColor(getResources().getColor(R.color.color_title_bar_background));
        mTVTitle.setTextColor(getResources().getColor(R.color.magic_primary));
        mIVBack.setImageDrawable(
            AppCompatResources.getDrawable(getContext(), R.drawable.ic_back_svg));

        mWebView.setBackgroundColor(
            getResources().getColor(R.color.color_activity_about_backgroundcolor));
        noNetLayout
            .setBackgroundColor(getResources().getColor(R.color.color_vebview_backgroundcolor));
        noNetTextView
            .setBackgroundColor(getResources().getColor(R.color.color_vebview_backgroundcolor));
        noNetTextView.setTextColor(getResources().getColor(R.color.magic_color_text_secondary));
    }

    /**
     * The value is a WebView text zoom percentage, where 100 means normal size.
     */
    public void setWebTextZoom(int textSize) {
        if (mWebView != null && mWebView.getSettings() != null) {
            mWebView.getSettings().setTextZoom(textSize);
        }
    }

    public void pageFinish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public boolean isPageFinished() {
        return isPageFinished;
    }

    /**
     * 根据本页面实际情况决定是否覆盖这个方法，是否设置虚拟条的可见性
     */
    public void setVirtualViewVisibility(boolean isVisibility) {
        if (virtualView != null) {
            virtualView.setVisibility(isVisibility ? VISIBLE : GONE);
        }
    }

    public interface OnSwipeClickListener {

        void onSwipeTopClick();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        dispatchTouchEvent1(ev);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Example: DOWN at y 100 with scroll 0, moves keep scroll 0, UP at y 140 gives 40 > 30, so the
     * listener fires unless QuickClickUtil reports a quick repeat.
     */
    public void dispatchTouchEvent1(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTop = mWebView.getScrollY() == 0;
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (isTop && ev.getY() - startY > LIMIT_SIZE) { // 顶部下拉
                    if (!QuickClickUtil.isQuickClick() && mListener != null) {
                        isSwipeTop = true;
                        mListener.onSwipeTopClick();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Any move while the page is scrolled clears isTop for the rest of the gesture;
                // the case then falls through to default.
                isTop = mWebView.getScrollY() == 0 && isTop;
            default:
                break;
        }
    }

    /**
     * mTVTitle is bound in init, so this must be called after construction.
     */
    public void setTitle(String title) {
        mTitle = title;
        mTVTitle.setText(title);
    }

    public void setAuthorPage(boolean isAuthorPage) {
        this.isAuthorPage = isAuthorPage;
    }

    public void setAgreement(boolean isAgreement) {
        this.isAgreement = isAgreement;
    }

    public String getUrl() {
        return mUrl;
    }

}
