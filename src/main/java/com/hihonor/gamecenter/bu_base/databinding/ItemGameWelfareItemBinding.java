/*
 * Abstract data-binding holder for the item_game_welfare_item layout, exposing its card, icon,
 * arrow, count texts and description view as final fields. The static bind and inflate overloads
 * all funnel into ViewDataBinding: the shorter ones supply the default component from
 * DataBindingUtil, and the deprecated ones take an explicit component. The result is cast or typed
 * to this class, so callers only touch the fields declared here. The constructor receives every
 * view already resolved, so this class does no lookups of its own.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemGameWelfareItemBinding extends ViewDataBinding {
  @NonNull
  public final HwCardView cardView;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ClickImageView ivAppIcon;

  @NonNull
  public final HwImageView ivGameWalfareArrow;

  @NonNull
  public final RelativeLayout rlGameGift;

  @NonNull
  public final HwTextView tvActivityNum;

  @NonNull
  public final HwTextView tvCouponNum;

  @NonNull
  public final HwTextView tvGiftNum;

  @NonNull
  public final View viewAppInfoDesc;

  /**
   * Each view argument is stored as given into the field of the same name; which inflated view
   * lands in which field is decided by the subclass that calls this constructor, and
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ItemGameWelfareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwCardView cardView, ConstraintLayout clRootView, ClickImageView ivAppIcon,
      HwImageView ivGameWalfareArrow, RelativeLayout rlGameGift, HwTextView tvActivityNum,
      HwTextView tvCouponNum, HwTextView tvGiftNum, View viewAppInfoDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clRootView = clRootView;
    this.ivAppIcon = ivAppIcon;
    this.ivGameWalfareArrow = ivGameWalfareArrow;
    this.rlGameGift = rlGameGift;
    this.tvActivityNum = tvActivityNum;
    this.tvCouponNum = tvCouponNum;
    this.tvGiftNum = tvGiftNum;
    this.viewAppInfoDesc = viewAppInfoDesc;
  }

  /**
   * Forwards to the two-argument overload with the app-wide default component, so custom binding
   * adapters registered as the default apply here too.
   */
  public static ItemGameWelfareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameWelfareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameWelfareItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id and the result is cast to this
    // type, so the view must be the root of an item_game_welfare_item layout for the cast to hold.
    return (ItemGameWelfareItemBinding)bind(component, view, R.layout.item_game_welfare_item);
  }

  @Deprecated
  @NonNull
  public static ItemGameWelfareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root and adds it there only when attachToRoot is
    // true; with a null root no parent layout params apply.
    return ViewDataBinding.<ItemGameWelfareItemBinding>inflateInternal(inflater, R.layout.item_game_welfare_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameWelfareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameWelfareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and must be
    // added to a container by the caller.
    return ViewDataBinding.<ItemGameWelfareItemBinding>inflateInternal(inflater, R.layout.item_game_welfare_item, null, false, component);
  }
}
