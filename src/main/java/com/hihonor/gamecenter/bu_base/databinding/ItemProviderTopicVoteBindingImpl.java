/*
 * Concrete binding for the topic vote item. The static block maps each child view id to a slot,
 * and the public constructor has mapBindings fill a 12-slot array with the root in slot 0. The
 * private constructor then passes the slots to the superclass in its parameter order. This binding
 * stores no variables and tracks no observable fields, so the dirty flag only records that a
 * rebind is pending.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemProviderTopicVoteBindingImpl extends ItemProviderTopicVoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor; for example, btn_vote at
        // 11 becomes the HwButton argument. Slot 0 is kept for the root, which is why 12 slots are
        // needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.tv_ass_title, 2);
        sViewsWithIds.put(R.id.tv_item_vote_title, 3);
        sViewsWithIds.put(R.id.ll_info, 4);
        sViewsWithIds.put(R.id.tv_item_vote_choose_type, 5);
        sViewsWithIds.put(R.id.iv_item_vote_person, 6);
        sViewsWithIds.put(R.id.tv_item_vote_join_num, 7);
        sViewsWithIds.put(R.id.rv_item_vote_option_list, 8);
        sViewsWithIds.put(R.id.tv_item_vote_end_time, 9);
        sViewsWithIds.put(R.id.linear_column, 10);
        sViewsWithIds.put(R.id.btn_vote, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemProviderTopicVoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemProviderTopicVoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable-field count. The indexes follow the superclass parameter order,
        // not slot order; for example, tvItemVoteTitle comes last but reads slot 3.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (HwButton) bindings[11]
            , (HwImageView) bindings[6]
            , (HwColumnLinearLayout) bindings[10]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[8]
            , (HwTextView) bindings[2]
            , (HwTextView) bindings[5]
            , (HwTextView) bindings[9]
            , (HwTextView) bindings[7]
            , (HwTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit. requestRebind then schedules executeBindings.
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
        // Stores nothing; any variableId and value returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs under the same lock as invalidateAll. No view is updated; only the flag is reset,
        // so hasPendingBindings becomes false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
