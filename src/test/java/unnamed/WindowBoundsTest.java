/*
 * Checks two window-bounds strategies held in SharedInstances against activities built by
 * Robolectric. The first strategy must return a copy of the window configuration's bounds. The
 * rounding fallback must extend the app bounds to the display's real height, and report the
 * display density.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public final class WindowBoundsTest {
	@Test
	public void windowBoundsAreACopyOfTheWindowsFullBounds() {
		// setup() takes the activity through create, start and resume, so its resources carry a
		// populated window configuration.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Rect full = activity.getResources().getConfiguration().windowConfiguration.getBounds();

		Rect bounds = SharedInstances.WINDOW_BOUNDS_TYPE.getWindowBounds(activity);

		assertEquals(full, bounds);
		// A distinct Rect means a caller can mutate the result without changing the
		// configuration's bounds.
		assertNotSame(full, bounds);
	}

	@Test
	public void fallbackWidensAppBoundsOverTheNavigationBar() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Resources resources = activity.getResources();
		int bar = resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
		// A zero-height bar would make the widening check pass trivially.
		assertTrue(bar > 0);
		Shadows.shadowOf(activity.getWindowManager().getDefaultDisplay()).setRealHeight(2000);
		Configuration configuration = resources.getConfiguration();
		int width = configuration.windowConfiguration.getBounds().width();
		// The app bounds stop bar pixels short of the real height. With a 100-pixel bar they end
		// at 1900, and the fallback must restore a bottom of 2000.
		configuration.windowConfiguration.setAppBounds(0, 0, width, 2000 - bar);

		Rect bounds = SharedInstances.ROUNDING_FALLBACK.getWindowBounds(activity);

		assertEquals(new Rect(0, 0, width, 2000), bounds);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void densityIsTheDisplayDensity() {
		// xhdpi is 320 dpi, twice the 160 dpi baseline, so the density is exactly 2.0 and no
		// tolerance is needed.
		assertEquals(2.0f, SharedInstances.ROUNDING_FALLBACK.getDensity(RuntimeEnvironment.getApplication()), 0.0f);
	}
}
