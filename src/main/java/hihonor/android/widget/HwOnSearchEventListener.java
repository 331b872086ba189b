package hihonor.android.widget;

/**
 * The search listener of searchView
 *
 */
public interface HwOnSearchEventListener {
}
