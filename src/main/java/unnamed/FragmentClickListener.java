/*
 * Routes a view click to one of two static handlers on BaseUIFragment: kind 0 selects handleClick
 * and every other value selects handleSecondaryClick. The fragment stored at construction is
 * passed on each click together with the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseUIFragment fragment;

    public FragmentClickListener(BaseUIFragment baseUIFragment, int kind) {
        this.kind = kind;
        this.fragment = baseUIFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseUIFragment.handleClick(this.fragment, view);
                return;
            default:
                BaseUIFragment.handleSecondaryClick(this.fragment, view);
                return;
        }
    }
}
