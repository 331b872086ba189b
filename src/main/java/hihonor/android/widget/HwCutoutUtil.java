package hihonor.android.widget;

/**
 * Returned btw the notch screen and the user interface
 *
 */
public class HwCutoutUtil {
    /**
     * This public constructor always throws, so instances cannot exist.
     */
    public HwCutoutUtil() {
        throw new RuntimeException("Stub!");
    }
}
