package unnamed;

/**
 * The to-be-signed part of a certificate: a SEQUENCE of the fields TbsCertificateBuilder gives.
 */
public final class TbsCertificate extends EncodableValue {
	TbsCertificate(EncodableValue... fields) {
		super(fields);
	}
}
