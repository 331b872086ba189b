/*
 * Implements the listener interface nested in SwipeLayout; its constructor throws
 * RuntimeException.
 */
package hihonor.android.widget;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {
    public SimpleSwipeListener() {
        throw new RuntimeException("Stub!");
    }
}
