package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SignatureAlgorithms {
	/** Upper-case JCA signature names and their OIDs. */
	public static final Map<String, ObjectIdentifier> NAME_TO_OID = Map.of(
			"SHA256WITHRSA", new ObjectIdentifier("1.2.840.113549.1.1.11"),
			"SHA384WITHRSA", new ObjectIdentifier("1.2.840.113549.1.1.12"),
			"SHA512WITHRSA", new ObjectIdentifier("1.2.840.113549.1.1.13"),
			"SHA256WITHECDSA", new ObjectIdentifier("1.2.840.10045.4.3.2"),
			"SHA384WITHECDSA", new ObjectIdentifier("1.2.840.10045.4.3.3"),
			"SHA512WITHECDSA", new ObjectIdentifier("1.2.840.10045.4.3.4"));

	/** The algorithms whose identifier has no parameters at all: ECDSA's (RFC 5758 3.2). */
	public static final Set<ObjectIdentifier> NO_PARAMS = Set.of(NAME_TO_OID.get("SHA256WITHECDSA"),
			NAME_TO_OID.get("SHA384WITHECDSA"), NAME_TO_OID.get("SHA512WITHECDSA"));

	/** Parameters registered by name; the others get NULL. */
	public static final HashMap<String, EncodableValue> PARAMS = new HashMap<>();
}
