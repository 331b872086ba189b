package com.hihonor.gamecenter.base_ui.view.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Scroll listener of a snapping list that also reports, once the list comes to rest, the position
 * of the item it snapped to when that position changed.
 */
public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {
    private SnapHelper snapHelper;
    private OnPageChangeListener listener;
    private int oldPosition = -1;

    public interface OnPageChangeListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onPageSelected(int position);
    }

    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (listener != null) {
            listener.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (listener == null) {
            return;
        }
        listener.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || snapHelper == null || layoutManager == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int position = layoutManager.getPosition(snapView);
        if (position != oldPosition) {
            oldPosition = position;
            listener.onPageSelected(position);
        }
    }

    /** The next resting position is reported even if it is the last one reported. */
    public void resetOldPosition() {
        oldPosition = -1;
    }

    /** The position last reported (-1 before any). */
    public int getCurrentPosition() {
        return oldPosition;
    }

    /** Takes a position as already reported, so resting there again reports nothing; null forgets it. */
    public void setCurrentPosition(Integer position) {
        oldPosition = position == null ? -1 : position;
    }

    /** Stops reporting. */
    public void release() {
        snapHelper = null;
        listener = null;
    }
}
