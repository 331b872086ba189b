/*
 * Forwards focus changes to one of three unrelated targets. The target is stored as a plain Object
 * and cast by kind when a change arrives.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.DateSelector;
import com.hihonor.android.support.ui.fragment.SearchFragment;
import com.hihonor.gamecenter.bu_mine.wishlist.AddMyWishListActivity;

public final class FocusChangeDispatch implements View.OnFocusChangeListener {
    /**
     * Its real type must match the kind: an EditText array for 0, a SearchFragment for 1, and an
     * AddMyWishListActivity for anything else. Otherwise the cast in onFocusChange throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public FocusChangeDispatch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                DateSelector.c((EditText[]) this.target, view, z);
                return;
            case 1:
                SearchFragment.onSearchFocusChanged((SearchFragment) this.target, view, z);
                return;
            default:
                AddMyWishListActivity.onEditLineFocusChange$lambda$8((AddMyWishListActivity) this.target, view, z);
                return;
        }
    }
}
