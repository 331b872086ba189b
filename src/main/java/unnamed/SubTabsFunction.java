/*
 * Binds a child Fragment, its SubTabsFragment and a tab index to one of three SubTabsFragment
 * callbacks. Which constructor is used decides the type, purely by parameter order: (Fragment,
 * SubTabsFragment, int) gives 0, (SubTabsFragment, int, Fragment) gives 1, and (int,
 * SubTabsFragment, Fragment) gives 2. invoke() then casts its argument to View for types 0 and 1
 * and to Boolean for type 2.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.hihonor.gamecenter.module.newmain.SubTabsFragment;

import kotlin.jvm.functions.Function1;

public final class SubTabsFunction implements Function1 {
    public final int type;
    public final Fragment fragment;
    public final int index;
    public final SubTabsFragment subTabsFragment;

    public SubTabsFunction(Fragment fragment, SubTabsFragment subTabsFragment, int index) {
        this.type = 0;
        this.fragment = fragment;
        this.subTabsFragment = subTabsFragment;
        this.index = index;
    }

    public SubTabsFunction(SubTabsFragment subTabsFragment, int index, Fragment fragment) {
        this.type = 1;
        this.subTabsFragment = subTabsFragment;
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * All three constructors take the same field types, so reordering arguments at a call site
     * silently selects another constructor and thus another callback.
     */
    public SubTabsFunction(final int index, final SubTabsFragment subTabsFragment, final Fragment fragment) {
        this.type = 2;
        this.index = index;
        this.subTabsFragment = subTabsFragment;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return SubTabsFragment.onFragmentViewCreated(this.fragment, this.subTabsFragment, this.index, (View) obj);
            case 1:
                return SubTabsFragment.onSubTabViewCreated(this.fragment, this.subTabsFragment, this.index, (View) obj);
            default:
                // handleMenuVisibility takes index first and fragment last, the reverse of the two
                // View callbacks.
                return SubTabsFragment.handleMenuVisibility(this.index, this.subTabsFragment, this.fragment, (Boolean) obj);
        }
    }
}
