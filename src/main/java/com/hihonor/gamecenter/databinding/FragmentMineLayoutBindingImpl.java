/*
 * Binds the personal page layout: it resolves 32 views into the base fields, attaches ten click
 * listeners and sends each click to a navigation method on the bound MineFragment. Each listener
 * carries a source id from 1 to 10 and calls back into _internalCallbackOnClick, whose switch
 * picks the fragment method. Attaching the listeners depends only on flag 0x2, which invalidateAll
 * sets; setFragment raises flag 0x1, which no binding step reads. Because the fragment is read
 * when a click happens, clicks made while no fragment is set do nothing.
 */
package com.hihonor.gamecenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.R;

public class FragmentMineLayoutBindingImpl extends FragmentMineLayoutBinding implements com.hihonor.gamecenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11 to 31 are found by view id. Slots 0 to 10 have no entry here; they are the
        // tagged views whose tags the constructor clears.
        sViewsWithIds.put(R.id.mine_head_bg_view, 11);
        sViewsWithIds.put(R.id.hwRecyclerView, 12);
        sViewsWithIds.put(R.id.status_bar_layout, 13);
        sViewsWithIds.put(R.id.status_bar_view, 14);
        sViewsWithIds.put(R.id.space, 15);
        sViewsWithIds.put(R.id.start_space_layout, 16);
        sViewsWithIds.put(R.id.start_space, 17);
        sViewsWithIds.put(R.id.end_space_layout, 18);
        sViewsWithIds.put(R.id.end_space, 19);
        sViewsWithIds.put(R.id.blur_view, 20);
        sViewsWithIds.put(R.id.login_and_personal_homepage_barrier, 21);
        sViewsWithIds.put(R.id.special_mark_layout, 22);
        sViewsWithIds.put(R.id.personal_homepage, 23);
        sViewsWithIds.put(R.id.hiv_personal_homepage, 24);
        sViewsWithIds.put(R.id.iv_message_layout_bg, 25);
        sViewsWithIds.put(R.id.message_btn, 26);
        sViewsWithIds.put(R.id.message_red_view, 27);
        sViewsWithIds.put(R.id.rl_vip_level_layout, 28);
        sViewsWithIds.put(R.id.login_account_tip, 29);
        sViewsWithIds.put(R.id.ll_member_level, 30);
        sViewsWithIds.put(R.id.iv_member_level, 31);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentMineLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the size of the bindings array, one slot for each index from 0 to 31 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentMineLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot that view occupies. For example, blurView reads
        // bindings[20] because blur_view was put at 20, and mineLogin reads bindings[1], one of
        // the tagged slots. The argument order must follow the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[20]
            , (androidx.legacy.widget.Space) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[24]
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[12]
            , (com.hihonor.membercard.ui.view.MineCardEntryView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[25]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[9]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[2]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[10]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[4]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[29]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[26]
            , (com.hihonor.uikit.hweventbadge.widget.HwEventBadge) bindings[27]
            , (android.view.View) bindings[11]
            , (com.hihonor.uikit.hwbutton.widget.HwButton) bindings[1]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[6]
            , (com.hihonor.gamecenter.base_ui.view.CustomMotionLayout) bindings[0]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.legacy.widget.Space) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.legacy.widget.Space) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[8]
            , (com.hihonor.gamecenter.base_ui.view.ExtendedHwImageView) bindings[7]
            );
        // Clears the tags of the eleven views held in slots 0 to 10, now that they have been
        // located.
        this.ivMessageLayout.setTag(null);
        this.ivVipLevel.setTag(null);
        this.ivVipTitleLevel.setTag(null);
        this.ivWelfareEnjoyCardStatus.setTag(null);
        this.ivWelfareEnjoyCardStatusTitle.setTag(null);
        this.llPersonalHomepage.setTag(null);
        this.mineLogin.setTag(null);
        this.mineTopSettingBtn.setTag(null);
        this.motion.setTag(null);
        this.textViewTitle.setTag(null);
        this.zyManageUserAvatar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.hihonor.gamecenter.generated.callback.OnClickListener(this, 10);
        mCallback11 = new com.hihonor.gamecenter.generated.callback.OnClickListener(this, 8);
        mCallback8 = new com.hihonor.gamecenter.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.hihonor.gamecenter.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.hihonor.gamecenter.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.hihonor.gamecenter.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.hihonor.gamecenter.generated.callback.OnClickListener(this, 7);
        mCallback9 = new com.hihonor.gamecenter.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.hihonor.gamecenter.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.hihonor.gamecenter.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flag word with 0x2, so the first binding pass attaches all
        // ten listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Resets the word to flag 1 alone. Dropping flag 0 loses nothing because no binding step
        // reads it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding includes no nested layouts, so it has pending work exactly when the flag
        // word is non-zero.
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
        // Only variable id 8 sets the fragment. Other ids return false, and a value that is not a
        // MineFragment throws ClassCastException at the cast.
        if (8 == variableId) {
            setFragment((com.hihonor.gamecenter.module.mine.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.hihonor.gamecenter.module.mine.MineFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Raising 0x1 and calling requestRebind schedules a pass, but executeBindings acts
            // only on 0x2, so that pass changes no views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and resetting under the lock lets a flag raised during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Views and their source ids: ivMessageLayout 5, ivVipLevel 9, ivVipTitleLevel 2,
        // ivWelfareEnjoyCardStatus 10, ivWelfareEnjoyCardStatusTitle 3, llPersonalHomepage 4,
        // mineLogin 1, mineTopSettingBtn 6, textViewTitle 8 and zyManageUserAvatar 7.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivMessageLayout.setOnClickListener(mCallback8);
            this.ivVipLevel.setOnClickListener(mCallback12);
            this.ivVipTitleLevel.setOnClickListener(mCallback5);
            this.ivWelfareEnjoyCardStatus.setOnClickListener(mCallback13);
            this.ivWelfareEnjoyCardStatusTitle.setOnClickListener(mCallback6);
            this.llPersonalHomepage.setOnClickListener(mCallback7);
            this.mineLogin.setOnClickListener(mCallback4);
            this.mineTopSettingBtn.setOnClickListener(mCallback9);
            this.textViewTitle.setOnClickListener(mCallback11);
            this.zyManageUserAvatar.setOnClickListener(mCallback10);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id with no case falls through and does nothing. Several ids share a target: 1,
        // 7 and 8 (login button, avatar and title) call goToAccount; 2 and 9 call goToVip; 3 and
        // 10 call goToEnjoyCard.
        switch(sourceId) {
            case 1: {
        // Fragment
        com.hihonor.gamecenter.module.mine.MineFragment mFragment = this.mFragment;
        // Fragment != null
        boolean mFragmentJavaLangObjectNull = false;



        // The fragment is copied into a local once, so the null check and the call always use the
        // same reference, even if setFragment replaces the field in between.
        mFragmentJavaLangObjectNull = (mFragment) != (null);
        if (mFragmentJavaLangObjectNull) {

            mFragment.goToAccount();
        }
                break;
            }
            case 2: {

        // Fragment != null
        boolean mFragmentJavaLangObjectNull = false;
        // Fragment
        com.hihonor.gamecenter.module.mine.MineFragment mFragment = this.mFragment;



        mFragmentJavaLangObjectNull = (mFragment) != (null);
        if (mFragmentJavaLangObjectNull) {

            mFragment.goToVip();
        }
                break;
            }
            case 3: {
                // Fragment
                com.hihonor.gamecenter.module.mine.MineFragment mFragment = this.mFragment;
                // Fragment != null
                boolean mFragmentJavaLangObjectNull = false;



                mFragmentJavaLangObjectNull = (mFragment) != (null);
        if (mFragmentJavaLangObjectNull) {

            mFragment.goToEnjoyCard();
        }
                break;
            }
            case 4: {
                // Fragment
                com.hihonor.gamecenter.module.mine.MineFragment mFragment = this.mFragment;
                // Fragment != null
                boolean mFragmentJavaLangObjectNull = false;



                mFragmentJavaLangObjectNull = (mFragment) != (null);
        if (mFragmentJavaLangObjectNull) {

            // Only the llPersonalHomepage row reaches go2MyHomePage.
            mFragment.go2MyHomePage();
        }
                break;
            }
            case 5: {
                // Fragment
                com.hihonor.gamecenter.module.mine.MineFragment mFragment = this.mFragment;
                // Fragment != null
                boolean mFragmentJavaLangObjectNull = false;



                mFragmentJavaLangObjectNull = (mFragment) != (null);
        if (mFragmentJavaLangObjectNull) {

            // messageBtn gets no listener from this binding, so goToMsg is reached only through
            // clicks on ivMessageLayout.
            mFragment.goToMsg();
        }
                break;
            }
            case 6: {
                // Fragment
                com.hihonor.gamecenter.module.mine.MineFragment mFragment = this.mFragment;
                // Fragment != null
                boolean mFragmentJavaLangObjectNull = false;



                mFragmentJavaLangObjectNull = (mFragment) != (null);
        if (mFragmentJavaLangObjectNull) {

            // Only mineTopSettingBtn reaches this branch.
            mFragment.goToSetting();
        }
                break;
            }
            case 7: {
                // Fragment
                com.hihonor.gamecenter.module.mine.MineFragment mFragment = this.mFragment;
                // Fragment != null
                boolean mFragmentJavaLangObjectNull = false;



                mFragmentJavaLangObjectNull = (mFragment) != (null);
        if (mFragmentJavaLangObjectNull) {

            mFragment.goToAccount();
        }
                break;
            }
            case 8: {
                // Fragment
                com.hihonor.gamecenter.module.mine.MineFragment mFragment = this.mFragment;
                // Fragment != null
                boolean mFragmentJavaLangObjectNull = false;



                mFragmentJavaLangObjectNull = (mFragment) != (null);
        if (mFragmentJavaLangObjectNull) {

            mFragment.goToAccount();
        }
                break;
            }
            case 9: {
                // Fragment
                com.hihonor.gamecenter.module.mine.MineFragment mFragment = this.mFragment;
                // Fragment != null
                boolean mFragmentJavaLangObjectNull = false;



                mFragmentJavaLangObjectNull = (mFragment) != (null);
        if (mFragmentJavaLangObjectNull) {

            mFragment.goToVip();
        }
                break;
            }
            case 10: {
                // Fragment
                com.hihonor.gamecenter.module.mine.MineFragment mFragment = this.mFragment;
                // Fragment != null
                boolean mFragmentJavaLangObjectNull = false;



                mFragmentJavaLangObjectNull = (mFragment) != (null);
        if (mFragmentJavaLangObjectNull) {

            mFragment.goToEnjoyCard();
        }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
