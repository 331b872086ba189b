/*
 * Declares HwSearchAnimationUtils with a throwing private constructor and an empty static nested
 * AnimationParams class.
 */
package hihonor.android.view;

public class HwSearchAnimationUtils {
    private HwSearchAnimationUtils() {
        throw new RuntimeException("Stub!");
    }

    public static class AnimationParams {

    }
}
