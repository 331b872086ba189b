/*
 * A type whose sole constructor throws, so it can never be instantiated.
 */
package hihonor.android.widget.DecouplingUtil;

public class ReflectUtil
{
    public ReflectUtil()
    {
        throw new RuntimeException("Stub!");
    }
}
