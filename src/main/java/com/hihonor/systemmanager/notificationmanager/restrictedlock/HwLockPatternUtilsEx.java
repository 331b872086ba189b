/*
 * Declares an empty public class HwLockPatternUtilsEx, with only the implicit no-argument
 * constructor.
 */
package com.hihonor.systemmanager.notificationmanager.restrictedlock;

public class HwLockPatternUtilsEx {}
