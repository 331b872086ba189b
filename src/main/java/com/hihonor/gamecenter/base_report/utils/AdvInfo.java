/*
 * Holds a process-wide id and limit flag, both null until code assigns them.
 */
package com.hihonor.gamecenter.base_report.utils;

public final class AdvInfo {
    public static String id;

    public static Boolean isLimit;
}
