/*
 * Wraps the week-play-time item layout so callers get its bar chart, game list and three text
 * views as typed fields. Both inflate methods create the layout and hand its root to bind. bind
 * finds each required child and either throws for the first one absent or returns one holder whose
 * references never change.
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

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.view.charting.charts.BarChart;

public final class ItemGameCareerWeekTimeBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, whose covariant LinearLayout return type spares callers
   * a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart chartWeekGameDuration;

  @NonNull
  public final HwRecyclerView rvWeekGameList;

  @NonNull
  public final HwTextView tvWeekGameDurationDetail;

  @NonNull
  public final HwTextView tvWeekGameDurationTime;

  @NonNull
  public final HwTextView tvWeekGameDurationTitle;

  /**
   * Only bind calls this, after checking each view non-null, so every field is set exactly once
   * and is never null.
   */
  private ItemGameCareerWeekTimeBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart chartWeekGameDuration, @NonNull HwRecyclerView rvWeekGameList,
      @NonNull HwTextView tvWeekGameDurationDetail, @NonNull HwTextView tvWeekGameDurationTime,
      @NonNull HwTextView tvWeekGameDurationTitle) {
    this.rootView = rootView;
    this.chartWeekGameDuration = chartWeekGameDuration;
    this.rvWeekGameList = rvWeekGameList;
    this.tvWeekGameDurationDetail = tvWeekGameDurationDetail;
    this.tvWeekGameDurationTime = tvWeekGameDurationTime;
    this.tvWeekGameDurationTitle = tvWeekGameDurationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCareerWeekTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCareerWeekTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent; a
    // given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_game_career_week_time, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCareerWeekTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it holds exactly the id that was
      // not found.
      id = R.id.chart_week_game_duration;
      BarChart chartWeekGameDuration = ViewBindings.findChildViewById(rootView, id);
      if (chartWeekGameDuration == null) {
        break missingId;
      }

      id = R.id.rv_week_game_list;
      HwRecyclerView rvWeekGameList = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekGameList == null) {
        break missingId;
      }

      id = R.id.tv_week_game_duration_detail;
      HwTextView tvWeekGameDurationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekGameDurationDetail == null) {
        break missingId;
      }

      id = R.id.tv_week_game_duration_time;
      HwTextView tvWeekGameDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekGameDurationTime == null) {
        break missingId;
      }

      id = R.id.tv_week_game_duration_title;
      HwTextView tvWeekGameDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekGameDurationTitle == null) {
        break missingId;
      }

      return new ItemGameCareerWeekTimeBinding((LinearLayout) rootView, chartWeekGameDuration,
          rvWeekGameList, tvWeekGameDurationDetail, tvWeekGameDurationTime,
          tvWeekGameDurationTitle);
    }
    // Example: if the chart and list are found but tv_week_game_duration_detail is absent, id is
    // left on that id, and getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
