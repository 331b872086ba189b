/*
 * Connects a MainNavFragment to two callbacks: window-inset application from AndroidX and
 * target-height updates from the search view's auto-hide animation. Both delegate to static
 * fragment methods and add no logic of their own.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.hihonor.gamecenter.module.newmain.MainNavFragment;
import com.hihonor.uikit.hnblurtoppattern.widget.HnSearchViewAutoHideAnimation;

public final class MainNavInsetsListener implements HnSearchViewAutoHideAnimation.OnChangeViewsParamsListener, OnApplyWindowInsetsListener {
    public final MainNavFragment fragment;

    public MainNavInsetsListener(MainNavFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The fragment's returned WindowInsetsCompat is what this listener reports back to the
        // framework as the result.
        return MainNavFragment.onApplyWindowInsets(this.fragment, view, windowInsetsCompat);
    }

    @Override // com.hihonor.uikit.hnblurtoppattern.widget.HnSearchViewAutoHideAnimation.OnChangeViewsParamsListener
    public final void onTargetHeight(int height) {
        // Unlike the insets call, the height is passed first and the fragment second.
        MainNavFragment.onSearchAnimPosition(height, this.fragment);
    }
}
