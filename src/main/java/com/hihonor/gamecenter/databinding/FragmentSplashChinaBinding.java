/*
 * Declares the data-binding class for the fragment_splash_china layout. It exposes four of the
 * layout's views as public final fields and holds a bindable SplashViewModel. Every inflate
 * overload funnels into ViewDataBinding.inflateInternal with that layout id, and every bind
 * overload funnels into ViewDataBinding.bind with the same id; the overloads without a component
 * pass DataBindingUtil's default component. Subclasses supply setViewModelData and the logic that
 * pushes view-model state into the views.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.bu_games_display.splash.china.SplashViewModel;
import com.hihonor.gamecenter.widgets.SplashOperationView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class FragmentSplashChinaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final SplashOperationView cstSplashOperation;

  @NonNull
  public final HwImageView ivAppIcon;

  @NonNull
  public final HwTextView tvAppName;

  /**
   * Last view model handed to setViewModelData. It stays null until a subclass assigns it, so
   * getViewModelData can return null.
   */
  @Bindable
  protected SplashViewModel mViewModelData;

  /**
   * Called by subclasses with views already located in the inflated layout. localFieldCount is the
   * number of observable slots the subclass will register through the base class.
   */
  protected FragmentSplashChinaBinding(Object component, View view, int localFieldCount,
      ConstraintLayout bottomLayout, SplashOperationView cstSplashOperation,
      HwImageView ivAppIcon, HwTextView tvAppName) {
    super(component, view, localFieldCount);
    this.bottomLayout = bottomLayout;
    this.cstSplashOperation = cstSplashOperation;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
  }

  public abstract void setViewModelData(@Nullable SplashViewModel viewModelData);

  @Nullable
  public SplashViewModel getViewModelData() {
    return this.mViewModelData;
  }

  @NonNull
  public static FragmentSplashChinaBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the default component and delegates to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSplashChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree, so the caller must add the
    // root view to a parent itself.
    return ViewDataBinding.<FragmentSplashChinaBinding>inflateInternal(inflater, R.layout.fragment_splash_china, null, false, component);
  }

  @NonNull
  public static FragmentSplashChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSplashChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashChinaBinding>inflateInternal(inflater, R.layout.fragment_splash_china, root, attachToRoot, component);
  }

  public static FragmentSplashChinaBinding bind(@NonNull View view) {
    // Binds an already inflated view using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashChinaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the base class can match the view to this layout's binding; the
    // result is cast to this type.
    return (FragmentSplashChinaBinding)bind(component, view, R.layout.fragment_splash_china);
  }
}
