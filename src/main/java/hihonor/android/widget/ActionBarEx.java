/*
 * The only public constructor throws RuntimeException, so no instance can ever be created.
 */
package hihonor.android.widget;

public class ActionBarEx {
    public ActionBarEx() {
        throw new RuntimeException("Stub!");
    }
}
