/*
 * Concrete binding for the placeholder game list item. The constructor maps thirteen child views
 * by id into slots 1 to 13 of a fourteen-slot array and keeps slot 0 as the ConstraintLayout root.
 * It passes the thirteen mapped views to the parent class in its parameter order. The layout has
 * no variables or binding expressions, so the dirty-flag cycle still runs but executeBindings only
 * clears the flags.
 */
package com.hihonor.gamecenter.bu_game_space.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_game_space.R;

/**
 * 游戏空间占位RecyclerView的Item
 */
public class ItemPlaceholderSpaceGameListLayoutBindingImpl extends ItemPlaceholderSpaceGameListLayoutBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is absent from this map because the root is kept separately in mboundView0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.game_space_item_app_icon, 1);
        sViewsWithIds.put(R.id.game_space_item_app_name, 2);
        sViewsWithIds.put(R.id.space_game_play_time, 3);
        sViewsWithIds.put(R.id.game_space_item_app_open, 4);
        sViewsWithIds.put(R.id.group_community, 5);
        sViewsWithIds.put(R.id.game_space_item_community_img, 6);
        sViewsWithIds.put(R.id.game_space_item_community_tv, 7);
        sViewsWithIds.put(R.id.group_welfare, 8);
        sViewsWithIds.put(R.id.game_space_item_welfare_img, 9);
        sViewsWithIds.put(R.id.game_space_item_welfare_tv, 10);
        sViewsWithIds.put(R.id.group_activity, 11);
        sViewsWithIds.put(R.id.game_space_item_activity_img, 12);
        sViewsWithIds.put(R.id.game_space_item_activity_tv, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPlaceholderSpaceGameListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: the root in slot 0 plus the thirteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemPlaceholderSpaceGameListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in parameter order, not slot order. The first, gameSpaceItemActivityImg,
        // comes from slot 12, and the last, spaceGamePlayTime, comes from slot 3.
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[12]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[13]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[1]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[2]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[4]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[6]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[7]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[9]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's tag after mapBindings has placed it in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass, which only resets the flags because there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the single flag 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings, since nothing else sets a
        // flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: the id and value are ignored, and the result is true for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags under the lock; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
