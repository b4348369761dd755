/*
 * Immutable holder of a single int mode, fixed at construction.
 */
package unnamed;

public final class ModeOption {
	public ModeOption(int mode) {
		this.mode = mode;
	}

	public final int mode;
}
