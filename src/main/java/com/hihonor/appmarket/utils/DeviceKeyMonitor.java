/*
 * Turns the system close-dialogs broadcast into home-key and recent-apps callbacks. The
 * constructor builds the receiver and keeps the context and listener, but nothing arrives until
 * regist() is called, and unregister() removes the receiver again. On each broadcast, the reason
 * extra is compared with two known values and the matching listener method runs. A static flag
 * shared by every instance records that one of the keys was pressed.
 */
package com.hihonor.appmarket.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

/**
 * HOME键/多任务键监听
 */
public class DeviceKeyMonitor{
    private final String TAG = "DeviceKeyMonitor";

    private static final String SYSTEM_REASON = "reason";
    private static final String SYSTEM_HOME_KEY = "homekey";
    private static final String SYSTEM_HOME_RECENT_APPS = "recentapps";

    /**
     * Static, so it is shared by all monitors; this class sets it to true on either key and never
     * sets it back to false.
     */
    public static boolean isHomePressed = false;

    // android.intent.action.CLOSE_SYSTEM_DIALOGS 广播接收者
    private BroadcastReceiver mDeviceKeyReceiver = null;
    private Context mContext;
    private OnKeyListener mListener;

    public DeviceKeyMonitor(Context context, OnKeyListener listener) {
        mContext = context;
        mListener = listener;
        init();
    }

    /**
     * 注册HOME键监听广播
     */
    public void regist() {
        // From TIRAMISU on, registration takes an export flag, and the receiver is marked exported
        // so that the broadcast, which the system sends from outside the app, still reaches it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mDeviceKeyReceiver, new IntentFilter(
                    Intent.ACTION_CLOSE_SYSTEM_DIALOGS), Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(mDeviceKeyReceiver, new IntentFilter(
                    Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    /**
     * 解注册
     */
    public void unregister() {
        if (mDeviceKeyReceiver != null) {
            // Unregistering a receiver that is not registered throws, so a second call, or a call
            // made without regist(), is only logged.
            try {
                mContext.unregisterReceiver(mDeviceKeyReceiver);
            } catch (Exception e) {
                MarketLog.e(TAG, "unregisterReceiver err:" + e.getMessage());
            }
        }
    }

    /**
     * 初始化
     */
    private void init() {
        mDeviceKeyReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                MarketLog.i(TAG, "onReceive");
                if (intent == null) {
                    return;
                }

                String action = intent.getAction();
                if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                    try {
                        // 读取extra可能抛出异常，此时按空处理
                        action = intent.getStringExtra(SYSTEM_REASON);
                    } catch (Exception e) {
                        MarketLog.e(TAG, "onReceive err:" + e.getMessage());
                        action = "";
                    }

                    // A missing reason, or any reason other than the two keys, falls through with
                    // no callback.
                    if (!TextUtils.isEmpty(action)) {
                        if (SYSTEM_HOME_KEY.equals(action)) { // home键
                            isHomePressed = true;
                            mListener.onHomeClick();
                        } else if ("recentapps".equals(action)) { // 多任务键监听
                            isHomePressed = true;
                            mListener.onRecentClick();
                        }
                    }
                }
            }
        };
    }

    /**
     * 按键监听回调
     */
    public interface OnKeyListener {

        /**
         * 多任务按键按下，系统自带键，按一次关闭dialog
         */
        void onRecentClick();

        /**
         * HOME键 按键按下
         */
        void onHomeClick();
    }
}
