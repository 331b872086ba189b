/*
 * Checks that a MediaItem with no path set equals itself, so indexOf finds it at index 0.
 */
package com.hihonor.hm.imagepicker.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Collections;

public class MediaItemTest {
    @Test
    public void anItemWithoutPathIsFoundInAList() {
        MediaItem item = new MediaItem();

        assertEquals(0, Collections.singletonList(item).indexOf(item));
    }
}
