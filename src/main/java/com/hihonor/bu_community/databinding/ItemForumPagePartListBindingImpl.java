/*
 * Holds the views of the forum part item and binds no data. The public constructor has mapBindings
 * fill a 3-slot array: sViewsWithIds places slots 1 and 2, and slot 0 is the root LinearLayout,
 * which is kept in a private field instead of being passed up. mDirtyFlags starts with all bits
 * set, invalidateAll sets it to 0x1 and schedules a pass, and executeBindings only clears it, so
 * hasPendingBindings turns false after each pass.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemForumPagePartListBindingImpl extends ItemForumPagePartListBinding  {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;

        static {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.iv_forum_part_img, 1);
            sViewsWithIds.put(R.id.tv_forum_part_name, 2);
        }
        @NonNull
        private final LinearLayout rootLinearLayout;

        private long mDirtyFlags = -1L;

        public ItemForumPagePartListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // 3 is one more than the highest slot in sViewsWithIds.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        }
        private ItemForumPagePartListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (ClickImageView) bindings[1]
                , (HwTextView) bindings[2]
                );
            this.rootLinearLayout = (LinearLayout) bindings[0];
            this.rootLinearLayout.setTag(null);
            setRootTag(root);
            // Called after every field is set so the first pass sees a complete binding.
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
            // This layout declares no variables. The argument is ignored and true is returned for
            // any id.
            boolean variableSet = true;
                return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observed fields are tracked, so this never requests a rebind.
            switch (localFieldId) {
                case 0 :
                    return false;
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0;
            }
        }

}
