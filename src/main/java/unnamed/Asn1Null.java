/*
 * The one shared NULL value; its private constructor keeps any other instance from being created.
 */
package unnamed;

/**
 * NULL: tag 05 with no contents.
 */
public final class Asn1Null extends EncodableValue {
	private Asn1Null() {
	}

	@Override
	byte[] contents() {
		return new byte[0];
	}

	@Override
	int tag() {
		return 0x05;
	}

	public static final Asn1Null INSTANCE = new Asn1Null();
}
