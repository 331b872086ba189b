/*
 * Concrete binding for activity_user_achievement_share: the public constructor has
 * ViewDataBinding.mapBindings walk the root and fill an eleven-slot array, slot 0 for the root
 * ConstraintLayout and slots 1 to 10 for the ids in sViewsWithIds, then passes those slots to the
 * parent's fields. The layout has no variables and no observed fields, so the dirty flag only
 * marks that one binding pass is pending. executeBindings clears the flag without touching any
 * view.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.hm.imagepicker.view.roundedimageview.RoundedImageView;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public class ActivityUserAchievementShareBindingImpl extends ActivityUserAchievementShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order the views are listed here, not the parent's field order;
        // slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_share, 1);
        sViewsWithIds.put(R.id.iv_badge_pic, 2);
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.tv_badge_name, 4);
        sViewsWithIds.put(R.id.tv_badge_desc, 5);
        sViewsWithIds.put(R.id.tv_badge_time, 6);
        sViewsWithIds.put(R.id.iv_user_logo, 7);
        sViewsWithIds.put(R.id.tv_user_name, 8);
        sViewsWithIds.put(R.id.ll_qrcode, 9);
        sViewsWithIds.put(R.id.iv_qrcode, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityUserAchievementShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus ten mapped views, one more than the largest slot (10), so every
        // index used below exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUserAchievementShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its slot from sViewsWithIds: ivQrcode is R.id.iv_qrcode at slot 10,
        // layoutShare is R.id.layout_share at slot 1, tvUserName is R.id.tv_user_name at slot 8.
        super(bindingComponent, root, 0
            , (HwImageView) bindings[2]
            , (HwImageView) bindings[10]
            , (RoundedImageView) bindings[7]
            , (RoundedConstraintLayout) bindings[1]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (HwTextView) bindings[5]
            , (HwTextView) bindings[4]
            , (HwTextView) bindings[6]
            , (HwTextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the inflated layout set on the root, before setRootTag links this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so the first pass is pending right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because hasPendingBindings only tests whether the flag is
                // nonzero.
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
            // Reports true for any variableId, though no variable is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work in a binding pass: the flag goes back to 0 and the views keep what the
            // layout gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
