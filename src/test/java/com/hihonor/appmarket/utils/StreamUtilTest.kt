package com.hihonor.appmarket.utils

import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class StreamUtilTest {

    @get:Rule
    val folder = TemporaryFolder()

    /** Bytes that cannot be written (the name is taken by a folder) give no file back. */
    @Test
    fun failedWriteGivesNoFile() {
        folder.newFolder("icon.png")
        assertNull(StreamUtil.byteToFile(byteArrayOf(1, 2, 3), folder.root.path, "icon.png"))
    }
}
