/*
 * Abstract binding for the update-management screen layout. It holds the recycler list, the
 * update-all button and the column layout as final view fields, plus the activity the subclass
 * reads. The static inflate and bind methods hand the activity_updatemanage layout and the default
 * binding component to ViewDataBinding, then cast the result to this type. Subclasses supply
 * setActivity.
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
import com.hihonor.gamecenter.bu_mine.updatemanage.UpdateManageActivity;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class ActivityUpdatemanageBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView rvUpdate;

  @NonNull
  public final HwButton updateAllButton;

  @NonNull
  public final HwColumnLinearLayout updateAllLayout;

  /**
   * Set through setActivity; the implementation reads it when the update-all button is clicked.
   */
  @Bindable
  protected UpdateManageActivity mActivity;

  protected ActivityUpdatemanageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwRecyclerView rvUpdate, HwButton updateAllButton, HwColumnLinearLayout updateAllLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvUpdate = rvUpdate;
    this.updateAllButton = updateAllButton;
    this.updateAllLayout = updateAllLayout;
  }

  public abstract void setActivity(@Nullable UpdateManageActivity activity);

  @NonNull
  public static ActivityUpdatemanageBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and without attaching.
    return (ActivityUpdatemanageBinding)inflateInternal(inflater, R.layout.activity_updatemanage, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdatemanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityUpdatemanageBinding)inflateInternal(inflater, R.layout.activity_updatemanage, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one.
   */
  public static ActivityUpdatemanageBinding bind(@NonNull View view) {
    return (ActivityUpdatemanageBinding)bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_updatemanage);
  }
}
