/*
 * Holds a nested, implicitly static OnDragListener interface that declares no methods.
 */
package hihonor.android.widget.appbar;

public class HwExpandedAppbarController
{
    public interface OnDragListener
    {
    }
}
