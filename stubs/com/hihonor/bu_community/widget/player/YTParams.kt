/* Stand-in for the embedded YouTube player library (com.hihonor.bu_community.widget.player), which no
 * registry serves: the player parameters the community video item sets. */
package com.hihonor.bu_community.widget.player

/** Player parameters of the YouTube embed URL. */
class YTParams {
    var autoplay = 0
    var autohide = 2
    var rel = 0
    var showinfo = 0
    var enablejsapi = 1
    var disablekb = 1
    var controls = 1
    var fs = 1

    fun toQuery(): String =
        "autoplay=$autoplay&autohide=$autohide&rel=$rel&showinfo=$showinfo" +
            "&enablejsapi=$enablejsapi&disablekb=$disablekb&controls=$controls&fs=$fs"
}
