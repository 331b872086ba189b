package com.hihonor.uikit.hwsubtab.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.hihonor.uikit.hweventbadge.widget.HwEventBadgeDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the UI kit's HwSubTabWidget: a scrolling row of text tabs with an indicator under
 * the selected one. A tap selects a tab and tells its {@link HwSubTabListener} and the
 * {@link OnSubTabChangeListener}; a pager keeps it in step through
 * {@link #setSubTabSelected(int)} and {@link #setSubTabScrollingOffsets(int, float)}.
 */
public class HwSubTabWidget extends FrameLayout {
    private final HwSubTabViewContainer container;
    private final HwSubTabViewContainer.SlidingTabStrip strip;
    private final List<HwSubTab> subTabs = new ArrayList<>();
    private HwSubTab selectedSubTab;
    private OnSubTabChangeListener onSubTabChangeListener;
    private boolean vibrationEnabled = true;
    private boolean isViewPagerScroll;
    private int subTabAppearance;

    public HwSubTabWidget(Context context) {
        this(context, null);
    }

    public HwSubTabWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwSubTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        container = new HwSubTabViewContainer(context);
        container.setId(com.hihonor.gamecenter.R.id.hwsubtab_view_container);
        container.setHorizontalScrollBarEnabled(false);
        strip = new HwSubTabViewContainer.SlidingTabStrip(context);
        container.addView(strip, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public HwSubTab newSubTab(CharSequence text) {
        return new HwSubTab(this, text);
    }

    /**
     * A new tab with its listener and tag already set.
     */
    public HwSubTab newSubTab(CharSequence text, HwSubTabListener listener, Object tag) {
        HwSubTab subTab = new HwSubTab(this, text);
        subTab.setSubTabListener(listener);
        subTab.setTag(tag);
        return subTab;
    }

    public void addSubTab(HwSubTab subTab, boolean setSelected) {
        addSubTab(subTab, subTabs.size(), setSelected);
    }

    public void addSubTab(HwSubTab subTab, int position, boolean setSelected) {
        SubTabView view = new SubTabView(getContext(), subTab);
        view.setOnClickListener(v -> {
            if (vibrationEnabled) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            }
            selectSubTab(subTab);
        });
        subTabs.add(position, subTab);
        strip.addView(view, position, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updatePositions();
        updateTypeface(view, false);
        if (setSelected) {
            selectSubTab(subTab);
        }
    }

    public void removeSubTabAt(int position) {
        HwSubTab removed = subTabs.remove(position);
        strip.removeViewAt(position);
        removed.setPosition(-1);
        if (removed == selectedSubTab) {
            selectedSubTab = null;
        }
        updatePositions();
    }

    public void removeAllSubTabs() {
        for (HwSubTab subTab : subTabs) {
            subTab.setPosition(-1);
        }
        subTabs.clear();
        strip.removeAllViews();
        selectedSubTab = null;
    }

    public int getSubTabCount() {
        return subTabs.size();
    }

    public HwSubTab getSubTabAt(int position) {
        return position >= 0 && position < subTabs.size() ? subTabs.get(position) : null;
    }

    public SubTabView getSubTabViewAt(int position) {
        return position >= 0 && position < strip.getChildCount()
                ? (SubTabView) strip.getChildAt(position) : null;
    }

    public HwSubTabViewContainer.SlidingTabStrip getSubTabContentView() {
        return strip;
    }

    public HwSubTab getSelectedSubTab() {
        return selectedSubTab;
    }

    public int getSelectedSubTabPostion() {
        return selectedSubTab == null ? -1 : selectedSubTab.getPosition();
    }

    public int getSubTabAppearance() {
        return subTabAppearance;
    }

    public void setVibrationEnabled(boolean enabled) {
        vibrationEnabled = enabled;
    }

    public void setIsViewPagerScroll(boolean isScroll) {
        isViewPagerScroll = isScroll;
    }

    public void setOnSubTabChangeListener(OnSubTabChangeListener listener) {
        onSubTabChangeListener = listener;
    }

    public HwEventBadgeDrawable getTargetEventBadgeDrawable(int position) {
        SubTabView view = getSubTabViewAt(position);
        return view == null ? new HwEventBadgeDrawable() : view.badge;
    }

    /**
     * Marks the tab at position as selected without telling the listeners, as a pager does when
     * it settles on a page.
     */
    public void setSubTabSelected(int position) {
        HwSubTab subTab = getSubTabAt(position);
        if (subTab != null) {
            markSelected(subTab);
        }
    }

    public void setSubTabScrollingOffsets(int position, float offset) {
        strip.setIndicatorPosition(position, offset);
    }

    /**
     * Gives the tab view its typeface; subclasses style the selected tab differently.
     */
    public void updateTypeface(SubTabView subTabView, boolean isSelect) {
        if (subTabView != null) {
            subTabView.setTypeface(Typeface.create(Typeface.DEFAULT,
                    isSelect ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    void selectSubTab(HwSubTab subTab) {
        HwSubTab old = selectedSubTab;
        if (old == subTab) {
            if (subTab.getCallback() != null) {
                subTab.getCallback().onSubTabReselected(subTab, null);
            }
            if (onSubTabChangeListener != null) {
                onSubTabChangeListener.onSubTabReselected(subTab);
            }
            return;
        }
        markSelected(subTab);
        if (old != null) {
            if (old.getCallback() != null) {
                old.getCallback().onSubTabUnselected(old, null);
            }
            if (onSubTabChangeListener != null) {
                onSubTabChangeListener.onSubTabUnselected(old);
            }
        }
        if (subTab.getCallback() != null) {
            subTab.getCallback().onSubTabSelected(subTab, null);
        }
        if (onSubTabChangeListener != null) {
            onSubTabChangeListener.onSubTabSelected(subTab);
        }
    }

    private void markSelected(HwSubTab subTab) {
        selectedSubTab = subTab;
        for (int i = 0; i < strip.getChildCount(); i++) {
            SubTabView view = (SubTabView) strip.getChildAt(i);
            boolean selected = view.subTab == subTab;
            view.setSelected(selected);
            updateTypeface(view, selected);
            if (selected) {
                container.smoothScrollTo(view.getLeft(), 0);
            }
        }
        if (!isViewPagerScroll) {
            strip.setIndicatorPosition(subTab.getPosition(), 0f);
        }
    }

    private void updatePositions() {
        for (int i = 0; i < subTabs.size(); i++) {
            subTabs.get(i).setPosition(i);
        }
    }

    /**
     * Told when a tab of the widget is selected, unselected or selected again.
     */
    public interface OnSubTabChangeListener {
        void onSubTabSelected(HwSubTab subTab);

        void onSubTabUnselected(HwSubTab subTab);

        void onSubTabReselected(HwSubTab subTab);
    }

    /**
     * The text view of one tab, with the tab's event badge drawn at its top end.
     */
    public static class SubTabView extends AppCompatTextView {
        final HwSubTab subTab;
        final HwEventBadgeDrawable badge = new HwEventBadgeDrawable();

        SubTabView(Context context, HwSubTab subTab) {
            super(context);
            this.subTab = subTab;
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPaddingRelative(padding, 0, padding, 0);
            setGravity(Gravity.CENTER);
            setSingleLine(true);
            setText(subTab.getText());
            badge.setCallback(this);
        }

        public HwSubTab getSubTab() {
            return subTab;
        }

        public void setSubTabColor(ColorStateList colors) {
            setTextColor(colors);
        }

        @Override
        protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
            return who == badge || super.verifyDrawable(who);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int size = badge.getIntrinsicWidth();
            int right = getWidth() - getPaddingEnd() + size;
            badge.setBounds(right - size, getPaddingTop(), right, getPaddingTop() + size);
            badge.draw(canvas);
        }
    }
}
