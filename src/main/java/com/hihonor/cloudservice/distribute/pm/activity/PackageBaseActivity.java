/*
 * Base activity for a launcher screen that closes itself once the user comes back to it or it
 * stops, and reports a user cancel unless a subclass has set isRequestReturn. resumeTimes lets the
 * first onResume through and makes later ones finish the activity. onStop and onDestroy each call
 * userCancel while isRequestReturn is still false, so a subclass can receive it from both
 * callbacks.
 */
package com.hihonor.cloudservice.distribute.pm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.hihonor.cloudservice.distribute.pm.log.InstallLog;

/**
 * 基础代理模版，供具体拉起方继承
 */
public abstract class PackageBaseActivity extends Activity {
    protected static final String TAG = "PackageBaseActivityTAG";
    public static final long PACKAGE_OVERTIME = 300000L;
    protected boolean isRequestReturn = false;

    private int resumeTimes = 0;

    protected String packageName = "";

    /**
     * 隐藏标题栏
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in {@link #onSaveInstanceState}.  <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before the window content is set up, so it
        // comes ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: the first resume sees resumeTimes 0 and stays open; a second resume without a
        // returned result sees 1 and finishes.
        if (!isRequestReturn && resumeTimes >= 1) {
            finish();
        }
        resumeTimes++;
        InstallLog.i(TAG, "onResume: packageName is " + packageName + ",resumeTimes is " + resumeTimes + ",hashcode is " + this.hashCode());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        InstallLog.i(TAG, "onRestart: packageName is " + packageName);
    }

    @Override
    protected void onStop() {
        super.onStop();
        InstallLog.i(TAG, "onStop: packageName is " + packageName + ",hashcode is " + this.hashCode());
        if (!isRequestReturn) {
            userCancel();
        }
        // The activity finishes on every stop, whether or not a result came back.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        InstallLog.i(TAG, "onPause: packageName is " + packageName + ",hashcode is " + this.hashCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InstallLog.i(TAG, "onDestroy: packageName is " + packageName + ",hashcode is " + this.hashCode());
        if (!isRequestReturn) {
            userCancel();
        }
    }

    /**
     * 子类完成对请求的取消，需要在该方法中调用
     */
    protected void userCancel() {

    }
}
