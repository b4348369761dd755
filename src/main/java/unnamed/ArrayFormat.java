package unnamed;

public final class ArrayFormat {
	/**
	 * The texts of the bytes joined with no separator, so a SHA-256 hash gives 64 hex characters.
	 */
	public static String joinToString(byte[] bytes, IndexedFunction format) {
		StringBuilder text = new StringBuilder(bytes.length * 2);
		for (byte value : bytes) {
			text.append(format.invoke(value));
		}
		return text.toString();
	}
}
