/*
 * Unchecked exception whose only constructor takes a message and a cause.
 */
package unnamed;

public final class SigningRuntimeException extends RuntimeException {
	public SigningRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
