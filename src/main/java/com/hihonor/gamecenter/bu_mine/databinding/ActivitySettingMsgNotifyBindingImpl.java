package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.hihonor.gamecenter.bu_mine.BR;
import com.hihonor.gamecenter.bu_mine.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView;
import com.hihonor.gamecenter.bu_base.widget.GcSwitch;
import com.hihonor.uikit.hwcardview.widget.HnCardAnimLinearLayout;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.gamecenter.bu_mine.setting.SettingMsgNotifyActivity;

/**
 * The activity is only held for the layout; the switches are wired by the activity itself, so a
 * pass only clears the dirty flags.
 */
public class ActivitySettingMsgNotifyBindingImpl extends ActivitySettingMsgNotifyBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.cl_setting_active_notification_name, 1);
        sViewsWithIds.put(R.id.cl_setting_receive_notification, 2);
        sViewsWithIds.put(R.id.cl_setting_reserve_wish_list_notification_name, 3);
        sViewsWithIds.put(R.id.cl_setting_system_notification_name, 4);
        sViewsWithIds.put(R.id.cl_setting_update_complete_notification, 5);
        sViewsWithIds.put(R.id.hcal_arrow, 6);
        sViewsWithIds.put(R.id.second_switch_cl, 7);
        sViewsWithIds.put(R.id.setting_active_notification_desc, 8);
        sViewsWithIds.put(R.id.setting_active_notification_name, 9);
        sViewsWithIds.put(R.id.setting_active_notification_switch, 10);
        sViewsWithIds.put(R.id.setting_receive_notification_name, 11);
        sViewsWithIds.put(R.id.setting_receive_notification_switch, 12);
        sViewsWithIds.put(R.id.setting_reserve_wish_list_notification_desc, 13);
        sViewsWithIds.put(R.id.setting_reserve_wish_list_notification_name, 14);
        sViewsWithIds.put(R.id.setting_reserve_wish_list_notification_switch, 15);
        sViewsWithIds.put(R.id.setting_system_notification_desc, 16);
        sViewsWithIds.put(R.id.setting_system_notification_name, 17);
        sViewsWithIds.put(R.id.setting_system_notification_switch, 18);
        sViewsWithIds.put(R.id.setting_update_complete_notify_desc, 19);
        sViewsWithIds.put(R.id.setting_update_complete_notify_name, 20);
        sViewsWithIds.put(R.id.setting_update_complete_notify_switch, 21);
        sViewsWithIds.put(R.id.sv_setting_receive, 22);
    }

    public ActivitySettingMsgNotifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivitySettingMsgNotifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (HnCardAnimLinearLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (HwTextView) bindings[8]
            , (HwTextView) bindings[9]
            , (GcSwitch) bindings[10]
            , (HwTextView) bindings[11]
            , (GcSwitch) bindings[12]
            , (HwTextView) bindings[13]
            , (HwTextView) bindings[14]
            , (GcSwitch) bindings[15]
            , (HwTextView) bindings[16]
            , (HwTextView) bindings[17]
            , (GcSwitch) bindings[18]
            , (HwTextView) bindings[19]
            , (HwTextView) bindings[20]
            , (GcSwitch) bindings[21]
            , (BounceNestedScrollView) bindings[22]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((SettingMsgNotifyActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable SettingMsgNotifyActivity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
