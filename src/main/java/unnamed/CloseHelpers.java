package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class CloseHelpers {
	/**
	 * Closes the given stream. When cause is not null, a failure in close is added to it as
	 * suppressed instead of being thrown, so that the cause stays the exception the caller sees.
	 */
	public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
		if (cause == null) {
			closeable.close();
			return;
		}
		try {
			closeable.close();
		} catch (Throwable closeFailure) {
			cause.addSuppressed(closeFailure);
		}
	}
}
