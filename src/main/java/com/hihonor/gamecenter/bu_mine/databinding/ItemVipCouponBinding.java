/*
 * Data binding for the item_vip_coupon layout, which holds ten views. These cover a title area, a
 * coupon image block, a RecyclerView for coupon entries, several text views and one plain view.
 * The component-free factories fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads, which use item_vip_coupon. This abstract class only stores the views given
 * to its constructor by the concrete binding that finds them.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemVipCouponBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout giftTitleLayout;

  @NonNull
  public final HwTextView giftTitleView;

  @NonNull
  public final HwImageView ivCoupon;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RecyclerView rvCouponList;

  @NonNull
  public final HwTextView tvMore;

  @NonNull
  public final HwTextView tvNext;

  @NonNull
  public final HwTextView tvNoCoupon;

  @NonNull
  public final View viewPointClaimCoupon;

  /**
   * Four of the parameters are HwTextView (giftTitleView, tvMore, tvNext and tvNoCoupon), so a
   * subclass that passes them in the wrong order still compiles but binds the wrong view to each
   * field.
   */
  protected ItemVipCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentView, ConstraintLayout giftTitleLayout, HwTextView giftTitleView,
      HwImageView ivCoupon, RelativeLayout rlCoupon, RecyclerView rvCouponList, HwTextView tvMore,
      HwTextView tvNext, HwTextView tvNoCoupon, View viewPointClaimCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.giftTitleLayout = giftTitleLayout;
    this.giftTitleView = giftTitleView;
    this.ivCoupon = ivCoupon;
    this.rlCoupon = rlCoupon;
    this.rvCouponList = rvCouponList;
    this.tvMore = tvMore;
    this.tvNext = tvNext;
    this.tvNoCoupon = tvNoCoupon;
    this.viewPointClaimCoupon = viewPointClaimCoupon;
  }

  @NonNull
  public static ItemVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses the default component and inflates without a parent, so the result is
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root means layout params come only from the layout itself.
    return ViewDataBinding.<ItemVipCouponBinding>inflateInternal(inflater, R.layout.item_vip_coupon, null, false, component);
  }

  @NonNull
  public static ItemVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true requires a non-null root to attach to.
    return ViewDataBinding.<ItemVipCouponBinding>inflateInternal(inflater, R.layout.item_vip_coupon, root, attachToRoot, component);
  }

  public static ItemVipCouponBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the binding class from the layout id, so the cast fails for a view
    // that was not inflated from item_vip_coupon.
    return (ItemVipCouponBinding)bind(component, view, R.layout.item_vip_coupon);
  }
}
