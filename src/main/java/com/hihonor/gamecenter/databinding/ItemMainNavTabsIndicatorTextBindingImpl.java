/*
 * Binds the main navigation tab item layout to typed view references without any data variables.
 * The public constructor has mapBindings collect seven views into an array. The private
 * constructor casts each slot into the parent's fields, wraps the included tag layout in its own
 * binding, and then runs a full invalidation that schedules a rebind. Since nothing is bound,
 * executeBindings only clears the dirty flag that invalidateAll set, and hasPendingBindings
 * reports true in between.
 */
package com.hihonor.gamecenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;

@SuppressWarnings("unchecked")
public class ItemMainNavTabsIndicatorTextBindingImpl extends ItemMainNavTabsIndicatorTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array. Slot 0 is left for the root, so the six
        // ids fill slots 1 to 6 and the array size passed below is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_view, 1);
        sViewsWithIds.put(R.id.item_bg, 2);
        sViewsWithIds.put(R.id.start_icon_layout, 3);
        sViewsWithIds.put(R.id.iv_start_icon, 4);
        sViewsWithIds.put(R.id.tv_sub_indicator, 5);
        sViewsWithIds.put(R.id.red_view, 6);
    }

    public ItemMainNavTabsIndicatorTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMainNavTabsIndicatorTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            // the included tag layout is bound from its root view, if present
            , bindings[1] != null ? com.hihonor.gamecenter.databinding.MainNavTabTagItemBinding.bind((android.view.View) bindings[1]) : null
            , (com.hihonor.gamecenter.base_ui.view.CustomFontTabView) bindings[5]
            );
        // Clears the container's tag before setRootTag attaches this binding to the root view.
        this.itemContainer.setTag(null);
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
        // Reports success for any id and value while storing nothing; executeBindings reads no
        // variables either.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
