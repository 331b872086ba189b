/*
 * Holds typed references to the three views of the sent-letter item layout and creates them
 * through the data binding library. Every factory ends in one of two base-class calls tied to
 * R.layout.item_provider_letter_send: bind, for a view that is already inflated, or
 * inflateInternal, which inflates and binds in one step. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() when they are called. A concrete subclass finds
 * the views and passes them to the protected constructor.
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

public abstract class ItemProviderLetterSendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemChat;

  @NonNull
  public final TextView letterContent;

  @NonNull
  public final HwImageView postUserHeaderImage;

  /**
   * Subclasses pass in views they have already found in the inflated layout. _localFieldCount goes
   * to the base class as the number of observed local fields.
   */
  protected ItemProviderLetterSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemChat, TextView letterContent, HwImageView postUserHeaderImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChat = itemChat;
    this.letterContent = letterContent;
    this.postUserHeaderImage = postUserHeaderImage;
  }

  /**
   * Only binds. The view must already hold the item_provider_letter_send hierarchy, or the cast in
   * the two-argument bind fails.
   */
  public static ItemProviderLetterSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view stays detached.
   */
  @NonNull
  public static ItemProviderLetterSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind resolves the binding class from the layout id, and the result is cast to this type.
   */
  @Deprecated
  public static ItemProviderLetterSendBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemProviderLetterSendBinding)bind(component, view, R.layout.item_provider_letter_send);
  }

  @Deprecated
  @NonNull
  public static ItemProviderLetterSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemProviderLetterSendBinding)inflateInternal(inflater, R.layout.item_provider_letter_send, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root gets no layout parameters until a container adopts
   * it.
   */
  @NonNull
  public static ItemProviderLetterSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProviderLetterSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemProviderLetterSendBinding)inflateInternal(inflater, R.layout.item_provider_letter_send, null, false, component);
  }
}
