package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * An OBJECT IDENTIFIER from its dotted form, such as "2.5.4.3"; equal by that form.
 */
public final class ObjectIdentifier extends EncodableValue {
	public ObjectIdentifier(String dotted) {
		this.dotted = dotted;
	}

	/**
	 * The first two arcs share one subidentifier, 40 × first + second; each subidentifier is
	 * written in base 128, high bit set on every octet but its last. Example: 2.5.4.3 gives 55 04 03.
	 */
	@Override
	byte[] contents() {
		String[] arcs = dotted.split("\\.");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int index = 1; index < arcs.length; index++) {
			long arc = Long.parseLong(arcs[index]);
			if (index == 1) {
				arc += 40 * Long.parseLong(arcs[0]);
			}
			int groups = Math.max(1, (Long.SIZE - Long.numberOfLeadingZeros(arc) + 6) / 7);
			for (int group = groups - 1; group >= 0; group--) {
				int bits = (int) (arc >>> (group * 7)) & 0x7f;
				out.write(group == 0 ? bits : bits | 0x80);
			}
		}
		return out.toByteArray();
	}

	@Override
	int tag() {
		return 0x06;
	}

	@Override
	public final boolean equals(Object other) {
		return other instanceof ObjectIdentifier && ((ObjectIdentifier) other).dotted.equals(dotted);
	}

	@Override
	public final int hashCode() {
		return dotted.hashCode();
	}

	public final String dotted;
}
