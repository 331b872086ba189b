/*
 * Declares HwListDeleteAnimationHelper, whose public constructor throws a RuntimeException on
 * every call.
 */
package hihonor.android.view;

public class HwListDeleteAnimationHelper {
    public HwListDeleteAnimationHelper() {
        throw new RuntimeException("Stub!");
    }
}
