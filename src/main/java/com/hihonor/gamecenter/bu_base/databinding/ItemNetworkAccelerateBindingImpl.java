/*
 * Concrete binding for the network accelerate card. The constructor maps the inflated views into
 * an array, fills the parent's fields from it, tags the root and schedules a first pass. A single
 * dirty flag word, guarded by the object's lock, records whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it. No variables
 * or observable fields are wired, so a pass writes nothing to the views.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public class ItemNetworkAccelerateBindingImpl extends ItemNetworkAccelerateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the
        // root, so the 15 named views plus the root fill the 16 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_vip_grade_view, 1);
        sViewsWithIds.put(R.id.tv_vip_grade_text, 2);
        sViewsWithIds.put(R.id.voucher_layout, 3);
        sViewsWithIds.put(R.id.desc_bg_view, 4);
        sViewsWithIds.put(R.id.rl_day_number, 5);
        sViewsWithIds.put(R.id.tv_day_number_right, 6);
        sViewsWithIds.put(R.id.tv_activate_status, 7);
        sViewsWithIds.put(R.id.tv_card_desc, 8);
        sViewsWithIds.put(R.id.tv_effective_start_date, 9);
        sViewsWithIds.put(R.id.tv_effective_date_break, 10);
        sViewsWithIds.put(R.id.tv_effective_end_date, 11);
        sViewsWithIds.put(R.id.tv_activate_method, 12);
        sViewsWithIds.put(R.id.rights_statement, 13);
        sViewsWithIds.put(R.id.tv_rights_statement_title, 14);
        sViewsWithIds.put(R.id.tv_rights_statement_content, 15);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so work counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemNetworkAccelerateBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes,
                sViewsWithIds));
    }

    private ItemNetworkAccelerateBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so each index must
        // match the table above. For example, slot 4 is desc_bg_view for descBgView, and slot 13
        // is rights_statement for rightsStatement.
        super(bindingComponent, root, 0, (View) bindings[4], (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[5], (HwTextView) bindings[12],
                (HwTextView) bindings[7], (HwTextView) bindings[8],
                (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6],
                (HwTextView) bindings[10],
                (HwTextView) bindings[11], (HwTextView) bindings[9],
                (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[15],
                (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[14],
                (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later lookup of the view's binding finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    public void invalidateAll() {
        // The lock keeps a flag write here from interleaving with the clear in executeBindings
        // when they run on different threads.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and reported as set, but nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
