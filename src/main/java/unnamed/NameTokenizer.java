package unnamed;

/**
 * Splits a string name at a separator that is neither escaped by a backslash nor inside double
 * quotes. Tokens keep their escapes and quotes. Example: with ',' the text CN="a, b",O=c\,d gives
 * CN="a, b" and O=c\,d.
 */
public final class NameTokenizer {
	public NameTokenizer(String text, char separator) {
		this.text = text;
		this.separator = separator;
	}

	/**
	 * A text ending in a separator still has an empty token after it.
	 */
	public final boolean hasMoreTokens() {
		return position <= text.length();
	}

	public final String nextToken() {
		int start = position;
		int end = start;
		boolean quoted = false;
		boolean escaped = false;
		for (; end < text.length(); end++) {
			char current = text.charAt(end);
			if (escaped) {
				escaped = false;
			} else if (current == '\\') {
				escaped = true;
			} else if (current == '"') {
				quoted = !quoted;
			} else if (current == separator && !quoted) {
				break;
			}
		}
		position = end + 1;
		return text.substring(start, end);
	}

	private final String text;

	private final char separator;

	private int position;
}
