/*
 * Exercises the dynamic post editor that SendDynamicPostActivity.Companion.start opens from a bare
 * host activity. Each test takes the intent recorded on the host's shadow and builds the editor
 * from it. Beyond opening, the tests cover the served forum and sub-forum names for the longer
 * start overload, and the picture grid's add tile and the camera permission a tap on it requests.
 * They also cover typing into title and content, then picking a circle in CircleListActivity and
 * feeding its result back by hand. Koin's global context is stopped after each test.
 */
package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Writing a dynamic post: SendDynamicPostActivity.start opens it with the last draft. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SendDynamicPostActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void startOpensTheDynamicPostEditor() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The six-argument start has an empty first argument; because it is issued from the host
        // activity, its intent lands on the host's shadow, not the application's.
        SendDynamicPostActivity.Companion.start(from, "", "F01", "P1", "F02", "A1");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(SendDynamicPostActivity.class.getName(), next.getComponent().getClassName());

        SendDynamicPostActivity activity = Robolectric.buildActivity(SendDynamicPostActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        // Finding et_content shows the editor inflated its layout and did not close itself on
        // these extras.
        assertNotNull(activity.findViewById(R.id.et_content));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aForumsEditorShowsTheServedForumAndItsSubForums() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // The longer overload puts "f3" and "c1" in front of the same codes; with them, the
            // awaited forum and sub-forum names can only come from the served reply.
            SendDynamicPostActivity.Companion.start(from, "f3", "c1", "F01", "P1", "F02", "A1", "T1", null);
            SendDynamicPostActivity activity = Robolectric.buildActivity(SendDynamicPostActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "Shooters", "Tips", "Setups");
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theAddTileShowsItsPlusAndATapOnItAsksForTheCameraThePickerNeeds() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SendDynamicPostActivity.Companion.start(from, "", "F01", "P1", "F02", "A1");
        SendDynamicPostActivity editor = Robolectric.buildActivity(SendDynamicPostActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View window = editor.getWindow().getDecorView();
        // The test expects the add tile as the grid's first child; the fixed w360dp-h800dp size
        // gives the grid room to lay it out, and getChildAt returns null if no row was laid out.
        RecyclerView pictures = editor.findViewById(R.id.recycler_view);
        View plus = pictures.getChildAt(0).findViewById(R.id.img_add);
        // All three checks are needed: isShown alone passes for a view clipped out of the window,
        // and a zero width would mean the plus was never measured.
        assertTrue(plus.isShown() && plus.getGlobalVisibleRect(new Rect()) && plus.getWidth() > 0);

        // The tap goes to img_show inside the same tile, and it is routed through the decor view
        // as a touch, not as a direct performClick.
        ServedScreens.tap(window, pictures.getChildAt(0).findViewById(R.id.img_show));
        // getLastRequestedPermission holds the most recent request only; just its first permission
        // is compared, so asking for more permissions after the camera still passes.
        assertEquals(Manifest.permission.CAMERA, shadowOf(editor).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theUserTypesTitleAndContentInTheBoxesTappedAndPicksACircleFromTheList() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            SendDynamicPostActivity.Companion.start(from, "", "F01", "P1", "F02", "A1");
            SendDynamicPostActivity editor = Robolectric.buildActivity(SendDynamicPostActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            View window = editor.getWindow().getDecorView();
            EditText title = editor.findViewById(R.id.et_title);
            EditText content = editor.findViewById(R.id.et_content);

            // Tapping through the window, not calling requestFocus, checks that the box really
            // takes focus from a touch.
            ServedScreens.tap(window, content);
            assertTrue(content.isFocused() && !title.isFocused()); // the finger put the cursor in the content box
            // append writes into whatever box the test holds, so it is the focus assertions, not
            // the text ones, that prove each tap moved the cursor.
            content.append("Two rifles and a scope.");
            ServedScreens.tap(window, title);
            assertTrue(title.isFocused() && !content.isFocused());
            title.append("My loadout");
            assertEquals("My loadout", title.getText().toString());
            assertEquals("Two rifles and a scope.", content.getText().toString());

            // The circle row is expected to start the picker for a result;
            // getNextStartedActivityForResult would give null if it used a plain start.
            ServedScreens.tap(window, editor.findViewById(R.id.layout_circle));
            Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
            CircleListActivity circles = ServedScreens.open(pick, CircleListActivity.class);
            ServedScreens.awaitTexts(circles.getWindow().getDecorView(), "Shooters", "Fighters");
            ServedScreens.tap(circles.getWindow().getDecorView(), "Fighters");
            // Tapping a circle must finish the picker; since the two activities were built
            // separately, its result code and intent are delivered to the editor by hand on the
            // next line.
            assertTrue(circles.isFinishing());
            shadowOf(editor).receiveResult(pick, shadowOf(circles).getResultCode(), shadowOf(circles).getResultIntent());
            // After the result comes back, the typed title and content must still be there, next
            // to the chosen circle and the sub-forum names served for it.
            ServedScreens.awaitTexts(window, "My loadout", "Two rifles and a scope.", "Fighters", "Tips", "Setups");
        } finally {
            server.stop();
        }
    }
}
