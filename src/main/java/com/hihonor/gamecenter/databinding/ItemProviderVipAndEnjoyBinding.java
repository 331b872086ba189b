/*
 * Gives typed access to the scroll view, row and three card views of the
 * item_provider_vip_and_enjoy layout, and provides factories that build the binding. Each public
 * overload without a component passes DataBindingUtil's default component to a deprecated
 * overload. That overload runs the base class's inflateInternal or bind with this layout id. The
 * views themselves are found by a concrete subclass and handed to the protected constructor, which
 * only stores them.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.bu_mine.widget.EnjoyCardView;
import com.hihonor.gamecenter.bu_mine.widget.HonorCoinCardView;
import com.hihonor.gamecenter.bu_mine.widget.VipCardView;

public abstract class ItemProviderVipAndEnjoyBinding extends ViewDataBinding {
  @NonNull
  public final EnjoyCardView enjoyCardView;

  @NonNull
  public final HonorCoinCardView honorCoinCardView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final VipCardView vipCardView;

  /**
   * Parameter order matters because the subclass passes its casted slots positionally; swapping
   * two views of the same type would compile but wire the wrong view to a field.
   */
  protected ItemProviderVipAndEnjoyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EnjoyCardView enjoyCardView, HonorCoinCardView honorCoinCardView, LinearLayout llRoot,
      HorizontalScrollView scrollView, VipCardView vipCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enjoyCardView = enjoyCardView;
    this.honorCoinCardView = honorCoinCardView;
    this.llRoot = llRoot;
    this.scrollView = scrollView;
    this.vipCardView = vipCardView;
  }

  @NonNull
  public static ItemProviderVipAndEnjoyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is a detached view that the caller must add to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProviderVipAndEnjoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both detached-inflate paths end here with a null parent and attach set to false.
    return inflateInternal(inflater, R.layout.item_provider_vip_and_enjoy, null, false, component);
  }

  @NonNull
  public static ItemProviderVipAndEnjoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets a list adapter pass its parent with attach set to false, so layout params come from
    // that parent without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProviderVipAndEnjoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The one place where a caller's parent and attach flag reach inflateInternal.
    return inflateInternal(inflater, R.layout.item_provider_vip_and_enjoy, root, attachToRoot, component);
  }

  public static ItemProviderVipAndEnjoyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProviderVipAndEnjoyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view already inflated from this layout; the cast narrows the base method's general
    // ViewDataBinding result.
    return (ItemProviderVipAndEnjoyBinding)bind(component, view, R.layout.item_provider_vip_and_enjoy);
  }
}
