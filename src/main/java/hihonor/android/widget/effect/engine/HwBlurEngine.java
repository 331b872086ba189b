/*
 * The package-private constructor throws; the nested BlurType enum declares four constants.
 */
package hihonor.android.widget.effect.engine;

public class HwBlurEngine
{
    /**
     * Ordinals follow declaration order, so Blur is 0 and LightBlurWithGray is 3.
     */
    public enum BlurType  {
        Blur,
        DarkBlur,
        LightBlur,
        LightBlurWithGray,
    }

    HwBlurEngine() {
        throw new RuntimeException("Stub!");
    }

}
