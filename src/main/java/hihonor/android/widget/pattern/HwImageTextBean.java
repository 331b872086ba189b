/*
 * An empty class; the implicit public constructor succeeds, giving an object without state.
 */
package hihonor.android.widget.pattern;

public class HwImageTextBean
{}
