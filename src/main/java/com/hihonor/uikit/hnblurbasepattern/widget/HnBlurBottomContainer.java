/*
 * Hosts a bottom bar over blurred content: it clips itself to a rounded outline, draws a divider
 * strip along its top edge, picks the blur mask color after each layout and can force a
 * transparent background. Style attributes read at construction give the transparent-navigation
 * flag handed to BottomNavHelper and the toolbar-menu flag. setBlurControllers must be called
 * before the first layout or draw, because onLayout and dispatchDraw call the main controller
 * without a null check. setDivider and setBottomCornerRadius are optional and are read again on
 * every draw.
 */
package com.hihonor.uikit.hnblurbasepattern.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.hihonor.uikit.hnblurbasepattern.R;
import com.hihonor.uikit.hncurvatureround.widget.HnCurvatureRoundUtils;

/**
 * 模糊视图的底部导航的容器.<br/>
 * <br/>
 */
public class HnBlurBottomContainer extends FrameLayout {
    private static final int DEFAULT_VALUE = 0;

    protected int mCountableBlurState = 0;

    protected final Drawable mTransparentBackground = new ColorDrawable(Color.TRANSPARENT);

    /**
     * The background found at construction, or the toolbar-color fallback; package callers read or
     * replace it through the accessors.
     */
    protected Drawable mOriginalBackground;

    protected Drawable mBlurredBackground;

    /**
     * 实际模糊处理类
     */
    private HnBlurController blurController;

    /**
     * 第二个模糊控制器，可为空
     */
    private HnBlurController subBlurController;
    /**
     * 底部分割线
     */
    private Drawable divider;
    /**
     * 底部圆角半径
     */
    private float bottomCornerRadius;
    /**
     * Created last in the constructor, so it is still null while the superclass constructor and
     * the fallback setBackground call run; both background overrides check for that.
     */
    private BottomNavHelper yoYoBysideHelper;
    private boolean addToolbarMenu;
    /**
     * Both colors are read once at construction; onLayout picks one of them as the bottom blur
     * mask color.
     */
    private int cardBackgroundColor;
    private int toolbarBackgroundColor;

    /**
     * clip path for the rounded corners
     */
    private Path clipPath = new Path();
    /**
     * clip bounds
     */
    private RectF clipBounds = new RectF();

    /**
     * Divider Line Drawing Area
     */
    private Rect dividerBounds = new Rect();

    /**
     * constructor
     * @param context context
     */
    public HnBlurBottomContainer(Context context) {
        this(context, null);
    }

