/*
 * Follows a camera-only video pick from ImagePicker.startPick through MediaGridActivity to
 * CameraActivity. Each hop's intent is read from the previous activity's shadow and replayed into
 * the next activity. For this option set, the grid must start the camera screen for a result
 * during its own setup. On the camera screen, the record view must be visible and the compress
 * progress bar hidden.
 */
package com.hihonor.hm.videorecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.hm.imagepicker.ImagePicker;
import com.hihonor.hm.imagepicker.PickOption;
import com.hihonor.hm.imagepicker.bean.MediaItem;
import com.hihonor.hm.imagepicker.PickType;
import com.hihonor.hm.imagepicker.interfaces.OnPickListener;
import com.hihonor.hm.imagepicker.ui.MediaGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A camera-only pick with video options opens the in-app camera screen; without a camera, its close button ends it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraActivityTest {

    @Test
    public void cameraOnlyPickOpensTheCameraScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener does nothing: the test checks which screens open, not the picked result.
        ImagePicker.startPick(host, new OnPickListener() {
            @Override
            public void onPick(boolean isOrigin, List<MediaItem> items) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        }, new PickOption.Builder().setUseCameraOnly(true).setPickType(PickType.VIDEO)
                .setVideoRecordOptionBuilder(new PickOption.VideoRecordOptionBuilder()).build());
        Intent grid = shadowOf(host).getNextStartedActivity();
        MediaGridActivity gridActivity = Robolectric.buildActivity(MediaGridActivity.class, grid).setup().get();
        // The camera screen is started for a result, so it is read with
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        Intent camera = shadowOf(gridActivity).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());

        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.record_camera_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.compress_progress_bar).getVisibility());
        assertFalse(activity.isFinishing());
        // Reached by position: the third child of capture_layout, then its first child. Any change
        // to the child order of that layout breaks this lookup.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.capture_layout)).getChildAt(2);
        buttons.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
