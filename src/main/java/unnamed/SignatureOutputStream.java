/*
 * Lets any encoder that writes to an OutputStream feed a Signature directly; the signature must be
 * set and initialized first.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

/**
 * Feeds every byte written to it to the signature.
 */
public final class SignatureOutputStream extends OutputStream {
	@Override
	public final void write(int value) throws IOException {
		write(new byte[]{(byte) value}, 0, 1);
	}

	@Override
	public final void write(byte[] bytes, int offset, int length) throws IOException {
		try {
			signature.update(bytes, offset, length);
		} catch (SignatureException e) {
			// OutputStream methods may throw only IOException, so SignatureException is wrapped as
			// its cause.
			throw new IOException(e);
		}
	}

	public Signature signature;
}
