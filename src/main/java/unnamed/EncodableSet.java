package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * SET OF: DER puts the elements in ascending order of their encodings, compared as unsigned
 * octets, a shorter encoding before a longer one that it begins.
 */
public final class EncodableSet extends EncodableValue {
	public EncodableSet(EncodableValue[] elements) {
		this.elements = elements;
	}

	@Override
	byte[] contents() throws IOException {
		byte[][] encodings = new byte[elements.length][];
		for (int index = 0; index != elements.length; index++) {
			encodings[index] = elements[index].getEncoded();
		}
		Arrays.sort(encodings, Arrays::compareUnsigned);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] encoding : encodings) {
			out.write(encoding);
		}
		return out.toByteArray();
	}

	@Override
	int tag() {
		return 0x31;
	}

	public final EncodableValue[] elements;
}
