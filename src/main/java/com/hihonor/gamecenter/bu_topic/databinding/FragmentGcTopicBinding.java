/*
 * Abstract binding for the fragment_gc_topic layout that exposes four of its views as fields and
 * offers static ways to create it. The short inflate and bind overloads supply DataBindingUtil's
 * default component and forward to the deprecated overloads that take an explicit one. Those pass
 * this layout's id to ViewDataBinding's bind or inflateInternal and cast the result to this type.
 * The cast holds because DataBinderMapperImpl builds FragmentGcTopicBindingImpl for this layout.
 */
package com.hihonor.gamecenter.bu_topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.DisableScrollToNestedScrollView;
import com.hihonor.gamecenter.bu_topic.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class FragmentGcTopicBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final DisableScrollToNestedScrollView scrollViewTopicList;

  @NonNull
  public final ConstraintLayout topicRecommendRoot;

  @NonNull
  public final View viewImageShadowTop;

  /**
   * The view fields are final and assigned only here, so a subclass must supply every view in its
   * super call; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentGcTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwRecyclerView recyclerView, DisableScrollToNestedScrollView scrollViewTopicList,
      ConstraintLayout topicRecommendRoot, View viewImageShadowTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.scrollViewTopicList = scrollViewTopicList;
    this.topicRecommendRoot = topicRecommendRoot;
    this.viewImageShadowTop = viewImageShadowTop;
  }

  public static FragmentGcTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGcTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGcTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGcTopicBinding)bind(component, view, R.layout.fragment_gc_topic);
  }

  @Deprecated
  @NonNull
  public static FragmentGcTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so with true the new view is added to root. The
    // single-argument forms below pass null and false instead, leaving the view detached.
    return (FragmentGcTopicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gc_topic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGcTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGcTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentGcTopicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gc_topic, null, false, component);
  }
}
