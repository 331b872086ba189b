package com.hihonor.gamecenter.bu_floatinglayer;

/**
 * Variable ids passed to setVariable and notifyPropertyChanged, the same numbers as the other
 * modules' BR. 0 (_all) stands for every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int page = 10;
}
