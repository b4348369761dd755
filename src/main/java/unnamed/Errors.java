package unnamed;

/**
 * Throws the errors that SharedInstances reports; neither method returns normally.
 */
public final class Errors {
	public static void argumentError(String message) {
		throw new IllegalArgumentException(message);
	}

	public static void stateError(String message) {
		throw new IllegalStateException(message);
	}
}
