/*
 * A CursorAdapter that also takes both swipe interfaces; a row request through getView throws
 * RuntimeException.
 */
package hihonor.android.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

public abstract class CursorSwipeAdapter extends CursorAdapter
        implements SwipeItemMangerInterface, SwipeAdapterInterface {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        throw new RuntimeException("Stub!");
    }

    protected CursorSwipeAdapter() {
        // Selects CursorAdapter's two-argument (Context, Cursor) constructor and passes null for
        // both.
        super(null, null);
    }
}
