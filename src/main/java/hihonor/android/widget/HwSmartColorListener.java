package hihonor.android.widget;

/**
 * Listener that is called when SmartColor value changed.
 *
 */
public interface HwSmartColorListener {
}
