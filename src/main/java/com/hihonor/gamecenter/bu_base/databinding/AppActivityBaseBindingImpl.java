/*
 * Concrete binding for app_activity_base that gathers the toolbar's views and runs a rebind cycle
 * with nothing to bind. A static table gives fifteen view ids the slots 1 to 15. The constructor
 * calls mapBindings to fill a sixteen-slot array from the inflated tree, with the root
 * RelativeLayout in slot 0, and casts every slot into the parent constructor. mDirtyFlags ties the
 * methods together: invalidateAll sets it and calls requestRebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero. With no variables or observable fields, a
 * rebind only resets that flag.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.bu_base.R;

public class AppActivityBaseBindingImpl extends AppActivityBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the mapBindings array. For example, R.id.ivShare maps to 12, so
        // bindings[12] becomes ivShare.
        sViewsWithIds.put(R.id.vMask, 1);
        sViewsWithIds.put(R.id.llLeftBtns, 2);
        sViewsWithIds.put(R.id.ivLeft, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.flRightBtns, 5);
        sViewsWithIds.put(R.id.ivRight, 6);
        sViewsWithIds.put(R.id.ivFollow, 7);
        sViewsWithIds.put(R.id.fl_right_second, 8);
        sViewsWithIds.put(R.id.iv_right_second, 9);
        sViewsWithIds.put(R.id.download_red_linearlayout, 10);
        sViewsWithIds.put(R.id.download_red_view, 11);
        sViewsWithIds.put(R.id.ivShare, 12);
        sViewsWithIds.put(R.id.tvRightTxt, 13);
        sViewsWithIds.put(R.id.message_red_view, 14);
        sViewsWithIds.put(R.id.tvTitle, 15);
    }

    public AppActivityBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 is the root in slot 0 plus the fifteen ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AppActivityBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // downloadRedLinearlayout comes first but reads slot 10, and rlToolbar reads slot 0, the
        // root.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (com.hihonor.uikit.hweventbadge.widget.HwEventBadge) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[4]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[7]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[3]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[6]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[9]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (com.hihonor.uikit.hweventbadge.widget.HwEventBadge) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[13]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[15]
            , (android.view.View) bindings[1]
            );
        // rlToolbar is the root, so this clears the plain tag mapBindings used to find slot 0.
        // setRootTag then attaches the binding to the same view.
        this.rlToolbar.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit. Any non-zero value makes hasPendingBindings return
                // true.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any variable id without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so this returns false and no change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire rebind. hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 1 before the
     * first rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
