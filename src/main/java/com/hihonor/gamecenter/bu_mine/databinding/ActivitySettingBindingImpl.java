/*
 * Binds the settings screen layout to a SettingActivity. The constructor collects 25 view slots
 * through mapBindings, hands the typed views to the superclass, and creates four click callbacks,
 * each with a fixed source id. A long bitmask of dirty flags, guarded by synchronizing on this,
 * records what needs rebinding: invalidateAll and setActivity set bits and request a rebind, and
 * executeBindings later consumes them. On a full invalidation the four row containers get their
 * listeners. From then on each click goes to _internalCallbackOnClick, which picks a navigation
 * method by source id on whatever activity is current at that moment.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.BR;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 hosts one included layout, setting_other_item_layout, whose binding lands in slot
        // 7 of the 25-slot array, so mapBindings builds a child binding there instead of storing a
        // plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(
                1, new String[]{"setting_other_item_layout"}, new int[]{7},
                new int[]{R.layout.setting_other_item_layout});
        // Maps view ids to their slot in the bindings array; the constructor reads each slot by
        // the same index, so the table and the casts must stay aligned.
        sViewsWithIds = new SparseIntArray();
        // Slot 6 is stored as a plain view and turned into a SettingNotificationItemLayoutBinding
        // by a separate bind call in the constructor, unlike slot 7, which arrives already built
        // from the includes table.
        sViewsWithIds.put(R.id.setting_notification_item, 6);
        sViewsWithIds.put(R.id.iv_right_install, 8);
        sViewsWithIds.put(R.id.setting_flow_install_policy, 9);
        sViewsWithIds.put(R.id.mobile_data_on_container, 10);
        sViewsWithIds.put(R.id.setting_auto_update_switch, 11);
        sViewsWithIds.put(R.id.mobile_data_on_title, 12);
        sViewsWithIds.put(R.id.iv_setting_ad_receive_notification, 13);
        sViewsWithIds.put(R.id.setting_ad_receive_notification_layout, 14);
        sViewsWithIds.put(R.id.cl_setting_messages, 15);
        sViewsWithIds.put(R.id.tv_setting_message_title, 16);
        sViewsWithIds.put(R.id.sw_setting_message_switch, 17);
        sViewsWithIds.put(R.id.cl_setting_email, 18);
        sViewsWithIds.put(R.id.tv_setting_email_title, 19);
        sViewsWithIds.put(R.id.sw_setting_email_switch, 20);
        sViewsWithIds.put(R.id.setting_intelligent_recommend_arrow, 21);
        sViewsWithIds.put(R.id.setting_intelligent_recommend_title, 22);
        sViewsWithIds.put(R.id.setting_gc_service_arrow, 23);
        sViewsWithIds.put(R.id.setting_gc_service_title, 24);
    }

    /**
     * The LinearLayout at slot 1 that hosts the included layout; it is kept only so its tag can be
     * cleared.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * The four click listeners (source ids 4, 2, 3 and 1) are created once in the constructor and
     * attached only in executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks a whole change of the included other-item binding, 0x2 a new activity and 0x4
     * a full invalidation. It starts with every bit set, and invalidateAll then replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds)
        );
    }

    private ActivitySettingBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The local field count of 1 reserves one observed field, the included settingOtherItem
        // binding, which onFieldChange sees as id 0; each cast fixes which slot feeds which
        // superclass field.
        super(
                bindingComponent,
                root,
                1,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[18],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
                (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[8],
                (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[13],
                (android.widget.RelativeLayout) bindings[10],
                (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[12],
                (android.widget.RelativeLayout) bindings[3],
                (com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView) bindings[0],
                (android.widget.LinearLayout) bindings[14],
                (com.hihonor.gamecenter.bu_base.widget.GcSwitch) bindings[11],
                (android.widget.RelativeLayout) bindings[2],
                (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[9],
                (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[23],
                (android.widget.RelativeLayout) bindings[5],
                (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[24],
                (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[21],
                (android.widget.RelativeLayout) bindings[4],
                (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[22],
                bindings[6] != null ? com.hihonor.gamecenter.bu_mine.databinding.SettingNotificationItemLayoutBinding.bind((android.view.View) bindings[6]) : null,
                (com.hihonor.gamecenter.bu_mine.databinding.SettingOtherItemLayoutBinding) bindings[7],
                (com.hihonor.gamecenter.bu_base.widget.GcSwitch) bindings[20],
                (com.hihonor.gamecenter.bu_base.widget.GcSwitch) bindings[17],
                (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[19],
                (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[16]
        );
        mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlReceiveNotificationSwitch.setTag(null);
        this.scrollView.setTag(null);
        this.settingFlowInstallContainer.setTag(null);
        this.settingGcServiceContainer.setTag(null);
        this.settingIntelligentRecommendContainer.setTag(null);
        // Registers the included binding as a child so it follows this binding's rebind cycle.
        setContainedBinding(this.settingOtherItem);
        setRootTag(root);
        mCallback4 = new com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener(
                this,
                4
        );
        mCallback2 = new com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener(
                this,
                2
        );
        mCallback3 = new com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener(
                this,
                3
        );
        mCallback1 = new com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener(
                this,
                1
        );
        // Sets bit 0x4 and schedules the first pass, which is the pass that attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's own flags are non-zero or if the included binding
        // still has any; the included binding is checked outside the lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (settingOtherItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier 0x1 or 0x2 bits are dropped; 0x4 is the only bit
            // executeBindings tests.
            mDirtyFlags = 4L;
        }
        settingOtherItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeSettingOtherItem(
                        (com.hihonor.gamecenter.bu_mine.databinding.SettingOtherItemLayoutBinding) object,
                        fieldId
                );
        }
        return false;
    }

    private boolean onChangeSettingOtherItem(
            com.hihonor.gamecenter.bu_mine.databinding.SettingOtherItemLayoutBinding SettingOtherItem,
            int fieldId
    ) {
        // Only a whole-object change (BR._all) sets bit 0x1; property-specific changes of the
        // included binding return false here.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        settingOtherItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only BR.activity; any other id leaves state untouched and returns false. A value
        // of another type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.hihonor.gamecenter.bu_mine.setting.SettingActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.hihonor.gamecenter.bu_mine.setting.SettingActivity Activity) {
        // A null activity makes every click do nothing. The 0x2 bit is not tested in
        // executeBindings, so listeners are not re-attached, and they need not be, because the
        // callbacks read mActivity at click time.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a flag set while views are
            // being updated survives for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation, such as the 4L set by the
        // constructor's invalidateAll. A later setActivity alone (0x2) skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rlReceiveNotificationSwitch.setOnClickListener(mCallback2);
            this.settingFlowInstallContainer.setOnClickListener(mCallback1);
            this.settingGcServiceContainer.setOnClickListener(mCallback4);
            this.settingIntelligentRecommendContainer.setOnClickListener(mCallback3);
        }
        // Runs the included binding's pending work on every pass, whatever the flag bits.
        executeBindingsOn(settingOtherItem);
    }

    @Override
    public final void _internalCallbackOnClick(
            int sourceId,
            android.view.View callbackArg_0
    ) {
        // Reads mActivity once into a local, so the null check and the call use the same reference
        // even if setActivity runs in between.
        com.hihonor.gamecenter.bu_mine.setting.SettingActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            // Source ids match those given to the callbacks. A tap on settingFlowInstallContainer
            // carries 1 and calls go2FlowInstall; the receive-notification row carries 2,
            // intelligent-recommend 3 and gc-service 4. Any other id does nothing.
            switch (sourceId) {
                case 1: {
                    activity.go2FlowInstall();
                    break;
                }
                case 4: {
                    activity.go2gcFloat();
                    break;
                }
                case 3: {
                    activity.go2IntelligentRecommend();
                    break;
                }
                case 2: {
                    activity.go2ReceiveNotification();
                    break;
                }
            }
        }
    }
}
