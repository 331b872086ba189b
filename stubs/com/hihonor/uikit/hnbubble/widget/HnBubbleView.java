package com.hihonor.uikit.hnbubble.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.hihonor.uikit.hwtextview.widget.HwTextView;

/**
 * Stand-in for the UI kit's HnBubbleView: a bubble with a text message shown at an anchor view,
 * which tells its listener when it closes.
 */
public class HnBubbleView extends HnBubbleFrameLayout {
    private final HwTextView messageView;
    private OnBubbleDismissListener onBubbleDismissListener;

    public HnBubbleView(Context context, int style) {
        this(context, (AttributeSet) null);
    }

    public HnBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        messageView = new HwTextView(context);
        messageView.setId(com.hihonor.gamecenter.R.id.hnbubble_message);
        messageView.setTextColor(0xFFFFFFFF);
        addView(messageView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public CharSequence getMessage() {
        return messageView.getText();
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setAnchorView(android.view.View anchor) {
        setAnchor(anchor);
    }

    public void setOnBubbleDismissListener(OnBubbleDismissListener listener) {
        onBubbleDismissListener = listener;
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
