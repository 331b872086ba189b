/*
 * Typed holder for the post-detail video item, exposing its one player view, a
 * ComListVideoPlayerView from the bu_base widget package. Every inflate and bind overload ends in
 * the data binding library with R.layout.item_post_detail_gc_video, and the result is typed as
 * this class.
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
import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView;

public abstract class ItemPostDetailGcVideoBinding extends ViewDataBinding {

  @NonNull
  public final ComListVideoPlayerView gcPlayerView;

  /**
   * A subclass supplies the player view, and it is stored as passed.
   */
  protected ItemPostDetailGcVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComListVideoPlayerView gcPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gcPlayerView = gcPlayerView;
  }

  @NonNull
  public static ItemPostDetailGcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostDetailGcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<ItemPostDetailGcVideoBinding>inflateInternal(inflater, R.layout.item_post_detail_gc_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDetailGcVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostDetailGcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<ItemPostDetailGcVideoBinding>inflateInternal(inflater, R.layout.item_post_detail_gc_video, null, false, component);
  }

  public static ItemPostDetailGcVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostDetailGcVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated video item view and casts the result to this type.
    return (ItemPostDetailGcVideoBinding)bind(component, view, R.layout.item_post_detail_gc_video);
  }
}
