package unnamed;

import java.io.Closeable;

/**
 * Told when closing failed while another exception, the primary one, was already on its way.
 */
public interface CloseFailureHandler {
	void logSuppressedCloseFailure(Closeable closeable, Throwable primary, Throwable suppressed);
}
