/*
 * Exposes the single timestamp TextView of the letter-time item layout and creates bindings for
 * R.layout.item_provider_letter_time. Overloads without a component argument delegate with
 * DataBindingUtil.getDefaultComponent(). The component-taking overloads then call the base-class
 * bind or inflateInternal and cast the result to this type. A concrete subclass supplies
 * letterTime through the protected constructor.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;

public abstract class ItemProviderLetterTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView letterTime;

  /**
   * Subclasses pass the TextView they located. _localFieldCount is handed to the base class
   * unchanged.
   */
  protected ItemProviderLetterTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView letterTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.letterTime = letterTime;
  }

  /**
   * The view must already be inflated from item_provider_letter_time, otherwise the cast in the
   * two-argument bind fails.
   */
  public static ItemProviderLetterTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root contributes only layout parameters.
   */
  @NonNull
  public static ItemProviderLetterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind picks the binding class from the layout id, and the cast narrows the result to this type.
   */
  @Deprecated
  public static ItemProviderLetterTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProviderLetterTimeBinding)bind(component, view, R.layout.item_provider_letter_time);
  }

  @Deprecated
  @NonNull
  public static ItemProviderLetterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemProviderLetterTimeBinding)inflateInternal(inflater, R.layout.item_provider_letter_time, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment, so the view is not placed in any container.
   */
  @NonNull
  public static ItemProviderLetterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProviderLetterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemProviderLetterTimeBinding)inflateInternal(inflater, R.layout.item_provider_letter_time, null, false, component);
  }
}
