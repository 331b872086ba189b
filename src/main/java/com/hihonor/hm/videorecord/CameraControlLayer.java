/*
 * Builds a vertical panel in code: tip text, then a horizontal progress bar, then a row of left,
 * cancel, capture and confirm buttons. On the capture button, a tap takes a picture and a long
 * press starts recording, as buttonFeatures allows. A recording ends when the finger lifts or the
 * duration timeout fires; either way finishRecord reports the elapsed milliseconds once. After a
 * capture, startTypeBtnAnimator swaps in cancel and confirm, and cancel returns to the capture
 * layout through resetCaptureLayout.
 */
package com.hihonor.hm.videorecord;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hihonor.hm.videorecord.listener.CameraListener;
import com.hihonor.hm.videorecord.listener.CameraPreviewListener;

import unnamed.CameraControlClickListener;

/**
 * 底部拍摄控制板: 左侧按钮, 拍摄按钮 (点击拍照, 按住录像), 取消/确认按钮, 提示文字和录像进度
 */
public class CameraControlLayer extends LinearLayout {
    private final TextView tipText;
    private final ProgressBar progressBar;
    private final Button btnLeft;
    private final Button btnCapture;
    private final Button btnCancel;
    private final Button btnConfirm;
    /** 1 只拍照, 2 只录像, 3 都可以 */
    private int buttonFeatures = 3;
    /** 最长录制时长, 单位秒 */
    private int duration = CameraView.DURATION;
    /**
     * Taken from elapsedRealtime, a monotonic clock, so changing the wall clock does not skew the
     * reported length.
     */
    private long recordStartTime;
    /**
     * Lets finishRecord run only once per recording, whether the finger lifts first or the timeout
     * fires first.
     */
    private boolean recording;
    private CameraListener captureListener;
    private CameraPreviewListener typeListener;
    private View.OnClickListener leftClickListener;
    /**
     * Kept in one field so the same instance can be passed to removeCallbacks; a fresh lambda
     * would not match the posted one.
     */
    private final Runnable recordTimeout = this::finishRecord;

    public CameraControlLayer(Context context) {
        this(context, null);
    }

    public CameraControlLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        tipText = new TextView(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        btnLeft = new Button(context);
        btnCapture = new Button(context);
        btnCancel = new Button(context);
        btnConfirm = new Button(context);
        buttons.addView(btnLeft);
        buttons.addView(btnCancel);
        buttons.addView(btnCapture);
        buttons.addView(btnConfirm);
        addView(tipText);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(buttons);
        btnLeft.setOnClickListener(new CameraControlClickListener(this, 0));
        btnCancel.setOnClickListener(new CameraControlClickListener(this, 1));
        btnConfirm.setOnClickListener(new CameraControlClickListener(this, 2));
        btnCapture.setOnClickListener(v -> {
            // With features set to 2 (record only), a tap does nothing.
            if (buttonFeatures != 2 && captureListener != null) {
                captureListener.takePictures();
            }
        });
        btnCapture.setOnLongClickListener(v -> {
            if (buttonFeatures == 1 || captureListener == null) {
                // Returning false leaves the long press unconsumed when recording is not allowed
                // or nobody listens.
                return false;
            }
            recording = true;
            recordStartTime = SystemClock.elapsedRealtime();
            // The maximum is in milliseconds, the same scale finishRecord uses; for example, 10
            // seconds gives a max of 10000.
            progressBar.setMax(duration * 1000);
            captureListener.recordStart();
            // Fires finishRecord at the time limit if the finger is still down.
            postDelayed(recordTimeout, duration * 1000L);
            return true;
        });
        btnCapture.setOnTouchListener((v, event) -> {
            // UP and CANCEL both end a recording, so sliding off the button or a cancelled gesture
            // also stops it.
            if (recording && (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                finishRecord();
            }
            // Returns false so the button's own click and long-click detection still get the
            // events.
            return false;
        });
        resetCaptureLayout();
    }

    private void finishRecord() {
        if (!recording) {
            return;
        }
        recording = false;
        removeCallbacks(recordTimeout);
        // For example, a start at 5000 ms and an end at 8200 ms report 3200 ms.
        long time = SystemClock.elapsedRealtime() - recordStartTime;
        progressBar.setProgress((int) time);
        captureListener.recordEnd(time);
    }

    /** 左侧按钮 */
    public static void onFirstControlClick(CameraControlLayer layer, View view) {
        if (layer.leftClickListener != null) {
            layer.leftClickListener.onClick(view);
        }
    }

    /** 取消 */
    public static void onSecondControlClick(CameraControlLayer layer, View view) {
        if (layer.typeListener != null) {
            layer.typeListener.cancel();
        }
        // After the listener is told, the panel goes back to the capture buttons.
        layer.resetCaptureLayout();
    }

    /** 确认 */
    public static void onThirdControlClick(CameraControlLayer layer, View view) {
        if (layer.typeListener != null) {
            layer.typeListener.confirm();
        }
    }

    public void setButtonFeatures(int buttonFeatures) {
        this.buttonFeatures = buttonFeatures;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setProgressColor(int color) {
        progressBar.setProgressTintList(android.content.res.ColorStateList.valueOf(color));
    }

    public void setCaptureListener(CameraListener captureListener) {
        this.captureListener = captureListener;
    }

    public void setTypeListener(CameraPreviewListener typeListener) {
        this.typeListener = typeListener;
    }

    public void setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    /** 拍摄完成: 换成取消/确认按钮 */
    public void startTypeBtnAnimator() {
        btnCapture.setVisibility(GONE);
        btnLeft.setVisibility(GONE);
        btnCancel.setVisibility(VISIBLE);
        btnConfirm.setVisibility(VISIBLE);
    }

    /** 回到拍摄状态 */
    public void resetCaptureLayout() {
        // Clearing the flag and the pending timeout means a recording cut short here is never
        // reported.
        recording = false;
        removeCallbacks(recordTimeout);
        progressBar.setProgress(0);
        btnCapture.setVisibility(VISIBLE);
        btnLeft.setVisibility(VISIBLE);
        btnCancel.setVisibility(GONE);
        btnConfirm.setVisibility(GONE);
    }

    public void hideTextTips() {
        tipText.setVisibility(INVISIBLE);
    }

    public void setTextWithAnimation(String tip) {
        tipText.setText(tip);
        tipText.setVisibility(VISIBLE);
        tipText.setAlpha(0f);
        // Fades the tip in from fully transparent over 500 ms.
        tipText.animate().alpha(1f).setDuration(500).start();
    }
}
