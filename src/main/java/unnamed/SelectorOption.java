/*
 * Immutable holder of a single int value, fixed at construction.
 */
package unnamed;

public final class SelectorOption {
	public SelectorOption(int value) {
		this.value = value;
	}

	public final int value;
}
