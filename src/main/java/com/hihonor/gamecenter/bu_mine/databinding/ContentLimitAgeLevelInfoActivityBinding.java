/*
 * Holds view references for the content_limit_age_level_info_activity layout, namely five
 * age-level rows and a description text view. It also holds an activity variable that the layout
 * can bind against; getActivity returns whatever setActivity last stored, and the setter is left
 * to the subclass. The static factories find the layout id and binding component, pass them to
 * ViewDataBinding.bind or inflateInternal, and cast the result to this type.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.TypefaceTextView;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.setting.ContentLimitAgeLevelInfoActivity;

public abstract class ContentLimitAgeLevelInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView appLevelDescription;

  @NonNull
  public final LinearLayout llKidsMode12Years;

  @NonNull
  public final LinearLayout llKidsMode16Years;

  @NonNull
  public final LinearLayout llKidsMode18Years;

  @NonNull
  public final LinearLayout llKidsMode3Years;

  @NonNull
  public final LinearLayout llKidsMode7Years;

  @Bindable
  protected ContentLimitAgeLevelInfoActivity mActivity;

  /**
   * The subclass supplies the views it has already located; _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected ContentLimitAgeLevelInfoActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypefaceTextView appLevelDescription, LinearLayout llKidsMode12Years,
      LinearLayout llKidsMode16Years, LinearLayout llKidsMode18Years, LinearLayout llKidsMode3Years,
      LinearLayout llKidsMode7Years) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLevelDescription = appLevelDescription;
    this.llKidsMode12Years = llKidsMode12Years;
    this.llKidsMode16Years = llKidsMode16Years;
    this.llKidsMode18Years = llKidsMode18Years;
    this.llKidsMode3Years = llKidsMode3Years;
    this.llKidsMode7Years = llKidsMode7Years;
  }

  @Nullable
  public ContentLimitAgeLevelInfoActivity getActivity() {
    return mActivity;
  }

  /**
   * Implemented by the subclass, which also receives this value through setVariable when the
   * variable id is activity.
   */
  public abstract void setActivity(@Nullable ContentLimitAgeLevelInfoActivity activity);

  /**
   * Uses the default component; bind requires a view inflated from this layout.
   */
  public static ContentLimitAgeLevelInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentLimitAgeLevelInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentLimitAgeLevelInfoActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentLimitAgeLevelInfoActivityBinding)bind(component, view, R.layout.content_limit_age_level_info_activity);
  }

  @Deprecated
  @NonNull
  public static ContentLimitAgeLevelInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ContentLimitAgeLevelInfoActivityBinding)inflateInternal(inflater, R.layout.content_limit_age_level_info_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ContentLimitAgeLevelInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentLimitAgeLevelInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root is detached.
    return (ContentLimitAgeLevelInfoActivityBinding)inflateInternal(inflater, R.layout.content_limit_age_level_info_activity, null, false, component);
  }
}
