/*
 * Declares HwContextEx with a private constructor that throws, so no instance can be created.
 */
package hihonor.android.content;

public class HwContextEx {
    private HwContextEx() {
        throw new RuntimeException("Stub!");
    }
}
