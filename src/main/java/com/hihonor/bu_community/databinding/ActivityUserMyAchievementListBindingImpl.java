/*
 * Concrete binding for activity_user_my_achievement_list: the public constructor has
 * ViewDataBinding.mapBindings fill a thirteen-slot array, with the root CoordinatorLayout in slot
 * 0 and the other twelve views in the slots of sViewsWithIds, then hands all of them to the parent
 * constructor. setVariable sends the activity variable id to setActivity, which only stores the
 * reference. The dirty flag records that one binding pass is pending. executeBindings clears the
 * flag without reading the activity or writing to any view.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.hihonor.bu_community.BR;
import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.activity.UserMyAchievementListActivity;
import com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager;
import com.hihonor.gamecenter.bu_base.widget.MySubTabWidget;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public class ActivityUserMyAchievementListBindingImpl extends ActivityUserMyAchievementListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root CoordinatorLayout has no entry here because mapBindings always places the root
        // in slot 0; the listed views take slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 1);
        sViewsWithIds.put(R.id.zy_app_detail_header, 2);
        sViewsWithIds.put(R.id.view_image_shadow_top, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_badge_title_and_describe, 5);
        sViewsWithIds.put(R.id.iv_badge, 6);
        sViewsWithIds.put(R.id.iv_badge_plate, 7);
        sViewsWithIds.put(R.id.tv_badge_title, 8);
        sViewsWithIds.put(R.id.tv_badge_worn_status, 9);
        sViewsWithIds.put(R.id.fake_tool_bar, 10);
        sViewsWithIds.put(R.id.indicator_Container, 11);
        sViewsWithIds.put(R.id.viewpager, 12);
    }

    public ActivityUserMyAchievementListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus twelve mapped views, one more than the highest slot (12).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityUserMyAchievementListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes straight into coordinatorLayout, so there is no separate root field; the
        // others follow sViewsWithIds, for example viewpager is R.id.viewpager at slot 12 and
        // zyAppDetailHeader is R.id.zy_app_detail_header at slot 2.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (Toolbar) bindings[10]
            , (MySubTabWidget) bindings[11]
            , (HwImageView) bindings[6]
            , (HwImageView) bindings[7]
            , (HwTextView) bindings[8]
            , (HwTextView) bindings[5]
            , (HwTextView) bindings[9]
            , (HwTextView) bindings[4]
            , (View) bindings[3]
            , (RtlViewPager) bindings[12]
            , (ConstraintLayout) bindings[2]
            );
        // Clears the tag the layout left on the root, through the coordinatorLayout field, before
        // setRootTag stores this binding on the root view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a pass is pending straight after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit invalidateAll uses in this class; hasPendingBindings only tests
                // for nonzero, so this makes the binding report pending work.
                mDirtyFlags = 0x2L;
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
        // Example: a call with BR.activity stores the casted activity and returns true; any other
        // id stores nothing and returns false. A value of the wrong type throws ClassCastException
        // at the cast.
        if (BR.activity == variableId) {
            setActivity((UserMyAchievementListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable UserMyAchievementListActivity activity) {
        // Only the field changes; mDirtyFlags is left alone and no rebind is requested, so
        // assigning the activity updates no view.
        this.mActivity = activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag without reading mActivity, so a binding pass leaves every view
            // unchanged.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
