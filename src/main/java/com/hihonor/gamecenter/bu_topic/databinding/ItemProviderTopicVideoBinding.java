/*
 * Abstract binding for item_provider_topic_video that exposes its ComListVideoPlayerView and
 * provides static factories. Calls without a component take DataBindingUtil's default one and
 * forward to the deprecated overloads. Those hand this layout's id to ViewDataBinding's bind or
 * inflateInternal and cast the result. DataBinderMapperImpl builds
 * ItemProviderTopicVideoBindingImpl when the root view carries this layout's tag.
 */
package com.hihonor.gamecenter.bu_topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView;
import com.hihonor.gamecenter.bu_topic.R;

public abstract class ItemProviderTopicVideoBinding extends ViewDataBinding {
  @NonNull
  public final ComListVideoPlayerView gcVideoPlayerView;

  /**
   * gcVideoPlayerView is final and set only here, so a subclass must pass the player view in its
   * super call.
   */
  protected ItemProviderTopicVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComListVideoPlayerView gcVideoPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gcVideoPlayerView = gcVideoPlayerView;
  }

  public static ItemProviderTopicVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProviderTopicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProviderTopicVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProviderTopicVideoBinding)bind(component, view, R.layout.item_provider_topic_video);
  }

  @Deprecated
  @NonNull
  public static ItemProviderTopicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemProviderTopicVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_provider_topic_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProviderTopicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProviderTopicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the inflated view comes back detached, and the caller
    // must add the root to a parent itself.
    return (ItemProviderTopicVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_provider_topic_video, null, false, component);
  }
}
