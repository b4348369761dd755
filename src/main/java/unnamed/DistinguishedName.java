package unnamed;

/**
 * Name: SEQUENCE of its relative names, in the order given.
 */
public final class DistinguishedName extends EncodableValue {
	public DistinguishedName(NameStyle style, RelativeName[] rdns) {
		this.style = style;
		this.rdns = rdns;
	}

	@Override
	EncodableValue[] elements() {
		return rdns;
	}

	public final RelativeName[] rdns;

	public final NameStyle style;

	public static final NameStyle DEFAULT_STYLE = new NameStyle();
}
