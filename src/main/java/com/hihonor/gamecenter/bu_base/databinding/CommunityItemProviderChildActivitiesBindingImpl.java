/*
 * Concrete binding for community_item_provider_child_activities. It declares no layout variables,
 * so its binding pass only clears a dirty flag. The constructor gathers the views in one pass of
 * ViewDataBinding.mapBindings, which fills an eight-slot array by way of the static id table. Slot
 * 0, the root, becomes the base class's layoutActivitiesItem, so no separate root field is kept.
 * The dirty flag is guarded by synchronizing on the instance.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class CommunityItemProviderChildActivitiesBindingImpl extends CommunityItemProviderChildActivitiesBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The flag is -1 after construction, 1 after invalidateAll and 0 once executeBindings has run.
     * hasPendingBindings returns true while it is not 0.
     */
    private long mDirtyFlags;

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes localFieldCount 0, so there are no observed fields and this never
        // asks for a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots start at 1 because mapBindings always puts the root in slot 0. Each number here
        // must match the index the constructor casts; for example btn_go goes to slot 4 and
        // becomes btnGo.
        sparseIntArray.put(R.id.iv_image_cover, 1);
        sparseIntArray.put(R.id.view_image_shadow, 2);
        sparseIntArray.put(R.id.tv_activities_tag, 3);
        sparseIntArray.put(R.id.btn_go, 4);
        sparseIntArray.put(R.id.ll_display_view, 5);
        sparseIntArray.put(R.id.tv_app_name, 6);
        sparseIntArray.put(R.id.tv_desc, 7);
    }

    public CommunityItemProviderChildActivitiesBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // A length of 8 covers the root plus the seven ids in the table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private CommunityItemProviderChildActivitiesBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the parent constructor's order, not slot order. The root in slot 0 goes
        // third, as layoutActivitiesItem, and the shadow view in slot 2 goes last.
        super(dataBindingComponent, view, 0, (HwButton) objArr[4], (ClickImageView) objArr[1], (RoundedConstraintLayout) objArr[0], (LinearLayout) objArr[5], (HwTextView) objArr[3], (HwTextView) objArr[6], (HwTextView) objArr[7], (View) objArr[2]);
        this.mDirtyFlags = -1;
        // Clearing the root's tag and then calling setRootTag attaches this binding to the root
        // view so DataBindingUtil.getBinding can return it.
        this.layoutActivitiesItem.setTag(null);
        setRootTag(view);
        // This marks the binding dirty and schedules its first pass.
        invalidateAll();
    }
}
