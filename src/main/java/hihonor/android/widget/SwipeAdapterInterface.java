/*
 * Declares no methods. ArraySwipeAdapter, BaseSwipeAdapter, CursorSwipeAdapter and
 * SimpleCursorSwipeAdapter all implement it.
 */
package hihonor.android.widget;

public interface SwipeAdapterInterface {
}
