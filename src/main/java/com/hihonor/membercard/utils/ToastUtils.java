/*
 * Shows toast messages with a custom layout from any thread. The public show methods resolve
 * string resources, drop empty text, and post the work to a main-looper Handler owned by a lazily
 * created singleton. On the main thread, showWithBuilder builds the toast through CustomBuilder
 * and the instance's show cancels any toast held in mToast before displaying the new one. The
 * application context always comes from McSingle.
 */
package com.hihonor.membercard.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hihonor.membercard.McSingle;
import com.hihonor.membercard.R;


public class ToastUtils {

    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile ToastUtils instance;

    /**
     * Bound to the main looper so that show calls made on background threads still touch the UI on
     * the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Toast mToast;

    private ToastUtils() {

    }

    private void show(Toast toast) {
        try {
            cancelToast();
            mToast = toast;
            toast.show();
            mToast = null;
        } catch (Exception e) {
            McLogUtils.e(e);
        }
    }

    /**
     * An unknown string id makes getString throw, before anything is posted.
     */
    public static synchronized void show(int strId) {
        String content = getContext().getString(strId);
        show(content);
    }

    public static synchronized void show(int strId, int duration) {
        show(getContext().getString(strId), duration);
    }

    public static synchronized void show(String content) {
        // A duration of 0 is Toast.LENGTH_SHORT; 1 would be LENGTH_LONG.
        show(content, 0);
    }

    public static synchronized void show(String content, int duration) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        final int dur = duration;
        getInstance().mainHandler.post(() -> showWithBuilder(content, dur));
    }

    /**
     * Unlike show, this runs on the calling thread with no empty-text check, so it must be called
     * on the main thread; note that the duration comes first.
     */
    public static void showToast(int flag, String spinnerMsg) {
        showWithBuilder(spinnerMsg, flag);
    }

    public static synchronized void cancelToast() {
        if (null != getInstance().mToast) {
            getInstance().mToast.cancel();
            getInstance().mToast = null;
        }
    }

    public static Context getContext() {
        return McSingle.getApplication().getApplicationContext();
    }

    /**
     * Checks once without the lock for speed and again inside it, so two racing threads cannot
     * create two instances.
     */
    private static ToastUtils getInstance() {
        if (null == instance) {
            synchronized (ToastUtils.class) {
                if (null == instance) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }

    private static void showWithBuilder(String msg, int flag) {
        getInstance().show(new CustomBuilder().setMsg(msg).builder(flag));
    }

    /**
     * Plain Toast.makeText builder; in this class it serves only as the base of CustomBuilder.
     */
    private static class Builder {

        String msg;

        public Toast builder(int flag) {
            return Toast.makeText(getContext(), msg, flag);
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }
    }

    private static final class CustomBuilder extends Builder {

        @Override
        public CustomBuilder setMsg(String msg) {
            super.setMsg(msg);
            return this;
        }

        @Override
        public Toast builder(int flag) {
            // Built with the constructor and setView rather than makeText so that the custom
            // toast_message layout is shown.
            Toast toast = new Toast(getContext());
            View customView = LayoutInflater.from(getContext())
                    .inflate(R.layout.toast_message, null, false);

            TextView msg = customView.findViewById(R.id.message);
            msg.setText(this.msg);

            toast.setView(customView);
            toast.setDuration(flag);
            // Places the toast at the bottom centre, lifted by 70 dp converted to pixels with
            // AndroidUtil.dip2px.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    AndroidUtil.dip2px(getContext(), 70));

            return toast;
        }
    }
}
