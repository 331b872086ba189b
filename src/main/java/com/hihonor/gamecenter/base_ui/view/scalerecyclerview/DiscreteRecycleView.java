/*
 * Forces a horizontal LinearLayoutManager with a PagerSnapHelper, so the snap helper's
 * findSnapView (the child nearest the centre) defines the current item everywhere. After each
 * layout and each scroll step, the transformer rescales every child by its centre's offset. The
 * first layout that finds a snap view sets currentPosition and notifies the listener. Later
 * changes are noticed only when scrolling goes idle. Scroll listeners receive start and end
 * callbacks with the snapped holder and its adapter position, plus a fraction for each scroll
 * step.
 */
package com.hihonor.gamecenter.base_ui.view.scalerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list that rests on one centred item at a time: the item in the centre is the current
 * item, the others are scaled by the item transformer, and listeners hear of scrolls and of a new
 * current item.
 */
public class DiscreteRecycleView extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private CurrentItemChangeListener<ViewHolder> currentItemChangeListener;
    private ScrollStateChangeListener scrollStateChangeListener;
    private ScaleTransformer itemTransformer;
    /**
     * Stays NO_POSITION until a layout or an idle state finds a snap view, and onLayout keeps
     * retrying until then.
     */
    private int currentPosition = NO_POSITION;

    public DiscreteRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    @SuppressWarnings("unchecked")
    public void setCurrentItemChangeListener(CurrentItemChangeListener<? extends ViewHolder> listener) {
        // Erasing the holder type lets one field hold a listener for any ViewHolder subclass. The
        // listener receives whatever holder getChildViewHolder returns.
        currentItemChangeListener = (CurrentItemChangeListener<ViewHolder>) listener;
    }

    public void setScrollStateChangeListener(ScrollStateChangeListener listener) {
        scrollStateChangeListener = listener;
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        itemTransformer = transformer;
        // Applied at once so the visible children take their new scales without waiting for a
        // scroll.
        applyItemTransformation();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyItemTransformation();
        if (currentPosition == NO_POSITION) {
            notifyCurrentItem();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransformation();
        if (scrollStateChangeListener != null && getWidth() > 0) {
            // Scroll step as a fraction of the list width: a 270 px step in a 1080 px list reports
            // 0.25. The width check avoids dividing by 0 before layout.
            scrollStateChangeListener.onScroll((float) dx / getWidth());
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        View snapView = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        ViewHolder holder = snapView == null ? null : getChildViewHolder(snapView);
        int position = holder == null ? NO_POSITION : holder.getBindingAdapterPosition();
        // At drag start the holder is the item that was centred when the drag began.
        if (state == SCROLL_STATE_DRAGGING) {
            if (scrollStateChangeListener != null) {
                scrollStateChangeListener.onScrollStart(holder, position);
            }
        } else if (state == SCROLL_STATE_IDLE) {
            // A scroll that settles back on the same item reports only onScrollEnd.
            // notifyCurrentItem looks up the snap view again rather than reusing position.
            if (position != currentPosition) {
                notifyCurrentItem();
            }
            if (scrollStateChangeListener != null) {
                scrollStateChangeListener.onScrollEnd(holder, position);
            }
        }
    }

    private void notifyCurrentItem() {
        View snapView = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        if (snapView == null) {
            return;
        }
        ViewHolder holder = getChildViewHolder(snapView);
        currentPosition = holder.getBindingAdapterPosition();
        if (currentItemChangeListener != null) {
            currentItemChangeListener.onCurrentItemChanged(holder, currentPosition);
        }
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Skips children with no width yet, which also keeps the offset below from dividing by
            // zero.
            if (child.getWidth() == 0) {
                continue;
            }
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // The offset is measured in child widths. In a 1080 px list (centre 540), a 600 px
            // child centred at 840 gets 0.5, and a child on the centre gets 0.
            itemTransformer.transformItem(child, (childCenter - center) / child.getWidth());
        }
    }

    public interface CurrentItemChangeListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    public interface ScrollStateChangeListener {
        void onScrollStart(@Nullable ViewHolder currentItemHolder, int adapterPosition);

        void onScrollEnd(@Nullable ViewHolder currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition);
    }
}
