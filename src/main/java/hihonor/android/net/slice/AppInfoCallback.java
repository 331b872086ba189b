/*
 * Declares AppInfoCallback as a public interface with no methods or constants.
 */
package hihonor.android.net.slice;

public interface AppInfoCallback {
}
