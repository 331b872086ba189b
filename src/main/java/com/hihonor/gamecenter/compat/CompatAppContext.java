/*
 * Shares one Context through a mutable public static field.
 */
package com.hihonor.gamecenter.compat;

import android.content.Context;

public final class CompatAppContext {
    public static Context appContext;

}
