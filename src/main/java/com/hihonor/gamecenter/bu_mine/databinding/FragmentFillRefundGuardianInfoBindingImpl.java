/*
 * Concrete binding for the guardian-info layout. A static table gives each view with an id a slot,
 * and the public constructor asks ViewDataBinding.mapBindings to fill a 40-slot array by walking
 * the view tree. The private constructor then casts those slots into the superclass fields. No
 * variables or observable fields are bound, so the rebinding cycle only tracks a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it. Every read and write of that flag happens under the instance lock.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class FragmentFillRefundGuardianInfoBindingImpl extends FragmentFillRefundGuardianInfoBinding {
    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bound-views array. Slot 0 is the root and has no entry
     * here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 1. After
     * construction hasPendingBindings returns true, and after the first executeBindings sets it to
     * 0 it returns false.
     */
    private long mDirtyFlags = -1;
    /**
     * The root ConstraintLayout from slot 0, kept only in this private field.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Slots run from 1 to 39 in layout order, which is why 40 is passed to mapBindings. A new
        // view with an id needs a new slot here and a larger count there.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title_notice, 1);
        sViewsWithIds.put(R.id.tv_title_guardian, 2);
        sViewsWithIds.put(R.id.ll_title_one, 3);
        sViewsWithIds.put(R.id.tv_title_one, 4);
        sViewsWithIds.put(R.id.layout_game_characters_fill, 5);
        sViewsWithIds.put(R.id.et_name_guardian, 6);
        sViewsWithIds.put(R.id.iv_del_one, 7);
        sViewsWithIds.put(R.id.line_err_info_one, 8);
        sViewsWithIds.put(R.id.tv_err_notice_one, 9);
        sViewsWithIds.put(R.id.tv_title_two, 10);
        sViewsWithIds.put(R.id.et_card_guardian, 11);
        sViewsWithIds.put(R.id.iv_del_two, 12);
        sViewsWithIds.put(R.id.line_err_info_two, 13);
        sViewsWithIds.put(R.id.tv_err_notice_two, 14);
        sViewsWithIds.put(R.id.tv_title_three, 15);
        sViewsWithIds.put(R.id.et_phone_guar, 16);
        sViewsWithIds.put(R.id.iv_del_three, 17);
        sViewsWithIds.put(R.id.line_err_info_three, 18);
        sViewsWithIds.put(R.id.tv_err_notice_three, 19);
        sViewsWithIds.put(R.id.tv_title_four, 20);
        sViewsWithIds.put(R.id.tv_relation_guardian, 21);
        sViewsWithIds.put(R.id.iv_relation_guardian_arrow, 22);
        sViewsWithIds.put(R.id.line_err_info_four, 23);
        sViewsWithIds.put(R.id.tv_err_notice_four, 24);
        sViewsWithIds.put(R.id.tv_title_five, 25);
        sViewsWithIds.put(R.id.refund_upload_guardian_id_hint, 26);
        sViewsWithIds.put(R.id.rv_add_one, 27);
        sViewsWithIds.put(R.id.tv_add_one_notice_error, 28);
        sViewsWithIds.put(R.id.tv_title_six, 29);
        sViewsWithIds.put(R.id.refund_relationship_picture_tip, 30);
        sViewsWithIds.put(R.id.refund_medical_certificate_example_hint, 31);
        sViewsWithIds.put(R.id.rv_add_two, 32);
        sViewsWithIds.put(R.id.tv_add_two_notice_error, 33);
        sViewsWithIds.put(R.id.refund_registration_book_example_hint, 34);
        sViewsWithIds.put(R.id.rv_add_three, 35);
        sViewsWithIds.put(R.id.tv_add_three_notice_error, 36);
        sViewsWithIds.put(R.id.ll_button, 37);
        sViewsWithIds.put(R.id.btn_back, 38);
        sViewsWithIds.put(R.id.btn_submit, 39);
    }

    public FragmentFillRefundGuardianInfoBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 40 covers root slot 0 plus the 39 entries in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 40, sIncludes, sViewsWithIds));
    }

    private FragmentFillRefundGuardianInfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Each cast takes the slot whose id matches the parameter, not the next index. For
        // example, btnBack reads slot 38 (btn_back) and etCardGuardian reads slot 11
        // (et_card_guardian). localFieldCount 0 means no observable fields are tracked.
        super(dataBindingComponent, view, 0, (HwButton) boundViews[38], (HwButton) boundViews[39], (EditText) boundViews[11], (EditText) boundViews[6],
                (EditText) boundViews[16], (HwImageView) boundViews[7], (HwImageView) boundViews[17], (HwImageView) boundViews[12],
                (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) boundViews[22], (ConstraintLayout) boundViews[5],
                (View) boundViews[23], (View) boundViews[8], (View) boundViews[18], (View) boundViews[13], (LinearLayout) boundViews[37], (LinearLayout) boundViews[3],
                (HwTextView) boundViews[31], (HwTextView) boundViews[34], (HwTextView) boundViews[30], (HwTextView) boundViews[26],
                (HwRecyclerView) boundViews[27], (HwRecyclerView) boundViews[35], (HwRecyclerView) boundViews[32],
                (com.hihonor.uikit.hwtextview.widget.HwTextView) boundViews[28],
                (com.hihonor.uikit.hwtextview.widget.HwTextView) boundViews[36],
                (com.hihonor.uikit.hwtextview.widget.HwTextView) boundViews[33],
                (com.hihonor.uikit.hwtextview.widget.HwTextView) boundViews[24],
                (com.hihonor.uikit.hwtextview.widget.HwTextView) boundViews[9],
                (com.hihonor.uikit.hwtextview.widget.HwTextView) boundViews[19],
                (com.hihonor.uikit.hwtextview.widget.HwTextView) boundViews[14], (HwTextView) boundViews[21], (HwTextView) boundViews[25],
                (HwTextView) boundViews[20], (HwTextView) boundViews[2], (HwTextView) boundViews[1], (HwTextView) boundViews[4], (HwTextView) boundViews[29],
                (HwTextView) boundViews[15], (HwTextView) boundViews[10]);
        this.mboundView0 = (ConstraintLayout) boundViews[0];
        // Clears the root's tag now that mapBindings has finished reading the tree.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance instead of building a new one.
        setRootTag(view);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // There is nothing to copy into views, so the only work is clearing the flag, which makes
        // hasPendingBindings return false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
