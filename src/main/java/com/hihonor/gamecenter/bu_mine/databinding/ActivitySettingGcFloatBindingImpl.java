/*
 * Concrete binding for the gc float settings layout that only locates views. Nine slots are mapped
 * with no included layouts, slot 0 being the scroll view root, and are passed to the abstract
 * parent. No code here reads the activity, so setActivity just stores it, onFieldChange never
 * reports a change, and executeBindings only clears the dirty flags that invalidateAll sets.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.BR;
import com.hihonor.gamecenter.bu_mine.R;

public class ActivitySettingGcFloatBindingImpl extends ActivitySettingGcFloatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to slots 1 to 8; the constructor reads each slot by the same index, so the two
        // must stay aligned.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_setting_gc_float_display, 1);
        sViewsWithIds.put(R.id.setting_gc_float_display_name, 2);
        sViewsWithIds.put(R.id.setting_gc_float_display_desc, 3);
        sViewsWithIds.put(R.id.setting_gc_float_display_switch, 4);
        sViewsWithIds.put(R.id.cl_setting_dialog_switch_name, 5);
        sViewsWithIds.put(R.id.setting_active_notification_name, 6);
        sViewsWithIds.put(R.id.setting_active_notification_desc, 7);
        sViewsWithIds.put(R.id.setting_activity_dialog_switch, 8);
    }

    /**
     * Starts with every bit set; invalidateAll replaces it with 0x2, and executeBindings resets it
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingGcFloatBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
        );
    }

    private ActivitySettingGcFloatBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(
                bindingComponent,
                root,
                0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7],
                (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6],
                (com.hihonor.gamecenter.bu_base.widget.GcSwitch) bindings[8],
                (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3],
                (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2],
                (com.hihonor.gamecenter.bu_base.widget.GcSwitch) bindings[4],
                (com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView) bindings[0]
        );
        this.svSettingGc.setTag(null);
        setRootTag(root);
        // Schedules the first pass, whose only effect is clearing the flags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only BR.activity; other ids return false and change nothing.
        if (BR.activity == variableId) {
            setActivity((com.hihonor.gamecenter.bu_mine.setting.GcFloatActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.hihonor.gamecenter.bu_mine.setting.GcFloatActivity Activity) {
        // Sets no dirty bit and requests no rebind, because nothing in this binding depends on the
        // activity.
        this.mActivity = Activity;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply to views; clearing the flags makes hasPendingBindings report
        // false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
