/*
 * Data binding implementation for a layout whose root is a ConstraintLayout holding one image view
 * and one text view, with no binding variables or observable fields. The public constructor walks
 * the view tree once through mapBindings, hands the found views to the base class by slot, tags
 * the root and then schedules a first rebind. All later binding work only clears the dirty flag.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_gamedetailpage.R;

/**
  * DataBinder implementation is not intended to be used by
  * developers. Use the DataBinder classes if you need to access views
  */
 public class FragmentAppDetailJumpBindingImpl extends FragmentAppDetailJumpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are slots in the array that mapBindings returns; slot 0 is
        // the root, so these take 1 and 2, and the count 3 passed below must cover all three
        // slots.
        sViewsWithIds.put(R.id.iv_app_detail_jump_title, 1);
        sViewsWithIds.put(R.id.tv_app_detail_jump_title, 2);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings runs, even
     * before invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;
    public FragmentAppDetailJumpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAppDetailJumpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[1]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2]
            );
        // Clears the tag that the root carried in the layout, which was only used to locate it
        // during mapping; setRootTag then records this binding on the root view.
        this.clAppDetailJumpLayout.setTag(null);
        // 此处额外添加了特定布局rootView的tag标记
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable or field can mark a separate part
                // dirty; requestRebind then schedules executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id and stores nothing, so callers get true even for ids this
            // layout does not declare.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, which makes hasPendingBindings return false; there are no
            // expressions to evaluate.
            this.dirtyFlags = 0;
        }
    }
}
