/*
 * Immutable DensityInfo holding a density and a font scale, both floats.
 */
package unnamed;

public final class ScaleDensity implements DensityInfo {
	public ScaleDensity(float density, float fontScale) {
		this.density = density;
		this.fontScale = fontScale;
	}

	public final float density;

	public final float fontScale;
}
