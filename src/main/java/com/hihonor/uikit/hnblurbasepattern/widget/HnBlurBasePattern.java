/*
 * Inflation finds the first top and bottom containers anywhere below this layout, pins them to the
 * top and bottom edges when they are direct children, and builds the blur controller from them.
 * Each measure pass compares the containers' heights with the stored ones and, on a change,
 * re-pads every bound scrolling view, or the plain content when none is bound, then measures again
 * and tells the callback. Window insets and the avoid-top, manual-padding and
 * transparent-navigation flags together decide the containers' own padding. The blur and
 * transparent-navigation setters post a runnable, and the static apply methods do the work when it
 * runs.
 */
package com.hihonor.uikit.hnblurbasepattern.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.hihonor.uikit.hnblurbasepattern.R;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.BlurPatternRunnable;

/**
 * 模糊基础布局: lays the content under a top container (title, tabs) and a bottom container
 * (navigation), gives scrolling content the containers' heights as padding, and keeps the
 * containers' blur state in an {@link HnBlurController}.
 */
public class HnBlurBasePattern extends FrameLayout {
    /**
     * A page key of -1 is stored under key 0 by addFragmentContentHeaderInfo.
     */
    private static final int NO_HEADER = -1;

    private HnBlurTopContainer topContainer;
    private HnBlurBottomContainer bottomContainer;
    private HnBlurController blurController;
    private HnContainerMeasuredCallBack containerMeasuredCallBack;
    /**
     * Header view per page key, looked up through each padded view's content_header_id tag.
     */
    private final SparseArray<View> contentHeaders = new SparseArray<>();
    /**
     * The child padded by padContent, kept so its padding can be zeroed once a scrolling view is
     * bound.
     */
    private View paddedContent;
    /**
     * Weak keys let detached views be collected without unbinding; every member is re-padded on
     * each height change.
     */
    private final Set<View> paddedViews = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Zero until the first measure, and stays zero when a container is absent.
     */
    private int topContainerHeight;
    private int bottomContainerHeight;
    /**
     * Insets from the last dispatch, reused whenever a padding flag changes.
     */
    private int topInset;
    private int bottomInset;
    private boolean topBlurEnabled = true;
    private boolean bottomBlurEnabled = true;
    /**
     * Starts true, so the bottom container clears the navigation bar until
     * useTransparentNav(false) is applied.
     */
    private boolean transparentNav = true;
    private boolean manualBottomPadding;
    private boolean needAvoidTop = true;
    private boolean clearContentViewPaddingH;

    public HnBlurBasePattern(Context context) {
        this(context, null);
    }

