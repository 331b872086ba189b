/*
 * Typed access to the sixteen views of the app_activity_base layout: a toolbar with left buttons
 * (back and close icons), right-side icons for follow, share and a second action, a right-hand
 * text, a title, two HwEventBadge views and a mask view. The inflate methods create the tree from
 * R.layout.app_activity_base through ViewDataBinding.inflateInternal. The bind methods wrap a view
 * already inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 * AppActivityBaseBindingImpl extends this class and provides the views, including the root
 * RelativeLayout held in rlToolbar.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class AppActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout downloadRedLinearlayout;

  /**
   * Badge view placed inside downloadRedLinearlayout. Both fields are filled independently, so
   * hiding one does not hide the other.
   */
  @NonNull
  public final HwEventBadge downloadRedView;

  @NonNull
  public final FrameLayout flRightBtns;

  @NonNull
  public final FrameLayout flRightSecond;

  @NonNull
  public final HwImageView ivClose;

  @NonNull
  public final HwImageView ivFollow;

  @NonNull
  public final HwImageView ivLeft;

  @NonNull
  public final HwImageView ivRight;

  @NonNull
  public final HwImageView ivRightSecond;

  @NonNull
  public final HwImageView ivShare;

  @NonNull
  public final LinearLayout llLeftBtns;

  @NonNull
  public final HwEventBadge messageRedView;

  /**
   * This is the layout's root view. AppActivityBaseBindingImpl fills it from slot 0 of
   * mapBindings, so it is the same view getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final HwTextView tvRightTxt;

  @NonNull
  public final HwTextView tvTitle;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vMask;

  /**
   * Each view argument is stored in its same-named field. _localFieldCount is the number of
   * observable fields the base class tracks, and AppActivityBaseBindingImpl passes 0.
   */
  protected AppActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout downloadRedLinearlayout, HwEventBadge downloadRedView,
      FrameLayout flRightBtns, FrameLayout flRightSecond, HwImageView ivClose,
      HwImageView ivFollow, HwImageView ivLeft, HwImageView ivRight, HwImageView ivRightSecond,
      HwImageView ivShare, LinearLayout llLeftBtns, HwEventBadge messageRedView,
      RelativeLayout rlToolbar, HwTextView tvRightTxt, HwTextView tvTitle, View vMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadRedLinearlayout = downloadRedLinearlayout;
    this.downloadRedView = downloadRedView;
    this.flRightBtns = flRightBtns;
    this.flRightSecond = flRightSecond;
    this.ivClose = ivClose;
    this.ivFollow = ivFollow;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivRightSecond = ivRightSecond;
    this.ivShare = ivShare;
    this.llLeftBtns = llLeftBtns;
    this.messageRedView = messageRedView;
    this.rlToolbar = rlToolbar;
    this.tvRightTxt = tvRightTxt;
    this.tvTitle = tvTitle;
    this.vMask = vMask;
  }

  @NonNull
  public static AppActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so a component set through
    // DataBindingUtil.setDefaultComponent is used here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and attachToRoot false. The caller must attach binding.getRoot(),
    // for example with setContentView.
    return ViewDataBinding.<AppActivityBaseBinding>inflateInternal(inflater, R.layout.app_activity_base, null, false, component);
  }

  @NonNull
  public static AppActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater rules apply: attachToRoot true adds the tree to root, and false uses root
    // only for layout params.
    return ViewDataBinding.<AppActivityBaseBinding>inflateInternal(inflater, R.layout.app_activity_base, root, attachToRoot, component);
  }

  public static AppActivityBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from app_activity_base, since that layout id selects
    // which binding class is created.
    return (AppActivityBaseBinding)bind(component, view, R.layout.app_activity_base);
  }
}
