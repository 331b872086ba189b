package com.hihonor.uikit.hnblurbasepattern.widget;

import android.view.View;

/**
 * 模糊控制器: keeps the blur state of a pattern's top and bottom containers. The device's blur
 * engine is not available here, so the containers show their mask colours and the callback is
 * told that blur is off; scrolling the content decides whether the dividers show.
 */
public class HnBlurController {
    private final View topView;
    private final View bottomView;
    private HnBlurCallBack blurCallBack;
    private boolean drawTopDivider;
    private boolean drawBottomDivider;
    private boolean forbidDrawTopDivider;

    public HnBlurController(View topView, View bottomView) {
        this.topView = topView;
        this.bottomView = bottomView;
    }

    public void setBlurCallBack(HnBlurCallBack callBack) {
        blurCallBack = callBack;
        notifyBlurState();
    }

    /**
     * Tells the callback that blur is off for both containers.
     */
    public void notifyBlurState() {
        if (blurCallBack != null) {
            blurCallBack.topBlurDisabled();
            blurCallBack.bottomBlurDisabled();
        }
    }

    public void setTopBlurMaskColor(int color) {
        if (topView != null) {
            topView.setBackgroundColor(color);
        }
    }

    public void setBottomBlurMaskColor(int color, boolean force) {
        if (bottomView != null && (force || bottomView.getBackground() == null)) {
            bottomView.setBackgroundColor(color);
        }
    }

    public void setForbidDrawTopDivider(boolean forbid) {
        forbidDrawTopDivider = forbid;
    }

    public boolean isDrawTopDivider() {
        return drawTopDivider && !forbidDrawTopDivider;
    }

    public boolean isDrawBottomDivider() {
        return drawBottomDivider;
    }

    /**
     * The content scrolled: the top divider shows once content is under the top container, the
     * bottom one while more content lies under the bottom container.
     */
    public void onContentScrolled(View content) {
        boolean top = content.canScrollVertically(-1);
        boolean bottom = content.canScrollVertically(1);
        if (top != drawTopDivider || bottom != drawBottomDivider) {
            drawTopDivider = top;
            drawBottomDivider = bottom;
            if (topView != null) {
                topView.invalidate();
            }
            if (bottomView != null) {
                bottomView.invalidate();
            }
        }
    }
}
