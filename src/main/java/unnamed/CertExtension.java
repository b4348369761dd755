package unnamed;

public final class CertExtension {
	public ObjectIdentifier id;

	public boolean critical;

	/** Subject alternative name, whose criticality the certificate builder notes. */
	public static final ObjectIdentifier WATCHED_EXTENSION = new ObjectIdentifier("2.5.29.17");
}
