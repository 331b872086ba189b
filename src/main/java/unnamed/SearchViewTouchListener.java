/*
 * Forwards each touch on a view to a static SearchView method and returns its boolean, which tells
 * the platform whether the touch was consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return SearchView.i(v, event);
    }
}
