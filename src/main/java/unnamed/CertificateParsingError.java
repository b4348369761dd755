package unnamed;

/**
 * Thrown when the certificate that was built could not be parsed; underlying is the cause.
 */
public final class CertificateParsingError extends RuntimeException {
	public CertificateParsingError(String message) {
		super(message);
	}

	@Override
	public final synchronized Throwable getCause() {
		return underlying;
	}

	public Throwable underlying;
}
