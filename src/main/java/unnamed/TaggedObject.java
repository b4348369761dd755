package unnamed;

import java.io.IOException;

/**
 * A context-specific tag [tagNo] around a value. Explicit tagging wraps the value's whole
 * encoding in a constructed [tagNo]; implicit tagging replaces the value's tag. Example: explicit
 * [0] around INTEGER 2 gives A0 03 02 01 02.
 */
public final class TaggedObject extends EncodableValue {
	public TaggedObject(boolean explicit, int tagNo, EncodableValue value) {
		this.explicit = explicit;
		this.tagNo = tagNo;
		this.value = value;
	}

	@Override
	byte[] contents() throws IOException {
		return explicit ? value.getEncoded() : value.contents();
	}

	@Override
	int tag() {
		return explicit ? 0xa0 | tagNo : 0x80 | (value.tag() & 0x20) | tagNo;
	}

	public final boolean explicit;

	public final int tagNo;

	public final EncodableValue value;
}
