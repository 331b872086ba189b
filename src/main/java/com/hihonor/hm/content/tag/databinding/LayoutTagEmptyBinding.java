/*
 * Describes the empty-state layout through three variables: a visibility flag, a height and a
 * prompt string. Its root LinearLayout is exposed as layoutTagEmpty. The static factories all
 * resolve to inflateInternal or bind with R.layout.layout_tag_empty. The concrete subclass
 * implements the abstract setters, which store the values and schedule the view update.
 * TagFlexboxLayoutBinding exposes an instance of this binding through its include field.
 */
package com.hihonor.hm.content.tag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.hm.content.tag.R;

public abstract class LayoutTagEmptyBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass sets its height and visibility from the bound variables.
   */
  @NonNull
  public final LinearLayout layoutTagEmpty;

  /**
   * Passed to the height adapter as is; 0 until set.
   */
  @Bindable
  protected int mEmptyHeight;

  /**
   * Nullable; a null prompt clears the prompt text view when bindings run.
   */
  @Bindable
  protected String mEmptyPrompt;

  /**
   * Defaults to false, which hides the layout on the first binding pass.
   */
  @Bindable
  protected boolean mShowEmpty;

  protected LayoutTagEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTagEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTagEmpty = layoutTagEmpty;
  }

  public abstract void setEmptyHeight(int emptyHeight);

  public int getEmptyHeight() {
    return mEmptyHeight;
  }

  public abstract void setEmptyPrompt(@Nullable String emptyPrompt);

  @Nullable
  public String getEmptyPrompt() {
    return mEmptyPrompt;
  }

  public abstract void setShowEmpty(boolean showEmpty);

  public boolean getShowEmpty() {
    return mShowEmpty;
  }

  @NonNull
  public static LayoutTagEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTagEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTagEmptyBinding>inflateInternal(inflater, R.layout.layout_tag_empty, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTagEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTagEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation; the caller must attach getRoot() itself.
    return ViewDataBinding.<LayoutTagEmptyBinding>inflateInternal(inflater, R.layout.layout_tag_empty, null, false, component);
  }

  public static LayoutTagEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutTagEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_tag_empty for this cast to hold.
    return (LayoutTagEmptyBinding)bind(component, view, R.layout.layout_tag_empty);
  }
}
