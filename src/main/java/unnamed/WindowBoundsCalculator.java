package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Works out the bounds of an Activity's window, in pixels of the display.
 */
public interface WindowBoundsCalculator {
	Rect getWindowBounds(Activity activity);
}
