/*
 * Declares an empty public class HwStorageManagerEx, with only the implicit no-argument
 * constructor.
 */
package com.hihonor.systemmanager.spacecleanner;

public class HwStorageManagerEx {
}
