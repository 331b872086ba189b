/*
 * Concrete binding for the refund game-info form layout. Each child id is assigned a fixed slot,
 * the root ConstraintLayout fills slot 0, and the views are cast into the base constructor. The
 * layout has no variables or observed fields. The dirty flag therefore tracks only whether a
 * rebind is scheduled: it is set to 1 at construction and cleared to 0 by executeBindings, which
 * changes no view.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.refund.widget.MonitorPerformClickRadioButton;
import com.hihonor.uikit.hwradiobutton.widget.HnRadioGroup;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

@SuppressWarnings("unchecked")
public class FragmentFillRefundGameInfoBindingImpl extends FragmentFillRefundGameInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 roughly follow the order of the layout, from the title hint at 1 to the
        // next button at 14. The base constructor receives them in its own parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_game_info_title_hint, 1);
        sViewsWithIds.put(R.id.game_info_refund_order_pannel, 2);
        sViewsWithIds.put(R.id.tv_game_info_refund_order, 3);
        sViewsWithIds.put(R.id.tv_game_info_refund_order_number, 4);
        sViewsWithIds.put(R.id.tv_game_info_abandon_account, 5);
        sViewsWithIds.put(R.id.radio_group_game_info_abandon_account, 6);
        sViewsWithIds.put(R.id.radio_game_info_abandon_yes, 7);
        sViewsWithIds.put(R.id.radio_game_info_abandon_no, 8);
        sViewsWithIds.put(R.id.tv_err_notice_abandon_account, 9);
        sViewsWithIds.put(R.id.game_info_detail, 10);
        sViewsWithIds.put(R.id.tv_add_new_info, 11);
        sViewsWithIds.put(R.id.ll_button, 12);
        sViewsWithIds.put(R.id.btn_back, 13);
        sViewsWithIds.put(R.id.btn_next, 14);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentFillRefundGameInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots are needed: slot 0 for the root plus fourteen id-mapped views. Raising the
        // number of mapped ids without raising this count would leave higher indexes without a
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentFillRefundGameInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by their meaning, not in sequence. For example, btnBack comes from
        // slot 13 and btnNext from slot 14, while tvGameInfoTitleHint, which is passed last, comes
        // from slot 1.
        super(bindingComponent, root, 0
            , (HwButton) bindings[13]
            , (HwButton) bindings[14]
            , (RecyclerView) bindings[10]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[12]
            , (MonitorPerformClickRadioButton) bindings[8]
            , (MonitorPerformClickRadioButton) bindings[7]
            , (HnRadioGroup) bindings[6]
            , (HwTextView) bindings[11]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[9]
            , (HwTextView) bindings[5]
            , (HwTextView) bindings[3]
            , (HwTextView) bindings[4]
            , (HwTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and nothing is stored, because this class holds no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a bind pass does here; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
