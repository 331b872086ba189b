package hihonor.android.widget;

/**
 * Decide according to the currently used device, whether application processes
 * screendensity scale mode
 *
 */
public class HwWidgetUtils {

    /**
     * The private constructor blocks outside instantiation, and the throw also stops reflective or
     * in-class creation.
     */
    private HwWidgetUtils() {
        throw new RuntimeException("Stub!");
    }
}
