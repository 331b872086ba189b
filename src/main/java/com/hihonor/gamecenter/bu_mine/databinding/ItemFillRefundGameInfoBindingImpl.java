/*
 * Concrete binding for item_fill_refund_game_info, whose root is a LinearLayout rather than the
 * ConstraintLayout used by the expense item bindings. The constructor has mapBindings fill a
 * 31-slot array, with slot 0 for the root and slots 1 to 30 for the IDs registered in
 * sViewsWithIds. It then casts each slot to its field type and passes it to the parent constructor
 * in the parent's parameter order, which is not slot order. No variables or expressions are bound,
 * so the dirty flag only records whether executeBindings still has to run, and running it changes
 * no view.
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
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemFillRefundGameInfoBindingImpl extends ItemFillRefundGameInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots run from game_info_title at 1 to tv_err_district_server_info at 30. The private
     * constructor reads the same numbers, so renumbering either side means renumbering the other.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 has every bit set, so hasPendingBindings is true from creation until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.game_info_title, 1);
        sViewsWithIds.put(R.id.game_info_delete, 2);
        sViewsWithIds.put(R.id.layout_game_name, 3);
        sViewsWithIds.put(R.id.tv_good_name, 4);
        sViewsWithIds.put(R.id.iv_game_name_must, 5);
        sViewsWithIds.put(R.id.btn_game_name, 6);
        sViewsWithIds.put(R.id.iv_game_name_arrow, 7);
        sViewsWithIds.put(R.id.underline_game_name, 8);
        sViewsWithIds.put(R.id.tv_err_game_name, 9);
        sViewsWithIds.put(R.id.layout_game_characters, 10);
        sViewsWithIds.put(R.id.tv_game_characters, 11);
        sViewsWithIds.put(R.id.iv_game_characters, 12);
        sViewsWithIds.put(R.id.layout_game_characters_fill, 13);
        sViewsWithIds.put(R.id.et_game_characters, 14);
        sViewsWithIds.put(R.id.iv_game_characters_del, 15);
        sViewsWithIds.put(R.id.underline_game_characters, 16);
        sViewsWithIds.put(R.id.tv_err_game_characters, 17);
        sViewsWithIds.put(R.id.layout_characters_id, 18);
        sViewsWithIds.put(R.id.tv_characters_id, 19);
        sViewsWithIds.put(R.id.layout_characters_id_fill, 20);
        sViewsWithIds.put(R.id.et_characters_id, 21);
        sViewsWithIds.put(R.id.iv_characters_id_del, 22);
        sViewsWithIds.put(R.id.underline_characters_id, 23);
        sViewsWithIds.put(R.id.layout_district_server_info, 24);
        sViewsWithIds.put(R.id.tv_district_server_info, 25);
        sViewsWithIds.put(R.id.iv_district_server_info, 26);
        sViewsWithIds.put(R.id.layout_district_server_info_fill, 27);
        sViewsWithIds.put(R.id.et_district_server_info, 28);
        sViewsWithIds.put(R.id.iv_district_server_info_del, 29);
        sViewsWithIds.put(R.id.tv_err_district_server_info, 30);
    }

    @Override
    protected boolean onFieldChange(int i, @Nullable Object obj, int i2) {
        return false;
    }

    public ItemFillRefundGameInfoBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
            @NonNull View view) {
        // 31 is root slot 0 plus the 30 registered IDs; the array length must be the highest slot
        // plus one.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 31, sIncludes, sViewsWithIds));
    }

    private ItemFillRefundGameInfoBindingImpl(DataBindingComponent dataBindingComponent, View view,
            Object[] objArr) {
        // Arguments follow the parent's parameter list, not slot order: for example, the first,
        // btnGameName, comes from slot 6 (R.id.btn_game_name), and the last, underlineGameName,
        // comes from slot 8. A cast that does not match the actual view type throws
        // ClassCastException during construction.
        super(dataBindingComponent, view, 0, (HwTextView) objArr[6], (EditText) objArr[21],
                (EditText) objArr[28], (EditText) objArr[14],
                (HwTextView) objArr[2], (HwTextView) objArr[1],
                (HwImageView) objArr[22], (HwImageView) objArr[26],
                (HwImageView) objArr[29], (HwImageView) objArr[12],
                (HwImageView) objArr[15], (HwImageView) objArr[7],
                (HwImageView) objArr[5], (ConstraintLayout) objArr[18],
                (ConstraintLayout) objArr[20], (ConstraintLayout) objArr[24],
                (ConstraintLayout) objArr[27], (ConstraintLayout) objArr[10],
                (ConstraintLayout) objArr[13], (ConstraintLayout) objArr[3],
                (HwTextView) objArr[19], (HwTextView) objArr[25], (HwTextView) objArr[30],
                (HwTextView) objArr[17],
                (HwTextView) objArr[9], (HwTextView) objArr[11],
                (HwTextView) objArr[4], (View) objArr[23], (View) objArr[16], (View) objArr[8]);
        this.mboundView0 = (LinearLayout) objArr[0];
        // Clears the root's tag, then setRootTag stores this binding on the view so that later
        // lookups of the view return it.
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and, through requestRebind, schedules executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                // Any nonzero flag, including the initial -1, counts as pending.
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; nothing is written to the views.
            this.mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any variable ID without storing the value.
        return true;
    }
}
