package unnamed;

import java.io.File;

/**
 * Signing material that loaded and passed its checks.
 */
public final class SigningMaterial {
	public SigningMaterial(File keystoreFile, String password, String alias, String certificateSha256) {
		this.keystoreFile = keystoreFile;
		this.password = password;
		this.alias = alias;
		this.certificateSha256 = certificateSha256;
	}

	public final File keystoreFile;

	public final String password;

	public final String alias;

	/** SHA-256 of the certificate's encoding, as 64 lowercase hex characters. */
	public final String certificateSha256;
}
