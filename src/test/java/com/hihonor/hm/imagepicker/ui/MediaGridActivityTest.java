/*
 * Each test starts a pick from a host activity, takes the intent that ImagePicker.startPick
 * recorded, and builds MediaGridActivity from it. The first test hands the grid one folder with
 * one item and expects that item plus any camera cell. The second picks both images and videos and
 * starts from no media. It delivers a camera result for a small video file and expects the video
 * to appear once. The camera cell is read from the pick option that startPick stored on the shared
 * ImagePicker instance.
 */
package com.hihonor.hm.imagepicker.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.hm.imagepicker.ImagePicker;
import com.hihonor.hm.imagepicker.PickOption;
import com.hihonor.hm.imagepicker.PickType;
import com.hihonor.hm.imagepicker.R;
import com.hihonor.hm.imagepicker.bean.MediaFolder;
import com.hihonor.hm.imagepicker.bean.MediaItem;
import com.hihonor.hm.imagepicker.config.ImagePickerConstant;
import com.hihonor.hm.imagepicker.interfaces.OnPickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaGridActivityTest {
    @Test
    public void startPickOpensTheGridWithTheLoadedFolder() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener does nothing; only the launched intent matters.
        ImagePicker.startPick(host, new OnPickListener() {
            @Override
            public void onPick(boolean isOrigin, List<MediaItem> items) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        }, new PickOption.Builder().build());
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        // startPick launches MediaGridActivity, and Robolectric records the intent without running
        // it.
        assertEquals(MediaGridActivity.class.getName(), started.getComponent().getClassName());

        MediaGridActivity grid = Robolectric.buildActivity(MediaGridActivity.class, started).setup().get();
        MediaItem item = new MediaItem();
        item.setPath("/sdcard/DCIM/a.jpg");
        MediaFolder folder = new MediaFolder();
        folder.setName("DCIM");
        folder.setMediaItems(new LinkedList<>(Collections.singletonList(item)));
        // Media is handed over directly through onMediaLoaded, not queried from the device.
        grid.onMediaLoaded(new LinkedList<>(Collections.singletonList(folder)));

        RecyclerView recycler = grid.findViewById(R.id.recycler);
        // With the camera shown, one item gives an expected count of 2; without it, the count is
        // 1.
        int cameraCell = ImagePicker.getInstance().getPickOption().isShowCamera() ? 1 : 0;
        assertEquals(1 + cameraCell, recycler.getAdapter().getItemCount());
    }

    @Test
    public void aVideoTakenWhilePickingImagesAndVideosIsListedOnce() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePicker.startPick(host, new OnPickListener() {
            @Override
            public void onPick(boolean isOrigin, List<MediaItem> items) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        }, new PickOption.Builder().setPickType(PickType.ALL).build());
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        ActivityController<MediaGridActivity> controller =
                Robolectric.buildActivity(MediaGridActivity.class, started).setup();
        MediaGridActivity grid = controller.get();
        // Starting empty makes the taken video the only media item.
        grid.onMediaLoaded(new ArrayList<>());
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // Sixteen zero bytes give the file a non-empty length.
            out.write(new byte[16]);
        }

        // The camera result is delivered directly, with the file's path as outputPath.
        grid.onActivityResult(ImagePickerConstant.REQUEST_CODE_TAKE, Activity.RESULT_OK,
                new Intent().putExtra("outputPath", video.getPath()));

        RecyclerView recycler = grid.findViewById(R.id.recycler);
        int cameraCell = ImagePicker.getInstance().getPickOption().isShowCamera() ? 1 : 0;
        // The count is taken before destroy, so it reflects the grid with the video still in it.
        int shown = recycler.getAdapter().getItemCount();
        // leaving the screen clears the picked video for the tests after this one
        controller.destroy();
        // A video listed twice would make the count 2 plus the camera cell.
        assertEquals(1 + cameraCell, shown);
    }
}
