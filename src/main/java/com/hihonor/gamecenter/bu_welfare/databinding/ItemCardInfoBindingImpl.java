/*
 * Binds the inflated card-info layout by gathering eleven id-tagged views plus the root into a
 * twelve-slot array and passing them, cast to their widget types, to the abstract parent. With no
 * variables or observed fields, the only state is a dirty-flag word. It is fully set at creation,
 * narrowed to one bit by invalidateAll and cleared when executeBindings runs.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.bu_welfare.R;

public class ItemCardInfoBindingImpl extends ItemCardInfoBinding  {

    /**
     * Gives each view id a slot from 1 to 11. Slot 0 holds the root, which is why the array size
     * below is 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_account_content, 1);
        sViewsWithIds.put(R.id.iv_user_avatar, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.cl_card_info, 4);
        sViewsWithIds.put(R.id.tv_card_name, 5);
        sViewsWithIds.put(R.id.tv_card_mark, 6);
        sViewsWithIds.put(R.id.tv_card_status, 7);
        sViewsWithIds.put(R.id.ll_card_info_tips, 8);
        sViewsWithIds.put(R.id.tv_card_info_tips, 9);
        sViewsWithIds.put(R.id.iv_card_info_tips, 10);
        sViewsWithIds.put(R.id.iv_card_mark, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemCardInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A new view needs a table entry, a larger count here and a matching cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ItemCardInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are read out of order: slot 4
        // first, then slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[10]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[11]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[9]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag mapBindings used, then setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it inline.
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
        // Returns true for any id without storing anything, as there are no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the rebind only resets the flags to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
