/*
 * Declares the typed handle to the content-tag screen: final references to its six views, three
 * bindable visibility flags, and static factories that inflate or bind
 * R.layout.activity_content_tag. The setters are abstract and the getters only read the protected
 * fields, so a subclass's setters are what keep the fields and the displayed views in step.
 */
package com.hihonor.hm.content.tag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.hm.content.tag.R;
import com.hihonor.hm.content.tag.view.TagFlexboxLayout;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public abstract class ActivityContentTagBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TagFlexboxLayout tagDisuseLayout;

  @NonNull
  public final TagFlexboxLayout tagUseLayout;

  @NonNull
  public final HwToolbar toolbar;

  @NonNull
  public final HwTextView tvTitle;

  /**
   * Written by the subclass setter before it marks the binding dirty; the getter returns the last
   * value set, which may be ahead of what the views show until bindings run.
   */
  @Bindable
  protected boolean mShowContent;

  @Bindable
  protected boolean mShowLoading;

  @Bindable
  protected boolean mShowNoNetWork;

  /**
   * Takes the six views already located by the subclass, in the order listed; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected ActivityContentTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContent, ConstraintLayout main, TagFlexboxLayout tagDisuseLayout,
      TagFlexboxLayout tagUseLayout, HwToolbar toolbar, HwTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.main = main;
    this.tagDisuseLayout = tagDisuseLayout;
    this.tagUseLayout = tagUseLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setShowContent(boolean showContent);

  public boolean getShowContent() {
    return mShowContent;
  }

  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    return mShowLoading;
  }

  public abstract void setShowNoNetWork(boolean showNoNetWork);

  public boolean getShowNoNetWork() {
    return mShowNoNetWork;
  }

  /**
   * Every inflate overload ends in inflateInternal with R.layout.activity_content_tag; without a
   * component argument DataBindingUtil's default component is used.
   */
  @NonNull
  public static ActivityContentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityContentTagBinding>inflateInternal(inflater, R.layout.activity_content_tag, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityContentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and never attaches, so no container's layout params are applied to
    // the root.
    return ViewDataBinding.<ActivityContentTagBinding>inflateInternal(inflater, R.layout.activity_content_tag, null, false, _bindingComponent);
  }

  public static ActivityContentTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContentTagBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Wraps a view already inflated from this layout; the cast assumes the mapper returned a
    // binding of this type.
    return (ActivityContentTagBinding)bind(_bindingComponent, view, R.layout.activity_content_tag);
  }
}
