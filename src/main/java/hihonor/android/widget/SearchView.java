package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The HwSearchView component can auto cut the length of text within
 * searchView, and display the allowed largest size of input and the current
 * input size against the largest size on screen.
 */
public class SearchView extends android.widget.SearchView {
    /**
     * SearchView receives a null Context before the unconditional throw.
     */
    public SearchView(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * The defStyleAttr argument is never read.
     */
    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * set query value int searchview
     *
     * @param query the query text
     * @param submit whether to submit the query
     */
    @Override
    public void setQuery(CharSequence query, boolean submit) {
        throw new RuntimeException("Stub!");
    }
}
