/*
 * Hosts the ball fusion effect inside a FrameLayout and forwards each public call to a
 * NaviPointEffect bound to this view. The constructor creates that effect only on API 33 and
 * above. On older releases the field stays null, so each forwarding method does nothing or returns
 * false or -1. Every method that changes balls, colours, animation or layout direction calls
 * draw() right after the change, so the host's render effect is rebuilt at once. Visibility
 * changes cancel or resume the effect.
 */
package com.dorbebex.vieweffect.hnfusioneffect;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class HnFusionView extends FrameLayout {

    private static final String TAG = "HnFusionView";

    /**
     * Null on devices below API 33; every method checks it before use, so callers need no version
     * check of their own.
     */
    private INaviPointEffect mNaviPointEffect = null;

    public HnFusionView(Context context) {
        this(context, null);
    }

    public HnFusionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HnFusionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // RuntimeShader, which the effect relies on, exists only from API 33, so the effect is
        // left unbuilt and the view acts as a plain FrameLayout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Log.e(TAG, "The SDK version is too low, please upgrade to SDK 33 or later.");
            return;
        }
        mNaviPointEffect = new NaviPointEffect(this);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // GONE cancels the effect and VISIBLE resumes it; INVISIBLE matches neither branch and
        // leaves the effect state unchanged.
        if (visibility == View.GONE) {
            if (mNaviPointEffect != null) {
                mNaviPointEffect.cancel();
            }
        } else if (visibility == View.VISIBLE) {
            if (mNaviPointEffect != null) {
                mNaviPointEffect.resume();
            }
        }
    }

    /**
     * 删除小球
     * @return 是否删除成功
     */
    public boolean removeMinorBall(int index) {
        // draw() runs even when removal fails, so the view is redrawn from the current state
        // either way.
        if (mNaviPointEffect != null) {
            boolean res = mNaviPointEffect.removeMinorBall(index);
            mNaviPointEffect.draw();
            return res;
        }
        return false;
    }

    /**
     * 删除小球
     * @return 是否删除成功
     */
    public boolean removeMinorBall(String tag) {
        // The tag is looked up in the effect's tag-to-index map, so a tag never passed to
        // createDot returns false.
        if (mNaviPointEffect != null) {
            boolean res = mNaviPointEffect.removeMinorBall(tag);
            mNaviPointEffect.draw();
            return res;
        }
        return false;
    }

    /**
     * 更新小球位置
     * @param xPos x坐标
     * @param yPos y坐标
     * @return 是否更新成功
     */
    public boolean updateMinorBallPosition(float xPos, float yPos, String tag) {
        if (mNaviPointEffect != null) {
            boolean res = mNaviPointEffect.updateMinorBallPosition(xPos, yPos, tag);
            mNaviPointEffect.draw();
            return res;
        }
        return false;
    }

    /**
     * 更新小球位置
     * @param xPos x坐标
     * @param yPos y坐标
     * @return 是否更新成功
     */
    public boolean updateMinorBallPosition(float xPos, float yPos, int index) {
        // Index 0 to 19 addresses unselected balls and 20 to 21 selected balls, matching the
        // values createDot returns.
        if (mNaviPointEffect != null) {
            boolean res = mNaviPointEffect.updateMinorBallPosition(xPos, yPos, index);
            mNaviPointEffect.draw();
            return res;
        }
        return false;
    }

    /**
     * 关闭小球动画
     */
    public void closeMinorBallAnimation() {
        if (mNaviPointEffect != null) {
            mNaviPointEffect.closeMinorBallAnimation();
            mNaviPointEffect.draw();
        }
    }

    /**
     * 恢复小球动画
     */
    public void recoverMinorBallAnimation() {
        if (mNaviPointEffect != null) {
            mNaviPointEffect.recoverMinorBallAnimation();
            mNaviPointEffect.draw();
        }
    }

    /**
     * 删除所有小球
     */
    public void removeAllBall() {
        // Child views are removed along with the effect's ball lists, so anything added to this
        // layout is cleared together with the balls.
        removeAllViews();
        if (mNaviPointEffect != null) {
            mNaviPointEffect.removeAllBall();
            mNaviPointEffect.draw();
        }
    }

    /**
     * 新增小球
     * @param radius 半径
     * @return index
     */
    public int createDot(float x, float y, float radius, float endRadius, String tag) {
        // Returns the index the effect assigned: 0 to 19 for unselected balls, 20 or 21 for tags
        // starting with "current", and -1 when the tag is empty, the group is full or the effect
        // is absent.
        if (mNaviPointEffect != null) {
            int res = mNaviPointEffect.createDot(x, y, radius, tag);
            mNaviPointEffect.draw();
            return res;
        }
        return -1;
    }

    /**
     * 设置未选中态小球颜色
     * @param argbColor 颜色
     * @param radius 半径
     */
    public void setUnselectedColor(int argbColor, float radius) {
        // Colour and radius are only stored in the effect; they reach the screen through the
        // draw() that follows.
        if (mNaviPointEffect != null) {
            mNaviPointEffect.setUnselectedColor(argbColor, radius);
            mNaviPointEffect.draw();
        }
    }

    /**
     * 设置选中态小球颜色
     * @param argbColor 颜色
     * @param radius 半径
     */
    public void setSelectedColor(int argbColor, float radius) {
        if (mNaviPointEffect != null) {
            mNaviPointEffect.setSelectedColor(argbColor, radius);
            mNaviPointEffect.draw();
        }
    }

    /**
     * 设置选中态小球颜色
     * @param argbColor 颜色
     * @param radius 半径
     */
    public void setSelectedColorByTag(int argbColor, float radius, String tag) {
        if (mNaviPointEffect != null) {
            mNaviPointEffect.setSelectedColorByTag(argbColor, radius, tag);
            mNaviPointEffect.draw();
        }
    }

    /**
     * set shouldRtl
     * @param shouldRtl true for rtl layout
     */
    public void setShouldRTL(boolean shouldRtl) {
        if (mNaviPointEffect != null) {
            mNaviPointEffect.setShouldRTL(shouldRtl);
            mNaviPointEffect.draw();
        }
    }
}