    public HnBlurBasePattern(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hnBlurBasePatternStyle);
    }

    public HnBlurBasePattern(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every insets dispatch updates the stored insets and the containers' padding, then passes
        // the insets on unconsumed.
        setOnApplyWindowInsetsListener((view, insets) -> applyWindowInsets(this, view, insets));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The search is depth-first and does not descend into a container, so a container nested
        // in another is never found.
        findContainers(this);
        // Gravity is set only on direct children, whose params are this FrameLayout's; a nested
        // container keeps its parent's layout.
        if (topContainer != null && topContainer.getParent() == this) {
            ((LayoutParams) topContainer.getLayoutParams()).gravity = Gravity.TOP;
        }
        if (bottomContainer != null && bottomContainer.getParent() == this) {
            ((LayoutParams) bottomContainer.getLayoutParams()).gravity = Gravity.BOTTOM;
        }
        // Built even when one or both containers are missing, so the setters below have a
        // controller after inflation.
        blurController = new HnBlurController(topContainer, bottomContainer);
        if (bottomContainer != null) {
            // Intrinsic height of 1 px and width 0, in the list-divider colour.
            GradientDrawable divider = new GradientDrawable();
            divider.setColor(getResources().getColor(R.color.magic_color_list_divider));
            divider.setSize(0, 1);
            bottomContainer.setDivider(divider);
            // Only the first controller slot is filled; the second is null.
            bottomContainer.setBlurControllers(blurController, null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass measures the containers so their heights can be compared.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int top = topContainer == null ? 0 : topContainer.getMeasuredHeight();
        int bottom = bottomContainer == null ? 0 : bottomContainer.getMeasuredHeight();
        // Example: the top bar measures 0 on one pass and 160 on a later one; the change re-pads
        // every bound view to a top of 160.
        if (top != topContainerHeight || bottom != bottomContainerHeight) {
            topContainerHeight = top;
            bottomContainerHeight = bottom;
            // views padded while the bars were still unmeasured take the bars' heights now; with
            // none bound, the content itself does
            for (View view : new ArrayList<>(paddedViews)) {
                // The loop walks a copy because this call adds to paddedViews.
                setPaddingForView(view);
            }
            // While no scrolling view is bound, the fallback content gets the heights instead.
            if (paddedViews.isEmpty()) {
                padContent();
            }
            // Measured again because the new padding changes the content's layout, so the callback
            // sees the final sizes.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (containerMeasuredCallBack != null) {
                containerMeasuredCallBack.onFinishMeasure();
            }
        }
    }

    /**
     * Pads the content (the child that holds neither container) with the bars' heights, until a
     * scrolling view of its own is padded.
     */
    private void padContent() {
        // Only the first child outside both containers' ancestor chains is padded; later children
        // are left alone.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!holds(child, topContainer) && !holds(child, bottomContainer)) {
                // Start and end padding stay; top and bottom take the container heights.
                child.setPaddingRelative(child.getPaddingStart(), topContainerHeight, child.getPaddingEnd(),
                        bottomContainerHeight);
                paddedContent = child;
                return;
            }
        }
    }

    private static boolean holds(View view, View container) {
        // Walks up from the container through its View parents; true when the view is the
        // container or one of its ancestors, false for a null container.
        for (View v = container; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the first top and bottom containers among the descendants.
     */
    private void findContainers(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof HnBlurTopContainer) {
                if (topContainer == null) {
                    topContainer = (HnBlurTopContainer) child;
                }
            } else if (child instanceof HnBlurBottomContainer) {
                if (bottomContainer == null) {
                    bottomContainer = (HnBlurBottomContainer) child;
                }
            } else if (child instanceof android.view.ViewGroup) {
                findContainers((android.view.ViewGroup) child);
            }
        }
    }

    HnBlurController getBlurController() {
        return blurController;
    }

    public View getTopContainer() {
        return topContainer;
    }

    public int getTopContainerHeight() {
        return topContainerHeight;
    }

    public int getBottomContainerHeight() {
        return bottomContainerHeight;
    }

    /**
     * Pads a scrolling view so its first and last items clear the top and bottom containers (and
     * the fragment header registered for the page in its content_header_id tag).
     */
    public void setPaddingForView(View view) {
        if (view == null) {
            return;
        }
        paddedViews.add(view);
        // The first bound scrolling view takes the padding off the fallback content so the gap is
        // not counted twice.
        if (paddedContent != null && paddedContent != view) {
            paddedContent.setPaddingRelative(paddedContent.getPaddingStart(), 0, paddedContent.getPaddingEnd(), 0);
            paddedContent = null;
        }
        int top = topContainerHeight;
        Object page = view.getTag(R.id.content_header_id);
        // A tag that is not an Integer, or a page with no registered header, adds nothing.
        View header = page instanceof Integer ? contentHeaders.get((Integer) page) : null;
        if (header != null) {
            // Example: top container 160 and header 120 give a top padding of 280; a header not
            // yet laid out adds 0.
            top += header.getHeight();
        }
        // With the clear flag set, start and end drop to 0; otherwise the view's own side padding
        // stays.
        int start = clearContentViewPaddingH ? 0 : view.getPaddingStart();
        int end = clearContentViewPaddingH ? 0 : view.getPaddingEnd();
        view.setPaddingRelative(start, top, end, bottomContainerHeight);
        // Not clipping lets items scroll under the containers while the first and last still rest
        // clear of them.
        if (view instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view).setClipToPadding(false);
        }
    }

    public void addFragmentContentHeaderInfo(int page, View header) {
        // NO_HEADER and page 0 share one slot, and a later call for a page replaces its header;
        // views already bound pick it up only when next padded.
        contentHeaders.put(page == NO_HEADER ? 0 : page, header);
    }

    public void setClearContentViewPaddingH(boolean clear) {
        clearContentViewPaddingH = clear;
    }

    public void setContainerMeasuredCallBack(HnContainerMeasuredCallBack callBack) {
        containerMeasuredCallBack = callBack;
    }

    public void setBlurCallBack(HnBlurCallBack callBack) {
        // These setters do nothing before onFinishInflate has built the controller.
        if (blurController != null) {
            blurController.setBlurCallBack(callBack);
        }
    }

    public void setTopBlurMaskColor(int color) {
        if (blurController != null) {
            blurController.setTopBlurMaskColor(color);
        }
    }

    public void setBottomBlurMaskColor(int color) {
        if (blurController != null) {
            blurController.setBottomBlurMaskColor(color, true);
        }
    }

    public void setForbidDrawTopDivider(boolean forbid) {
        if (blurController != null) {
            blurController.setForbidDrawTopDivider(forbid);
        }
    }

    public void setTopBlurEnabled(boolean enabled) {
        // Posted rather than applied now; applyTopBlurEnabled sets the flag when the runnable
        // runs.
        post(new BlurPatternRunnable(this, enabled, 0));
    }

    public void setBottomBlurEnabled(boolean enabled) {
        post(new BlurPatternRunnable(this, enabled, 1));
    }

    public void setBlurEnabled(boolean enabled) {
        // Two separate posts, which run in posting order: top, then bottom.
        setTopBlurEnabled(enabled);
        setBottomBlurEnabled(enabled);
    }

    /**
     * The search bar's ceiling animation over a scrolling view: this kit has no search container
     * to animate, so it does nothing.
     */
    public void setSearchCeilingAnim(boolean enabled, View view) {
    }

    public void useTransparentNav(boolean use) {
        // Posted like the blur setters; the bottom padding changes only when applyTransparentNav
        // runs.
        post(new BlurPatternRunnable(this, use, 2));
    }

    public void setManualBottomPadding(boolean manual) {
        manualBottomPadding = manual;
        // Applied at once with the stored insets, unlike the posted setters.
        applyInsetPadding();
    }

    public void setNeedAvoidTop(boolean needAvoidTop) {
        this.needAvoidTop = needAvoidTop;
        applyInsetPadding();
    }

    /**
     * Applies the top blur state posted by {@link #setTopBlurEnabled(boolean)}.
     */
    public static void applyTopBlurEnabled(HnBlurBasePattern pattern, boolean enabled) {
        pattern.topBlurEnabled = enabled;
        if (pattern.blurController != null) {
            pattern.blurController.notifyBlurState();
        }
    }

    /**
     * Applies the bottom blur state posted by {@link #setBottomBlurEnabled(boolean)}.
     */
    public static void applyBottomBlurEnabled(HnBlurBasePattern pattern, boolean enabled) {
        pattern.bottomBlurEnabled = enabled;
        if (pattern.blurController != null) {
            pattern.blurController.notifyBlurState();
        }
    }

    /**
     * Applies the transparent navigation bar choice posted by {@link #useTransparentNav(boolean)}.
     */
    public static void applyTransparentNav(HnBlurBasePattern pattern, boolean use) {
        pattern.transparentNav = use;
        pattern.applyInsetPadding();
    }

    /**
     * Keeps the system bars' insets: the top container avoids the status bar, and the bottom one
     * the navigation bar, unless its bottom padding is managed by hand.
     */
    public static WindowInsets applyWindowInsets(HnBlurBasePattern pattern, View view,
            WindowInsets insets) {
        // Example: a status bar of 100 and a navigation bar of 130 give topInset 100 and
        // bottomInset 130.
        pattern.topInset = insets.getInsets(WindowInsets.Type.statusBars()).top;
        pattern.bottomInset = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
        pattern.applyInsetPadding();
        return insets;
    }

    private void applyInsetPadding() {
        if (topContainer != null) {
            // Only the top padding is replaced; with needAvoidTop false the container draws under
            // the status bar.
            topContainer.setPaddingRelative(topContainer.getPaddingStart(),
                    needAvoidTop ? topInset : 0, topContainer.getPaddingEnd(),
                    topContainer.getPaddingBottom());
        }
        // With manual padding on, the bottom container's padding is left as the caller set it.
        if (bottomContainer != null && !manualBottomPadding) {
            // With transparentNav true the content sits above the navigation bar by bottomInset;
            // false sets the bottom padding to 0.
            bottomContainer.setPaddingRelative(bottomContainer.getPaddingStart(),
                    bottomContainer.getPaddingTop(), bottomContainer.getPaddingEnd(),
                    transparentNav ? bottomInset : 0);
        }
    }
}
