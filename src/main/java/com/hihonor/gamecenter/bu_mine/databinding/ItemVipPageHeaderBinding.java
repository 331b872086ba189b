/*
 * Declares the data-binding base for the VIP page header item. It holds three views from the
 * layout and two bindable variables, the user detail response and the privileges activity, and
 * leaves their setters to a subclass. The static inflate and bind helpers pass this layout id to
 * the library, which creates the binding mapped to that layout. The overloads without a component
 * use the default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.base_net.response.VipGetUserDetailResp;
import com.hihonor.gamecenter.base_ui.view.scalerecyclerview.DiscreteRecycleView;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.vip.VipPrivilegesActivity;

public abstract class ItemVipPageHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View viewHeadClickChange;

  @NonNull
  public final RecyclerView vipHeadExp;

  @NonNull
  public final DiscreteRecycleView vipHeader;

  // variables
  @Bindable
  protected VipGetUserDetailResp mUserDetailResp;

  @Bindable
  protected VipPrivilegesActivity mActivity;

  protected ItemVipPageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewHeadClickChange, RecyclerView vipHeadExp, DiscreteRecycleView vipHeader) {
    // The local field count goes to the library base; the three views are then kept as final
    // fields for callers.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHeadClickChange = viewHeadClickChange;
    this.vipHeadExp = vipHeadExp;
    this.vipHeader = vipHeader;
  }

  public abstract void setUserDetailResp(@Nullable VipGetUserDetailResp userDetailResp);

  @Nullable
  public VipGetUserDetailResp getUserDetailResp() {
    return mUserDetailResp;
  }

  public abstract void setActivity(@Nullable VipPrivilegesActivity activity);

  @Nullable
  public VipPrivilegesActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ItemVipPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload using the globally set default component, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVipPageHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_vip_page_header through the library, which creates the binding mapped to that
    // layout id and attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ItemVipPageHeaderBinding>inflateInternal(inflater, R.layout.item_vip_page_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVipPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVipPageHeaderBinding>inflateInternal(inflater, R.layout.item_vip_page_header, null, false, component);
  }

  @Deprecated
  public static ItemVipPageHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general ViewDataBinding type, hence the cast; view is
    // expected to be the root of this layout.
    return (ItemVipPageHeaderBinding)bind(component, view, R.layout.item_vip_page_header);
  }
}
