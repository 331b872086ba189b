/*
 * Concrete binding for the forum-list row: mapBindings walks the inflated tree once into a
 * fifteen-slot array, and the constructor redistributes those slots into the parent's fields.
 * There are no variables, so the state reduces to one dirty flag. Construction sets that flag, and
 * the first rebind clears it, because executeBindings never writes to the views.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemviewForumListBindingImpl extends ItemviewForumListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, drops to 1 on the constructor's invalidateAll, and reaches 0 after
     * executeBindings; any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // The fourteen ids take slots 1 to 14 in this order; slot 0 is the root RelativeLayout,
        // located by mapBindings without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.letter, 1);
        sViewsWithIds.put(R.id.top_corners, 2);
        sViewsWithIds.put(R.id.cl_root_view, 3);
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.head_image, 5);
        sViewsWithIds.put(R.id.rl_content_view, 6);
        sViewsWithIds.put(R.id.name_text, 7);
        sViewsWithIds.put(R.id.post_img, 8);
        sViewsWithIds.put(R.id.post_text, 9);
        sViewsWithIds.put(R.id.follow_img, 10);
        sViewsWithIds.put(R.id.follow_text, 11);
        sViewsWithIds.put(R.id.btn_add, 12);
        sViewsWithIds.put(R.id.split_line_view, 13);
        sViewsWithIds.put(R.id.bottom_corners, 14);
    }

    public ItemviewForumListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // 15 is the root slot plus the fourteen id slots; a new id needs both a new map entry and
        // a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemviewForumListBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Maps slots to the parent's parameter order. For example, bindings[14] (bottom_corners)
        // becomes the first view argument bottomCorners, bindings[0] (the root) becomes
        // itemLayout, and bindings[2] (top_corners) is passed last as topCorners.
        super(bindingComponent, root, 0,
                (View) bindings[14],
                (HwButton) bindings[12],
                (HwCardView) bindings[4],
                (ConstraintLayout) bindings[3],
                (HwImageView) bindings[10],
                (HwTextView) bindings[11],
                (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[5],
                (RelativeLayout) bindings[0],
                (HwTextView) bindings[1],
                (HwTextView) bindings[7],
                (HwImageView) bindings[8],
                (HwTextView) bindings[9],
                (RelativeLayout) bindings[6],
                (View) bindings[13],
                (View) bindings[2]);
        // Clears the root container's tag once mapping has used it.
        this.itemLayout.setTag(null);
        // setRootTag makes the binding retrievable from the root, and invalidateAll schedules the
        // first executeBindings pass.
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
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId without storing the value.
        return true;
    }
}
