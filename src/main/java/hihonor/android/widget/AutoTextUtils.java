package hihonor.android.widget;

/**
 * Functions to overcome the auto-text input problem in EditText
 */
public class AutoTextUtils {
    /**
     * Every construction attempt throws a RuntimeException with message "Stub!".
     */
    public AutoTextUtils() {
        throw new RuntimeException("Stub!");
    }
}
