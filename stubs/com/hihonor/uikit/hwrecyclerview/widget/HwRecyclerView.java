package com.hihonor.uikit.hwrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hnblurcontentinterface.widget.HnOnOverScrollListener;

/**
 * Stand-in for the UI kit's HwRecyclerView: a RecyclerView whose over-scroll (edge glow) and
 * fling can be switched off, and which reports pulls past its ends to an
 * {@link HnOnOverScrollListener}.
 */
public class HwRecyclerView extends RecyclerView {
    private boolean physicalFling = true;
    private HnOnOverScrollListener overScrollListener;

    public HwRecyclerView(Context context) {
        super(context);
        initEdgeEffect();
    }

    public HwRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEdgeEffect();
    }

    public HwRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEdgeEffect();
    }

    private void initEdgeEffect() {
        setEdgeEffectFactory(new EdgeEffectFactory() {
            @NonNull
            @Override
            protected EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
                return new ReportingEdgeEffect(view.getContext());
            }
        });
    }

    public void enableOverScroll(boolean enable) {
        setOverScrollMode(enable ? View.OVER_SCROLL_ALWAYS : View.OVER_SCROLL_NEVER);
    }

    public void enablePhysicalFling(boolean enable) {
        physicalFling = enable;
    }

    public void setOverScrollListener(HnOnOverScrollListener listener) {
        overScrollListener = listener;
    }

    /**
     * Jumps back to the first item.
     */
    public void scrollToTop() {
        stopScroll();
        scrollToPosition(0);
    }

    /**
     * Scrolls so that the item at the position is at the top of the list.
     */
    public void scrollViewToPosition(int position) {
        stopScroll();
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Without physical fling a released list stops where the finger left it.
        return physicalFling && super.fling(velocityX, velocityY);
    }

    /**
     * Called back when an item is clicked.
     */
    public interface OnItemClickListener {
        boolean onItemClick(View view, int position, long id);
    }

    private class ReportingEdgeEffect extends EdgeEffect {
        private boolean pulling;

        ReportingEdgeEffect(Context context) {
            super(context);
        }

        @Override
        public void onPull(float deltaDistance, float displacement) {
            super.onPull(deltaDistance, displacement);
            if (overScrollListener != null) {
                if (!pulling) {
                    overScrollListener.onOverScrollStart();
                }
                overScrollListener.onOverScrolled(deltaDistance);
            }
            pulling = true;
        }

        @Override
        public void onRelease() {
            super.onRelease();
            if (pulling && overScrollListener != null) {
                overScrollListener.onOverScrollEnd();
            }
            pulling = false;
        }
    }
}
