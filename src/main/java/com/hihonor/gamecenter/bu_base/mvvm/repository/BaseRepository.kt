/*
 * Base repository holding paging state: page size 20, first index 1, and a secondary size of 10.
 */
package com.hihonor.gamecenter.bu_base.mvvm.repository

/**
 *data repository base class
 */
open class BaseRepository {
    companion object {
        const val LOAD_PAGE_SIZE = 20
    }

    var loadPageSize = LOAD_PAGE_SIZE
    var loadPageIndex = 1
    var loadNewGameZoneVerticalPageSize = 10

}
