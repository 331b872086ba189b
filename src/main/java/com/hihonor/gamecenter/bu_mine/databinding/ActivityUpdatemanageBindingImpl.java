/*
 * Concrete binding for the update-management layout. It maps the layout's views into an array,
 * attaches one click listener to the update-all button, and forwards clicks to the bound activity.
 * A long bit mask of dirty flags, guarded by synchronized(this), records pending work.
 * invalidateAll and setActivity set bits and request a rebind, and executeBindings takes and
 * clears the mask and applies what is marked.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.bu_mine.R;

public class ActivityUpdatemanageBindingImpl extends ActivityUpdatemanageBinding implements com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener.Listener {

    /**
     * Places rv_update and update_all_layout in slots 2 and 3 of the four-slot array the
     * constructor unpacks.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_update, 2);
        sViewsWithIds.put(R.id.update_all_layout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityUpdatemanageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root constraint layout, 1 the button, 2 the list and 3 the column
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityUpdatemanageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[2]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[1]
            , (com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.updateAllButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener(this, 1);
        // Marks the listener bit so the first binding pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so only bit 0x2 stays set; executeBindings reads only
                // that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is the activity; any other id returns false so the caller knows the variable
            // was not taken.
            if (1 == variableId) {
                setActivity((com.hihonor.gamecenter.bu_mine.updatemanage.UpdateManageActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.hihonor.gamecenter.bu_mine.updatemanage.UpdateManageActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed; the click handler reads mActivity at click
            // time rather than during binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes made during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set only by invalidateAll, so setActivity alone never reattaches the listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.updateAllButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.hihonor.gamecenter.bu_mine.updatemanage.UpdateManageActivity activity = mActivity;

        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        // A click before any activity is set does nothing.
        if (activityJavaLangObjectNull) {
            activity.toggleAllDownloads();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
