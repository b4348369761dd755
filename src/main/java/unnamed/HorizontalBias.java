/*
 * Immutable holder of one float bias, fixed at construction.
 */
package unnamed;

public final class HorizontalBias {
	public HorizontalBias(float bias) {
		this.bias = bias;
	}

	public final float bias;
}
