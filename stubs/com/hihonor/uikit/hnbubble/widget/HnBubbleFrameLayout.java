package com.hihonor.uikit.hnbubble.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Stand-in for the UI kit's HnBubbleFrameLayout: a frame drawn as a rounded bubble with an arrow
 * on its top or bottom edge. It can show itself in a popup window pointing at an anchor view or
 * an anchor point, and dismiss itself after a delay.
 */
public class HnBubbleFrameLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissAction = this::dismiss;
    private final int arrowSize;
    private HnBubbleStyle.ArrowDirection arrowDirection = HnBubbleStyle.ArrowDirection.AUTO;
    private float arrowOffsetRatio = 0.5f;
    private View anchorView;
    private int[] anchorLocation;
    private int bubbleOffsetY;
    private boolean touchOutsideDismiss = true;
    private PopupWindow popupWindow;
    private int parentWidth;
    private int parentHeight;
    private boolean showAnim = true;

    public HnBubbleFrameLayout(Context context) {
        this(context, null);
    }

    public HnBubbleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HnBubbleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        arrowSize = (int) (8 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFF256FFF);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding + arrowSize, padding, padding + arrowSize);
    }

    public HnBubbleStyle.ArrowDirection getArrowDirection() {
        return arrowDirection;
    }

    public void setArrowDirection(HnBubbleStyle.ArrowDirection direction) {
        arrowDirection = direction;
        invalidate();
    }

    public float getArrowOffsetRatio() {
        return arrowOffsetRatio;
    }

    public void setArrowOffsetRatio(float ratio) {
        arrowOffsetRatio = ratio;
        invalidate();
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public View getAnchorView() {
        return anchorView;
    }

    /**
     * The view the bubble points at; subclasses expose the setter.
     */
    protected void setAnchor(View anchor) {
        anchorView = anchor;
    }

    /**
     * Points the arrow at (x, y) on the screen instead of at the anchor view.
     */
    public void setAnchorLocation(int x, int y) {
        anchorLocation = new int[] {x, y};
    }

    public void setApplySafeInsets(boolean apply) {
        setFitsSystemWindows(apply);
    }

    public void setBubbleOffsetY(int offsetY) {
        bubbleOffsetY = offsetY;
    }

    public void setTouchOutsideDismiss(float x, float y) {
        touchOutsideDismiss = true;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void show() {
        View anchor = anchorView;
        int[] point = anchorLocation;
        if (point == null && anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            point = new int[] {location[0] + anchor.getWidth() / 2, location[1]};
        }
        View token = anchor != null ? anchor : getRootView();
        if (point == null || token.getWindowToken() == null || isShowing()) {
            return;
        }
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        HnBubbleStyle.ArrowDirection direction = arrowDirection;
        if (direction == HnBubbleStyle.ArrowDirection.AUTO) {
            direction = point[1] > getMeasuredHeight() + bubbleOffsetY
                    ? HnBubbleStyle.ArrowDirection.BOTTOM : HnBubbleStyle.ArrowDirection.TOP;
            arrowDirection = direction;
        }
        int x = point[0] - (int) (getMeasuredWidth() * arrowOffsetRatio);
        int anchorBottom = anchor != null && anchorLocation == null ? anchor.getHeight() : 0;
        int y = direction == HnBubbleStyle.ArrowDirection.BOTTOM
                ? point[1] - getMeasuredHeight() - bubbleOffsetY
                : point[1] + anchorBottom + bubbleOffsetY;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(touchOutsideDismiss);
        popupWindow.setOnDismissListener(this::onBubbleDismissed);
        popupWindow.showAtLocation(token, android.view.Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        handler.removeCallbacks(dismissAction);
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        } else if (getParent() != null) {
            setVisibility(GONE);
        }
    }

    /**
     * The size of the layout this bubble sits in, when it is shown inside a layout rather than in
     * a popup window.
     */
    public void setParentWidthAndHeight(int width, int height) {
        parentWidth = width;
        parentHeight = height;
    }

    /**
     * Shows the bubble inside its layout, its arrow at the anchor location.
     */
    public void requestUpdateLayout() {
        if (anchorLocation == null) {
            return;
        }
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        float x = anchorLocation[0] - getMeasuredWidth() * arrowOffsetRatio;
        if (parentWidth > 0) {
            x = Math.max(0, Math.min(x, parentWidth - getMeasuredWidth()));
        }
        float y = arrowDirection == HnBubbleStyle.ArrowDirection.TOP
                ? anchorLocation[1] + bubbleOffsetY
                : anchorLocation[1] - getMeasuredHeight() - bubbleOffsetY;
        if (parentHeight > 0) {
            y = Math.max(0, Math.min(y, parentHeight - getMeasuredHeight()));
        }
        setTranslationX(x);
        setTranslationY(y);
        setVisibility(VISIBLE);
        if (showAnim) {
            setAlpha(0f);
            animate().alpha(1f).start();
        }
    }

    public void setIsShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
    }

    public void setSupportRTL(boolean support) {
        setLayoutDirection(support ? LAYOUT_DIRECTION_LOCALE : LAYOUT_DIRECTION_LTR);
    }

    public void dismissDelay(long delayMillis) {
        handler.removeCallbacks(dismissAction);
        handler.postDelayed(dismissAction, delayMillis);
    }

    public void removeDismissDelayAction() {
        handler.removeCallbacks(dismissAction);
    }

    /**
     * Called when the popup window has closed.
     */
    protected void onBubbleDismissed() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean arrowTop = arrowDirection == HnBubbleStyle.ArrowDirection.TOP;
        rect.set(0, arrowTop ? arrowSize : 0, getWidth(), getHeight() - (arrowTop ? 0 : arrowSize));
        float radius = 2f * arrowSize;
        canvas.drawRoundRect(rect, radius, radius, paint);
        float arrowX = getWidth() * arrowOffsetRatio;
        path.reset();
        if (arrowTop) {
            path.moveTo(arrowX - arrowSize, arrowSize);
            path.lineTo(arrowX, 0);
            path.lineTo(arrowX + arrowSize, arrowSize);
        } else {
            path.moveTo(arrowX - arrowSize, getHeight() - arrowSize);
            path.lineTo(arrowX, getHeight());
            path.lineTo(arrowX + arrowSize, getHeight() - arrowSize);
        }
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
