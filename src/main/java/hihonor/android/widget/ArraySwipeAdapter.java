/*
 * An ArrayAdapter that also takes the two swipe interfaces; its getView throws RuntimeException,
 * so a list backed by it fails at its first row.
 */
package hihonor.android.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public abstract class ArraySwipeAdapter<T> extends ArrayAdapter
        implements SwipeItemMangerInterface, SwipeAdapterInterface {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        throw new RuntimeException("Stub!");
    }

    protected ArraySwipeAdapter() {
        // ArrayAdapter has no no-argument constructor, so this passes a null Context and resource
        // id 0.
        super(null, 0);
    }
}
