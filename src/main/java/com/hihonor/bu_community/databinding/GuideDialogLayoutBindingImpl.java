/*
 * Binds the guide dialog layout, whose root ConstraintLayout is the layoutFloat view. mapBindings
 * fills a six-slot array from the view tree: the root goes in slot 0 and the four views with
 * mapped ids go in slots 1, 2, 4 and 5. The private constructor hands these to the parent class in
 * its field order. A dirty-flag long, guarded by the instance lock, records a pending rebind, and
 * a rebind only clears it because nothing is bound.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;

/**
 * No binding expressions: the views are found by id.
 */
public class GuideDialogLayoutBindingImpl extends GuideDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_download, 1);
        sViewsWithIds.put(R.id.iv_app_icon, 2);
        sViewsWithIds.put(R.id.tv_download_info, 4);
        sViewsWithIds.put(R.id.tv_game_name, 5);
    }
    public GuideDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GuideDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matters. Slot 0, the root, goes in third place as layoutFloat, between
        // the icon and the two text views.
        super(bindingComponent, root, 0
            , (com.hihonor.gamecenter.bu_base.widget.XProgressButton) bindings[1]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
            );
        // layoutFloat is the root here, so its tag is cleared first and then setRootTag stores
        // this binding on that same view.
        this.layoutFloat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
