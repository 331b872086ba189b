/*
 * Binds the update-management layout. The constructor resolves four views from the inflated tree,
 * creates one click callback and marks everything dirty. executeBindings later attaches that
 * callback to tvUpdateAll. A fragment given through setClick or setVariable is stored in mClick.
 * The callback reads mClick only when a click arrives, so a click before setClick, or after mClick
 * is set to null, does nothing. mDirtyFlags is the state shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings, and each of them touches it under the object's lock.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView;
import com.hihonor.gamecenter.bu_mine.BR;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener;
import com.hihonor.gamecenter.bu_mine.manager.update.UpdateMangerFragment;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;

public class ActivityUpdateManageFragmentBindingImpl extends ActivityUpdateManageFragmentBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit set of pending work. Starting at -1 sets every bit, so the first pass treats everything
     * as changed.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback16;

    public ActivityUpdateManageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array for slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.rv_update, 2);
        sViewsWithIds.put(R.id.update_all_layout, 3);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the click variable is accepted. Any other id leaves the state unchanged and returns
        // false.
        if (BR.click == variableId) {
            setClick((UpdateMangerFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable UpdateMangerFragment Click) {
        this.mClick = Click;
        synchronized (this) {
            // Bit 1 marks the click variable as changed. The write is locked because
            // executeBindings reads and clears the flags under the same lock.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset in one locked step. A setter that runs during binding
        // then sets fresh bits for the next pass instead of having them lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so the listener is attached on the first pass after
        // construction and on any later full invalidation.
        if ((dirtyFlags & 2) != 0) {
            this.tvUpdateAll.setOnClickListener(this.mCallback16);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ActivityUpdateManageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AssListRecyclerView) bindings[2], (HwButton) bindings[1], (HwColumnLinearLayout) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUpdateAll.setTag(null);
        setRootTag(root);
        // The id 1 comes back as sourceId in _internalCallbackOnClick, which ignores it because
        // this layout has a single callback.
        this.mCallback16 = new OnClickListener(this, 1);
        // Runs last, so the views are tagged and the callback exists before the first bind is
        // requested.
        invalidateAll();
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        UpdateMangerFragment click = this.mClick;
        if (click != null) {
            click.clickUpdateOrPauseAll();
        }
    }
}
