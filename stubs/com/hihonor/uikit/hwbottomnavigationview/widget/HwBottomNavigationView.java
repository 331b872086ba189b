package com.hihonor.uikit.hwbottomnavigationview.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.AppCompatImageView;

import com.hihonor.uikit.hweventbadge.widget.HwEventBadgeDrawable;

/**
 * Stand-in for the UI kit's HwBottomNavigationView: a row of bottom tabs (icon, title and
 * notification dot) built from menu items; tapping a tab checks it and tells the
 * {@link BottomNavListener}.
 */
public class HwBottomNavigationView extends LinearLayout {
    private final Menu menu;
    private BottomNavListener bottomNavListener;
    private int checkedIndex = -1;

    public HwBottomNavigationView(Context context) {
        this(context, null);
    }

    public HwBottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        menu = new MenuBuilder(context);
    }

    public void setBottomNavListener(BottomNavListener listener) {
        bottomNavListener = listener;
    }

    public void addMenu(CharSequence title, Drawable icon) {
        int index = getChildCount();
        MenuItem item = menu.add(Menu.NONE, index, index, title).setIcon(icon);
        BottomNavigationItemView view = new BottomNavigationItemView(getContext(), item);
        view.setOnClickListener(v -> setItemChecked(indexOfChild(v)));
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void replaceMenuItem(CharSequence title, Drawable icon, int index, boolean withIcon) {
        BottomNavigationItemView view = getItemView(index);
        if (view == null) {
            addMenu(title, icon);
            return;
        }
        view.item.setTitle(title);
        view.titleView.setText(title);
        if (withIcon || icon != null) {
            view.item.setIcon(icon);
            view.topIcon.setImageDrawable(icon);
            view.startIcon.setImageDrawable(icon);
        }
    }

    public void removeMenuItems() {
        menu.clear();
        removeAllViews();
        checkedIndex = -1;
    }

    public void setTitle(int index, CharSequence title, boolean refresh) {
        BottomNavigationItemView view = getItemView(index);
        if (view != null) {
            view.item.setTitle(title);
            view.titleView.setText(title);
        }
    }

    public void setItemChecked(int index) {
        BottomNavigationItemView view = getItemView(index);
        if (view == null) {
            return;
        }
        int old = checkedIndex;
        checkedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (bottomNavListener == null) {
            return;
        }
        if (old == index) {
            bottomNavListener.onBottomNavItemReselected(view.item, index);
            return;
        }
        BottomNavigationItemView oldView = getItemView(old);
        if (oldView != null) {
            bottomNavListener.onBottomNavItemUnselected(oldView.item, old);
        }
        bottomNavListener.onBottomNavItemSelected(view.item, index);
    }

    public void notifyDotMessage(int index, boolean show) {
        BottomNavigationItemView view = getItemView(index);
        if (view != null) {
            view.dot.setBadgeCount(show ? 1 : 0);
            view.invalidate();
        }
    }

    public void setItemTitleActiveColor(int color, int index) {
        BottomNavigationItemView view = getItemView(index);
        if (view != null && view.isSelected()) {
            view.titleView.setTextColor(color);
        }
    }

    public void setItemTitleDefaultColor(int color, int index) {
        BottomNavigationItemView view = getItemView(index);
        if (view != null && !view.isSelected()) {
            view.titleView.setTextColor(color);
        }
    }

    public void setViewBlurEnable(boolean enable) {
    }

    public void doChildColorEnhance(boolean enhance) {
    }

    private BottomNavigationItemView getItemView(int index) {
        View child = index >= 0 && index < getChildCount() ? getChildAt(index) : null;
        return child instanceof BottomNavigationItemView ? (BottomNavigationItemView) child : null;
    }

    /**
     * Told when a tab is selected, left or selected again.
     */
    public interface BottomNavListener {
        void onBottomNavItemSelected(MenuItem item, int index);

        void onBottomNavItemUnselected(MenuItem item, int index);

        void onBottomNavItemReselected(MenuItem item, int index);
    }

    /**
     * One tab: its icon above the title (top_icon), or, in landscape, before it (start_icon).
     */
    public static class BottomNavigationItemView extends LinearLayout {
        final MenuItem item;
        final AppCompatImageView topIcon;
        final AppCompatImageView startIcon;
        final TextView titleView;
        final HwEventBadgeDrawable dot = new HwEventBadgeDrawable();

        BottomNavigationItemView(Context context, MenuItem item) {
            super(context);
            this.item = item;
            setGravity(Gravity.CENTER);
            setWillNotDraw(false);
            boolean land = isDirectionLand();
            setOrientation(land ? HORIZONTAL : VERTICAL);
            topIcon = new AppCompatImageView(context);
            topIcon.setId(com.hihonor.gamecenter.R.id.top_icon);
            startIcon = new AppCompatImageView(context);
            startIcon.setId(com.hihonor.gamecenter.R.id.start_icon);
            topIcon.setImageDrawable(item.getIcon());
            startIcon.setImageDrawable(item.getIcon());
            topIcon.setVisibility(land ? GONE : VISIBLE);
            startIcon.setVisibility(land ? VISIBLE : GONE);
            titleView = new TextView(context);
            titleView.setText(item.getTitle());
            titleView.setGravity(Gravity.CENTER);
            int size = (int) (24 * context.getResources().getDisplayMetrics().density);
            addView(startIcon, new LayoutParams(size, size));
            addView(topIcon, new LayoutParams(size, size));
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        public boolean isDirectionLand() {
            return getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE;
        }

        @Override
        protected void dispatchDraw(android.graphics.Canvas canvas) {
            super.dispatchDraw(canvas);
            View icon = topIcon.getVisibility() == VISIBLE ? topIcon : startIcon;
            int dotSize = dot.getIntrinsicWidth();
            dot.setBounds(icon.getRight(), icon.getTop(), icon.getRight() + dotSize,
                    icon.getTop() + dotSize);
            dot.draw(canvas);
        }
    }
}
