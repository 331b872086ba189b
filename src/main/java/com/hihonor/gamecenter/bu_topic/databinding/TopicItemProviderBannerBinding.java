/*
 * Abstract binding for topic_item_provider_banner that exposes a banner container, a video player
 * view and an image view, plus static factories to create it. Overloads without a component use
 * DataBindingUtil's default and call the deprecated overloads with an explicit component. Those
 * pass this layout's id to ViewDataBinding and cast the returned binding to this type.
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

import com.hihonor.gamecenter.base_ui.view.WebpImageView;
import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView;
import com.hihonor.gamecenter.bu_topic.R;

public abstract class TopicItemProviderBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTopicBannerImage;

  @NonNull
  public final ComListVideoPlayerView gcVideoPlayerView;

  @NonNull
  public final WebpImageView ivTopicImg;

  /**
   * All three views are required and stored in final fields, so any subclass must supply each one
   * in its super call.
   */
  protected TopicItemProviderBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTopicBannerImage,
      ComListVideoPlayerView gcVideoPlayerView, WebpImageView ivTopicImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopicBannerImage = clTopicBannerImage;
    this.gcVideoPlayerView = gcVideoPlayerView;
    this.ivTopicImg = ivTopicImg;
  }

  public static TopicItemProviderBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicItemProviderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicItemProviderBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // If the view's tag is not "layout/topic_item_provider_banner_0", DataBinderMapperImpl throws
    // IllegalArgumentException rather than returning a binding to cast.
    return (TopicItemProviderBannerBinding)bind(component, view, R.layout.topic_item_provider_banner);
  }

  @Deprecated
  @NonNull
  public static TopicItemProviderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through here, while the one- and two-argument inflate
    // forms pass null and false.
    return (TopicItemProviderBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.topic_item_provider_banner, root, attachToRoot, component);
  }

  @NonNull
  public static TopicItemProviderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicItemProviderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TopicItemProviderBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.topic_item_provider_banner, null, false, component);
  }
}
