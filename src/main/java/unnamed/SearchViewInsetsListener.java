/*
 * Implements both the AndroidX and the Material ViewUtils insets-listener interfaces for a
 * SearchView, so one object can be passed wherever either is expected. Each overload forwards to
 * its own static SearchView helper and returns that helper's insets.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements OnApplyWindowInsetsListener, ViewUtils.OnApplyWindowInsetsListener {
    public final SearchView searchView;

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return SearchView.e(this.searchView, view, windowInsetsCompat);
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        // This overload also passes the caller's RelativePadding through to the helper unchanged.
        return SearchView.a(this.searchView, view, windowInsetsCompat, relativePadding);
    }

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }
}
