package unnamed;

public final class WindowBoundsLogger {
	/** The log tag for window bounds that could not be read by reflection. */
	public static final String TAG = "WindowBounds";
}
