/*
 * No constructor is declared, so the implicit public one succeeds; ShadowType runs from Small
 * (ordinal 0) to XLarge (3).
 */
package hihonor.android.widget.effect.engine;

public class HwShadowEngine
{
    public enum ShadowType  {
        Small,
        Medium,
        Large,
        XLarge,
    }
}
