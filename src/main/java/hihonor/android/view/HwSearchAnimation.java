/*
 * Declares an empty public class HwSearchAnimation, with only the implicit constructor.
 */
package hihonor.android.view;

public class HwSearchAnimation {

}
