/*
 * Holds the integer ids that name bindable variables and properties, which the binding classes
 * compare in setVariable and pass to notifyPropertyChanged. Ids run from 0 to 24 with no gaps.
 */
package com.hihonor.hm.content.tag;

public class BR {
  public static final int _all;

  public static final int emptyHeight;

  public static final int emptyPrompt;

  public static final int itemBean;

  public static final int resId;

  public static final int showContent;

  public static final int showEmpty;

  public static final int showLoading;

  public static final int showNoNetWork;

  public static final int showRecycler;

  public static final int summary;

  public static final int title;

  public static final int AddedActivity = 1;

  public static final int activity = 2;

  public static final int click = 3;

  public static final int dialog = 4;

  public static final int forumBean = 7;

  public static final int fragment = 8;

  public static final int page = 10;

  public static final int reportReason = 11;

  public static final int sheet = 13;

  public static final int userDetailResp = 21;

  public static final int userGiftInfoBean = 22;

  public static final int viewModel = 23;

  public static final int viewModelData = 24;

  static {
    // These twelve ids are set in the static block, so they are not compile-time constants and
    // other classes read them at run time; the values match the keys in the mapper's name lookup.
    _all = 0;
    emptyHeight = 5;
    emptyPrompt = 6;
    itemBean = 9;
    resId = 12;
    showContent = 14;
    showEmpty = 15;
    showLoading = 16;
    showNoNetWork = 17;
    showRecycler = 18;
    summary = 19;
    title = 20;
  }
}
