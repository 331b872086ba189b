/*
 * Declares the data-binding base type for the view_mine_common_service_pad layout, exposing its
 * root LinearLayout, six ConstraintLayout containers and a bindable MineFragment. The static
 * inflate and bind methods go through ViewDataBinding with the default binding component and cast
 * the result to this type. A subclass fills the fields through the protected constructor and reads
 * mMineFragment when a container is clicked.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.module.mine.MineFragment;
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ViewMineCommonServicePadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clExpenseRecordManageCommon;

  @NonNull
  public final ConstraintLayout clMineWalfareCommon;

  @NonNull
  public final LinearLayout clMineCommonServiceRoot;

  @NonNull
  public final ConstraintLayout clInstallManageCommon;

  @NonNull
  public final ConstraintLayout clMallCommon;

  @NonNull
  public final ConstraintLayout clReserveCommon;

  @NonNull
  public final ConstraintLayout clMineUpdateCommon;

  /**
   * Set through setVariable in the subclass and read when a click arrives; it may be null, in
   * which case clicks do nothing.
   */
  @Bindable
  protected MineFragment mMineFragment;

  /**
   * Receives all twenty-two views found in the layout and stores the seven containers as fields.
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected ViewMineCommonServicePadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clExpenseRecordManageCommon, ConstraintLayout clMineWalfareCommon,
      LinearLayout clMineCommonServiceRoot, HwImageView ivInstallManageCommon,
      HwImageView ivMallCommon, HwTextView ivMineExpenseRecord, HwImageView ivMineUpdate,
      HwTextView ivMineWalfare, HwImageView ivReserve, HwTextView ivReserveTitle,
      HwEventBadge mineDownloadingNumRed, HwEventBadge mineUpdateNumRed,
      HwTextView mineWalfareNumRed, ConstraintLayout clInstallManageCommon,
      ConstraintLayout clMallCommon, ConstraintLayout clReserveCommon,
      ConstraintLayout clMineUpdateCommon, HwTextView tvInstallCommon, HwTextView tvMallCommon,
      HwImageView tvMineExpenseRecordTitle, HwTextView tvMineUpdateTitle,
      HwImageView tvMineWalfareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clExpenseRecordManageCommon = clExpenseRecordManageCommon;
    this.clMineWalfareCommon = clMineWalfareCommon;
    this.clMineCommonServiceRoot = clMineCommonServiceRoot;
    this.clInstallManageCommon = clInstallManageCommon;
    this.clMallCommon = clMallCommon;
    this.clReserveCommon = clReserveCommon;
    this.clMineUpdateCommon = clMineUpdateCommon;
  }

  @NonNull
  public static ViewMineCommonServicePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout under root and returns the binding created for it;
    // attachToRoot decides whether the inflated view joins root.
    return (ViewMineCommonServicePadBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_mine_common_service_pad, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMineCommonServicePadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above but with no parent, so the inflated view is left detached.
    return (ViewMineCommonServicePadBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_mine_common_service_pad, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewMineCommonServicePadBinding bind(@NonNull View view) {
    // Passing the layout id lets ViewDataBinding create the binding for a view already inflated
    // from view_mine_common_service_pad.
    return (ViewMineCommonServicePadBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.view_mine_common_service_pad);
  }
}
