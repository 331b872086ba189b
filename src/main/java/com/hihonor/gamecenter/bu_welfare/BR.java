package com.hihonor.gamecenter.bu_welfare;

/**
 * Variable ids passed to setVariable and notifyPropertyChanged, the same numbers as the app's BR.
 * 0 (_all) stands for every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 2;

  public static final int dialog = 4;

  public static final int fragment = 8;

  public static final int page = 10;

  public static final int userGiftInfoBean = 22;
}
