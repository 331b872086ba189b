/*
 * Concrete data binding for the bubble view layout, built from an array of top-level views rather
 * than a single root. mapBindings fills four slots: slot 0, the welfare container, is not in the
 * id table, while the other three are placed through it. The first root becomes the binding root,
 * every root is tagged with this binding, and the constructor marks the binding dirty while
 * executeBindings only clears the flags.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;

public class LayoutBubbleviewCustomBindingImpl extends LayoutBubbleviewCustomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indices used by the constructor casts: 1 corner image, 2 background, 3
        // selling-point layout.
        sViewsWithIds.put(R.id.view_sharp_angle, 1);
        sViewsWithIds.put(R.id.view_bg, 2);
        sViewsWithIds.put(R.id.selling_point_download_welfare, 3);
    }

    public LayoutBubbleviewCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private LayoutBubbleviewCustomBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root returned by getRoot.
        super(bindingComponent, roots[0], 0
            , (ConstraintLayout) bindings[0]
            , (SellingPointNewTypeLayout) bindings[3]
            , (View) bindings[2]
            , (HwImageView) bindings[1]
            );
        this.layoutGameWelfare.setTag(null);
        // Tags each root with this binding, not only the first, so binding lookup works from any
        // of them.
        setRootTag(roots);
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
        // Returns true for any variableId without storing anything; no variable is read by
        // executeBindings.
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
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
