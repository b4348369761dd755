package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The base of every value in a certificate: writes its DER encoding (X.690), that is the
 * identifier octet, the definite length and the contents. A value is a SEQUENCE of its elements
 * unless it overrides tag and contents. Every tag used here fits in one octet.
 */
public abstract class EncodableValue {
	/**
	 * The elements are those of a SEQUENCE; a value that overrides contents gives none.
	 */
	protected EncodableValue(EncodableValue... elements) {
		this.elements = elements;
	}

	/**
	 * The length is one octet below 128, else 0x80 plus the count of the big-endian octets that
	 * follow. Example: 300 contents octets give the length octets 82 01 2C.
	 */
	public void encodeTo(OutputStream out) throws IOException {
		byte[] contents = contents();
		out.write(tag());
		int length = contents.length;
		if (length < 128) {
			out.write(length);
		} else {
			int octets = (Integer.SIZE - Integer.numberOfLeadingZeros(length) + 7) / 8;
			out.write(0x80 | octets);
			for (int shift = (octets - 1) * 8; shift >= 0; shift -= 8) {
				out.write(length >>> shift);
			}
		}
		out.write(contents);
	}

	public final byte[] getEncoded() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		encodeTo(out);
		return out.toByteArray();
	}

	public EncodableValue toPrimitive() {
		return this;
	}

	int tag() {
		return SEQUENCE;
	}

	/**
	 * For a SEQUENCE, the encodings of its elements one after another.
	 */
	byte[] contents() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (EncodableValue element : elements()) {
			element.encodeTo(out);
		}
		return out.toByteArray();
	}

	EncodableValue[] elements() {
		return elements;
	}

	/**
	 * A primitive value given by its tag and contents, for the strings and the BIT STRING.
	 */
	static EncodableValue of(int tag, byte[] contents) {
		return new EncodableValue() {
			@Override
			int tag() {
				return tag;
			}

			@Override
			byte[] contents() {
				return contents;
			}
		};
	}

	private final EncodableValue[] elements;

	static final int SEQUENCE = 0x30;
}
