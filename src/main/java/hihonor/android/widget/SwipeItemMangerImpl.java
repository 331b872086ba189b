/*
 * Implements SwipeItemMangerInterface and nests three helper types. Each nested constructor is
 * package-private, so only code in this package can call it.
 */
package hihonor.android.widget;

public class SwipeItemMangerImpl implements SwipeItemMangerInterface {
    public static class OnLayoutListener implements SwipeLayout.OnLayout {
        OnLayoutListener() {
            throw new RuntimeException("Stub!");
        }
    }

    public static class ValueBox {
        ValueBox() {
            throw new RuntimeException("Stub!");
        }
    }

    public static class SwipeMemory extends SimpleSwipeListener {
        SwipeMemory() {
            // The implicit super() call to SimpleSwipeListener runs first and throws
            // RuntimeException, so that is the exception a caller gets, not the
            // NullPointerException that throw null raises.
            throw null;
        }
    }
}
