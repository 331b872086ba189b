/*
 * Holds the Single/Multiple Mode enum; the enum is implicitly static, so it is usable even though
 * the Attributes constructor throws.
 */
package hihonor.android.widget;

public class Attributes {
    public Attributes() {
        throw new RuntimeException("Stub!");
    }

    public enum Mode {
        Single, Multiple
    }
}
