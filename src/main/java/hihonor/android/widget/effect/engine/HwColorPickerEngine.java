/*
 * A type whose public constructor always throws a RuntimeException.
 */
package hihonor.android.widget.effect.engine;

public class HwColorPickerEngine
{
    public HwColorPickerEngine()
    {
        throw new RuntimeException("Stub!");
    }
}
