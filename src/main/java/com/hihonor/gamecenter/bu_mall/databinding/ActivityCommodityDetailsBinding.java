/*
 * Declares the typed binding for the commodity details screen. Its final fields give direct access
 * to each view with an id in activity_commodity_details, and mActivity holds its single bindable
 * variable. Callers get an instance through inflate, which builds the view tree from the layout,
 * or through bind, which wraps a tree that is already inflated. Both routes go through the module
 * mapper, which builds ActivityCommodityDetailsBindingImpl for this layout. The view fields are
 * set once in the constructor and never change afterwards.
 */
package com.hihonor.gamecenter.bu_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.hihonor.gamecenter.base_ui.view.CountdownView;
import com.hihonor.gamecenter.bu_mall.R;
import com.hihonor.gamecenter.bu_mall.activity.CommodityDetailsActivity;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnFrameLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityCommodityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView commodityImage;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final HwTextView currencyText;

  @NonNull
  public final HwTextView describeHintText;

  @NonNull
  public final HwTextView describeText;

  @NonNull
  public final HwButton flashSaleBtn;

  @NonNull
  public final HwColumnFrameLayout flashSaleBtnContainer;

  @NonNull
  public final FlexboxLayout labelLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final HwTextView otherDescribeHintText;

  @NonNull
  public final HwTextView otherDescribeText;

  @NonNull
  public final HwTextView priceText;

  @NonNull
  public final HwTextView timeHintText;

  @NonNull
  public final HwTextView titleText;

  @NonNull
  public final LinearLayout voucherListLayout;

  @Bindable
  protected CommodityDetailsActivity mActivity;

  /**
   * The view arguments arrive already cast from the bindings array built by mapBindings.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityCommodityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwImageView commodityImage, CountdownView countdownView, HwTextView currencyText,
      HwTextView describeHintText, HwTextView describeText, HwButton flashSaleBtn,
      HwColumnFrameLayout flashSaleBtnContainer, FlexboxLayout labelLayout, View lineView,
      HwTextView otherDescribeHintText, HwTextView otherDescribeText, HwTextView priceText,
      HwTextView timeHintText, HwTextView titleText, LinearLayout voucherListLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commodityImage = commodityImage;
    this.countdownView = countdownView;
    this.currencyText = currencyText;
    this.describeHintText = describeHintText;
    this.describeText = describeText;
    this.flashSaleBtn = flashSaleBtn;
    this.flashSaleBtnContainer = flashSaleBtnContainer;
    this.labelLayout = labelLayout;
    this.lineView = lineView;
    this.otherDescribeHintText = otherDescribeHintText;
    this.otherDescribeText = otherDescribeText;
    this.priceText = priceText;
    this.timeHintText = timeHintText;
    this.titleText = titleText;
    this.voucherListLayout = voucherListLayout;
  }

  /**
   * Implementations store the activity, mark the binding dirty and schedule a rebind rather than
   * updating views at once.
   */
  public abstract void setActivity(@Nullable CommodityDetailsActivity activity);

  @Nullable
  public CommodityDetailsActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and, through the mapper, returns the binding that
    // matches the root tag. As with LayoutInflater, attaching needs a non-null root.
    return ViewDataBinding.<ActivityCommodityDetailsBinding>inflateInternal(inflater, R.layout.activity_commodity_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied and the caller must
    // attach the root itself.
    return ViewDataBinding.<ActivityCommodityDetailsBinding>inflateInternal(inflater, R.layout.activity_commodity_details, null, false, component);
  }

  public static ActivityCommodityDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommodityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view came from activity_commodity_details, because the mapper throws on a
    // tag mismatch.
    return (ActivityCommodityDetailsBinding)bind(component, view, R.layout.activity_commodity_details);
  }
}
