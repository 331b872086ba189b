/*
 * Declares AlertDialogEx, whose public constructor throws a RuntimeException on every call.
 */
package hihonor.android.app;

public class AlertDialogEx {
    public AlertDialogEx() {

        throw new RuntimeException("Stub!");
    }
}
