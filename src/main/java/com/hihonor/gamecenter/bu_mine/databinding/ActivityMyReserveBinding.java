/*
 * Holds typed references to the three child views of the activity_my_reserve layout and provides
 * static factories that build a binding either from an existing view or by inflating the layout.
 * Each factory without a component argument fetches DataBindingUtil's default component and
 * forwards to its Object-typed twin. That twin calls ViewDataBinding's bind or inflateInternal
 * with this layout id and casts the result. A concrete subclass fills the fields through the
 * protected constructor.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;

public abstract class ActivityMyReserveBinding extends ViewDataBinding  {

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout llHistoryReserveBtnContainer;

  @NonNull
  public final HwButton tvHistoryReserve;

  /**
   * Each field is set once here from views the subclass has already located in the inflated tree;
   * _localFieldCount tells ViewDataBinding how many observed local fields the subclass tracks.
   */
  protected ActivityMyReserveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, LinearLayout llHistoryReserveBtnContainer,
      HwButton tvHistoryReserve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.llHistoryReserveBtnContainer = llHistoryReserveBtnContainer;
    this.tvHistoryReserve = tvHistoryReserve;
  }

  /**
   * Wraps a view already inflated from activity_my_reserve; the cast in the two-argument bind
   * assumes the view belongs to that layout.
   */
  public static ActivityMyReserveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMyReserveBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityMyReserveBinding)bind(bindingComponent, view, R.layout.activity_my_reserve);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMyReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyReserveBinding)inflateInternal(inflater, R.layout.activity_my_reserve, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMyReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and the
    // caller must attach it, for example with setContentView.
    return (ActivityMyReserveBinding)inflateInternal(inflater, R.layout.activity_my_reserve, null, false, component);
  }
}
