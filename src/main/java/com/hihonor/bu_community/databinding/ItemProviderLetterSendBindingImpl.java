/*
 * Turns an inflated sent-letter item into a binding. mapBindings fills an array of three view
 * slots, and the private constructor passes those slots to the base class. A dirty-flag word
 * records whether a rebind is pending. The class has no variables or observed fields, so a rebind
 * only clears the flags.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;

public class ItemProviderLetterSendBindingImpl extends ItemProviderLetterSendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings returns: letter_content to slot 1
        // and post_user_header_image to slot 2. Slot 0 is cast to the LinearLayout that becomes
        // itemChat.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.letter_content, 1);
        sViewsWithIds.put(R.id.post_user_header_image, 2);
    }

    public ItemProviderLetterSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views must be found before super() can receive them, so mapBindings walks root and
        // fills the three slots first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProviderLetterSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[2]
            );
        // Clears the tag on itemChat now that it has its slot. setRootTag then records this
        // binding on the root view.
        this.itemChat.setTag(null);
        setRootTag(root);
        // Field initializers run right after super(), so mDirtyFlags is all ones at this point.
        // invalidateAll narrows it to 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, so the value 0x1 marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that executeBindings uses to clear them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set without storing anything. There is no variable field to
        // assign.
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
            // Nothing is applied to the views. Resetting the flags to 0 makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
