/*
 * Immutable holder of a single int size, fixed at construction.
 */
package unnamed;

public final class SizeOption {
	public SizeOption(int size) {
		this.size = size;
	}

	public final int size;
}
