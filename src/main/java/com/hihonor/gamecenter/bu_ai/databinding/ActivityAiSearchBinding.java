/*
 * Declares the typed view handles and the single variable, an AiSearchActivity, for the
 * activity_ai_search layout. The constructor receives each view already located by the subclass
 * and stores it in a final field, so each field is set once. The static inflate overloads all lead
 * into ViewDataBinding.inflateInternal with R.layout.activity_ai_search, and the bind overloads
 * lead into the base bind with the same id. Both routes reach DataBinderMapperImpl, which returns
 * an ActivityAiSearchBindingImpl.
 */
package com.hihonor.gamecenter.bu_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_ai.AiSearchActivity;
import com.hihonor.gamecenter.bu_ai.R;
import com.hihonor.gamecenter.bu_base.view.InsetConstraintLayout;
import com.hihonor.uikit.phone.hwfloatingbutton.widget.HwFloatingButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityAiSearchBinding extends ViewDataBinding {
  @NonNull
  public final InsetConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clStopGenerate;

  @NonNull
  public final FrameLayout flRecyclerView;

  @NonNull
  public final HwImageView iconStopGenerate;

  @NonNull
  public final ConstraintLayout llNewSearch;

  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final HwFloatingButton scrollToBottomButton;

  /**
   * searchView, titleView, touchView and viewStatus are typed as plain View, so any call specific
   * to a widget type needs a cast.
   */
  @NonNull
  public final View searchView;

  @NonNull
  public final View titleView;

  @NonNull
  public final View touchView;

  @NonNull
  public final HwTextView tvStopGenerate;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final Space virtualScrollToBottomButtonLeft;

  @NonNull
  public final Space virtualScrollToBottomButtonRight;

  /**
   * This bindable variable is written only through the subclass's setActivity, and getActivity
   * returns null until it has been set.
   */
  @Bindable
  protected AiSearchActivity mActivity;

  /**
   * _localFieldCount is passed through to the base class; ActivityAiSearchBindingImpl passes 0
   * because it observes no fields.
   */
  protected ActivityAiSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InsetConstraintLayout clContent, ConstraintLayout clStopGenerate, FrameLayout flRecyclerView,
      HwImageView iconStopGenerate, ConstraintLayout llNewSearch, HwRecyclerView recyclerView,
      HwFloatingButton scrollToBottomButton, View searchView, View titleView, View touchView,
      HwTextView tvStopGenerate, View viewStatus, Space virtualScrollToBottomButtonLeft,
      Space virtualScrollToBottomButtonRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clStopGenerate = clStopGenerate;
    this.flRecyclerView = flRecyclerView;
    this.iconStopGenerate = iconStopGenerate;
    this.llNewSearch = llNewSearch;
    this.recyclerView = recyclerView;
    this.scrollToBottomButton = scrollToBottomButton;
    this.searchView = searchView;
    this.titleView = titleView;
    this.touchView = touchView;
    this.tvStopGenerate = tvStopGenerate;
    this.viewStatus = viewStatus;
    this.virtualScrollToBottomButtonLeft = virtualScrollToBottomButtonLeft;
    this.virtualScrollToBottomButtonRight = virtualScrollToBottomButtonRight;
  }

  @Nullable
  public AiSearchActivity getActivity() {
    return mActivity;
  }

  /**
   * This is abstract so the subclass decides how setting the variable affects pending bindings;
   * setVariable with BR.activity is routed here.
   */
  public abstract void setActivity(@Nullable AiSearchActivity activity);

  /**
   * Inflates with no parent by way of the component overload below, so the root comes back
   * detached and gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityAiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityAiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiSearchBinding>inflateInternal(inflater, R.layout.activity_ai_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiSearchBinding>inflateInternal(inflater, R.layout.activity_ai_search, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_ai_search tree. A tag other than
   * "layout/activity_ai_search_0" throws IllegalArgumentException, and a null tag throws
   * RuntimeException.
   */
  public static ActivityAiSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds an ActivityAiSearchBindingImpl for this layout id.
    return (ActivityAiSearchBinding)bind(component, view, R.layout.activity_ai_search);
  }
}
