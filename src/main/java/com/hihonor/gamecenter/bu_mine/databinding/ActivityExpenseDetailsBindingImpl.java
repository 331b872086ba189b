/*
 * Builds the expense-details binding from an inflated view tree: a static table maps each child
 * view id to a slot, mapBindings fills an array by that table, and the constructor casts each slot
 * into the matching field of the parent type. The layout binds no variables or expressions, so the
 * dirty flag only records that a rebind was requested: invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it without touching any view.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ActivityExpenseDetailsBindingImpl extends ActivityExpenseDetailsBinding {
    /**
     * No included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero means a rebind is pending; read and written only under this object's lock, since a
     * rebind may be requested from one thread and run on another.
     */
    private long mDirtyFlags;
    /**
     * Kept only so the root's tag can be cleared; nothing else reads it.
     */
    @NonNull
    private final BounceNestedScrollView mboundView0;

    static {
        // Slots run from 1 to 31 here, which with root slot 0 gives the 32 passed to mapBindings;
        // a new view with an id needs a new slot and a larger count.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.iv_payment_status, 2);
        sViewsWithIds.put(R.id.tv_payment_status, 3);
        sViewsWithIds.put(R.id.rl_payment, 4);
        sViewsWithIds.put(R.id.tv_payment_dot, 5);
        sViewsWithIds.put(R.id.tv_payment_amount, 6);
        sViewsWithIds.put(R.id.tv_description, 7);
        sViewsWithIds.put(R.id.rl_name, 8);
        sViewsWithIds.put(R.id.tv_name_title, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.rl_app_name, 11);
        sViewsWithIds.put(R.id.tv_app_name_title, 12);
        sViewsWithIds.put(R.id.tv_app_name, 13);
        sViewsWithIds.put(R.id.rl_money, 14);
        sViewsWithIds.put(R.id.tv_money_title, 15);
        sViewsWithIds.put(R.id.tv_money_num, 16);
        sViewsWithIds.put(R.id.rl_total_coupon_amount, 17);
        sViewsWithIds.put(R.id.tv_total_coupon_amount_title, 18);
        sViewsWithIds.put(R.id.tv_total_coupon_amount_num, 19);
        sViewsWithIds.put(R.id.rl_honor_points, 20);
        sViewsWithIds.put(R.id.tv_honor_points_title, 21);
        sViewsWithIds.put(R.id.ll_honor_points, 22);
        sViewsWithIds.put(R.id.tv_honor_points, 23);
        sViewsWithIds.put(R.id.rl_honor_points_message, 24);
        sViewsWithIds.put(R.id.tv_honor_points_message, 25);
        sViewsWithIds.put(R.id.rl_number, 26);
        sViewsWithIds.put(R.id.tv_number_title, 27);
        sViewsWithIds.put(R.id.tv_number, 28);
        sViewsWithIds.put(R.id.rl_time, 29);
        sViewsWithIds.put(R.id.tv_time_title, 30);
        sViewsWithIds.put(R.id.tv_time, 31);
    }

    public ActivityExpenseDetailsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and returns an array of 32 entries, one per slot.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 32, sIncludes, sViewsWithIds));
    }

    private ActivityExpenseDetailsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each argument is cast from the slot its id was given above; for example tv_money_num was
        // put at 16, so bindings[16] becomes tvMoneyNum. The local field count is 0 because
        // nothing here is observed.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[1], (HwImageView) bindings[2], (LinearLayout) bindings[22], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[20], (RelativeLayout) bindings[24], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[26], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[29], (ConstraintLayout) bindings[17], (HwTextView) bindings[13], (HwTextView) bindings[12], (HwTextView) bindings[7], (HwTextView) bindings[23], (HwTextView) bindings[25], (HwTextView) bindings[21], (HwTextView) bindings[16], (HwTextView) bindings[15], (HwTextView) bindings[10], (HwTextView) bindings[9], (HwTextView) bindings[28], (HwTextView) bindings[27], (HwTextView) bindings[6], (HwTextView) bindings[5], (HwTextView) bindings[3], (HwTextView) bindings[31], (HwTextView) bindings[30], (HwTextView) bindings[19], (HwTextView) bindings[18]);
        // Start fully dirty before invalidateAll narrows the flag to 1.
        this.mDirtyFlags = -1;
        // The root of this layout is a BounceNestedScrollView; another root type would throw
        // ClassCastException here.
        BounceNestedScrollView bounceNestedScrollView = (BounceNestedScrollView) bindings[0];
        this.mboundView0 = bounceNestedScrollView;
        // Clears the marker tag that mapping read from the root.
        bounceNestedScrollView.setTag(null);
        // Attaches this binding to the root view so a later lookup of the view's binding returns
        // this object.
        setRootTag(view);
        // Requests a first binding pass so hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit exists because no variables can change.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings runs.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted and the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply; clearing the flag is the whole pass.
            this.mDirtyFlags = 0;
        }
    }
}
