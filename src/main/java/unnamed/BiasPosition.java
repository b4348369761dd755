package unnamed;

/**
 * A position inside an area: -1 is start or top, 0 is center and 1 is end or bottom.
 */
public final class BiasPosition {
	public BiasPosition(float horizontal, float vertical) {
		this.horizontal = horizontal;
		this.vertical = vertical;
	}

	public final float horizontal;

	public final float vertical;
}
