/*
 * Only holds the static nested class Dex, which has an implicit no-argument constructor and needs
 * no outer instance.
 */
package hihonor.android.widget;

public class DialogContentHelper {
    public static class Dex {
    }
}
