package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.manager.update.UpdateMangerFragment;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;

/**
 * Binding for activity_update_manage_fragment: the update list and the update-all button row,
 * whose click goes to the fragment set as click.
 */
public abstract class ActivityUpdateManageFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AssListRecyclerView rvUpdate;
    @NonNull
    public final HwButton tvUpdateAll;
    @NonNull
    public final HwColumnLinearLayout updateAllLayout;
    @Bindable
    protected UpdateMangerFragment mClick;

    protected ActivityUpdateManageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AssListRecyclerView rvUpdate, HwButton tvUpdateAll, HwColumnLinearLayout updateAllLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvUpdate = rvUpdate;
        this.tvUpdateAll = tvUpdateAll;
        this.updateAllLayout = updateAllLayout;
    }

    @NonNull
    public static ActivityUpdateManageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityUpdateManageFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_manage_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdateManageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUpdateManageFragmentBinding bind(@NonNull View view) {
        return (ActivityUpdateManageFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_update_manage_fragment);
    }

    public abstract void setClick(@Nullable UpdateMangerFragment click);

    @Nullable
    public UpdateMangerFragment getClick() {
        return mClick;
    }
}
