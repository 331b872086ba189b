/*
 * Abstract typed binding for the video_content_item_view layout, exposing the back view and the
 * VideoContentItemView root as public fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout ID, and bind wraps a view that was already
 * inflated. Overloads without a component argument fill in DataBindingUtil's default component.
 * VideoContentItemViewBindingImpl supplies the constructor arguments.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.widget.VideoContentItemView;

public abstract class VideoContentItemViewBinding extends ViewDataBinding {
  @NonNull
  public final View detailVideoBack;

  @NonNull
  public final VideoContentItemView videoLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the Impl passes 0.
   */
  protected VideoContentItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View detailVideoBack, VideoContentItemView videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailVideoBack = detailVideoBack;
    this.videoLayout = videoLayout;
  }

  @NonNull
  public static VideoContentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoContentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoContentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoContentItemViewBinding>inflateInternal(inflater, R.layout.video_content_item_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VideoContentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the inflated layout has no parent and is attached
    // nowhere.
    return ViewDataBinding.<VideoContentItemViewBinding>inflateInternal(inflater, R.layout.video_content_item_view, null, false, component);
  }

  public static VideoContentItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoContentItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from video_content_item_view.
    return (VideoContentItemViewBinding)bind(component, view, R.layout.video_content_item_view);
  }
}
