package unnamed;

import java.util.Vector;

/**
 * Collects the relative names of a name being parsed.
 */
public final class NameBuilder {
	public NameBuilder(int kind) {
		this.kind = kind;
	}

	/**
	 * Appends a relative name with the one attribute oid=value.
	 */
	public final void addRdn(ObjectIdentifier oid, String value) {
		TypeAndValue pair = new TypeAndValue();
		pair.type = oid;
		pair.value = Asn1Helpers.stringToValue(oid, value);
		RelativeName rdn = new RelativeName();
		rdn.values = new EncodableSet(new EncodableValue[]{pair});
		rdnList.addElement(rdn);
	}

	public final int kind;

	public Vector rdnList;

	public NameStyle style;
}
