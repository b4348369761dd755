package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * SubjectPublicKeyInfo as the JDK already encoded it; it is written as it is.
 */
public final class PublicKeyInfo extends EncodableValue {
	private PublicKeyInfo(byte[] encoded) {
		this.encoded = encoded;
	}

	public static PublicKeyInfo fromEncoded(byte[] encoded) {
		return new PublicKeyInfo(encoded.clone());
	}

	@Override
	public final void encodeTo(OutputStream out) throws IOException {
		out.write(encoded);
	}

	private final byte[] encoded;
}
