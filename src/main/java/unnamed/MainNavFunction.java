/*
 * A Kotlin one-argument function bound to a fragment, the main navigation fragment and an index.
 * It forwards its argument to one of three static MainNavFragment routines, and the type the
 * argument must have depends on kind.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.hihonor.gamecenter.module.newmain.MainNavFragment;

import kotlin.jvm.functions.Function1;

public final class MainNavFunction implements Function1 {
    public final int kind;
    public final Fragment fragment;
    public final MainNavFragment navFragment;
    public final int index;

    /**
     * Used for kinds 0 and 1, whose invoke argument must be a View.
     */
    public MainNavFunction(Fragment fragment, MainNavFragment mainNavFragment, int index, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.navFragment = mainNavFragment;
        this.index = index;
    }

    /**
     * Fixes kind 2, which invoke handles in its default branch with a Boolean argument.
     */
    public MainNavFunction(MainNavFragment mainNavFragment, Fragment fragment, int index) {
        this.kind = 2;
        this.index = index;
        this.navFragment = mainNavFragment;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        MainNavFragment mainNavFragment = this.navFragment;
        int index = this.index;
        // Kinds 0 and 1 cast the value to View. Every other kind casts it to Boolean and calls
        // onRotationLayoutChanged with index, nav fragment and fragment in that reversed order. A
        // non-null value of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return MainNavFragment.rotationLayoutView(fragment, mainNavFragment, index, (View) value);
            case 1:
                return MainNavFragment.rotationLayoutClick(fragment, mainNavFragment, index, (View) value);
            default:
                return MainNavFragment.onRotationLayoutChanged(index, mainNavFragment, fragment, (Boolean) value);
        }
    }
}
