// Stand-in for the Android platform's hidden com.android.internal.os.BatterySipper (not in the
// public SDK): only the DrainType type that HwBatterySipper names.
package com.android.internal.os;

public class BatterySipper {
    public enum DrainType {
    }
}
