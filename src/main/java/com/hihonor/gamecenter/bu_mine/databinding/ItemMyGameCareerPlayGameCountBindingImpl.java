/*
 * Binds a play-count item layout whose views are found once by id and handed to the parent
 * binding; the layout has no bound variables, so no data ever flows into it. The public
 * constructor runs mapBindings over the root, which fills a 13-slot array: slot 0 is the root, and
 * slots 1 to 12 come from the id table. The private constructor casts each slot and passes it
 * upward. The dirty flag starts with every bit set, invalidateAll in the constructor reduces it to
 * one bit, and executeBindings clears it with nothing else to apply.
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

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemMyGameCareerPlayGameCountBindingImpl extends ItemMyGameCareerPlayGameCountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_time_line, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.hw_img1, 3);
        sViewsWithIds.put(R.id.img_game_1, 4);
        sViewsWithIds.put(R.id.img_game_2, 5);
        sViewsWithIds.put(R.id.img_game_3, 6);
        sViewsWithIds.put(R.id.linear_title, 7);
        sViewsWithIds.put(R.id.img_divide, 8);
        sViewsWithIds.put(R.id.tv_play_game_count_title, 9);
        sViewsWithIds.put(R.id.tv_play_game_count_num, 10);
        sViewsWithIds.put(R.id.tv_play_game_num_unit, 11);
        sViewsWithIds.put(R.id.tv_play_game_count_content, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemMyGameCareerPlayGameCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMyGameCareerPlayGameCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot numbers, so slot 8 comes
        // third. Slot 1 is the time-line view, wrapped in its own ItemTimeLineVBinding, or null
        // when mapBindings found no view with that id.
        super(bindingComponent, root, 0
            , (RoundedConstraintLayout) bindings[2]
            , (HwImageView) bindings[3]
            , (HwImageView) bindings[8]
            , (HwImageView) bindings[4]
            , (HwImageView) bindings[5]
            , (HwImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , bindings[1] != null ? ItemTimeLineVBinding.bind((View) bindings[1]) : null
            , (HwTextView) bindings[12]
            , (HwTextView) bindings[10]
            , (HwTextView) bindings[9]
            , (HwTextView) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag records this binding on the root
        // view, so later binding lookups on that view return this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
