/*
 * Base activity that asks ProxyClickHandler to proxy the visible views of its window on every
 * global layout pass. The listener is registered on the decor view's tree observer in onCreate and
 * removed in onDestroy.
 */
package com.hihonor.hm.tracking.kit.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hihonor.hm.tracking.kit.handler.ProxyClickHandler;

/**
 * 默认的 Activity，全局布局变化时处理可见区域控件.
 */
public class DefaultBaseActivity extends AppCompatActivity {
    private MyGlobalLayoutListener layoutListener;
    private View decorView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutListener = new MyGlobalLayoutListener();
        decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onCreate not having run far enough to set both fields.
        if (layoutListener == null || decorView == null) {
            return;
        }
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    class MyGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // Runs on every layout pass, so it may be called many times during the activity's
            // life.
            ProxyClickHandler.getInstance().proxyVisibleViews(decorView);
        }
    }
}
