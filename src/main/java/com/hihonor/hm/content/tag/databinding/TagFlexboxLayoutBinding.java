/*
 * Declares the tag layout binding: two text views for title and summary, a RecyclerView and an
 * included empty-state binding, along with six bindable variables. Three of them, emptyHeight,
 * emptyPrompt and showEmpty, have the same names as the variables of LayoutTagEmptyBinding, whose
 * instance is reachable through include. As with the other bindings in this package, every static
 * inflate and bind overload resolves to inflateInternal or bind with R.layout.tag_flexbox_layout.
 * The abstract setters are implemented by a concrete subclass that stores each value.
 */
package com.hihonor.hm.content.tag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.hm.content.tag.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public abstract class TagFlexboxLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included empty-state layout; its root view and variables are reached through
   * this field, not through the views listed below.
   */
  @NonNull
  public final LayoutTagEmptyBinding include;

  /**
   * Public and final, so callers reach the layout's list view through this field for the whole
   * life of the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HwTextView tvSummary;

  @NonNull
  public final HwTextView tvTitle;

  /**
   * Defaults until the setters run: int 0, Strings null, booleans false.
   */
  @Bindable
  protected int mEmptyHeight;

  @Bindable
  protected String mEmptyPrompt;

  @Bindable
  protected boolean mShowEmpty;

  @Bindable
  protected boolean mShowRecycler;

  @Bindable
  protected String mSummary;

  @Bindable
  protected String mTitle;

  /**
   * Each view reference is stored once and cannot be replaced, which keeps the binding tied to one
   * inflated view tree.
   */
  protected TagFlexboxLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTagEmptyBinding include, RecyclerView recyclerView, HwTextView tvSummary,
      HwTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recyclerView = recyclerView;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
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

  public abstract void setShowRecycler(boolean showRecycler);

  public boolean getShowRecycler() {
    return mShowRecycler;
  }

  public abstract void setSummary(@Nullable String summary);

  @Nullable
  public String getSummary() {
    return mSummary;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static TagFlexboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TagFlexboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TagFlexboxLayoutBinding>inflateInternal(inflater, R.layout.tag_flexbox_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TagFlexboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TagFlexboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to a hierarchy.
    return ViewDataBinding.<TagFlexboxLayoutBinding>inflateInternal(inflater, R.layout.tag_flexbox_layout, null, false, component);
  }

  public static TagFlexboxLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TagFlexboxLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from tag_flexbox_layout.
    return (TagFlexboxLayoutBinding)bind(component, view, R.layout.tag_flexbox_layout);
  }
}
