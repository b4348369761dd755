package unnamed;

import java.nio.charset.StandardCharsets;

public final class Asn1Helpers {
	/**
	 * The string type of an attribute value: PrintableString for C (country), IA5String for DC
	 * (domain component), UTF8String for every other attribute.
	 */
	public static EncodableValue stringToValue(ObjectIdentifier oid, String value) {
		if (oid.equals(COUNTRY)) {
			return EncodableValue.of(0x13, value.getBytes(StandardCharsets.US_ASCII));
		}
		if (oid.equals(DOMAIN_COMPONENT)) {
			return EncodableValue.of(0x16, value.getBytes(StandardCharsets.US_ASCII));
		}
		return EncodableValue.of(0x0c, value.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Certificate: SEQUENCE { tbsCertificate, signatureAlgorithm, signature as a BIT STRING whose
	 * first octet says no bits are unused }.
	 */
	public static CertificateHolder buildCertificate(TbsCertificate tbs, AlgorithmId algorithm, byte[] signature) {
		byte[] bits = new byte[signature.length + 1];
		System.arraycopy(signature, 0, bits, 1, signature.length);
		return new CertificateHolder(tbs, algorithm, EncodableValue.of(0x03, bits));
	}

	private static final ObjectIdentifier COUNTRY = DistinguishedName.DEFAULT_STYLE.attrNameToOid("C");

	private static final ObjectIdentifier DOMAIN_COMPONENT = DistinguishedName.DEFAULT_STYLE.attrNameToOid("DC");
}
