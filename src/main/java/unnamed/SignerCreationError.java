package unnamed;

/**
 * Thrown when no signer could be made for the certificate's algorithm; underlying is the cause.
 */
public final class SignerCreationError extends RuntimeException {
	public SignerCreationError(String message) {
		super(message);
	}

	@Override
	public final synchronized Throwable getCause() {
		return underlying;
	}

	public Throwable underlying;
}
