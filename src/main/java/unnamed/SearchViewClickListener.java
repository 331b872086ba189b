/*
 * Forwards a view click, together with the SearchView captured at construction, to one of three
 * static SearchView methods. classId 0 calls g, 1 calls c, and any other value calls b. Nothing
 * else is stored or done.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int classId;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int classId) {
        this.classId = classId;
        this.searchView = searchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                SearchView.g(this.searchView, view);
                return;
            case 1:
                SearchView.c(this.searchView, view);
                return;
            default:
                SearchView.b(this.searchView, view);
                return;
        }
    }
}
