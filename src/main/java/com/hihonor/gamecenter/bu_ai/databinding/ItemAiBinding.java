/*
 * Declares typed handles for the sixteen views of the item_ai layout and has no bindable
 * variables. The constructor stores each view located by the subclass in a final field. The static
 * inflate and bind overloads all pass R.layout.item_ai to the base-class helpers, which reach
 * DataBinderMapperImpl and get back an ItemAiBindingImpl.
 */
package com.hihonor.gamecenter.bu_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hihonor.gamecenter.bu_ai.R;
import com.hihonor.gamecenter.bu_ai.view.StreamTextView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemAiBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView aiContentTip;

  @NonNull
  public final HwTextView aiErrorEndContent;

  @NonNull
  public final ConstraintLayout aiLayout;

  @NonNull
  public final StreamTextView aiResp;

  @NonNull
  public final ConstraintLayout clTools;

  @NonNull
  public final FrameLayout flCopy;

  @NonNull
  public final FrameLayout flFresh;

  @NonNull
  public final FrameLayout flLike;

  @NonNull
  public final FrameLayout flUnlike;

  @NonNull
  public final FrameLayout flVoice;

  @NonNull
  public final HwImageView ivCopy;

  @NonNull
  public final HwImageView ivFresh;

  @NonNull
  public final HwImageView ivLike;

  @NonNull
  public final HwImageView ivStart;

  @NonNull
  public final HwImageView ivUnlike;

  /**
   * This view type comes from the Lottie library, which must be on the classpath for this layout
   * to inflate.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Parameters are ordered alphabetically by field name rather than by layout order, so
   * ItemAiBindingImpl passes array slots out of sequence, starting with slot 5 for aiContentTip.
   */
  protected ItemAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwTextView aiContentTip, HwTextView aiErrorEndContent, ConstraintLayout aiLayout,
      StreamTextView aiResp, ConstraintLayout clTools, FrameLayout flCopy, FrameLayout flFresh,
      FrameLayout flLike, FrameLayout flUnlike, FrameLayout flVoice, HwImageView ivCopy,
      HwImageView ivFresh, HwImageView ivLike, HwImageView ivStart, HwImageView ivUnlike,
      LottieAnimationView lottieAnimationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiContentTip = aiContentTip;
    this.aiErrorEndContent = aiErrorEndContent;
    this.aiLayout = aiLayout;
    this.aiResp = aiResp;
    this.clTools = clTools;
    this.flCopy = flCopy;
    this.flFresh = flFresh;
    this.flLike = flLike;
    this.flUnlike = flUnlike;
    this.flVoice = flVoice;
    this.ivCopy = ivCopy;
    this.ivFresh = ivFresh;
    this.ivLike = ivLike;
    this.ivStart = ivStart;
    this.ivUnlike = ivUnlike;
    this.lottieAnimationView = lottieAnimationView;
  }

  /**
   * Delegates with a null root and attachToRoot false, so the returned root is detached from any
   * parent.
   */
  @NonNull
  public static ItemAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the parent with attachToRoot false lets the root take layout parameters from it
   * without being added; true adds the root to the parent at once.
   */
  @NonNull
  public static ItemAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiBinding>inflateInternal(inflater, R.layout.item_ai, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiBinding>inflateInternal(inflater, R.layout.item_ai, null, false, component);
  }

  /**
   * The view's tag must be "layout/item_ai_0", or the mapper throws IllegalArgumentException; a
   * null tag throws RuntimeException.
   */
  public static ItemAiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl builds an ItemAiBindingImpl for
    // R.layout.item_ai.
    return (ItemAiBinding)bind(component, view, R.layout.item_ai);
  }
}
