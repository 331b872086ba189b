/*
 * Base type for one query-word row, exposing its text view as txtQueryWord. Each static inflate or
 * bind overload without a component supplies DataBindingUtil's default one. It then forwards to
 * the deprecated overload, which has ViewDataBinding inflate or bind
 * R.layout.itemview_query_word_list and casts the binding it returns.
 */
package com.hihonor.gamecenter.bu_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_ai.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Base binding for itemview_query_word_list: one suggested query word.
 */
public abstract class ItemviewQueryWordListBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView txtQueryWord;

  /**
   * Views arrive alphabetically by field name, as the subclass passes them.
   */
  protected ItemviewQueryWordListBinding(Object _bindingComponent, View _root, int _localFieldCount, HwTextView txtQueryWord) {
    // The local field count is handed unchanged to ViewDataBinding; the subclass sends 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtQueryWord = txtQueryWord;
  }

  @NonNull
  public static ItemviewQueryWordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemviewQueryWordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot false only borrows its layout params; passing true also
    // adds the row to it.
    return ViewDataBinding.<ItemviewQueryWordListBinding>inflateInternal(inflater, R.layout.itemview_query_word_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemviewQueryWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemviewQueryWordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row comes back detached and without parent layout params.
    return ViewDataBinding.<ItemviewQueryWordListBinding>inflateInternal(inflater, R.layout.itemview_query_word_list, null, false, component);
  }

  /**
   * The view must be the root inflated from itemview_query_word_list.
   */
  public static ItemviewQueryWordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemviewQueryWordListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view to this layout's type, so the view must come from this
    // layout.
    return (ItemviewQueryWordListBinding)bind(component, view, R.layout.itemview_query_word_list);
  }
}
