package unnamed;

import java.util.logging.Logger;

public final class CloseLogging {
	/** Where failures to close, suppressed behind another exception, are logged. */
	public static final Logger LOGGER = Logger.getLogger(CloseLogging.class.getName());
}
