/*
 * Binds a settings screen layout whose six clickable rows forward taps to a bound SettingActivity.
 * The constructor pulls views out of an 18-slot array built by mapBindings, creates six click
 * callbacks numbered 1 to 6, then calls invalidateAll so that the next binding pass attaches them.
 * executeBindings installs the listeners only when that pass sees dirty bit 0x2, and
 * _internalCallbackOnClick maps each callback number to one activity method. mDirtyFlags is the
 * mutable state shared between the setters and the binding pass, and each access to it locks on
 * this.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.bu_mine.BR;
import com.hihonor.gamecenter.bu_mine.R;

/**
 * Implementing the generated Listener interface lets each callback object built in the constructor
 * call back into _internalCallbackOnClick with its own number.
 */
public class SettingOtherItemLayoutBindingImpl extends SettingOtherItemLayoutBinding implements com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        // Views listed here have ids but no binding expressions, and they fill slots 7 to 17 of
        // the bindings array; slots 0 to 6 hold the root and the six rows, as the constructor
        // casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_kids_mode_arrow, 7);
        sViewsWithIds.put(R.id.setting_stop_service_arrow, 8);
        sViewsWithIds.put(R.id.setting_stop_service_title, 9);
        sViewsWithIds.put(R.id.setting_selfUpdateTitle, 10);
        sViewsWithIds.put(R.id.setting_self_update_dot, 11);
        sViewsWithIds.put(R.id.setting_selfUpdateArrow, 12);
        sViewsWithIds.put(R.id.setting_personal_info_collect_list_title, 13);
        sViewsWithIds.put(R.id.setting_personal_info_collect_list_arrow, 14);
        sViewsWithIds.put(R.id.setting_personal_info_share_list_title, 15);
        sViewsWithIds.put(R.id.setting_personal_info_share_list_arrow, 16);
        sViewsWithIds.put(R.id.setting_about_dot, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public SettingOtherItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length, one slot for each index from 0 to 17 used in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SettingOtherItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange can always return
        // false; the cast order must match the superclass parameter order exactly, or views land
        // in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[14]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[16]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[15]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[12]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[11]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[10]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the six rows were located through layout tags, and those tags are cleared
        // once the references are held.
        this.mboundView0.setTag(null);
        this.settingAbout.setTag(null);
        this.settingCheckSelfUpdate.setTag(null);
        this.settingKidsModeContainer.setTag(null);
        this.settingPersonalInfoCollectList.setTag(null);
        this.settingPersonalInfoShareList.setTag(null);
        this.settingStopServiceContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener(this, 6);
        mCallback11 = new com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener(this, 2);
        // This must run after the callbacks exist, because the pass it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a binding is pending from construction until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable belongs to this layout, so any other id returns false; a
        // value for BR.activity that is not a SettingActivity fails the cast with
        // ClassCastException.
        if (BR.activity == variableId) {
            setActivity((com.hihonor.gamecenter.bu_mine.setting.SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.hihonor.gamecenter.bu_mine.setting.SettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks a new activity, but executeBindings never tests it, so no view is
            // touched; clicks still reach the new activity because the handler reads mActivity on
            // each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during the
            // pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 0x2 and all six listeners are set. A later
        // setActivity leaves only 0x1, so this block is skipped and the listeners already in place
        // stay.
        if ((dirtyFlags & 0x2L) != 0) {
                this.settingAbout.setOnClickListener(mCallback13);
                this.settingCheckSelfUpdate.setOnClickListener(mCallback10);
                this.settingKidsModeContainer.setOnClickListener(mCallback8);
                this.settingPersonalInfoCollectList.setOnClickListener(mCallback11);
                this.settingPersonalInfoShareList.setOnClickListener(mCallback12);
                this.settingStopServiceContainer.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.hihonor.gamecenter.bu_mine.setting.SettingActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // Reading mActivity once into a local keeps the null check and the call on the same object
        // even if setActivity runs meanwhile; with no activity bound, every tap is ignored.
        activityJavaLangObjectNull = (activity) != (null);



        // sourceId is one of the six numbers given in the constructor; any other value matches no
        // case and does nothing.
        switch(sourceId) {
            case 6: {
                if (activityJavaLangObjectNull) {
                    activity.go2About();
                }
                break;
            }
            case 4: {
                if (activityJavaLangObjectNull) {
                    activity.go2PersonalInfoCollectList();
                }
                break;
            }
            case 1: {
                if (activityJavaLangObjectNull) {
                    activity.go2ContentLimit();
                }
                break;
            }
            case 5: {
                if (activityJavaLangObjectNull) {
                    activity.go2PersonalInfoShareList();
                }
                break;
            }
            case 3: {
                if (activityJavaLangObjectNull) {
                    activity.checkSelfUpdate(false);
                }
                break;
            }
            case 2: {
                if (activityJavaLangObjectNull) {
                    activity.stopService();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
