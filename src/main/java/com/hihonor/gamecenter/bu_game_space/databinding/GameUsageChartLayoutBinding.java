/*
 * Wraps the weekly usage chart layout: a FrameLayout root holding a background image, the
 * GameUsageChart view and a title. Both inflate methods end in bind, which resolves the three
 * children by id in order. If any child is absent, bind throws an exception naming the first
 * missing id.
 */
package com.hihonor.gamecenter.bu_game_space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_game_space.R;
import com.hihonor.gamecenter.bu_game_space.view.GameUsageChart;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * 游戏使用时间图表
 */
public final class GameUsageChartLayoutBinding implements ViewBinding {
  @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HwImageView gameSpaceChartsBg;

    @NonNull
    public final GameUsageChart gameSpaceGameUsageCharts;

    @NonNull
    public final HwTextView gameSpaceWeeklyTitle;

    @NonNull
  public static GameUsageChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameUsageChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView below attaches the view. That call
    // throws NullPointerException when attachToParent is true and parent is null.
    final View view = inflater.inflate(R.layout.game_usage_chart_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private GameUsageChartLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull HwImageView gameSpaceChartsBg, @NonNull GameUsageChart gameSpaceGameUsageCharts,
      @NonNull HwTextView gameSpaceWeeklyTitle) {
    this.rootView = rootView;
    this.gameSpaceChartsBg = gameSpaceChartsBg;
    this.gameSpaceGameUsageCharts = gameSpaceGameUsageCharts;
    this.gameSpaceWeeklyTitle = gameSpaceWeeklyTitle;
  }

  @NonNull
  public static GameUsageChartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still holding its resource id. Reaching the
    // return means all three children were found.
    missingId: {
      id = R.id.game_space_charts_bg;
      HwImageView gameSpaceChartsBg = ViewBindings.findChildViewById(rootView, id);
      if (gameSpaceChartsBg == null) {
        break missingId;
      }

      id = R.id.game_space_game_usage_charts;
      GameUsageChart gameSpaceGameUsageCharts = ViewBindings.findChildViewById(rootView, id);
      if (gameSpaceGameUsageCharts == null) {
        break missingId;
      }

      id = R.id.game_space_weekly_title;
      HwTextView gameSpaceWeeklyTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameSpaceWeeklyTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new GameUsageChartLayoutBinding((FrameLayout) rootView, gameSpaceChartsBg,
          gameSpaceGameUsageCharts, gameSpaceWeeklyTitle);
    }
    // Converts the numeric id to its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
