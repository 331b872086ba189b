/*
 * Both extensions ask the fragment's assemblies adapter to rebind item pos with the
 * "payloads_progress" payload, doing nothing when the adapter is null.
 */
package com.hihonor.gamecenter.bu_base.mvvm.fragment

fun BaseAssembliesDownloadFragment<*, *, *>.notifyPayloadsProgress(pos: Int) {
    assembliesAdapter?.notifyItemChanged(
        pos,
        "payloads_progress"
    )
}

fun BaseAssembliesDownloadFragment<*, *, *>.notifyPayloadsProgressAgain(pos: Int) {
    assembliesAdapter?.notifyItemChanged(
        pos,
        "payloads_progress"
    )
}
