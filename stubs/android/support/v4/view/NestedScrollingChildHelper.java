/* Stand-in for the old support library's nested-scrolling child helper (android.support.v4.view),
 * which the served SmartRefreshLayout 2.1.0 builds: the androidx helper under the old name. */
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
