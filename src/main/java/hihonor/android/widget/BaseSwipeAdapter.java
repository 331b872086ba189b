/*
 * A BaseAdapter that also takes both swipe interfaces; creating one or asking it for a row view
 * throws RuntimeException.
 */
package hihonor.android.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class BaseSwipeAdapter extends BaseAdapter
        implements SwipeItemMangerInterface, SwipeAdapterInterface {
    public BaseSwipeAdapter() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Declared final, so subclasses cannot override getView and every row request ends in this
     * throw.
     */
    @Override public final View getView(int position, View convertView, ViewGroup parent) {
        throw new RuntimeException("Stub!");
    }
}
