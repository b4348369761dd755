package unnamed;

import java.util.Objects;

public final class Equality {
	/**
	 * Null-safe equals: two nulls are equal, and null equals nothing else.
	 */
	public static boolean areEqual(Object first, Object second) {
		return Objects.equals(first, second);
	}
}
