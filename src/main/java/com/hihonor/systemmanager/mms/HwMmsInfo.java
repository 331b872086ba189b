package com.hihonor.systemmanager.mms;

/**
 * mms info
 *
 */
public class HwMmsInfo {
}
