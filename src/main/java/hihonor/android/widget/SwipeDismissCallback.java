package hihonor.android.widget;

/**
 * A class that implements this interface can be notified when list items should be dismissed.
 *
 */
public interface SwipeDismissCallback {
}
