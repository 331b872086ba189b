/*
 * Declares a typed binding for the intelligent-recommend layout. It holds a nested binding for the
 * included switch-item layout and a bindable activity reference. The inflate and bind overloads
 * that take no component fetch the default one from DataBindingUtil and forward to the deprecated
 * overloads. Those overloads pass the layout resource to ViewDataBinding. Subclasses build the
 * nested binding, pass it to the constructor and implement setActivity.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.setting.IntelligentRecommendActivity;

public abstract class ActivityIntelligentRecommendBinding extends ViewDataBinding {
    /**
     * Despite the annotation, the subclass passes null when the included view slot is empty.
     */
    @NonNull
    public final ZySettingIntelligentRecommendSwitchItemLayoutBinding zySettingIntelligentRecommendSwitchItem;

    /**
     * Null until a subclass's setActivity stores a value; getActivity returns it as stored.
     */
    @Bindable
    protected IntelligentRecommendActivity mActivity;

    @NonNull
    public static ActivityIntelligentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntelligentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; the caller controls whether the new view is
        // attached to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIntelligentRecommendBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_intelligent_recommend layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIntelligentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and attachToRoot false return a detached view tree.
        return ViewDataBinding.<ActivityIntelligentRecommendBinding>inflateInternal(inflater, R.layout.activity_intelligent_recommend, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityIntelligentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIntelligentRecommendBinding>inflateInternal(inflater, R.layout.activity_intelligent_recommend, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityIntelligentRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the layout id having selected this binding type.
        return (ActivityIntelligentRecommendBinding) bind(component, view, R.layout.activity_intelligent_recommend);
    }

    /**
     * The subclass creates the nested binding from the included view before calling this
     * constructor.
     */
    protected ActivityIntelligentRecommendBinding(Object bindingComponent, View root, int localFieldCount,
            ZySettingIntelligentRecommendSwitchItemLayoutBinding zySettingIntelligentRecommendSwitchItem) {
        super(bindingComponent, root, localFieldCount);
        this.zySettingIntelligentRecommendSwitchItem = zySettingIntelligentRecommendSwitchItem;
    }

    /**
     * Implementations decide whether storing the activity schedules a rebind.
     */
    public abstract void setActivity(@Nullable IntelligentRecommendActivity activity);

    @Nullable
    public IntelligentRecommendActivity getActivity() {
        return mActivity;
    }
}
