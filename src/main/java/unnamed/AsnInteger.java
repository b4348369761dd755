package unnamed;

import java.math.BigInteger;

/**
 * An INTEGER in the fewest two's complement octets. Example: 128 gives 00 80, -128 gives 80.
 */
public final class AsnInteger extends EncodableValue {
	public AsnInteger(long value) {
		this(BigInteger.valueOf(value));
	}

	public AsnInteger(BigInteger value) {
		this.value = value;
	}

	@Override
	byte[] contents() {
		return value.toByteArray();
	}

	@Override
	int tag() {
		return 0x02;
	}

	public final BigInteger value;
}
