package unnamed;

import java.io.File;

/**
 * The example: generates signing material into the folder given on the command line, loads it
 * back and prints the alias and the certificate's fingerprint.
 */
public final class SigningExample {
	public static void main(String[] args) {
		File directory = new File(args[0]);
		directory.mkdirs();
		SharedInstances.generateSigningMaterial(directory);
		SigningMaterial material = SharedInstances.loadSigningMaterial(directory);
		System.out.println("alias: " + material.alias);
		System.out.println("certificateSha256: " + material.certificateSha256);
	}
}
