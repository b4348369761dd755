package unnamed;

import java.io.IOException;

/**
 * RelativeDistinguishedName: one step of a name, encoded as its set of attributes.
 */
public final class RelativeName extends EncodableValue {
	@Override
	byte[] contents() throws IOException {
		return values.contents();
	}

	@Override
	int tag() {
		return values.tag();
	}

	public EncodableSet values;
}
