/* Stand-in for the old support library's nested-scrolling parent (android.support.v4.view), which
 * the served SmartRefreshLayout 2.1.0 was compiled against and no registry serves: the androidx
 * interface under the old name. */
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
