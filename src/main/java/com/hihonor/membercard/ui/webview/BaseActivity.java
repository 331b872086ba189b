/*
 * Subclasses supply a layout and three init steps, and onCreate runs those steps only after
 * setContentView and the tablet padding, so initView can find views and initData can use them.
 * Permission requests end in one of two overridable hooks, reached at once when everything is
 * already granted or later through onRequestPermissionsResult; both hooks do nothing by default.
 */
package com.hihonor.membercard.ui.webview;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.hihonor.membercard.utils.UiUtils;

/**
 * 会员页面基类：加载布局、按平板规格设置内容边距，依次初始化视图、数据和监听，并处理权限申请
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Tags requests made here; results with any other request code pass through untouched.
     */
    private static final int REQUEST_PERMISSION_CODE = 0x4d43;

    /**
     * 网页视频全屏播放中
     */
    public boolean isPlayingVideoWithFullScreen = false;

    /**
     * 页面布局
     */
    protected abstract int getContentViewId();

    /**
     * 需要按平板规格设置边距的控件
     */
    protected int[] getContentViewIds() {
        return new int[0];
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Runs after setContentView because the ids must already be in the view tree; the default
        // empty array pads nothing.
        UiUtils.setPadPadding(this, getContentViewIds());
        initView();
        initData();
        initListener();
    }

    /**
     * 标题栏返回键的点击
     */
    public void onBackPressed(View view) {
        onBackPressed();
    }

    /**
     * 权限是否都已授予
     */
    public boolean checkPermissionsState(String[] permissions) {
        // An empty array passes as all granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 已授予时直接回调成功，否则申请权限
     */
    public void checkPermission(String[] permissions) {
        if (checkPermissionsState(permissions)) {
            // A new int array holds zeros, and PERMISSION_GRANTED is 0, so the success hook sees
            // every entry granted without asking the system.
            onRequestPermissionSuccess(permissions, new int[permissions.length]);
        } else {
            requestPermissions(permissions, REQUEST_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION_CODE) {
            return;
        }
        // An empty result, as for an interrupted request, counts as denied; otherwise one denied
        // entry fails the whole set.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            onRequestPermissionSuccess(permissions, grantResults);
        } else {
            onRequestPermissionFailed(permissions, grantResults);
        }
    }

    protected void onRequestPermissionSuccess(String[] permissions, int[] grantResults) {
    }

    protected void onRequestPermissionFailed(String[] permissions, int[] grantResults) {
    }
}
