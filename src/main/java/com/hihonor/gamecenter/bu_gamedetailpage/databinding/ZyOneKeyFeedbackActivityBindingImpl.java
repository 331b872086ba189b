/*
 * Finds all 30 views of the layout in one pass and hands them to the base constructor, using a
 * static table from view ids to array slots. The layout has no variables and no observed fields,
 * so setVariable ignores its input, onFieldChange reports no change, and executeBindings only
 * clears the dirty flag. mDirtyFlags, read and written under the instance lock, is the only state.
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reads it, and executeBindings
 * resets it.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.CustomRecycleView;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.hwcardview.widget.HnCardAnimLinearLayout;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ZyOneKeyFeedbackActivityBindingImpl extends ZyOneKeyFeedbackActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; only the bit value 1 is used after construction.
     */
    private long mDirtyFlags;

    static {
        // Each slot here must match the cast in the private constructor: R.id.app_desc goes to 6,
        // which is read as (HwTextView) objArr[6] and passed as appDesc.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.linear_content, 2);
        sViewsWithIds.put(R.id.rl_app_info, 3);
        sViewsWithIds.put(R.id.iv_app_icon, 4);
        sViewsWithIds.put(R.id.app_name, 5);
        sViewsWithIds.put(R.id.app_desc, 6);
        sViewsWithIds.put(R.id.zy_rl_issue_type, 7);
        sViewsWithIds.put(R.id.zy_tv_issue_type, 8);
        sViewsWithIds.put(R.id.zy_iv_issue_type, 9);
        sViewsWithIds.put(R.id.v_divider_issue_type, 10);
        sViewsWithIds.put(R.id.hcal_issue_type, 11);
        sViewsWithIds.put(R.id.zy_rv_issue_type, 12);
        sViewsWithIds.put(R.id.zy_rl_specific_issue, 13);
        sViewsWithIds.put(R.id.zy_tv_specific_issue, 14);
        sViewsWithIds.put(R.id.zy_iv_specific_issue, 15);
        sViewsWithIds.put(R.id.v_divider_specific_issue, 16);
        sViewsWithIds.put(R.id.hcal_specific_issue, 17);
        sViewsWithIds.put(R.id.zy_rv_specific_issue, 18);
        sViewsWithIds.put(R.id.zy_ll_input_question_des, 19);
        sViewsWithIds.put(R.id.zy_question_des_title, 20);
        sViewsWithIds.put(R.id.rl_detailed_description, 21);
        sViewsWithIds.put(R.id.zy_question_des, 22);
        sViewsWithIds.put(R.id.tv_input_length, 23);
        sViewsWithIds.put(R.id.zy_feedback_img, 24);
        sViewsWithIds.put(R.id.rv_add_image, 25);
        sViewsWithIds.put(R.id.feedback_bottom_layout, 26);
        sViewsWithIds.put(R.id.feedback_button_layout, 27);
        sViewsWithIds.put(R.id.feedback_btn, 28);
        sViewsWithIds.put(R.id.bottom_layout, 29);
    }

    public ZyOneKeyFeedbackActivityBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 30 is the array size: the root plus the 29 ids in the table, so adding a view to the
        // table without raising it would overflow the array.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 30, sIncludes, sViewsWithIds));
    }

    private ZyOneKeyFeedbackActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The third argument 0 tells the base class that no fields are observed, which is why
        // onFieldChange can always return false.
        super(dataBindingComponent, view, 0, (HwTextView) objArr[6], (HwTextView) objArr[5], (FrameLayout) objArr[29], (LinearLayout) objArr[26], (HwButton) objArr[28], (HwColumnLinearLayout) objArr[27], (FrameLayout) objArr[0], (HnCardAnimLinearLayout) objArr[11], (HnCardAnimLinearLayout) objArr[17], (HwImageView) objArr[4], (LinearLayout) objArr[2], (RelativeLayout) objArr[3], (RelativeLayout) objArr[21], (HwRecyclerView) objArr[25], (HwScrollView) objArr[1], (HwTextView) objArr[23], (View) objArr[10], (View) objArr[16], (HwTextView) objArr[24], (HwImageView) objArr[9], (HwImageView) objArr[15], (LinearLayout) objArr[19], (HwEditText) objArr[22], (HwTextView) objArr[20], (RelativeLayout) objArr[7], (RelativeLayout) objArr[13], (CustomRecycleView) objArr[12], (CustomRecycleView) objArr[18], (HwTextView) objArr[8], (HwTextView) objArr[14]);
        // All bits are set before invalidateAll narrows the value to 1, so the binding counts as
        // pending from the start.
        this.mDirtyFlags = -1L;
        // frameContent is the root in slot 0; its plain tag is cleared first, then setRootTag
        // records this binding on the root view.
        this.frameContent.setTag(null);
        setRootTag(view);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Clears the flag under the same lock that invalidateAll uses, so a flag set concurrently
        // is not half-seen; there are no view values to write.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any invalidateAll until the next executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after leaving the lock, so the rebind request does not run while this binding's
        // monitor is held.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        // Returns true for every id and ignores obj, because the layout declares no variables to
        // store.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i2, Object obj, int i3) {
        // No observed fields exist, so no change is ever reported and no rebind is triggered here.
        return false;
    }
}
