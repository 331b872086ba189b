/*
 * Declares the typed view fields of the common game career item, plus the static inflate and bind
 * entry points. The fields cover an icon, a title, a description, an end container and an included
 * timeline. Each overload fills in the default binding component and ends in the data binding
 * library's inflateInternal or bind for this layout, which returns the concrete binding. The
 * constructor stores the views that binding supplies.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemMyGameCareerCommonBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutEndContainer;

  /**
   * Binding of the included timeline layout; the concrete binding passes null when that include
   * slot is empty.
   */
  @NonNull
  public final ItemTimeLineVBinding llTimeLine;

  @NonNull
  public final HwTextView tvDesc;

  @NonNull
  public final HwTextView tvTitle;

  /**
   * _localFieldCount counts the observable fields the binding tracks; the concrete subclass passes
   * 0.
   */
  protected ItemMyGameCareerCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, LinearLayout layoutEndContainer,
      ItemTimeLineVBinding llTimeLine, HwTextView tvDesc, HwTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.layoutEndContainer = layoutEndContainer;
    this.llTimeLine = llTimeLine;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMyGameCareerCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root, when given, supplies layout params, and attachToRoot decides whether the item is added
   * to it.
   */
  @NonNull
  public static ItemMyGameCareerCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyGameCareerCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_my_game_career_common and binds it in one step, so the result already
    // references the views.
    return ViewDataBinding.<ItemMyGameCareerCommonBinding>inflateInternal(inflater, R.layout.item_my_game_career_common, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMyGameCareerCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyGameCareerCommonBinding>inflateInternal(inflater, R.layout.item_my_game_career_common, null, false, component);
  }

  /**
   * For a view inflated from this layout elsewhere, using the default component.
   */
  public static ItemMyGameCareerCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyGameCareerCommonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the concrete binding, which the cast assumes extends this class.
    return (ItemMyGameCareerCommonBinding)bind(component, view, R.layout.item_my_game_career_common);
  }
}
