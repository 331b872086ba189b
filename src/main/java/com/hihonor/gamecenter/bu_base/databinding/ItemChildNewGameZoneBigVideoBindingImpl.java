/*
 * Concrete binding for the big-video item. A static table maps view ids to slots of a 22-entry
 * array, mapBindings fills that array from the view tree, and the private constructor casts each
 * slot into the parent's typed fields. The binding has no variables and observes no fields, so its
 * dirty-flag cycle is minimal. invalidateAll marks the binding dirty and requests a rebind,
 * executeBindings just clears the flag, and hasPendingBindings reports whether that has happened
 * yet.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.bu_base.R;

public class ItemChildNewGameZoneBigVideoBindingImpl extends ItemChildNewGameZoneBigVideoBinding  {

    /**
     * No included layouts are registered here; the tip-layout include is reached through its id in
     * sViewsWithIds instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slots 0 and 1 are absent
        // because the root and layoutProviderContent are not found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_zone_tip_layout, 2);
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.video_card_view, 5);
        sViewsWithIds.put(R.id.video_player_view, 6);
        sViewsWithIds.put(R.id.iv_video_volume, 7);
        sViewsWithIds.put(R.id.iv_video_fullscreen, 8);
        sViewsWithIds.put(R.id.view_image_shadow, 9);
        sViewsWithIds.put(R.id.video_cover_image_zone_big, 10);
        sViewsWithIds.put(R.id.video_app_title_text, 11);
        sViewsWithIds.put(R.id.video_app_describe_text, 12);
        sViewsWithIds.put(R.id.newGameZoneBottomBg, 13);
        sViewsWithIds.put(R.id.video_img_app_container, 14);
        sViewsWithIds.put(R.id.video_app_icon, 15);
        sViewsWithIds.put(R.id.video_app_name_layout, 16);
        sViewsWithIds.put(R.id.video_app_name_text, 17);
        sViewsWithIds.put(R.id.video_app_type_text, 18);
        sViewsWithIds.put(R.id.selling_point_new_type_container, 19);
        sViewsWithIds.put(R.id.btn_download, 20);
        sViewsWithIds.put(R.id.app_info_group, 21);
    }

    public ItemChildNewGameZoneBigVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: one more than 21, the highest slot used in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemChildNewGameZoneBigVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (com.hihonor.gamecenter.bu_base.widget.XProgressButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[8]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[13]
            , (com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout) bindings[19]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[12]
            , (com.hihonor.gamecenter.base_ui.view.ClickImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[17]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[11]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hihonor.uikit.phone.hwcardview.widget.HwCardView) bindings[5]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.exoplayer.ui.PlayerView) bindings[6]
            , bindings[2] != null ? com.hihonor.gamecenter.bu_base.databinding.ContainerPictureLeftTopCornerLabelBinding.bind((android.view.View) bindings[2]) : null
            , (android.view.View) bindings[9]
            );
        // These two views are the slots not filled by id; their tags are cleared here, and
        // setRootTag then ties the root to this binding.
        this.layoutProviderContent.setTag(null);
        this.videoCardLayout.setTag(null);
        setRootTag(root);
        // Starts the first rebind cycle so that pending bindings get executed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones initial value. For example, 0xffffffffffffffff becomes 0x1,
            // which is still non-zero, so hasPendingBindings stays true until executeBindings
            // runs.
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
        // There are no variables, so true is returned for every id and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locked because invalidateAll writes the flag and hasPendingBindings reads it, possibly
        // on other threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
