/*
 * Implements the user-info binding: it finds the layout's views once, gives eight of them click
 * listeners that forward to the current UserInfoActivity, and tracks pending work in a bit mask.
 * The constructor maps the views into a 42-slot array, hands them to the base constructor, creates
 * one listener per clickable view with a fixed source id, and calls invalidateAll. That schedules
 * executeBindings, which attaches the listeners. When a click arrives, _internalCallbackOnClick
 * switches on the source id and reads mActivity at that moment, so a later setActivity takes
 * effect without reattaching anything.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.BR;
import com.hihonor.bu_community.R;

/**
 * Bind Data SubClass.
 */
public class ActivityUserinfoBindingImpl extends ActivityUserinfoBinding implements com.hihonor.bu_community.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is given no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array. Slots 9 to 41 are found by ID, while
     * slots 0 to 8 are found through the layout's binding tags. That is why the constructor clears
     * tags on exactly those nine views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 9);
        sViewsWithIds.put(R.id.headLayout, 10);
        sViewsWithIds.put(R.id.top_image_view, 11);
        sViewsWithIds.put(R.id.view_image_shadow_top, 12);
        sViewsWithIds.put(R.id.header_radius_view, 13);
        sViewsWithIds.put(R.id.user_group, 14);
        sViewsWithIds.put(R.id.user_group_bg_left, 15);
        sViewsWithIds.put(R.id.user_group_bg_right, 16);
        sViewsWithIds.put(R.id.user_group_image, 17);
        sViewsWithIds.put(R.id.user_group_text, 18);
        sViewsWithIds.put(R.id.hiv_medal, 19);
        sViewsWithIds.put(R.id.barrier, 20);
        sViewsWithIds.put(R.id.user_location_text, 21);
        sViewsWithIds.put(R.id.post_layout, 22);
        sViewsWithIds.put(R.id.tv_Followings, 23);
        sViewsWithIds.put(R.id.hint_followings, 24);
        sViewsWithIds.put(R.id.tv_Likes, 25);
        sViewsWithIds.put(R.id.hint_likes, 26);
        sViewsWithIds.put(R.id.image_headview, 27);
        sViewsWithIds.put(R.id.ll_userInfoName, 28);
        sViewsWithIds.put(R.id.hiv_medal_mine, 29);
        sViewsWithIds.put(R.id.tv_userInfoName, 30);
        sViewsWithIds.put(R.id.space_username_signature, 31);
        sViewsWithIds.put(R.id.tv_signature, 32);
        sViewsWithIds.put(R.id.edit_signature_height_placeholder, 33);
        sViewsWithIds.put(R.id.fake_tool_bar, 34);
        sViewsWithIds.put(R.id.indicator_Container, 35);
        sViewsWithIds.put(R.id.vMask, 36);
        sViewsWithIds.put(R.id.top_bar_layout, 37);
        sViewsWithIds.put(R.id.back_bg_view, 38);
        sViewsWithIds.put(R.id.title_user_head_image, 39);
        sViewsWithIds.put(R.id.title_user_name_text, 40);
        sViewsWithIds.put(R.id.viewpager, 41);
    }
    /**
     * Each listener carries a source id from 1 to 8 that selects a case in
     * _internalCallbackOnClick. The number in the field name differs from that id; for example,
     * mCallback9 has id 1 and mCallback16 has id 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // value field
    private long mDirtyFlags = -1L;

    /**
     * bind data with component
     *
     * @param bindingComponent bindComponent
     * @param root rootView
     */
    public ActivityUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the total slot count: one slot per mapped view, indices 0 to 41.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are passed, so onFieldChange has nothing to track. Each
        // cast must match the view's class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[38]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[4]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[33]
            , (androidx.appcompat.widget.Toolbar) bindings[34]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[13]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[24]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[26]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[19]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[29]
            , (com.hihonor.uikit.hwcardview.widget.HwCardView) bindings[3]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[27]
            , (com.hihonor.gamecenter.bu_base.widget.MySubTabWidget) bindings[35]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.Space) bindings[31]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[8]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[39]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[40]
            , (android.widget.LinearLayout) bindings[37]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[11]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[5]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[23]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[25]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[32]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[17]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[18]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[21]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[12]
            , (com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager) bindings[41]
            );
        // Clears the binding tags that mapBindings used to find slots 0 to 8, so those marker tags
        // do not stay on the views.
        this.backNoBgView.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.editSignature.setTag(null);
        this.goBackView.setTag(null);
        this.imageHeadCardView.setTag(null);
        this.llFollowings.setTag(null);
        this.llFollows.setTag(null);
        this.titleFollowBtn.setTag(null);
        this.tvFollow.setTag(null);
        // Stores this binding in the root's tag, so a later lookup on the same root view can find
        // it instead of mapping again.
        setRootTag(root);
        // listeners
        mCallback15 = new com.hihonor.bu_community.generated.callback.OnClickListener(this, 7);
        mCallback11 = new com.hihonor.bu_community.generated.callback.OnClickListener(this, 3);
        mCallback16 = new com.hihonor.bu_community.generated.callback.OnClickListener(this, 8);
        mCallback12 = new com.hihonor.bu_community.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.hihonor.bu_community.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.hihonor.bu_community.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.hihonor.bu_community.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.hihonor.bu_community.generated.callback.OnClickListener(this, 2);
        // Sets the mask to 0x2 and schedules a binding pass; that pass is when the eight click
        // listeners get attached.
        invalidateAll();
    }

    /**
     * On CLick Listener.
     *
     * @param sourceId viewSource Id
     * @param callbackArg value of View
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        switch(sourceId) {
            // Ids 7 and 6 come from backNoBgView and goBackView, and both finish the activity.
            case 7: {
                // action of BACKNOBG_VIEW
                com.hihonor.bu_community.forum.activity.UserInfoActivity activity = mActivity;
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 6: {
                // action of GO_BACK_VIEW
                com.hihonor.bu_community.forum.activity.UserInfoActivity activity_1 = mActivity;
                if (activity_1 != null) {
                    activity_1.finish();
                }
                break;
            }
            // Id 1 comes from llFollowings through mCallback9, and id 2 below comes from llFollows
            // through mCallback10.
            case 1: {
                // action of LL_FOLLOWINGS
                com.hihonor.bu_community.forum.activity.UserInfoActivity activity_2 = mActivity;
                if (activity_2 != null) {
                    activity_2.jumpFollowings();
                }
                break;
            }
            case 8: {
                // action of TITLE_FOLLOW_BTN
                com.hihonor.bu_community.forum.activity.UserInfoActivity activity_3 = mActivity;
                if (activity_3 != null) {
                    activity_3.followUser();
                }
                break;
            }
            // Id 3 comes from imageHeadCardView through mCallback11.
            case 3: {
                // action of IMAGE_HEAD_CARD_VIEW
                com.hihonor.bu_community.forum.activity.UserInfoActivity activity_4 = mActivity;
                if (activity_4 != null) {
                    activity_4.go2Account();
                }
                break;
            }
            // Id 4 comes from the editSignature view through mCallback12.
            case 4: {
                // action of EDIT_SIGNATURE
                com.hihonor.bu_community.forum.activity.UserInfoActivity activity_5 = mActivity;
                if (activity_5 != null) {
                    activity_5.editSignature();
                }
                break;
            }
            case 2: {
                // action of LL_FOLLOWS
                com.hihonor.bu_community.forum.activity.UserInfoActivity activity_6 = mActivity;
                if (activity_6 != null) {
                    activity_6.jumpFollows();
                }
                break;
            }
            case 5: {
                // action of TV_FOLLOW
                com.hihonor.bu_community.forum.activity.UserInfoActivity activity_7 = mActivity;
                if (activity_7 != null) {
                    activity_7.followUser();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the mask under the lock, so a flag set by another thread during this
        // pass stays for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 bit, set by invalidateAll, leads to work. The 0x1 bit from setActivity
        // needs none, because the listeners read mActivity at click time. Example: after
        // construction the mask is 0x2, so the listeners are attached once; a later setActivity
        // sets 0x1, and the next pass changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backNoBgView.setOnClickListener(mCallback15);
            this.editSignature.setOnClickListener(mCallback12);
            this.goBackView.setOnClickListener(mCallback14);
            this.imageHeadCardView.setOnClickListener(mCallback11);
            this.llFollowings.setOnClickListener(mCallback9);
            this.llFollows.setOnClickListener(mCallback10);
            this.titleFollowBtn.setOnClickListener(mCallback16);
            this.tvFollow.setOnClickListener(mCallback13);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the initial -1 before the constructor's
        // invalidateAll replaces it with 0x2.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than OR-ed, so a pending 0x1 bit is dropped; that
                // bit triggers no work in executeBindings anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to report.
        return false;
    }

    @Override
    public void setActivity(@Nullable com.hihonor.bu_community.forum.activity.UserInfoActivity Activity) {
        // The field is stored before the flag is set, so any pass triggered by the flag sees the
        // new value.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the @Bindable property that it changed, then schedules a binding
        // pass.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.hihonor.bu_community.forum.activity.UserInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
