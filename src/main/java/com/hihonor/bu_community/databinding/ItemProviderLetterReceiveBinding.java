/*
 * Declares the data-binding holder for the item_provider_letter_receive row, exposing its
 * container, text and image views. The static inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal with the default or a supplied component. The bind overloads
 * attach a binding to a view of that layout that is already inflated.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public abstract class ItemProviderLetterReceiveBinding extends ViewDataBinding {
  /**
   * The row's root; the implementation reads it from slot 0 of its mapped array.
   */
  @NonNull
  public final LinearLayout itemChat;

  @NonNull
  public final TextView letterContent;

  @NonNull
  public final HwImageView postUserHeaderImage;

  /**
   * Subclasses supply the three views already resolved; this constructor only stores them.
   */
  protected ItemProviderLetterReceiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemChat, TextView letterContent,
      HwImageView postUserHeaderImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChat = itemChat;
    this.letterContent = letterContent;
    this.postUserHeaderImage = postUserHeaderImage;
  }

  @NonNull
  public static ItemProviderLetterReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProviderLetterReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated row detached, with no layout params from a container.
    return ViewDataBinding.<ItemProviderLetterReceiveBinding>inflateInternal(inflater, R.layout.item_provider_letter_receive, null, false, component);
  }

  @NonNull
  public static ItemProviderLetterReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers need not use the deprecated overload that takes
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProviderLetterReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProviderLetterReceiveBinding>inflateInternal(inflater, R.layout.item_provider_letter_receive, root, attachToRoot, component);
  }

  public static ItemProviderLetterReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProviderLetterReceiveBinding bind(@NonNull View view, @Nullable Object component
      ) {
    return (ItemProviderLetterReceiveBinding)bind(component, view, R.layout.item_provider_letter_receive);
  }
}
