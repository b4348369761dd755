/*
 * Turns an AlgorithmId back into a JCA Signature by scanning SignatureAlgorithms.NAME_TO_OID for
 * the entry whose OID equals it.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.util.Map;

public final class SignerHelper {
	/**
	 * A Signature for the JCA name of the algorithm's OID in SignatureAlgorithms.NAME_TO_OID.
	 */
	public final Signature createSignature(AlgorithmId algorithm) throws NoSuchAlgorithmException {
		for (Map.Entry<String, ObjectIdentifier> entry : SignatureAlgorithms.NAME_TO_OID.entrySet()) {
			if (entry.getValue().equals(algorithm.algorithm)) {
				return Signature.getInstance(entry.getKey());
			}
		}
		// Only the OID is compared and parameters are ignored; an OID missing from the table is
		// reported by its dotted form.
		throw new NoSuchAlgorithmException("Unknown signature algorithm: " + algorithm.algorithm.dotted);
	}
}
