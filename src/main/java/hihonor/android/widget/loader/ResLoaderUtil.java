/*
 * A type whose public constructor always throws, so no instance exists.
 */
package hihonor.android.widget.loader;

public class ResLoaderUtil
{
    public ResLoaderUtil()
    {
        throw new RuntimeException("Stub!");
    }
}
