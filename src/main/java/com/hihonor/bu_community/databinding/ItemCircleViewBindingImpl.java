/*
 * Binds the circle item layout to fixed view references and binds no data. The public constructor
 * has mapBindings walk the root and fill a 19-slot array, using sViewsWithIds to place each id'd
 * view. The private constructor casts the slots into the superclass and then schedules a first
 * pass. mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings under the
 * object's lock, and executeBindings only clears it.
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
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemCircleViewBindingImpl extends ItemCircleViewBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;

        static {
            sIncludes = null;
            // Maps each view id to its slot in the bindings array. Slot 0 is not listed, so the
            // highest slot is 18 and mapBindings is asked for 19 slots. A slot changed here must
            // also change in the matching cast in the private constructor.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.iv_start, 1);
            sViewsWithIds.put(R.id.iv_app_icon, 2);
            sViewsWithIds.put(R.id.iv_corner, 3);
            sViewsWithIds.put(R.id.view_community_circle_g, 4);
            sViewsWithIds.put(R.id.tv_app_name, 5);
            sViewsWithIds.put(R.id.ll_parent, 6);
            sViewsWithIds.put(R.id.tv_post_num, 7);
            sViewsWithIds.put(R.id.tv_focus_num, 8);
            sViewsWithIds.put(R.id.tv_desc, 9);
            sViewsWithIds.put(R.id.cl_tip_limit, 10);
            sViewsWithIds.put(R.id.iv_tip_icon, 11);
            sViewsWithIds.put(R.id.tv_tip, 12);
            sViewsWithIds.put(R.id.linear_btn, 13);
            sViewsWithIds.put(R.id.img_del, 14);
            sViewsWithIds.put(R.id.btn_add, 15);
            sViewsWithIds.put(R.id.line_view, 16);
            sViewsWithIds.put(R.id.ll_recommendation, 17);
            sViewsWithIds.put(R.id.tv_recommendation, 18);
        }

        /**
         * All bits are set, so hasPendingBindings reports true from construction until the first
         * executeBindings clears the flags.
         */
        private long mDirtyFlags = -1L;

        public ItemCircleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
        }
        private ItemCircleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Each cast must match the view type at that slot, and the argument order must match
            // the superclass constructor's parameters, or construction fails.
            super(bindingComponent, root, 0
                , (HwButton) bindings[15]
                , (ConstraintLayout) bindings[10]
                , (HwImageView) bindings[14]
                , (ClickImageView) bindings[2]
                , (HwImageView) bindings[3]
                , (HwImageView) bindings[1]
                , (HwImageView) bindings[11]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[16]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[17]
                , (HwTextView) bindings[5]
                , (HwTextView) bindings[9]
                , (HwTextView) bindings[8]
                , (HwTextView) bindings[7]
                , (HwTextView) bindings[18]
                , (HwTextView) bindings[12]
                , (ConstraintLayout) bindings[4]
                );
            this.layoutProviderContent.setTag(null);
            setRootTag(root);
            // Runs last so the first rebind is requested only after every field has been assigned.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x1 is the only flag written here. Any non-zero value means a pass is
                    // pending.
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
            // The superclass was given a local field count of 0, so no observed field can report a
            // change that needs a rebind.
            switch (localFieldId) {
                case 0 :
                    return false;
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            synchronized(this) {
                // Nothing is bound, so a pass only resets the flags that hasPendingBindings reads.
                mDirtyFlags = 0;
            }
        }

}
