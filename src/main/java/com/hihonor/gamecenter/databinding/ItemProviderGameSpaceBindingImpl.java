/*
 * Concrete binding for the game space item. mapBindings walks the inflated tree and fills a
 * 17-slot array, with the root in slot 0 and sixteen ids in slots 1 to 16. The private constructor
 * casts each slot into the parent's fields in the parent's argument order. It then tags the root
 * and calls invalidateAll, which schedules a rebind. With no data bound, executeBindings only
 * clears the dirty flag, so hasPendingBindings is true only between an invalidation and the next
 * rebind.
 */
package com.hihonor.gamecenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;

@SuppressWarnings("unchecked")
public class ItemProviderGameSpaceBindingImpl extends ItemProviderGameSpaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers come from this registration order. For example, btn_download is registered
        // sixth, so btnDownload, the first constructor argument, is read from slot 6.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.view_blue, 2);
        sViewsWithIds.put(R.id.game_space_item_app_icon, 3);
        sViewsWithIds.put(R.id.game_space_item_app_name, 4);
        sViewsWithIds.put(R.id.space_game_play_time, 5);
        sViewsWithIds.put(R.id.btn_download, 6);
        sViewsWithIds.put(R.id.game_space_item_app_open, 7);
        sViewsWithIds.put(R.id.group_community, 8);
        sViewsWithIds.put(R.id.game_space_item_community_img, 9);
        sViewsWithIds.put(R.id.game_space_item_community_tv, 10);
        sViewsWithIds.put(R.id.group_welfare, 11);
        sViewsWithIds.put(R.id.game_space_item_welfare_img, 12);
        sViewsWithIds.put(R.id.game_space_item_welfare_tv, 13);
        sViewsWithIds.put(R.id.group_activity, 14);
        sViewsWithIds.put(R.id.game_space_item_activity_img, 15);
        sViewsWithIds.put(R.id.game_space_item_activity_tv, 16);
    }

    public ItemProviderGameSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one root slot plus the sixteen registered ids, so every index above fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemProviderGameSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hihonor.gamecenter.bu_base.widget.XProgressButton) bindings[6]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[15]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[16]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[3]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[4]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[7]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[9]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[10]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[12]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout) bindings[0]
            , (com.hihonor.gamecenter.bu_base.widget.FullUpperLeftImageView) bindings[1]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[5]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[2]
            );
        // Clears the container's tag before setRootTag attaches this binding to the root view.
        this.itemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit; it replaces the all-ones initial value once
                // construction reaches invalidateAll.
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
        // Returns true for any id, storing nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views, so the pass just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
