/*
 * Exposes typed references to the views of a game-zone video item layout through Android data
 * binding, with no bindable variables. The public constructor has the library fill a slot array
 * from the inflated tree using the static id table. The private constructor casts those slots to
 * their widget types for the base class. One dirty-flag word, guarded by this object's lock,
 * tracks whether a rebind pending; executeBindings only clears it.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;

public class ItemChildNewGameZoneHVideoBindingImpl extends ItemChildNewGameZoneHVideoBinding {

    /**
     * Null, so mapBindings resolves no included layouts; the tip layout in slot 1 is wrapped by
     * its own binding class in the private constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its index in the bindings array; slot 0 is kept for the root, so
        // indexes run 1 to 15 and the array needs 16 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_zone_tip_layout, 1);
        sViewsWithIds.put(R.id.video_player_view, 2);
        sViewsWithIds.put(R.id.iv_video_volume, 3);
        sViewsWithIds.put(R.id.iv_video_fullscreen, 4);
        sViewsWithIds.put(R.id.view_image_shadow, 5);
        sViewsWithIds.put(R.id.video_cover_image_zone_big, 6);
        sViewsWithIds.put(R.id.video_app_title_text, 7);
        sViewsWithIds.put(R.id.video_app_describe_text, 8);
        sViewsWithIds.put(R.id.newGameZoneBottomBg, 9);
        sViewsWithIds.put(R.id.video_app_icon, 10);
        sViewsWithIds.put(R.id.video_app_name_layout, 11);
        sViewsWithIds.put(R.id.video_app_name_text, 12);
        sViewsWithIds.put(R.id.video_app_type_text, 13);
        sViewsWithIds.put(R.id.selling_point_new_type_container, 14);
        sViewsWithIds.put(R.id.btn_download, 15);
    }

    public ItemChildNewGameZoneHVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-entry array, putting each view found under root whose id is in
        // sViewsWithIds at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemChildNewGameZoneHVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; slots are passed in the base constructor's parameter order, not
        // slot order, so slot 15 (download button) comes first and slot 0 becomes
        // layoutProviderContent.
        super(bindingComponent, root, 0
            , (com.hihonor.gamecenter.bu_base.widget.XProgressButton) bindings[15]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[4]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[3]
            , (com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout) bindings[14]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[8]
            , (com.hihonor.gamecenter.base_ui.view.ClickImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[12]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[13]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[6]
            , (com.google.exoplayer.ui.PlayerView) bindings[2]
            , (bindings[1]!=null) ? com.hihonor.gamecenter.bu_base.databinding.ContainerPictureLeftTopCornerLabelBinding.bind((android.view.View) bindings[1]) : null
            , (android.view.View) bindings[5]
            );
        this.layoutProviderContent.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings reports true from here until executeBindings resets the word
                // to 0.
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
        // This layout declares no variables; every id is accepted.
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
            // Clearing the flags is the whole pass, since no variables or observable fields need
            // pushing into the views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 1 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
