/*
 * Concrete binding for the card auto-renew fragment layout. The constructor walks the view tree
 * once with mapBindings into 32 slots. Slots 1 to 31 are cast to barriers, constraint layouts,
 * guidelines, image and text views, a scroll view and a table layout, and passed in that order to
 * the parent; the ConstraintLayout root stays in slot 0. No data expressions or observable fields
 * exist, so mDirtyFlags is the only state: invalidateAll sets it to 1 and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings clears it.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;

/**
 * Has no variables and no expressions. It only resolves the views by id and the root by tag.
 */
public class FragmentCardAutoRenewBindingImpl extends FragmentCardAutoRenewBinding  {

    /**
     * null means no included layouts are mapped into slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are listed alphabetically and numbered 1 to 31. Each number is the slot the private
        // constructor casts, so inserting an id renumbers every later slot, and every later cast
        // has to move with it.
        sViewsWithIds.put(R.id.barrier, 1);
        sViewsWithIds.put(R.id.barrier_next_money, 2);
        sViewsWithIds.put(R.id.barrier_next_time, 3);
        sViewsWithIds.put(R.id.barrier_opening_time, 4);
        sViewsWithIds.put(R.id.cl_card_auto_renew_advantage, 5);
        sViewsWithIds.put(R.id.cl_card_auto_renew_service_info, 6);
        sViewsWithIds.put(R.id.cl_card_auto_renew_service_title, 7);
        sViewsWithIds.put(R.id.iv_card_auto_renew_discount_icon, 8);
        sViewsWithIds.put(R.id.iv_card_auto_renew_reminder_icon, 9);
        sViewsWithIds.put(R.id.iv_card_auto_renew_service_icon, 10);
        sViewsWithIds.put(R.id.line_max_title_width, 11);
        sViewsWithIds.put(R.id.line_middle, 12);
        // roll_view is slot 13 and is cast to HwScrollView.
        sViewsWithIds.put(R.id.roll_view, 13);
        // tl_card_save_money, slot 14, is cast to TableLayout.
        sViewsWithIds.put(R.id.tl_card_save_money, 14);
        sViewsWithIds.put(R.id.tv_card_auto_renew_advantage, 15);
        sViewsWithIds.put(R.id.tv_card_auto_renew_close, 16);
        sViewsWithIds.put(R.id.tv_card_auto_renew_discount_content, 17);
        sViewsWithIds.put(R.id.tv_card_auto_renew_discount_title, 18);
        sViewsWithIds.put(R.id.tv_card_auto_renew_name, 19);
        sViewsWithIds.put(R.id.tv_card_auto_renew_next_money, 20);
        sViewsWithIds.put(R.id.tv_card_auto_renew_next_money_name, 21);
        sViewsWithIds.put(R.id.tv_card_auto_renew_next_time, 22);
        sViewsWithIds.put(R.id.tv_card_auto_renew_next_time_name, 23);
        sViewsWithIds.put(R.id.tv_card_auto_renew_opening_time, 24);
        sViewsWithIds.put(R.id.tv_card_auto_renew_opening_time_name, 25);
        sViewsWithIds.put(R.id.tv_card_auto_renew_pay_way, 26);
        sViewsWithIds.put(R.id.tv_card_auto_renew_pay_way_name, 27);
        sViewsWithIds.put(R.id.tv_card_auto_renew_reminder_content, 28);
        sViewsWithIds.put(R.id.tv_card_auto_renew_reminder_title, 29);
        sViewsWithIds.put(R.id.tv_card_auto_renew_save_money, 30);
        sViewsWithIds.put(R.id.tv_card_auto_renew_service, 31);
    }
    /**
     * The root view from slot 0, cast to ConstraintLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCardAutoRenewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 32 is the root slot plus the 31 id entries; the array size must be greater
        // than the highest slot number used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentCardAutoRenewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow slot order exactly: four Barriers, three ConstraintLayouts, three
        // HwImageViews, two Guidelines, the HwScrollView, the TableLayout, then seventeen
        // HwTextViews in slots 15 to 31.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[8]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[9]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.hihonor.uikit.hwscrollview.widget.HwScrollView) bindings[13]
            , (android.widget.TableLayout) bindings[14]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[15]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[16]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[17]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[18]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[19]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[20]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[21]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[22]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[23]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[24]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[25]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[26]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[27]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[28]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[29]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[30]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[31]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's layout tag once mapping is done.
        this.mboundView0.setTag(null);
        // setRootTag records this binding on root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Sets the first dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules the rebind; it does not run executeBindings itself.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction mDirtyFlags is 0x1, so this returns true until the
            // scheduled executeBindings sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because the layout has no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because there are no expressions whose values would be written
            // to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
