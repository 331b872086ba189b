package com.hihonor.uikit.hnbubble.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.hihonor.uikit.hwtextview.widget.HwTextView;

/**
 * Stand-in for the UI kit's HnBubblePop: a bubble popup with a message (view id hnbubble_message)
 * or the content its layout gives it, shown at an anchor and told when it closes.
 */
public class HnBubblePop extends HnBubbleFrameLayout {
    private HwTextView messageView;
    private OnBubbleDismissListener onBubbleDismissListener;
    private boolean activityIsEmbedded;

    public HnBubblePop(Context context, int style) {
        super(context);
        messageView = new HwTextView(context);
        messageView.setId(com.hihonor.gamecenter.R.id.hnbubble_message);
        messageView.setTextColor(0xFFFFFFFF);
        addView(messageView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public HnBubblePop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnBubblePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CharSequence getMessage() {
        return messageView == null ? null : messageView.getText();
    }

    public HnBubblePop setMessage(CharSequence message) {
        if (messageView != null) {
            messageView.setText(message);
        }
        return this;
    }

    public HnBubblePop setAnchorView(android.view.View anchor) {
        setAnchor(anchor);
        return this;
    }

    public boolean getActivityIsEmbedded() {
        return activityIsEmbedded;
    }

    public void setActivityIsEmbedded(boolean embedded) {
        activityIsEmbedded = embedded;
    }

    public void setOnBubbleDismissListener(OnBubbleDismissListener listener) {
        onBubbleDismissListener = listener;
    }

    public void setWindowBlurEnable(boolean enable) {
    }

    public void setIsRtlLayout(boolean rtl) {
        setLayoutDirection(rtl ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
    }

    public void removeDismissAction() {
        removeDismissDelayAction();
    }

    public void removeShowDelayAction() {
    }

    @Override
    protected void onBubbleDismissed() {
        if (onBubbleDismissListener != null) {
            onBubbleDismissListener.onDismissed();
        }
    }

    /**
     * Told when the bubble has closed.
     */
    public interface OnBubbleDismissListener {
        void onDismissed();
    }
}