    /**
     * constructor
     * @param context context
     * @param attrs attrs
     */
    public HnBlurBottomContainer(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hnBlurBasePatternStyle);
    }

    /**
     * constructor
     * @param context context
     * @param attrs attrs
     * @param defStyleAttr defStyleAttr
     */
    public HnBlurBottomContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Theme defaults come through defStyleAttr; both flags are true when neither the XML nor
        // the style sets them.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.HnBlurBottomContainer, defStyleAttr, DEFAULT_VALUE);
        boolean isTransparentNavigation = a.getBoolean(
                R.styleable.HnBlurBottomContainer_hnTransparentNav, true);
        addToolbarMenu = a.getBoolean(R.styleable.HnBlurBottomContainer_hnAddToolbarMenu, true);
        a.recycle();
        // Picks up any background the View constructor applied from XML.
        mOriginalBackground = getBackground();
        mBlurredBackground = new ColorDrawable(Color.TRANSPARENT);

        // 保持背景色一致
        if (mOriginalBackground == null) {
            // Without an XML background the toolbar color is installed so the container matches
            // the bar; this setBackground call takes the plain path because the helper doesn't
            // exist yet.
            mOriginalBackground = new ColorDrawable(
                    getResources().getColor(R.color.magic_toolbar_bg));
            setBackground(mOriginalBackground);
        }
        // Being clickable makes the container consume touches that land on it instead of letting
        // them reach the content underneath.
        setClickable(true);
        cardBackgroundColor = getResources().getColor(R.color.magic_color_bg_cardview);
        toolbarBackgroundColor = getResources().getColor(R.color.magic_toolbar_bg);
        yoYoBysideHelper = new BottomNavHelper(context,isTransparentNavigation);
    }

    /**
     * set blur controllers
     *
     * @param normalController the main blur controller
     * @param subController the secondary blur controller, may be null
     */
    protected void setBlurControllers(HnBlurController normalController,
            HnBlurController subController) {
        blurController = normalController;
        subBlurController = subController;
    }

    /**
     * set divider
     *
     * @param divider the divider for mainview
     */
    protected void setDivider(Drawable divider) {
        this.divider = divider;
    }

    /**
     * set bottom corner radius
     *
     * @param radiusSize the corner radius
     */
    protected void setBottomCornerRadius(float radiusSize) {
        this.bottomCornerRadius = radiusSize;
    }

    @Override
    @SuppressLint("NewApi")
    protected void dispatchDraw(Canvas canvas) {
        // Paired with the restore at the end, so the corner clip affects only this container's
        // children and divider.
        canvas.save();
        clipPath.reset();
        // Any nonzero radius turns clipping on; at 0 the children draw unclipped and the outline
        // provider is left untouched.
        if (Float.compare(bottomCornerRadius, 0) != 0) {
            // The first four of the eight entries take the radius and the last four stay 0; with
            // radius 16 the array is 16,16,16,16,0,0,0,0.
            float[] rids = new float[8];
            rids[0] = bottomCornerRadius;
            rids[1] = bottomCornerRadius;
            rids[2] = bottomCornerRadius;
            rids[3] = bottomCornerRadius;
            rids[4] = 0;
            rids[5] = 0;
            rids[6] = 0;
            rids[7] = 0;
            int viewWidth = getMeasuredWidth();
            int viewHeight = getMeasuredHeight();
            clipBounds.set(0, 0, viewWidth, viewHeight);
            HnCurvatureRoundUtils.clipCanvasWithType(getContext(), canvas, clipPath,
                    HnCurvatureRoundUtils.getWidgetsRoundType(HnBlurBottomContainer.this), clipBounds,
                    rids);
            // The outline reads clipPath, the same object handed to the clipping call, so it
            // follows whatever path that call leaves there; a new provider is installed on every
            // draw while the radius is nonzero.
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setPath(clipPath);
                }
            });
            setClipToOutline(true);
        }
        // Children draw before the divider, so the divider lies over them.
        super.dispatchDraw(canvas);
        /**
         * 任一模糊控制器需要底部分割线时绘制分割线
         */
        if (subBlurController == null) {
            if (blurController.isDrawBottomDivider()) {
                drawDivider(canvas);
            }
        } else {
            if (blurController.isDrawBottomDivider() || subBlurController.isDrawBottomDivider()) {
                drawDivider(canvas);
            }
        }
        canvas.restore();
    }

    public String getHonorWidgetName() {
        return HnBlurBottomContainer.class.getName();
    }

    protected void invalidateDivider() {
        // Redraws only the top strip as tall as the divider, so divider must already be set when
        // this is called.
        invalidate(DEFAULT_VALUE, DEFAULT_VALUE, getMeasuredWidth(), divider.getIntrinsicHeight());
    }

    private void drawDivider(Canvas canvas) {
        if (divider != null) {
            Rect bounds = dividerBounds;
            // The divider is inset by the radius on both sides: for a 300 px wide view and radius
            // 16 it spans x 16 to 284, from y 0 down to its intrinsic height.
            bounds.left = (int) bottomCornerRadius;
            bounds.right = (int) (getRight() - getLeft() - bottomCornerRadius);
            bounds.top = 0;
            bounds.bottom = divider.getIntrinsicHeight();
            divider.setBounds(bounds);
            divider.draw(canvas);
        }
    }

    Drawable getOriginalBackground() {
        return mOriginalBackground;
    }

    void setOriginalBackground(Drawable originalBackground) {
        this.mOriginalBackground = originalBackground;
    }

    public boolean isAddToolbarMenu() {
        return addToolbarMenu;
    }

    BottomNavHelper getYoYoBysideHelper() {
        return yoYoBysideHelper;
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // An empty container, or one whose height is only its padding (for example 16 with 8 top
        // and 8 bottom), gets the card color as mask; otherwise the toolbar color is used.
        if (getChildCount() == 0 || getHeight() == getPaddingTop() + getPaddingBottom()) {
            blurController.setBottomBlurMaskColor(cardBackgroundColor, false);
        } else {
            blurController.setBottomBlurMaskColor(toolbarBackgroundColor, false);
        }
        // The helper is updated after every layout pass, after the mask color is chosen.
        yoYoBysideHelper.updateLayout(this);
    }
    @Override
    public void setBackground(Drawable background) {
        // When the helper asks for transparency, the requested drawable is replaced by the shared
        // transparent one; the null check covers calls made before the helper exists.
        if (yoYoBysideHelper != null && yoYoBysideHelper.shouldUseTransparentBackground()) {
            super.setBackground(mTransparentBackground);
        } else {
            super.setBackground(background);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Same rule as setBackground: while the helper asks for transparency, any requested color
        // becomes transparent.
        if (yoYoBysideHelper != null && yoYoBysideHelper.shouldUseTransparentBackground()) {
            super.setBackgroundColor(Color.TRANSPARENT);
        } else {
            super.setBackgroundColor(color);
        }
    }
}
