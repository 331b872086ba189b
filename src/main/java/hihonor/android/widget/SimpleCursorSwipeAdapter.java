/*
 * A SimpleCursorAdapter that also takes both swipe interfaces; a row request through getView
 * throws RuntimeException.
 */
package hihonor.android.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;

public abstract class SimpleCursorSwipeAdapter extends SimpleCursorAdapter
        implements SwipeItemMangerInterface, SwipeAdapterInterface {
    @Override public View getView(int position, View convertView, ViewGroup parent) {
        throw new RuntimeException("Stub!");
    }

    protected SimpleCursorSwipeAdapter() {
        // Uses the five-argument constructor (Context, layout, Cursor, from, to) with null or 0
        // for every value.
        super(null, 0, null, null, null);
    }
}
