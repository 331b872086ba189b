/*
 * Three plain constants, EMPTY, OLD and NEW, with no fields or behavior.
 */
package com.hihonor.appmarket.utils;

public enum VersionResult {
    EMPTY,
    OLD,
    NEW
}
