package unnamed;

/**
 * AttributeTypeAndValue: SEQUENCE { type, value }, one attribute of a name such as CN=Example.
 */
public final class TypeAndValue extends EncodableValue {
	@Override
	EncodableValue[] elements() {
		return new EncodableValue[]{type, value};
	}

	public ObjectIdentifier type;

	public EncodableValue value;
}
