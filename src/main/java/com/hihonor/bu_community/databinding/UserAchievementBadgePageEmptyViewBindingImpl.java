/*
 * Binds the inflated empty-and-error page layout to typed view fields, with no data variables. The
 * static table assigns six child view IDs to slots 1 to 6 of a seven-slot array, which mapBindings
 * fills from the root view; slot 0 holds the root itself. The private constructor passes these
 * slots to the superclass in a fixed order. It then clears a tag, registers the binding on the
 * root, and schedules one rebind. The only thing the dirty flag tracks is whether that pending
 * rebind has run.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class UserAchievementBadgePageEmptyViewBindingImpl extends UserAchievementBadgePageEmptyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the view's index in the bindings array. The size given to mapBindings (7)
        // must exceed the largest index (6), and slot 0 stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_no_data, 1);
        sViewsWithIds.put(R.id.zy_no_data_tv, 2);
        sViewsWithIds.put(R.id.empty_refresh_btn, 3);
        sViewsWithIds.put(R.id.ll_imitate_error, 4);
        sViewsWithIds.put(R.id.common_error_msg_imitate, 5);
        sViewsWithIds.put(R.id.common_exit_imitate, 6);
    }
    /**
     * All bits start set, so the binding reads as dirty until invalidateAll narrows this to a
     * single bit.
     */
    private long mDirtyFlags = -1L;

    public UserAchievementBadgePageEmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserAchievementBadgePageEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the static table; for example, index 3 is empty_refresh_btn and is passed
        // as the third view. The leading 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (HwTextView) bindings[5]
            , (HwTextView) bindings[6]
            , (HwTextView) bindings[3]
            , (HwImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (HwTextView) bindings[2]
            );
        this.viewEmpty.setTag(null);
        // setRootTag stores this binding on the root view so the binding can be looked up from
        // that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit; requestRebind then schedules executeBindings, which
                // clears it back to zero.
                mDirtyFlags = 0x1L;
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
        // No variables exist, yet every id is reported as set while nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so executing only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
