/*
 * Integer ids for the data binding variables and properties this module refers to. Binding classes
 * use them to say which variable to set or which property changed. Id 0, _all, is the data binding
 * library's id meaning every property. The others are unique small integers whose only meaning is
 * to identify the name they are given.
 */
package com.hihonor.gamecenter.bu_h5;

public class BR {
  public static final int _all = 0;

  public static final int AddedActivity = 1;

  public static final int activity = 2;

  public static final int click = 3;

  public static final int dialog = 4;

  public static final int emptyHeight = 5;

  public static final int emptyPrompt = 6;

  public static final int forumBean = 7;

  public static final int fragment = 8;

  public static final int itemBean = 9;

  public static final int page = 10;

  public static final int reportReason = 11;

  public static final int resId = 12;

  public static final int sheet = 13;

  public static final int showContent = 14;

  public static final int showEmpty = 15;

  public static final int showLoading = 16;

  public static final int showNoNetWork = 17;

  public static final int showRecycler = 18;

  public static final int summary = 19;

  public static final int title = 20;

  public static final int userDetailResp = 21;

  public static final int userGiftInfoBean = 22;

  public static final int viewModel = 23;

  public static final int viewModelData = 24;
}
