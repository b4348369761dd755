package unnamed;

/**
 * Like SharedInstances, one class for several small functions told apart by kind; every kind turns
 * a byte into two lowercase hex digits.
 */
public final class IndexedFunction {
	public IndexedFunction(int kind) {
		this.kind = kind;
	}

	/**
	 * Example: (byte) 0xAB gives "ab" and (byte) 5 gives "05".
	 */
	public final String invoke(byte value) {
		return Integer.toHexString((value & 0xff) | 0x100).substring(1);
	}

	public final int kind;
}
