/*
 * Binds the send-post content item layout: a static table maps seven view ids to array slots that
 * mapBindings fills, and the private constructor casts those slots into the base class's typed
 * view fields, with slot 0 kept as the root ConstraintLayout. The layout has no variables or
 * observed fields, so mDirtyFlags is the binding's only state. The constructor ends with
 * invalidateAll, which marks the binding dirty and requests a rebind; executeBindings then just
 * clears the flags, after which hasPendingBindings reports false.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;

public class ItemSendPostContentBindingImpl extends ItemSendPostContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_hint, 1);
        sViewsWithIds.put(R.id.edit_layout, 2);
        sViewsWithIds.put(R.id.content_edit, 3);
        sViewsWithIds.put(R.id.tv_input_num, 4);
        sViewsWithIds.put(R.id.picture_hint, 5);
        sViewsWithIds.put(R.id.recyclerView_sendPost_pics, 6);
        sViewsWithIds.put(R.id.view_line, 7);
    }

    public ItemSendPostContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in slot 0 plus the seven ids listed above in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSendPostContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example the edit text
        // comes from slot 3, which the table assigns to R.id.content_edit.
        super(bindingComponent, root, 0
            , (com.hihonor.bu_community.widget.MultiPostEditText) bindings[3]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[6]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag so the library can find it again from the view.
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
            // With no variables, binding only resets the dirty flags.
            mDirtyFlags = 0;
        }
    }
}
