package unnamed;

/**
 * A whole certificate, as Asn1Helpers.buildCertificate puts it together.
 */
public final class CertificateHolder extends EncodableValue {
	CertificateHolder(EncodableValue... fields) {
		super(fields);
	}
}
