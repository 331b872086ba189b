/*
 * Fills caller-supplied refs with the installed version code of the view model's package, then
 * with that APK's SHA-256 when the version is positive.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.bu_base.manager.ApkFileSha256Manager
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import kotlin.jvm.internal.Ref

class PackageDetailLoader(
    private val viewModel: DetailsViewModel<*>,
    private val packageVersion: Ref.IntRef,
    private val fileSha256: Ref.ObjectRef<String>
) {
    operator fun invoke(): Unit? {
        // With no package name, both refs stay untouched and null is returned.
        return viewModel.mPackageName?.let {
            packageVersion.element = PackageHelper.getInstalledApkVersionCode(it)
            if (packageVersion.element > 0) {
                fileSha256.element = ApkFileSha256Manager.getApkFileSha256(it)
            }
        }
    }
}
