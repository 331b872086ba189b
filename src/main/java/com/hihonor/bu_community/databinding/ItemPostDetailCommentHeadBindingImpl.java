/*
 * Concrete header binding: mapBindings fills a two-slot array with the root LinearLayout at index
 * 0 and the title view at index 1. The constructor hands the title to the parent and keeps the
 * root privately. Dirty state is one flag word under synchronized(this), set by invalidateAll and
 * cleared by executeBindings, which evaluates nothing.
 */
package com.hihonor.bu_community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.bu_community.R;

public class ItemPostDetailCommentHeadBindingImpl extends ItemPostDetailCommentHeadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 leaves slot 0 for the root, which is why the array passed to mapBindings has 2
        // slots.
        sViewsWithIds.put(R.id.comment_title_text, 1);
    }
    @NonNull
    private final android.widget.LinearLayout commentHeadRoot;

    public ItemPostDetailCommentHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailCommentHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[1]
            );
        // The parent class has no field for the root, so it is held here. Its tag is cleared, and
        // setRootTag then ties this binding to the root.
        this.commentHeadRoot = (android.widget.LinearLayout) bindings[0];
        this.commentHeadRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, and the next executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
