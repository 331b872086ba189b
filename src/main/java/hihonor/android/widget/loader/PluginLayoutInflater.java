/*
 * A LayoutInflater subclass that supplies the abstract cloneInContext and overrides onCreateView;
 * both throw a RuntimeException, so cloning or creating views through it fails.
 */
package hihonor.android.widget.loader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class PluginLayoutInflater extends LayoutInflater
{
    @Override
    public LayoutInflater cloneInContext(Context newContext)
    {
        throw new RuntimeException("Stub!");
    }

    /**
     * The only constructor here, and the only one in these files that returns normally; the cast
     * selects LayoutInflater's Context overload, leaving the inflater with a null context.
     */
    protected PluginLayoutInflater()
    {
        super((Context) null);
    }

    @Override
    protected View onCreateView(String s, AttributeSet attrs) throws ClassNotFoundException
    {
        throw new RuntimeException("Stub!");
    }
}
