/*
 * A type whose public constructor always throws, so it cannot be instantiated.
 */
package hihonor.android.widget.loader;

public class ResLoader
{
    public ResLoader()
    {
        throw new RuntimeException("Stub!");
    }
}
