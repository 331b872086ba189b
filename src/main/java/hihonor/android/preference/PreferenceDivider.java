/*
 * Extends PreferenceCategory with two deprecated constructors and overrides of onBindView and
 * onCreateView. Both constructors throw a RuntimeException, so the view callbacks, which also
 * throw, are never reached.
 */
package hihonor.android.preference;

import android.content.Context;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

@Deprecated
public class PreferenceDivider extends PreferenceCategory {
    @Deprecated
    public PreferenceDivider(Context context, AttributeSet attrs) {
        // Java requires a superclass constructor call before the throw, and PreferenceCategory has
        // no no-argument constructor, so null is passed as the Context.
        super(null);
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public PreferenceDivider(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    @Override
    @Deprecated
    protected void onBindView(View view) {
        // Overrides the binding callback, which throws instead of filling the view.
        throw new RuntimeException("Stub!");
    }

    @Override
    @Deprecated
    protected View onCreateView(ViewGroup parent) {
        throw new RuntimeException("Stub!");
    }

}
