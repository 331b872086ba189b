/*
 * Abstract data binding base for the mainx layout, holding references to ten views. They are a
 * FrameLayout content area, an HwBottomNavigationView, and image views, card views and constraint
 * layouts named for a float ball, each with an Nps counterpart. The inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout's id, and bind wraps a view tree already
 * inflated from it.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwbottomnavigationview.widget.HwBottomNavigationView;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;

public abstract class ActivityMainxBinding extends ViewDataBinding {
  @NonNull
  public final HwCardView cardFloatBallClose;

  @NonNull
  public final HwCardView cardFloatBallCloseNps;

  @NonNull
  public final HwImageView ivFloatBall;

  @NonNull
  public final HwImageView ivFloatBallClose;

  @NonNull
  public final HwImageView ivFloatBallCloseNps;

  @NonNull
  public final HwImageView ivFloatBallNps;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutFloatBall;

  @NonNull
  public final ConstraintLayout layoutFloatBallNps;

  /**
   * Each field is final and set once in the constructor, so the references stay fixed for the
   * lifetime of the binding.
   */
  @NonNull
  public final HwBottomNavigationView navBottom;

  /**
   * Parameters follow the alphabetical order of field names, and four of them share the type
   * HwImageView. A subclass that swaps two image views would still compile but would bind the
   * wrong views.
   */
  protected ActivityMainxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwCardView cardFloatBallClose, HwCardView cardFloatBallCloseNps, HwImageView ivFloatBall,
      HwImageView ivFloatBallClose, HwImageView ivFloatBallCloseNps, HwImageView ivFloatBallNps,
      FrameLayout layoutContent, ConstraintLayout layoutFloatBall,
      ConstraintLayout layoutFloatBallNps, HwBottomNavigationView navBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFloatBallClose = cardFloatBallClose;
    this.cardFloatBallCloseNps = cardFloatBallCloseNps;
    this.ivFloatBall = ivFloatBall;
    this.ivFloatBallClose = ivFloatBallClose;
    this.ivFloatBallCloseNps = ivFloatBallCloseNps;
    this.ivFloatBallNps = ivFloatBallNps;
    this.layoutContent = layoutContent;
    this.layoutFloatBall = layoutFloatBall;
    this.layoutFloatBallNps = layoutFloatBallNps;
    this.navBottom = navBottom;
  }

  @NonNull
  public static ActivityMainxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, the view tree is inflated without parent layout parameters and
    // attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainxBinding>inflateInternal(inflater, R.layout.activity_mainx, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<ActivityMainxBinding>inflateInternal(inflater, R.layout.activity_mainx, null, false, component);
  }

  public static ActivityMainxBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainxBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which generated class the library builds for view, and the cast narrows
    // the ViewDataBinding it returns.
    return (ActivityMainxBinding)bind(component, view, R.layout.activity_mainx);
  }
}
