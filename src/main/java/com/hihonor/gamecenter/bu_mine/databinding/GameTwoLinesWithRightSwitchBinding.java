/*
 * View-binding handle for the game_two_lines_with_right_switch row: a LinearLayout root holding a
 * GcSwitch and two HwTextViews, each found by id. inflate always inflates detached and then calls
 * bind. bind looks up each required child in turn and either builds the binding or throws, naming
 * the first id it could not find. There is no data-binding variable or rebind cycle, and the
 * fields do not change after construction.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.widget.GcSwitch;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public final class GameTwoLinesWithRightSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; the root itself is the linear container, so bind casts
   * it instead of searching for it.
   */
  @NonNull
  public final LinearLayout hwlistpatternLayoutLinear;

  @NonNull
  public final GcSwitch hwlistpatternSwitch;

  @NonNull
  public final HwTextView listpatternSummary;

  @NonNull
  public final HwTextView listpatternTitle;

  private GameTwoLinesWithRightSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hwlistpatternLayoutLinear, @NonNull GcSwitch hwlistpatternSwitch,
      @NonNull HwTextView listpatternSummary, @NonNull HwTextView listpatternTitle) {
    this.rootView = rootView;
    this.hwlistpatternLayoutLinear = hwlistpatternLayoutLinear;
    this.hwlistpatternSwitch = hwlistpatternSwitch;
    this.listpatternSummary = listpatternSummary;
    this.listpatternTitle = listpatternTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameTwoLinesWithRightSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameTwoLinesWithRightSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row itself rather than parent, which bind needs;
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.game_two_lines_with_right_switch, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameTwoLinesWithRightSwitchBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      // The root must be a LinearLayout, or this cast throws ClassCastException before any child
      // is checked.
      LinearLayout hwlistpatternLayoutLinear = (LinearLayout) rootView;

      // id is set before each lookup, so after a break it still names the view that was missing.
      id = R.id.hwlistpattern_switch;
      GcSwitch hwlistpatternSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hwlistpatternSwitch == null) {
        break missingId;
      }

      id = R.id.listpattern_summary;
      HwTextView listpatternSummary = ViewBindings.findChildViewById(rootView, id);
      if (listpatternSummary == null) {
        break missingId;
      }

      id = R.id.listpattern_title;
      HwTextView listpatternTitle = ViewBindings.findChildViewById(rootView, id);
      if (listpatternTitle == null) {
        break missingId;
      }

      return new GameTwoLinesWithRightSwitchBinding((LinearLayout) rootView,
          hwlistpatternLayoutLinear, hwlistpatternSwitch, listpatternSummary, listpatternTitle);
    }
    // Turns the numeric id into its full resource name. A missing title, for example, gives a
    // message ending in the package-qualified name in the form package:id/listpattern_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
