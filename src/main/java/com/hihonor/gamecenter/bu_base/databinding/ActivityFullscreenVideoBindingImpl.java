/*
 * Concrete binding for activity_fullscreen_video that finds the layout's views, hands them to the
 * abstract parent, and runs a rebind cycle that has nothing to bind. A static table gives seven
 * view ids the slots 1 to 7. The constructor calls mapBindings to walk the inflated tree into an
 * eight-slot array, with the root in slot 0, then casts each slot into the parent constructor.
 * mDirtyFlags records whether a rebind is pending: invalidateAll sets it, requestRebind schedules
 * executeBindings, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.bu_base.R;

public class ActivityFullscreenVideoBindingImpl extends ActivityFullscreenVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array that mapBindings fills. For example, R.id.iv_app_icon maps
        // to 4, so bindings[4] becomes ivAppIcon.
        sViewsWithIds.put(R.id.full_screen_video_vertical_viewpager, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.rl_app_layout, 3);
        sViewsWithIds.put(R.id.iv_app_icon, 4);
        sViewsWithIds.put(R.id.tv_app_name, 5);
        sViewsWithIds.put(R.id.tv_app_desc, 6);
        sViewsWithIds.put(R.id.video_download_btn, 7);
    }

    public ActivityFullscreenVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root in slot 0 plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFullscreenVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, which is why the indices
        // appear out of sequence.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.hihonor.gamecenter.base_ui.view.VerticalViewPager) bindings[1]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[4]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[5]
            , (com.hihonor.gamecenter.bu_base.widget.XProgressButton) bindings[7]
            );
        // Clears the plain tag that let mapBindings recognise the root as slot 0. The binding
        // itself is attached afterwards by setRootTag.
        this.fullScreenVideoRlRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does, so hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 1 before any
     * rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
