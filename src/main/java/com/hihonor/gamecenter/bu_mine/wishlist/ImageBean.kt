/*
 * Holds an optional image Uri; the add-image adapter treats null as its add-image placeholder.
 */
package com.hihonor.gamecenter.bu_mine.wishlist

import android.net.Uri

class ImageBean {
    var url: Uri? = null
    constructor(url: Uri?){
        this.url = url
    }
}
