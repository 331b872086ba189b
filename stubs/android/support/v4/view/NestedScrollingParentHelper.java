/* Stand-in for the old support library's nested-scrolling parent helper (android.support.v4.view),
 * which the served SmartRefreshLayout 2.1.0 builds: the androidx helper under the old name. */
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
