/*
 * Web page activity for membership growth content, registered with ARouter so it can be opened by
 * path. It colours the toolbar and status bar by membershipLevel, and shows an end button that
 * opens a rule URL in a plain McCommonWebActivity. It intercepts URL loads so that links open in a
 * new web activity. Two inherited flags, isIsCurrentPageRefresh and isIsRefreshData, are set from
 * page JavaScript through MyHonorH5JSInterface.setRefreshPage and setIsRefreshData. They are
 * consumed here, once each: on the next intercepted link and on the next onResume. Recolouring
 * runs again whenever the base class reports an action through the listener set in onCreate.
 */
package com.hihonor.membercard.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hihonor.membercard.R;
import com.hihonor.membercard.internal.CacheSingle;
import com.hihonor.membercard.listener.NoDoubleClickListener;
import com.hihonor.membercard.ui.view.HwActionBarCompat;
import com.hihonor.membercard.utils.BaseWebActivityUtil;
import com.hihonor.membercard.utils.McLogUtils;
import com.hihonor.membercard.utils.ToastUtils;
import com.hihonor.membercard.utils.ToolsUtil;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

@Route(path = "/MemberCard/McCommonWebMemberGroupAcitivity")
public class McCommonWebMemberGroupAcitivity extends McCommonWebActivity {
    private String growthUrl;
    /**
     * Kept so the anonymous click listener below can use the activity as a Context without
     * qualifying this.
     */
    private Activity activity = this;
    private HwImageView btnEnd;

    @Override
    protected int[] getContentViewIds() {
        return new int[0];
    }

    //给控件设置颜色
    private void setActionBartColor() {
        // The method is also reached from the action listener set in onCreate, so it does nothing
        // until initCustomActionBar has looked up btnEnd.
        if (btnEnd == null) {
            return;
        }
        boolean isShow = isEndIconShow;
        btnEnd.setVisibility(isShow ? View.VISIBLE : View.GONE);
        int colorId;
        // Example: with the end icon shown and membershipLevel 1, the growth_webone colour is
        // used; with level 5, or with the icon hidden, the default card background colour is used.
        if (isShow) {
            switch (membershipLevel) {
                case 0:
                    colorId = R.color.growth_webzero_bg_color;
                    break;
                case 1:
                    colorId = R.color.growth_webone_bg_color;
                    break;
                case 2:
                    colorId = R.color.growth_webtwo_bg_color;
                    break;
                default:
                    colorId = R.color.magic_color_bg_cardview;
            }
        } else {
            colorId = R.color.magic_color_bg_cardview;
        }

        Toolbar toolbar = findViewById(R.id.toolbar);

        // Without a toolbar in the layout only the status bar is recoloured.
        if (toolbar != null) {
            toolbar.setBackgroundColor(getResources().getColor(colorId));
        }
        ToolsUtil.setStatusBarColor(this, ContextCompat.getColor(this, colorId));
    }

    @Override
    public void initCustomActionBar() {
        super.initCustomActionBar();
        // Looked up in mActionBarView after the base class has built the action bar, then coloured
        // at the end of this method.
        btnEnd = (HwImageView) HwActionBarCompat.findViewById(mActionBarView, R.id.btn_end);
        btnEnd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (ToolsUtil.isNetworkAvailable(activity)) {
                    // A growthUrl passed in the intent takes priority. Otherwise the cached rule
                    // URL is read on the first click and kept for later clicks once it is
                    // non-empty.
                    if (TextUtils.isEmpty(growthUrl)) {
                        growthUrl = CacheSingle.getCache().getRuleUrl();
                    }
                    // 如果url为空，则不进入
                    if (!TextUtils.isEmpty(growthUrl)) {
                        // The target is the base McCommonWebActivity, not this subclass, so the
                        // rule page gets no level colouring.
                        Intent intent = new Intent(activity, McCommonWebActivity.class);
                        intent.putExtra("url", growthUrl);
                        startActivity(intent);
                    }
                } else {
                    // When offline, only a toast is shown and no page is opened.
                    ToastUtils.show(com.hihonor.membercard.R.string.network_error);
                }
            }
        });
        setActionBartColor();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // An empty or missing extra leaves growthUrl null, so the click handler falls back to the
        // cache.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("growthUrl"))) {
            growthUrl = intent.getStringExtra("growthUrl");
        }
        // Both callback arguments are ignored, so any action triggers a recolour. Posting to
        // mHandler keeps the view updates on the handler's thread, whatever thread reports the
        // action.
        setActionListener((msgCode, obj) -> mHandler.post(() -> setActionBartColor()));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPageFinish() {
        super.onPageFinish();
    }

    @Override
    public boolean overrideUrlLoading(String url) {
        // A null or empty URL returns false without consulting the base class.
        if (!TextUtils.isEmpty(url)) {
            // URLs accepted by isUrl never load in this WebView; everything else keeps the base
            // class behaviour.
            if (BaseWebActivityUtil.isUrl(url)) {
                jump(url);
                return true;
            } else {
                return super.overrideUrlLoading(url);
            }
        }
        return false;
    }

    private void jump(String url) {
        McLogUtils.d("CommonWebMemberGroupAcitivity jump, isIsCurrentPageRefresh:" + isIsCurrentPageRefresh);
        // When the page has requested a refresh, the first intercepted link reloads the current
        // page instead and its URL is dropped. The flag is cleared, so the following link opens
        // normally.
        if (mWebView != null && isIsCurrentPageRefresh) {
            McLogUtils.d("CommonWebMemberGroupAcitivity", "onResume WebView.reload()");
            isIsCurrentPageRefresh = false;
            mWebView.reload();
        } else {
            // The last argument is 70 for URLs containing the personalRights path and 82 for all
            // others.
            if (url.contains("h5/myHonor/personalRights")) {
                BaseWebActivityUtil.openWithWebActivity(this, "", url, "IN", 70);
            }else {
                BaseWebActivityUtil.openWithWebActivity(this, "", url, "IN", 82);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        McLogUtils.d("CommonWebMemberGroupAcitivity", "onResume()");
        // Reloads only once per request: the flag set through setIsRefreshData is cleared before
        // the reload.
        if (null != mWebView && isIsRefreshData) {
            McLogUtils.d("CommonWebMemberGroupAcitivity", "onResume WebView.reload()");
            isIsRefreshData = false;
            mWebView.reload();
        }
    }

}
