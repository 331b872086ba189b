/*
 * Concrete binding for the video item layout, with no variables. mapBindings returns a two-slot
 * array in which the root VideoContentItemView sits at slot 0 and detail_video_back at slot 1. The
 * constructor unpacks both into the parent's fields. The dirty flag starts at -1, drops to one bit
 * through invalidateAll in the constructor, and returns to zero when the scheduled executeBindings
 * runs.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.widget.VideoContentItemView;

public class VideoContentItemViewBindingImpl extends VideoContentItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 is the only non-root slot, so the array size passed to mapBindings is 2.
        sViewsWithIds.put(R.id.detail_video_back, 1);
    }
    private long mDirtyFlags = -1L;

    public VideoContentItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VideoContentItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes detailVideoBack, and bindings[0], the root, becomes videoLayout.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (VideoContentItemView) bindings[0]
            );
        this.videoLayout.setTag(null);
        setRootTag(root);
        // Schedules the first (empty) binding pass, so hasPendingBindings is true until it runs.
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
        // Returns true for any id even though the layout declares nothing to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
