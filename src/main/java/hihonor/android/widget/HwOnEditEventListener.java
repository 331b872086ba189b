package hihonor.android.widget;

/**
 * The event listener of keyboard operation
 *
 */
public interface HwOnEditEventListener {
}
