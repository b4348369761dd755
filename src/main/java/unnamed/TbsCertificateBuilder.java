package unnamed;

/**
 * Collects the fields of a certificate's to-be-signed part. Extensions are held but not encoded.
 */
public final class TbsCertificateBuilder {
	/**
	 * TBSCertificate: SEQUENCE { version, serialNumber, signature, issuer, validity { notBefore,
	 * notAfter }, subject, subjectPublicKeyInfo }.
	 */
	public final TbsCertificate build() {
		EncodableValue validity = new EncodableValue(startDate, endDate) {
		};
		return new TbsCertificate(version, serialNumber, signatureAlgorithm, issuer, validity, subject, publicKeyInfo);
	}

	public TaggedObject version;

	public AsnInteger serialNumber;

	public AlgorithmId signatureAlgorithm;

	public DistinguishedName issuer;

	public TimeValue startDate;

	public TimeValue endDate;

	public DistinguishedName subject;

	public PublicKeyInfo publicKeyInfo;

	public CertExtensions extensions;

	public boolean watchedExtensionCritical;
}
