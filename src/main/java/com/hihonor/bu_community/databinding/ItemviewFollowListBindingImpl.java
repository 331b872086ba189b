/*
 * Concrete binding for the follow-list row: it finds the root and seven id-bearing views once and
 * passes them to the abstract parent in its constructor order. Because it declares no variables,
 * its only state is a dirty flag. Construction sets that flag, and the first executeBindings pass
 * clears it without touching any view.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemviewFollowListBindingImpl extends ItemviewFollowListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Every bit is set until the constructor's invalidateAll sets it to 1; executeBindings sets it
     * to 0, which ends the pending state reported by hasPendingBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 7 follow the ids in this order; slot 0 is the root ConstraintLayout, found by
        // mapBindings rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_image, 1);
        sViewsWithIds.put(R.id.ll_forum_post_group, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.ll_forum_post_create_time_ip, 4);
        sViewsWithIds.put(R.id.follow_text, 5);
        sViewsWithIds.put(R.id.follow_btn, 6);
        sViewsWithIds.put(R.id.split_line_view, 7);
    }

    public ItemviewFollowListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus seven mapped ids; the count must stay one above the highest index
        // put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemviewFollowListBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Reorders the array into the parent's parameter order; for example, bindings[6]
        // (follow_btn) becomes the first view argument followBtn, and bindings[0] (the root)
        // becomes itemLayout.
        super(bindingComponent, root, 0,
                (HwButton) bindings[6],
                (HwTextView) bindings[5],
                (HwImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[2],
                (HwTextView) bindings[3],
                (View) bindings[7]);
        // Clears the root container's tag once mapping is done, so the tag is free for other uses.
        this.itemLayout.setTag(null);
        // Registers this binding on the root, then requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // No field is observed, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable is ignored, and true is returned whatever variableId is.
        return true;
    }
}
