package unnamed;

/**
 * Thrown when a required security provider is missing; underlying is the cause.
 */
public final class ProviderMissingError extends RuntimeException {
	public ProviderMissingError(String message) {
		super(message);
	}

	@Override
	public final synchronized Throwable getCause() {
		return underlying;
	}

	public Throwable underlying;
}
