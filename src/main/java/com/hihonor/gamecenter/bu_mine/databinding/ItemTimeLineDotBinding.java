/*
 * View binding for item_time_line_dot, whose root ConstraintLayout holds five plain views. bind
 * looks up those views one at a time in a fixed order and stops at the first id it cannot find.
 * The same bind runs after inflate, which inflates without attaching and then adds the root to the
 * parent itself when asked. Each field is final and non-null once construction succeeds, so
 * callers can use every view without checks.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;

public final class ItemTimeLineDotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: the root is cast once into this field and again for
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layoutOnlineTimeLine;

  @NonNull
  public final View viewBottomBlankBottom;

  @NonNull
  public final View viewBottomBlankTop;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewGreyDot;

  @NonNull
  public final View viewTopLine;

  private ItemTimeLineDotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutOnlineTimeLine, @NonNull View viewBottomBlankBottom,
      @NonNull View viewBottomBlankTop, @NonNull View viewBottomLine, @NonNull View viewGreyDot,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.layoutOnlineTimeLine = layoutOnlineTimeLine;
    this.viewBottomBlankBottom = viewBottomBlankBottom;
    this.viewBottomBlankTop = viewBottomBlankTop;
    this.viewBottomLine = viewBottomLine;
    this.viewGreyDot = viewGreyDot;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeLineDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeLineDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time_line_dot, parent, false);
    // Attaching by hand keeps the inflated root as the value passed to bind; a null parent
    // together with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeLineDotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout layoutOnlineTimeLine = (ConstraintLayout) rootView;
      // id is reassigned just before each lookup, so after a break it names the first view that
      // failed. For example, if view_bottom_line is absent, the two blank views are found first
      // and id is left at view_bottom_line.
      id = R.id.view_bottom_blank_bottom;
      View viewBottomBlankBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBlankBottom == null) {
        break missingId;
      }
      id = R.id.view_bottom_blank_top;
      View viewBottomBlankTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBlankTop == null) {
        break missingId;
      }
      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }
      id = R.id.view_grey_dot;
      View viewGreyDot = ViewBindings.findChildViewById(rootView, id);
      if (viewGreyDot == null) {
        break missingId;
      }
      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }
      // This line is reached only when all five lookups returned non-null views.
      return new ItemTimeLineDotBinding((ConstraintLayout) rootView, layoutOnlineTimeLine,
          viewBottomBlankBottom, viewBottomBlankTop, viewBottomLine, viewGreyDot, viewTopLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and it
    // throws NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
