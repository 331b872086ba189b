/*
 * A TabHost subtype whose two constructors both throw a RuntimeException, so it can be named as a
 * type but never built.
 */
package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;

public class TabHost extends android.widget.TabHost {

    public TabHost(Context context, AttributeSet attrs) {
        // Hands null to the superclass instead of context, so context and attrs are never used.
        super(null);
        throw new RuntimeException("Stub!");
    }

    public TabHost(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }

}
