package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;

/**
 * The pullDownListView component implements the function of pulling down
 * ListView to refresh and the function of rebounding when sliding the
 * first item to the top. In addition, if pullDownListView is in PullDown
 * state when receiving the event that user click ListView, this click event
 * will be interpreted as the function of canceling the PullDown state.
 *
 */
public class PullDownListView extends android.widget.ListView implements AbsListView.OnScrollListener {
    /**
     * Interface for pulling down ListView to refresh
     */
    public interface OnRefreshListener {
    }

    /**
     * ListView receives a null Context before the throw.
     */
    public PullDownListView(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    public PullDownListView(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * As the view's own OnScrollListener implementation, both scroll callbacks throw when invoked.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Every touch event delivered to this list throws, so the list handles no gesture or click.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Any scroll-state transition throws here.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        throw new RuntimeException("Stub!");
    }
}
