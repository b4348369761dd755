/*
 * Checks SharedInstances.NEVER_EQUAL_POLICY in three roles: as an equivalence policy, as the
 * receiver of suppressed close failures, and as a state clearer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Test;

public final class SharedInstancesTest {
	@Test
	public void neverEqualPolicyTellsNothingEqual() {
		Object value = new Object();
		// Even an object compared with itself must count as neither equivalent nor the same.
		assertFalse(SharedInstances.NEVER_EQUAL_POLICY.areEquivalent(value, value));
		assertFalse(SharedInstances.NEVER_EQUAL_POLICY.isSame(value, value));
		assertEquals("NeverEqualPolicy", SharedInstances.NEVER_EQUAL_POLICY.toString());
		// An instance of another kind must name itself differently, so toString depends on the
		// kind.
		assertNotEquals("NeverEqualPolicy", SharedInstances.KIND_TWENTY_FIVE.toString());
	}

	@Test
	public void suppressedCloseFailureIsLoggedAsWarning() {
		List<LogRecord> records = new ArrayList<>();
		Handler handler = new Handler() {
			@Override
			public void publish(LogRecord record) {
				records.add(record);
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
		// LOGGER is static and shared, so the capturing handler is removed in finally to keep it
		// out of other tests.
		CloseLogging.LOGGER.addHandler(handler);
		try {
			Closeable closeable = () -> {
			};
			IOException suppressed = new IOException("close failed");
			SharedInstances.NEVER_EQUAL_POLICY.logSuppressedCloseFailure(closeable, new IOException("primary"), suppressed);
			// Exactly one WARNING is expected, carrying the suppressed failure rather than the
			// primary one.
			assertEquals(1, records.size());
			assertEquals(Level.WARNING, records.get(0).getLevel());
			assertSame(suppressed, records.get(0).getThrown());
		} finally {
			CloseLogging.LOGGER.removeHandler(handler);
		}
	}

	@Test
	public void clearStateClearsTheGivenState() {
		// A one-element array lets the lambda set a flag, since captured locals must be
		// effectively final.
		boolean[] cleared = {false};
		SharedInstances.NEVER_EQUAL_POLICY.clearState(() -> cleared[0] = true);
		assertTrue(cleared[0]);
	}
}
