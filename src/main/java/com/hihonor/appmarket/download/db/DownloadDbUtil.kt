package com.hihonor.appmarket.download.db

/**
 * Only holds the schema version number in its companion.
 */
class DownloadDbUtil {
    companion object {
        // Increase the version when the database structure changes
        const val DOWNLOAD_DB_VERSION = 18
    }
}
