package hihonor.android.widget;

/**
 * The event listener of zoom operation
 *
 */
public interface HwOnZoomEventListener {
}
