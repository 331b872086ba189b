/*
 * An empty class; its implicit public constructor succeeds and yields an object with no state.
 */
package hihonor.android.widget.columnsystem;

public class HwColumnSystem
{}
