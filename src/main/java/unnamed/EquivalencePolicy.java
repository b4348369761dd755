package unnamed;

/**
 * Decides whether two values count as equal (areEquivalent) or as the same one (isSame).
 */
public interface EquivalencePolicy {
	boolean areEquivalent(Object first, Object second);

	boolean isSame(Object first, Object second);
}
