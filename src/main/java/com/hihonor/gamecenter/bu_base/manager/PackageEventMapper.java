/*
 * Pairs a selector with one of four static package-event handlers so each can be passed as a
 * Kotlin Function1 taking a package name; invoke returns the handler's result unchanged.
 */
package com.hihonor.gamecenter.bu_base.manager;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a package name to one of the package added/removed handlers, chosen by {@code kind}.
 */
public final class PackageEventMapper implements Function1 {
    public final int kind;

    public PackageEventMapper(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The cast runs before the switch, so a non-String argument throws ClassCastException
        // whatever the kind.
        String str = (String) obj;
        // Values 0, 1 and 2 pick specific handlers; 3 and any other value reach the
        // InstalledAppListManager removal handler.
        switch (i) {
            case 0:
                return ApkFileSha256Manager$observePackageAddedEvent$1.onPackageAdded(str);
            case 1:
                return ApkFileSha256Manager$observePackageRemoveEvent$1.onPackageRemoved(str);
            case 2:
                return InstalledAppListManager$observePackageAddedEvent$1.onAppInstallSuccess(str);
            default:
                return InstalledAppListManager$observePackageRemoveEvent$1.onPackageRemovedSuccess(str);
        }
    }
}
