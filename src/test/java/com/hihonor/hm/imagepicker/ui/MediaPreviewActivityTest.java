/*
 * Builds each activity from the intent its predecessor recorded: the picker grid with one folder
 * of one item, then the preview at index 0, then the crop page. The grid gets its media through
 * onMediaLoaded, and the preview is launched with the same call the grid's thumbnail click makes.
 * It waits until the preview shows its counter and its complete and edit buttons, then taps edit.
 * The crop page must stay open and show a drawable.
 */
package com.hihonor.hm.imagepicker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.hm.imagepicker.ImagePicker;
import com.hihonor.hm.imagepicker.PickOption;
import com.hihonor.hm.imagepicker.R;
import com.hihonor.hm.imagepicker.bean.MediaFolder;
import com.hihonor.hm.imagepicker.bean.MediaItem;
import com.hihonor.hm.imagepicker.config.ImagePickerConstant;
import com.hihonor.hm.imagepicker.interfaces.OnPickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/** A thumbnail of the picker's grid opens the preview at that picture; its edit button opens the crop page on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w360dp-h760dp")
public class MediaPreviewActivityTest {

    @Test
    public void thumbnailOpensThePreviewAndEditOpensTheCrop() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePicker.startPick(host, new OnPickListener() {
            @Override
            public void onPick(boolean isOrigin, List<MediaItem> items) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        }, new PickOption.Builder().build());
        Intent gridIntent = Shadows.shadowOf(host).getNextStartedActivity();
        MediaGridActivity grid = Robolectric.buildActivity(MediaGridActivity.class, gridIntent).setup().get();
        MediaItem item = new MediaItem();
        item.setPath("/sdcard/DCIM/a.jpg");
        item.setType(1);
        MediaFolder folder = new MediaFolder();
        folder.setName("DCIM");
        folder.setMediaItems(new LinkedList<>(Collections.singletonList(item)));
        // The preview opens at an index into this loaded media, so the media is loaded before the
        // preview starts.
        grid.onMediaLoaded(new LinkedList<>(Collections.singletonList(folder)));

        // the grid adapter's thumbnail click
        MediaPreviewActivity.startForResult(grid, 0, false, true, ImagePickerConstant.REQUEST_CODE_PREVIEW);
        Intent previewIntent = Shadows.shadowOf(grid).getNextStartedActivity();
        assertEquals(MediaPreviewActivity.class.getName(), previewIntent.getComponent().getClassName());
        MediaPreviewActivity preview = Robolectric.buildActivity(MediaPreviewActivity.class, previewIntent).setup().get();

        // Not finishing right away means the preview accepted the intent.
        assertFalse(preview.isFinishing());
        View window = preview.getWindow().getDecorView();
        // "1/1" is the first of one item; awaitTexts waits until all three texts are shown.
        ServedScreens.awaitTexts(window, "1/1", preview.getString(R.string.ip_complete), preview.getString(R.string.ip_edit));

        // The edit button is found by its text and tapped.
        ServedScreens.tap(window, preview.getString(R.string.ip_edit));
        Intent cropIntent = Shadows.shadowOf(preview).getNextStartedActivity();
        // Edit records an intent for ImageCropActivity, and the crop page is built from it.
        assertEquals(ImageCropActivity.class.getName(), cropIntent.getComponent().getClassName());
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, cropIntent).setup().get();

        assertFalse(crop.isFinishing());
        // The crop view must hold a non-null drawable once setup completes.
        assertNotNull(((ImageView) crop.findViewById(R.id.cv_crop_image)).getDrawable());
    }
}
