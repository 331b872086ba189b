/*
 * Declares the data-binding class for the fragment_splash_oversea layout. It exposes sixteen of
 * the layout's views as public final fields, assigned once in the constructor, and holds a
 * bindable OverseaSplashViewModel. The static factories mirror each other: every inflate overload
 * ends in ViewDataBinding.inflateInternal with the fragment_splash_oversea id, and every bind
 * overload ends in ViewDataBinding.bind with the same id. The overloads without a component
 * substitute DataBindingUtil's default component. Subclasses implement setViewModel and whatever
 * binding logic connects the view model to these views.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.bu_games_display.splash.oversea.OverseaSplashViewModel;
import com.hihonor.gamecenter.widgets.SplashOperationView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class FragmentSplashOverseaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final HwButton btnCancel;

  @NonNull
  public final HwButton btnConsent;

  @NonNull
  public final SplashOperationView cstSplashOperation;

  @NonNull
  public final HwImageView iconPolicy;

  @NonNull
  public final HwImageView ivAgreementIcon;

  @NonNull
  public final HwImageView ivAppIcon;

  @NonNull
  public final Guideline lineEnd60;

  @NonNull
  public final NestedScrollView scrollViewEuExplain;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvExplain;

  @NonNull
  public final HwTextView tvGameCenter;

  @NonNull
  public final HwTextView tvPrivacyPolicy;

  @NonNull
  public final HwTextView tvUserStatement;

  @NonNull
  public final HwTextView tvWelcome;

  @NonNull
  public final HwTextView tvWelcomeHint;

  /**
   * Holds whatever was last passed to setViewModel. getViewModel returns it as is, so it is null
   * until a subclass assigns it.
   */
  @Bindable
  protected OverseaSplashViewModel mViewModel;

  /**
   * Receives views already located in the inflated layout; the base constructor takes the
   * component, the root view and the number of observable slots a subclass will register.
   */
  protected FragmentSplashOverseaBinding(Object component, View view, int localFieldCount,
      ConstraintLayout bottomLayout, HwButton btnCancel, HwButton btnConsent,
      SplashOperationView cstSplashOperation, HwImageView iconPolicy,
      HwImageView ivAgreementIcon, HwImageView ivAppIcon, Guideline lineEnd60,
      NestedScrollView scrollViewEuExplain, HwTextView tvAppName,
      HwTextView tvExplain, HwTextView tvGameCenter,
      HwTextView tvPrivacyPolicy, HwTextView tvUserStatement,
      HwTextView tvWelcome, HwTextView tvWelcomeHint) {
    super(component, view, localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnCancel = btnCancel;
    this.btnConsent = btnConsent;
    this.cstSplashOperation = cstSplashOperation;
    this.iconPolicy = iconPolicy;
    this.ivAgreementIcon = ivAgreementIcon;
    this.ivAppIcon = ivAppIcon;
    this.lineEnd60 = lineEnd60;
    this.scrollViewEuExplain = scrollViewEuExplain;
    this.tvAppName = tvAppName;
    this.tvExplain = tvExplain;
    this.tvGameCenter = tvGameCenter;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserStatement = tvUserStatement;
    this.tvWelcome = tvWelcome;
    this.tvWelcomeHint = tvWelcomeHint;
  }

  /**
   * Subclasses store the view model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable OverseaSplashViewModel viewModel);

  @Nullable
  public OverseaSplashViewModel getViewModel() {
    return this.mViewModel;
  }

  @NonNull
  public static FragmentSplashOverseaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent, which yields a detached root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSplashOverseaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must attach the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentSplashOverseaBinding>inflateInternal(inflater, R.layout.fragment_splash_oversea, null, false, component);
  }

  @NonNull
  public static FragmentSplashOverseaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload. That overload passes root and
    // attachToRoot straight to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSplashOverseaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashOverseaBinding>inflateInternal(inflater, R.layout.fragment_splash_oversea, root, attachToRoot, component);
  }

  public static FragmentSplashOverseaBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_splash_oversea, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashOverseaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class match the view to the right binding before the result is
    // cast to this type.
    return (FragmentSplashOverseaBinding)bind(component, view, R.layout.fragment_splash_oversea);
  }
}
