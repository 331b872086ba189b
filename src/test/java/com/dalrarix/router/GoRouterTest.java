/*
 * Robolectric tests of GoRouter's routing: Card paths registered to an activity or a fragment,
 * route groups loaded on first use, the callback for an unknown path, and services from
 * ServiceCenter. Each test runs after GoRouter.init in the @Before method, and each test uses a
 * distinct path.
 */
package com.dalrarix.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dalrarix.router.callback.GoCallback;
import com.dalrarix.router.core.RouteCenter;
import com.dalrarix.router.core.ServiceCenter;
import com.dalrarix.router.interfaces.IService;
import com.dalrarix.router.model.Card;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // GameCenterApplication is not built yet
public class GoRouterTest {

    /**
     * Empty targets: the tests check only which class the router starts or creates.
     */
    public static class TargetActivity extends Activity {
    }

    public static class TargetFragment extends Fragment {
    }

    /**
     * Counts init calls to show that ServiceCenter initialises one instance once.
     */
    public static class CountingService implements IService {
        int inits;

        @Override
        public void init() {
            inits++;
        }
    }

    @Before
    public void init() {
        // Initialises the router with the Robolectric application before every test.
        GoRouter.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void activityRouteStartsItsScreenWithTheCardExtras() {
        // Registration uses one Card and navigation uses a second Card with the same path, so
        // lookup works by path rather than by Card instance.
        new Card("/test/Target").registerActivity(TargetActivity.class);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        Card card = new Card("/test/Target");
        card.putString("key", "value");
        card.navigation(from);

        // Robolectric records activity starts instead of running them; the recorded Intent must
        // name TargetActivity and carry the card's string extra.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("value", started.getStringExtra("key"));
    }

    @Test
    public void groupIsLoadedOnFirstUseAndFragmentRouteGivesAFragment() {
        // Registers a loader for the "lazy" group instead of the route itself; the route exists
        // only once navigation runs this loader.
        RouteCenter.getGroups().put("lazy", () -> new Card("/lazy/Frag").registerFragment(TargetFragment.class));
        Card card = new Card("/lazy/Frag");
        // putInt takes the value before the key, unlike putString.
        card.putInt(3, "n");

        // Navigation without a context returns the fragment instead of starting anything.
        Object fragment = card.navigation();

        assertTrue(fragment instanceof TargetFragment);
        assertEquals(3, ((Fragment) fragment).requireArguments().getInt("n"));
        // The group entry is removed after loading, so its loader is not kept after first use.
        assertFalse(RouteCenter.getGroups().containsKey("lazy"));
    }

    @Test
    public void unknownPathTellsTheCallbackItIsLost() {
        // An array cell lets the anonymous callback increment a counter that the test reads.
        int[] lost = {0};
        GoCallback callback = new GoCallback() {
            public void onArrival() { }
            public void onLost() { lost[0]++; }
            public void onFound() { }
            public void onInterrupt() { }
        };
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        assertNull(new Card("/nowhere/Page").navigation(from, -1, callback));
        assertEquals(1, lost[0]);
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void serviceByPathOrTypeIsOneInstanceInitialisedOnce() {
        ServiceCenter.register(CountingService.class, "/test/CountingService");

        CountingService byPath = ServiceCenter.getService(CountingService.class, "/test/CountingService");
        CountingService byType = ServiceCenter.getService(CountingService.class, null);

        // Lookup by path and by type with a null path must give the same instance, initialised
        // once; an unregistered path gives null rather than throwing.
        assertSame(byPath, byType);
        assertEquals(1, byPath.inits);
        assertNull(ServiceCenter.getService(IService.class, "/test/missing"));
    }
}
