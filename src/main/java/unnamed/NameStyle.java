package unnamed;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Maps attribute names of a string name to their OIDs.
 */
public final class NameStyle {
	/**
	 * Takes the names of RFC 4514 section 3 in any case, or a dotted numeric OID. Example: "cn"
	 * and "2.5.4.3" both give 2.5.4.3; "X" is an IllegalArgumentException.
	 */
	public final ObjectIdentifier attrNameToOid(String name) {
		if (NUMERIC_OID.matcher(name).matches()) {
			return new ObjectIdentifier(name);
		}
		String dotted = NAMES.get(TextCase.upper(name));
		if (dotted == null) {
			Errors.argumentError("Unknown attribute name: " + name);
			return null;
		}
		return new ObjectIdentifier(dotted);
	}

	private static final Pattern NUMERIC_OID = Pattern.compile("[0-9]+(\\.[0-9]+)+");

	private static final Map<String, String> NAMES = Map.of("CN", "2.5.4.3", "L", "2.5.4.7", "ST", "2.5.4.8",
			"O", "2.5.4.10", "OU", "2.5.4.11", "C", "2.5.4.6", "STREET", "2.5.4.9",
			"DC", "0.9.2342.19200300.100.1.25", "UID", "0.9.2342.19200300.100.1.1");
}
