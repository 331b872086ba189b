/*
 * Maps button kinds to integer codes; codes 3 and 4 have no entry.
 */
package com.hihonor.gamecenter.base_net.data

enum class AssemblyButtonType(val type: Int) {
    DEFAULT(0),
    EXAMINE(1),
    JOIN(2),
    PLAY_WHILE_DOWNLOAD(5);
}
