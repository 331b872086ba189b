/*
 * Declares HwClickAnimationUtils with a private constructor that throws, so the class is never
 * instantiated.
 */
package hihonor.android.view;

public class HwClickAnimationUtils {
    private HwClickAnimationUtils() {
        throw new RuntimeException("Stub!");
    }
}
