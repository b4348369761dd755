package unnamed;

public final class NameValues {
	/**
	 * Trims the value, drops surrounding double quotes and turns each \x into x. Example:
	 * ' "a, b" ' gives 'a, b' and 'c\,d' gives 'c,d'.
	 */
	public static String unescape(String value) {
		String text = value.trim();
		if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
			text = text.substring(1, text.length() - 1);
		}
		StringBuilder result = new StringBuilder(text.length());
		for (int index = 0; index < text.length(); index++) {
			char current = text.charAt(index);
			if (current == '\\' && index + 1 < text.length()) {
				current = text.charAt(++index);
			}
			result.append(current);
		}
		return result.toString();
	}
}
